/*
 * Closed result of UpdateRepository.fetchUpdate, so a when over it only has to handle Success and
 * Error.
 */
package com.xt.camera.lightcolor.bean

/** The outcome of an update check. */
sealed class MTCommonResultData {
    data class Success(val data: MTUpdateBean) : MTCommonResultData()

    /** No update: the API had none, refused, or could not be reached. */
    data class Error(val message: String?) : MTCommonResultData()
}
