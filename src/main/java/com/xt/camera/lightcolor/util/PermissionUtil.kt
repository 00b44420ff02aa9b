/*
 * Permission helpers. isGranted checks the current grant state without asking the user, and it
 * treats an empty array as granted. GoToSetting opens the system page for this app, where the user
 * can change its permissions.
 */
package com.xt.camera.lightcolor.util

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat

object PermissionUtil {
    /** True when every one of the permissions is granted. */
    fun isGranted(permissions: Array<String>, activity: Activity): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }

    /** Opens the app's page in the system settings. */
    fun GoToSetting(activity: Activity) {
        // Uri.fromParts gives package:<name>, which is the form HomeFragmentTest checks.
        activity.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        )
    }
}
