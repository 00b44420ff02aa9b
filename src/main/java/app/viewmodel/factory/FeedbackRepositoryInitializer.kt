/*
 * Koin definition for FeedbackRepository. appModule registers it with single, so it runs once and
 * the repository keeps the shared UpdateProvider singleton.
 */
package app.viewmodel.factory

import app.viewmodel.di.module.data.update.FeedbackRepository
import app.viewmodel.di.module.data.update.provider.UpdateProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FeedbackRepositoryInitializer : Function2<Scope, ParametersHolder, FeedbackRepository> {
    /**
     * UpdateProvider comes from the calling scope. Koin throws if no definition for it can be
     * found.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): FeedbackRepository {
        return FeedbackRepository(
            scope.get<UpdateProvider>(UpdateProvider::class)
        )
    }
}
