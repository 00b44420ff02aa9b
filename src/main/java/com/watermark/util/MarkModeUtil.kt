/*
 * Appends a new MTMarkMode, built from the given id, selected flag and name, to the caller's list.
 */
package com.watermark.util

import com.xt.camera.lightcolor.bean.MTMarkMode

object MarkModeUtil {
    fun addMarkMode(id: Int, selected: Boolean, name: String, list: MutableList<MTMarkMode>) {
        list.add(MTMarkMode(id, selected, name))
    }
}
