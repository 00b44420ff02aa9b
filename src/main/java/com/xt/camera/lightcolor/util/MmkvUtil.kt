/*
 * Thin layer over the SharedPreferences file named mmkv, where booleans default to false and
 * strings to null. HomeFragmentTest writes isHomeFragmentReqPer through it.
 */
package com.xt.camera.lightcolor.util

/**
 * Key-value store of the app. MMKV's native library cannot load on this host, so the values are
 * kept in SharedPreferences.
 */
object MmkvUtil {
    /**
     * A getter, so each access asks SPUtils for a fresh wrapper over the same file.
     */
    private val store get() = SPUtils.getInstance("mmkv")

    fun getBoolean(key: String): Boolean = store.getBoolean(key, false)

    fun getString(key: String): String? = store.getString(key)

    fun set(key: String, value: Boolean) = store.put(key, value)

    /** A null value clears the key. */
    fun set(key: String, value: String?) = store.put(key, value)
}
