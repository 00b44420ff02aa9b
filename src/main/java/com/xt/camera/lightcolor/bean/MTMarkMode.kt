package com.xt.camera.lightcolor.bean

/** A watermark mode. */
data class MTMarkMode(val id: Int, var selected: Boolean, val name: String)
