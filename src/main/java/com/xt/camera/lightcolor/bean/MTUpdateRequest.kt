package com.xt.camera.lightcolor.bean

/** What the update check sends: the app's source and its version name. */
data class MTUpdateRequest(val appSource: String, val versionName: String)

/** A newer version, as the update check answers it. */
data class MTUpdateBean(val versionName: String?, val downloadUrl: String?, val content: String?)
