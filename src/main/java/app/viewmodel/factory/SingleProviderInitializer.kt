/*
 * Creates the single-instance provider for Koin by wrapping the update provider looked up in the
 * given scope.
 */
package app.viewmodel.factory

import app.viewmodel.di.module.data.update.provider.UpdateProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * init SingleInstanceProvider
 */
object SingleProviderInitializer :
    Function2<Scope, ParametersHolder, SingleInstanceProvider> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SingleInstanceProvider {
        // Only the scope is used, so UpdateProvider must be registered there before this runs.
        return SingleInstanceProvider(
            scope.get<UpdateProvider>(UpdateProvider::class)
        )
    }
}
