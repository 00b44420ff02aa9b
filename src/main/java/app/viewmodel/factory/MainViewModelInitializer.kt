/*
 * Koin factory function that creates the main view model with the update repository resolved from
 * the calling scope.
 */
package app.viewmodel.factory

import app.viewmodel.update.UpdateRepository
import com.xt.camera.lightcolor.model.MainViewModelMT
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * init MainViewModel
 */
object MainViewModelInitializer : Function2<Scope, ParametersHolder, MainViewModelMT> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): MainViewModelMT {
        // Each call constructs a new view model, and any passed parameters are ignored.
        return MainViewModelMT(
            scope.get<UpdateRepository>(UpdateRepository::class)
        )
    }
}
