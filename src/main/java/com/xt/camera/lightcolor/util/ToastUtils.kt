/*
 * Shows a short toast through the application context, so no activity is needed.
 */
package com.xt.camera.lightcolor.util

import android.widget.Toast
import com.xt.camera.lightcolor.app.MTMyApplication

object ToastUtils {
    fun showShort(text: CharSequence) {
        Toast.makeText(MTMyApplication.instance, text, Toast.LENGTH_SHORT).show()
    }
}
