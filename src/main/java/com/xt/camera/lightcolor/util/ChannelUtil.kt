/*
 * Reads the application's CHANNEL meta-data. With no meta-data bundle, or no such entry, the
 * result is an empty string.
 */
package com.xt.camera.lightcolor.util

import android.content.Context
import android.content.pm.PackageManager

object ChannelUtil {
    /** The channel given as the application's CHANNEL meta-data in the manifest. */
    fun getChannel(context: Context): String {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.getString("CHANNEL") ?: ""
    }
}
