/*
 * Wraps a named private SharedPreferences file from MTMyApplication.instance. getInstance builds a
 * new wrapper on each call, but the platform returns the same file for the same name.
 */
package com.xt.camera.lightcolor.util

import android.content.Context
import android.content.SharedPreferences
import com.xt.camera.lightcolor.app.MTMyApplication

class SPUtils private constructor(private val sp: SharedPreferences) {

    companion object {
        fun getInstance(name: String): SPUtils =
            SPUtils(MTMyApplication.instance.getSharedPreferences(name, Context.MODE_PRIVATE))
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = sp.getBoolean(key, defaultValue)

    fun getString(key: String): String? = sp.getString(key, null)

    fun put(key: String, value: Boolean) {
        // apply writes to memory at once and to disk in the background, so a read right after it
        // sees the value.
        sp.edit().putBoolean(key, value).apply()
    }

    /** A null value removes the key. */
    fun put(key: String, value: String?) {
        sp.edit().putString(key, value).apply()
    }
}
