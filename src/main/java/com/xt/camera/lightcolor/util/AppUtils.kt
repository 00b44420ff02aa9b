/*
 * Reads the running app's version name from the package manager; a null versionName becomes an
 * empty string.
 */
package com.xt.camera.lightcolor.util

import com.xt.camera.lightcolor.app.MTMyApplication

object AppUtils {
    /** The installed app's version name. */
    fun getAppVersionName(): String {
        val app = MTMyApplication.instance
        return app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""
    }
}
