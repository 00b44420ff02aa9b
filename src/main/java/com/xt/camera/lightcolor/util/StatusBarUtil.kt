/*
 * Adds the status bar's height to a view's top padding, and turns on dark status bar icons.
 */
package com.xt.camera.lightcolor.util

import android.app.Activity
import android.view.View

object StatusBarUtil {
    /** Pads the view by the status bar's height, so its content stays below the bar. */
    fun setPaddingSmart(activity: Activity, view: View) {
        val id = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        // If the platform has no status_bar_height dimen, id is 0 and the padding stays as it was.
        val height = if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
        // The height is added to the existing top padding, so calling this twice on one view pads
        // it twice.
        view.setPadding(view.paddingLeft, view.paddingTop + height, view.paddingRight, view.paddingBottom)
    }

    /** Dark status bar icons, for a light page. */
    fun darkMode(activity: Activity) {
        val decorView = activity.window.decorView
        // OR keeps the flags that are already set.
        decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}
