/*
 * Koin definition for UpdateProvider. appModule registers it with single, so Koin calls it once
 * and every consumer, such as FeedbackRepository, gets that same instance.
 */
package app.viewmodel.factory

import app.viewmodel.di.module.data.update.provider.UpdateProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UpdateProviderFactory : Function2<Scope, ParametersHolder, UpdateProvider> {
    /**
     * Ignores the passed parameters and needs no dependencies; every call creates a new
     * UpdateProvider.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): UpdateProvider {
        return UpdateProvider()
    }
}
