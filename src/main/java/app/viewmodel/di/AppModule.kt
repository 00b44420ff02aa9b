package app.viewmodel.di

import app.viewmodel.factory.FeedbackViewModelInitializer
import app.viewmodel.factory.GetMainUpdateCoroutine
import app.viewmodel.factory.HsAiViewModelDefinition
import app.viewmodel.factory.MainViewModelInitializer
import app.viewmodel.factory.SingleDefinition
import app.viewmodel.factory.SingleInstanceFactory
import app.viewmodel.factory.SingleProviderInitializer
import app.viewmodel.update.UpdateRepository
import com.xt.camera.lightcolor.api.MTRetrofitClient
import org.koin.dsl.bind
import org.koin.dsl.module

/** The app's one Koin module. */
val appModule = module {
    single { MTRetrofitClient(2).getService() }
    single(definition = SingleDefinition) bind UpdateRepository::class
    single(definition = SingleInstanceFactory)
    single(definition = SingleProviderInitializer)
    single(definition = GetMainUpdateCoroutine)
    factory(definition = MainViewModelInitializer)
    factory(definition = HsAiViewModelDefinition)
    factory(definition = FeedbackViewModelInitializer)
}
