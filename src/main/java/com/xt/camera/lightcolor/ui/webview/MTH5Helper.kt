/*
 * Opens MTWebViewActivity for a URL kept in MmkvUtil, so the URL must be stored under key first.
 * If it is absent, the url extra is null and the page loads nothing.
 */
package com.xt.camera.lightcolor.ui.webview

import android.content.Context
import android.content.Intent
import com.xt.camera.lightcolor.util.MmkvUtil

object MTH5Helper {
    /** Opens the URL stored under [key] in the in-app web page, titled [title]. */
    fun showWeb(context: Context, key: String, title: String, type: Int) {
        context.startActivity(
            Intent(context, MTWebViewActivity::class.java)
                .putExtra("url", MmkvUtil.getString(key))
                .putExtra("title", title)
                .putExtra("type", type)
        )
    }
}
