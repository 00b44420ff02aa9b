/*
 * Supplies the UpdateRepositoryImpl singleton that appModule also binds to UpdateRepository. Its
 * UpdateService comes from the MTRetrofitClient definition, so that definition must be in the same
 * module.
 */
package app.viewmodel.factory

import app.viewmodel.update.UpdateRepositoryImpl
import app.viewmodel.update.source.UpdateService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition that builds an [UpdateRepositoryImpl] from the [UpdateService] held by the scope.
 */
object UpdateRepositoryDefinition : Function2<Scope, ParametersHolder, UpdateRepositoryImpl> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): UpdateRepositoryImpl {
        // Koin throws here unless an UpdateService definition is reachable from this scope.
        return UpdateRepositoryImpl(
            scope.get<UpdateService>()
        )
    }
}
