/*
 * Builds the Retrofit UpdateService that appModule registers as a singleton, with Gson parsing the
 * JSON bodies.
 */
package com.xt.camera.lightcolor.api

import app.viewmodel.update.source.UpdateService
import com.xt.camera.lightcolor.R
import com.xt.camera.lightcolor.app.MTMyApplication
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Retrofit client of the app's API, at the base URL set in res/values (api_base_url). */
class MTRetrofitClient(val type: Int) {
    /**
     * The base URL is read through MTMyApplication.instance, so the application must already be
     * created. Retrofit rejects a base URL that does not end in a slash.
     */
    fun getService(): UpdateService = Retrofit.Builder()
        .baseUrl(MTMyApplication.instance.getString(R.string.api_base_url))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(UpdateService::class.java)
}
