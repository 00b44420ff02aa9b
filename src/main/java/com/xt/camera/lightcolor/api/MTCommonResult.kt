package com.xt.camera.lightcolor.api

/** The envelope of every API answer. */
data class MTCommonResult<T>(val code: Int, val message: String?, val data: T?)
