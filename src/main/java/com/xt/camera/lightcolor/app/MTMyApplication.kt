/*
 * Application entry point. onCreate records the instance that SPUtils, AppUtils, ToastUtils and
 * the Retrofit client reach through, then starts Koin only if consent is already stored.
 */
package com.xt.camera.lightcolor.app

import android.app.Application
import app.viewmodel.di.appModule
import com.xt.camera.lightcolor.util.SPUtils
import org.koin.core.context.startKoin

class MTMyApplication : Application() {

    companion object {
        /**
         * Set at the start of onCreate; reading it any earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: MTMyApplication
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        // With consent already given, the splash skips the dialog, so the SDKs start here.
        if (SPUtils.getInstance("app_config").getBoolean("agreement_status", false)) {
            initSdk()
        }
    }

    /** Starts what waits for the user's consent. */
    fun initSdk() {
        startKoin {
            modules(appModule)
        }
    }
}
