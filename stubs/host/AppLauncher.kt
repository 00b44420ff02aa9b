// Stand-in for the Android host: starts the API server stand-in where the app's setting points,
// creates the launcher activity named in the manifest under Robolectric, runs its main looper and
// prints the texts on the screen that shows. Not a test; run it with
// `mvn -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false`.
package host

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import apiserver.MTApiServer
import com.xt.camera.lightcolor.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AppLauncher {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        MTApiServer.start(app.getString(R.string.api_base_url))
        try {
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(launch.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, launch).setup().get()
            // This runs only tasks already due on Robolectric's paused clock, unlike a device's
            // looper, which keeps running as time passes, so work posted with a delay never
            // happens here.
            shadowOf(Looper.getMainLooper()).idle()
            println("== ${activity.javaClass.simpleName}")
            printTexts(activity.window.decorView)
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let {
                println("== ${it.javaClass.simpleName}")
                printTexts(it.window!!.decorView)
            }
        } finally {
            MTApiServer.stop()
        }
    }

    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
