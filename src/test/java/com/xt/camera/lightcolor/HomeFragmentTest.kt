/*
 * Robolectric tests of the home screen as MainActivity hosts it. Each tap is followed by reading
 * the next started activity and its key extra, and storage permission is driven through the
 * shadows. The tests cover the entry-to-screen table, the grids, the first system request, the tip
 * dialog after a denial, the stored flag that skips later requests, and the one-second tap
 * throttle.
 */
package com.xt.camera.lightcolor

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.xt.camera.lightcolor.dialogutils.MTPermissionsTipDialog
import com.xt.camera.lightcolor.ui.MainActivity
import com.xt.camera.lightcolor.ui.camera.ChoosePictureMTBaseActivity
import com.xt.camera.lightcolor.ui.camera.HomeCameraActivity
import com.xt.camera.lightcolor.ui.camera.SelectPictureMTBaseVMActivity
import com.xt.camera.lightcolor.ui.edit.StickerWatermarkActivity
import com.xt.camera.lightcolor.ui.huoshan.ac.FunctionalDisplayActivity
import com.xt.camera.lightcolor.ui.mine.SettingMTBaseVMActivity
import com.xt.camera.lightcolor.util.MmkvUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    private val storage = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    /**
     * A fresh, fully set-up MainActivity for each test, because JUnit builds a new instance of the
     * class per test.
     */
    private val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun tap(id: Int) = main.findViewById<View>(id).performClick()

    /**
     * Idles the main looper so posted clicks run, then returns the started screen's class name and
     * the first of the three extras present, or null. For example, tapping rl_home_rxkt gives
     * FunctionalDisplayActivity's name with 6.
     */
    private fun opened(): Pair<String, Int?> {
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(main).nextStartedActivity
        val extra = listOf("homeDisplayType", "edit_more_type", "type").firstOrNull { intent.hasExtra(it) }
        return intent.component!!.className to extra?.let { intent.getIntExtra(it, 0) }
    }

    /**
     * Grants both storage permissions to the app directly, so later checks find them held.
     */
    private fun grantStorage() = shadowOf(main.application).grantPermissions(*storage)

    /**
     * Robolectric records requestPermissions as a started activity with the REQUEST_PERMISSIONS
     * action. This asserts that, checks that both storage permissions were requested in order, and
     * replies with the same result for each.
     */
    private fun answerRequest(result: Int) {
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).nextStartedActivity.action)
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(storage.toList(), request.requestedPermissions.toList())
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result, result))
    }

    /**
     * The most recently shown dialog, cast to the tip type; the cast fails if a different dialog
     * came last.
     */
    private fun tipDialog() = ShadowDialog.getLatestDialog() as MTPermissionsTipDialog

    @Test
    fun entriesOpenTheirScreensWithTheirExtras() {
        val camera = HomeCameraActivity::class.java.name to null
        val display = FunctionalDisplayActivity::class.java.name
        val more = StickerWatermarkActivity::class.java.name
        // Maps each view to the screen it should open and its extra; a null extra means none of
        // the three keys is present.
        val expected = listOf(
            R.id.home_setting to (SettingMTBaseVMActivity::class.java.name to null), R.id.home_photograph to camera,
            R.id.rl_home_rxmhf to (display to 1), R.id.rl_home_lzpxf to (display to 2), R.id.rl_home_znbm to (display to 3),
            R.id.rl_home_rxkt to (display to 6), R.id.rl_home_xqkk to (display to 9), R.id.ll_9gg to camera,
            R.id.fl_xksy to camera, R.id.tv_jmtz_more to (more to 1), R.id.tv_xksy_more to (more to 2)
        )
        for ((id, screen) in expected) {
            tap(id)
            assertEquals(screen, opened())
        }
    }

    @Test
    fun gridsShowStickersAndModesAndReactToTaps() {
        val stickers = main.findViewById<RecyclerView>(R.id.recycler_jmtz_list)
        val modes = main.findViewById<RecyclerView>(R.id.recycler_xksy_list)
        assertEquals(4, stickers.childCount)
        assertEquals(listOf("会议记录", "专属日历", "时间水印"),
            (0 until modes.childCount).map { (modes.getChildAt(it) as TextView).text.toString() })

        // The third mode opens the camera with no extra, even though storage has not been granted
        // yet.
        modes.getChildAt(2).performClick()
        assertEquals(HomeCameraActivity::class.java.name to null, opened())

        grantStorage()
        stickers.getChildAt(3).performClick()
        assertEquals(SelectPictureMTBaseVMActivity::class.java.name to 14, opened())
    }

    @Test
    fun firstTapAsksTheSystemAndOpensTheEditorWhenGranted() {
        // First tap ever: with no stored flag the fragment asks the system, and a grant opens the
        // editor with extra 11.
        tap(R.id.ll_cj)
        answerRequest(PackageManager.PERMISSION_GRANTED)
        assertEquals(SelectPictureMTBaseVMActivity::class.java.name to 11, opened())
    }

    @Test
    fun deniedFirstTapShowsTheTipWhoseConfirmOpensTheAppSettings() {
        tap(R.id.home_camera_image_Lengths)
        // A denial starts nothing. The tip dialog appears, and its confirm opens this app's system
        // settings page and closes itself.
        answerRequest(PackageManager.PERMISSION_DENIED)
        assertNull(shadowOf(main).nextStartedActivity)
        tipDialog().findViewById<TextView>(R.id.tv_sure).performClick()

        val settings = shadowOf(main).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + main.packageName, settings.dataString)
        assertFalse(tipDialog().isShowing)
    }

    @Test
    fun laterTapsOnlyCheckTheGrant() {
        // With the flag stored, the tap must not ask the system again; without the grant, the tip
        // dialog shows at once.
        MmkvUtil.set("isHomeFragmentReqPer", true)
        tap(R.id.ll_wz)
        assertNull(shadowOf(main).lastRequestedPermission)
        assertTrue(tipDialog().isShowing)
        // Cancel closes the dialog and opens nothing.
        tipDialog().findViewById<TextView>(R.id.tv_cancel).performClick()
        assertFalse(tipDialog().isShowing)
        assertNull(shadowOf(main).nextStartedActivity)

        grantStorage()
        // With the grant in place, the tap opens the editor with extra 15, still without a
        // request.
        tap(R.id.ll_hb)
        assertEquals(SelectPictureMTBaseVMActivity::class.java.name to 15, opened())
        assertNull(shadowOf(main).lastRequestedPermission)
    }

    @Test
    fun twoFastTapsOpenOneScreen() {
        tap(R.id.home_photograph)
        // The second tap comes at the same clock time, so only one screen starts.
        tap(R.id.home_photograph)
        assertEquals(HomeCameraActivity::class.java.name to null, opened())
        assertNull(shadowOf(main).nextStartedActivity)

        // Idling the paused looper for one second moves SystemClock forward, so the next tap falls
        // a full window later and opens the screen again.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        tap(R.id.home_photograph)
        assertEquals(HomeCameraActivity::class.java.name to null, opened())
    }
}
