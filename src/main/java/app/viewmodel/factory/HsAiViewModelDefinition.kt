package app.viewmodel.factory

import app.viewmodel.update.UpdateRepository
import com.xt.camera.lightcolor.model.HsAiViewModelMT
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition that builds an [HsAiViewModelMT] from the [UpdateRepository] held by the scope.
 */
object HsAiViewModelDefinition : Function2<Scope, ParametersHolder, HsAiViewModelMT> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): HsAiViewModelMT {
        // Lookup is by the UpdateRepository interface type, so a definition bound to that type
        // must be reachable, or Koin throws.
        return HsAiViewModelMT(
            scope.get<UpdateRepository>()
        )
    }
}
