/*
 * Robolectric tests of Koin start-up and the update check end to end. They cover consent gating in
 * MTMyApplication.onCreate, that every definition resolves with the expected sharing, and what
 * MainViewModelMT ends up holding for an older version, the latest version and an unreachable
 * server.
 */
package com.xt.camera.lightcolor

import android.os.Looper
import app.viewmodel.di.module.data.update.FeedbackRepository
import app.viewmodel.di.module.data.update.provider.UpdateProvider
import app.viewmodel.factory.SingleInstanceProvider
import app.viewmodel.update.UpdateRepository
import app.viewmodel.update.UpdateRepositoryImpl
import app.viewmodel.update.getMainUpdate
import app.viewmodel.update.source.UpdateService
import apiserver.MTApiServer
import com.xt.camera.lightcolor.app.MTMyApplication
import com.xt.camera.lightcolor.bean.MTUpdateRequest
import com.xt.camera.lightcolor.model.FeedbackViewModelMT
import com.xt.camera.lightcolor.model.HsAiViewModelMT
import com.xt.camera.lightcolor.model.MainViewModelMT
import com.xt.camera.lightcolor.util.SPUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class KoinUpdateTest {
    /**
     * The application Robolectric has already created, so onCreate has run once with no consent
     * stored.
     */
    private val app = RuntimeEnvironment.getApplication() as MTMyApplication

    @After
    fun tearDown() {
        // Koin's global context can be started only once, so each test stops it; otherwise the
        // next startKoin would throw.
        stopKoin()
        MTApiServer.stop()
    }

    /**
     * Resolves a new view model from the factory, runs the check to completion, then idles the
     * main looper so posted LiveData values and toasts are visible to the asserts.
     */
    private fun check(versionName: String): MainViewModelMT {
        val model = GlobalContext.get().get<MainViewModelMT>()
        runBlocking { model.getMainUpdate(MTUpdateRequest("YOUR_APP_SOURCE", versionName)) }
        shadowOf(Looper.getMainLooper()).idle()
        return model
    }

    @Test
    fun appStartsKoinOnceConsentIsStoredAndEveryDefinitionResolves() {
        app.onCreate()
        // No consent is stored yet, so onCreate leaves Koin unstarted.
        assertNull(GlobalContext.getOrNull())
        SPUtils.getInstance("app_config").put("agreement_status", true)
        app.onCreate()

        val koin = GlobalContext.get()
        assertTrue(koin.get<UpdateRepository>() is UpdateRepositoryImpl)
        assertTrue(koin.get<UpdateRepository>() === koin.get<UpdateRepositoryImpl>())
        koin.get<UpdateService>()
        assertNotNull(koin.get<SingleInstanceProvider>().updateProvider)
        // UpdateProvider is a single, so the repository's field is the same object the context
        // hands out.
        assertTrue(koin.get<FeedbackRepository>().updateProvider === koin.get<UpdateProvider>())
        assertNotNull(koin.get<MainViewModelMT>().updateRepository)
        assertNotNull(koin.get<HsAiViewModelMT>().updateRepository)
        assertNotNull(koin.get<FeedbackViewModelMT>().feedbackRepository)
    }

    @Test
    fun olderVersionGetsTheUpdateAndTheLatestGetsTheToast() {
        app.initSdk()
        // Started at the same base URL the Retrofit client reads; the asserts below expect it to
        // offer 1.0.1.
        MTApiServer.start(app.getString(R.string.api_base_url))

        val older = check("1.0.0")
        assertEquals("1.0.1", older.updateLiveData.value!!.versionName)
        assertNull(ShadowToast.getLatestToast())

        // Asking with the newest version leaves the value null and shows the toast instead.
        val current = check("1.0.1")
        assertNull(current.updateLiveData.value)
        assertEquals("您已是最新版本", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun unreachableServerGetsTheSameToast() {
        // No server is started, so the request fails, and the test expects the same outcome as for
        // the latest version.
        app.initSdk()
        val model = check("1.0.0")
        assertNull(model.updateLiveData.value)
        assertEquals("您已是最新版本", ShadowToast.getTextOfLatestToast())
    }
}
