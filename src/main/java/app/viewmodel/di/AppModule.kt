/*
 * Registers the Koin definitions: the Retrofit UpdateService, the repositories and the providers
 * as singletons, and the three view models as factories that build a new instance per lookup.
 * Nothing resolves until MTMyApplication.initSdk starts Koin with this module.
 */
package app.viewmodel.di

import app.viewmodel.factory.FeedbackRepositoryInitializer
import app.viewmodel.factory.FeedbackViewModelInitializer
import app.viewmodel.factory.HsAiViewModelDefinition
import app.viewmodel.factory.MainViewModelInitializer
import app.viewmodel.factory.SingleProviderInitializer
import app.viewmodel.factory.UpdateProviderFactory
import app.viewmodel.factory.UpdateRepositoryDefinition
import app.viewmodel.update.UpdateRepository
import com.xt.camera.lightcolor.api.MTRetrofitClient
import org.koin.dsl.bind
import org.koin.dsl.module

/** The app's one Koin module. */
val appModule = module {
    single { MTRetrofitClient(2).getService() }
    // bind adds UpdateRepository as a second type for the same UpdateRepositoryImpl singleton, so
    // both lookups return one object.
    single(definition = UpdateRepositoryDefinition) bind UpdateRepository::class
    single(definition = UpdateProviderFactory)
    single(definition = SingleProviderInitializer)
    single(definition = FeedbackRepositoryInitializer)
    factory(definition = MainViewModelInitializer)
    factory(definition = HsAiViewModelDefinition)
    factory(definition = FeedbackViewModelInitializer)
}
