/*
 * Robolectric tests of the splash screen: the consent dialog's agree, cancel and back paths, its
 * links into the web page activity, the timed step to MainActivity, and how agreement URLs and
 * account values reach MmkvUtil. Whether agreement_status is preset in the app_config SPUtils
 * store decides if the dialog shows. Timing relies on the paused main looper, whose clock moves
 * only when a test idles it.
 */
package com.xt.camera.lightcolor

import accountsdk.info.request.AccountInfroRequest
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.webkit.WebView
import android.widget.TextView
import apiserver.MTApiServer
import com.xt.camera.lightcolor.ui.MainActivity
import com.xt.camera.lightcolor.ui.splash.MTAgreementDialog
import com.xt.camera.lightcolor.ui.splash.SplashActivityZs
import com.xt.camera.lightcolor.ui.webview.MTWebViewActivity
import com.xt.camera.lightcolor.util.MmkvUtil
import com.xt.camera.lightcolor.util.SPUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // Agreeing starts a global Koin context, so it is stopped for the next test to begin
        // without one.
        stopKoin()
        // Frees the port for the next start; this does nothing when no server ran.
        MTApiServer.stop()
        AccountInfroRequest.appkey = null
        AccountInfroRequest.ak = null
        AccountInfroRequest.sk = null
    }

    /**
     * Each call creates and resumes a new splash instance, so one test can launch twice.
     */
    private fun launch() = Robolectric.buildActivity(SplashActivityZs::class.java).setup().get()

    /**
     * Fails the test with an exception when no dialog showed or the latest is of another type.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as MTAgreementDialog

    /**
     * Example: the arguments privacy, user, sdk-list, detailed-list expect privacy_agreement to
     * end in privacy.html, and so on, matched by position to the four keys.
     */
    private fun assertStoredUrls(vararg pages: String) = assertEquals(
        pages.map { "https://h5.examplecorp.example/protocol-config/YOUR_APP_SOURCE/$it.html" },
        listOf("privacy", "user", "sdk_list", "detailed_list").map { MmkvUtil.getString(it + "_agreement") })

    @Test
    fun firstLaunchAgreeStoresConsentStartsSdkAndOpensMainAfterTwoSeconds() {
        val splash = launch()
        dialog().findViewById<TextView>(R.id.tv_agree).performClick()

        assertTrue(SPUtils.getInstance("app_config").getBoolean("agreement_status", false))
        assertNotNull(GlobalContext.getOrNull())
        // Moving the clock 1999 ms and then 1 ms more pins the start of MainActivity to exactly
        // 2000 ms; nextStartedActivity also removes the intent it returns.
        ShadowLooper.idleMainLooper(1999, TimeUnit.MILLISECONDS)
        assertNull(shadowOf(splash).nextStartedActivity)
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun laterLaunchSkipsTheDialog() {
        SPUtils.getInstance("app_config").put("agreement_status", true)
        val splash = launch()
        assertNull(ShadowDialog.getLatestDialog())
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun cancelOrBackInTheDialogFinishesTheSplash() {
        val cancelled = launch()
        dialog().findViewById<TextView>(R.id.tv_cancel).performClick()
        assertTrue(cancelled.isFinishing)

        val backed = launch()
        dialog().onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(backed.isFinishing)
        assertFalse(SPUtils.getInstance("app_config").getBoolean("agreement_status", false))
    }

    @Test
    fun dialogLinksOpenTheStoredPagesWithTheirTitles() {
        MmkvUtil.set("privacy_agreement", "https://pages.example/privacy.html")
        MmkvUtil.set("user_agreement", "https://pages.example/user.html")
        val splash = launch()
        val text = dialog().findViewById<TextView>(R.id.tv_agreement)
        val links = (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java)
        assertEquals(2, links.size)

        // Spans are paired with titles in text order: privacy first, then user.
        for ((link, expected) in links.zip(listOf("隐私政策" to "privacy", "用户协议" to "user"))) {
            link.onClick(text)
            val intent = shadowOf(splash).nextStartedActivity
            // The page activity is built from that intent to check its title and the URL its
            // WebView loaded.
            val page = Robolectric.buildActivity(MTWebViewActivity::class.java, intent).setup().get()
            assertEquals(expected.first, page.findViewById<TextView>(R.id.tv_title).text.toString())
            assertEquals("https://pages.example/${expected.second}.html",
                shadowOf(page.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        }
        assertTrue(MmkvUtil.getBoolean("agreementDialogIsClick"))
    }

    @Test
    fun otherChannelStoresTheUrlsTheApiGivesByType() {
        MTApiServer.start(app.getString(R.string.api_base_url))
        launch()
        // The reply arrives asynchronously, so the looper is idled until the last key is set; the
        // sdk_list key holds the sdk-list page.
        idleUntil { MmkvUtil.getString("detailed_list_agreement") != null }
        assertStoredUrls("privacy", "user", "sdk-list", "detailed-list")
    }

    @Test
    fun unreachableApiKeepsTheStoredUrls() {
        MmkvUtil.set("privacy_agreement", "https://pages.example/kept.html")
        launch()
        // A condition that never holds makes this a one-second wait with the looper drained.
        idleUntil(1000) { false }
        assertEquals("https://pages.example/kept.html", MmkvUtil.getString("privacy_agreement"))
        // The failed request neither replaces the preset privacy URL nor fills in the others.
        assertNull(MmkvUtil.getString("user_agreement"))
    }

    @Test
    fun baiduChannelStoresTheFixedUrls() {
        // Sets CHANNEL in the meta-data Robolectric serves, before launch, so the splash reads the
        // baidu channel.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
            .applicationInfo!!.metaData.putString("CHANNEL", "baidu")
        launch()
        // This is checked right after launch with no server and no waiting, so these fixed ids are
        // stored during launch itself.
        assertStoredUrls("d936d94acbf8443ab05f74fd55789cf1", "c8569e043ad14ebdb67c8a220cc93ed4",
            "422d7ea39afe448898c771c2d5652ef5", "30e43258fc7541edb9b37721a28d9364")
    }

    @Test
    fun accountCallbacksStoreWhatTheyGiveOnlyWhileNoAkIsStored() {
        AccountInfroRequest.appkey = "key-1"
        AccountInfroRequest.ak = "ak-1"
        AccountInfroRequest.sk = "sk-1"
        launch()
        // sk comes in the second callback, after appkey in the first.
        idleUntil { MmkvUtil.getString("sk") != null }
        assertEquals("key-1", MmkvUtil.getString("appkey"))
        assertEquals("ak-1", MmkvUtil.getString("ak"))
        assertEquals("sk-1", MmkvUtil.getString("sk"))

        // With ak-1 already stored, the second launch's ak-2 must be ignored.
        AccountInfroRequest.ak = "ak-2"
        launch()
        Thread.sleep(200)
        assertEquals("ak-1", MmkvUtil.getString("ak"))
    }
}
