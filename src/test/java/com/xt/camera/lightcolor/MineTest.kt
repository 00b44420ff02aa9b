/*
 * Robolectric tests of the About and Settings screens. About shows its title and version and
 * finishes on back. Settings opens About and shows a newer version that arrives from the local
 * server.
 */
package com.xt.camera.lightcolor

import android.widget.ImageView
import android.widget.TextView
import apiserver.MTApiServer
import com.xt.camera.lightcolor.app.MTMyApplication
import com.xt.camera.lightcolor.ui.mine.AboutUsMTBaseActivity
import com.xt.camera.lightcolor.ui.mine.SettingMTBaseVMActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MineTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // Stopping Koin and the server after every test keeps the next test's startKoin and server
        // start from clashing.
        stopKoin()
        MTApiServer.stop()
    }

    @Test
    fun aboutShowsTitleAndVersionAndBackFinishes() {
        val about = Robolectric.buildActivity(AboutUsMTBaseActivity::class.java).setup().get()
        assertEquals("关于我们", about.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("V1.0.0", about.findViewById<TextView>(R.id.tv_version).text.toString())
        about.findViewById<ImageView>(R.id.iv_back).performClick()
        assertTrue(about.isFinishing)
    }

    @Test
    fun settingsOpenAboutAndShowAnUpdateThatArrives() {
        (app as MTMyApplication).initSdk()
        // Koin was started just above and the server starts here, both before setup, because
        // initData resolves the injected view model during onCreate.
        MTApiServer.start(app.getString(R.string.api_base_url))
        val settings = Robolectric.buildActivity(SettingMTBaseVMActivity::class.java).setup().get()
        settings.findViewById<TextView>(R.id.tv_about).performClick()
        assertEquals(AboutUsMTBaseActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)

        settings.findViewById<TextView>(R.id.tv_check_update).performClick()
        val info = settings.findViewById<TextView>(R.id.tv_update_info)
        // The check finishes in a coroutine after the click returns, so the test waits for the
        // text before asserting.
        idleUntil { info.text.isNotEmpty() }
        assertTrue(info.text.toString(), info.text.startsWith("发现新版本 V1.0.1"))
    }
}
