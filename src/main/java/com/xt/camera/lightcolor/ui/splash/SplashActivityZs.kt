/*
 * Runs the launch screen: it starts fetching agreement URLs and account keys in the background,
 * then checks a stored consent flag. If consent was given earlier, or once the user agrees in the
 * dialog, next() posts toHome on the main handler 2 seconds later, which opens MainActivity and
 * finishes the splash. Declining finishes the activity. onDestroy removes the pending task, so a
 * splash closed during the delay never opens the main screen.
 */
package com.xt.camera.lightcolor.ui.splash

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager

import androidx.fragment.app.FragmentActivity

import com.xt.camera.lightcolor.R
import com.xt.camera.lightcolor.api.MTRetrofitClient
import com.xt.camera.lightcolor.app.MTMyApplication
import com.xt.camera.lightcolor.ui.MainActivity
import com.xt.camera.lightcolor.util.ChannelUtil
import com.xt.camera.lightcolor.util.MmkvUtil
import com.xt.camera.lightcolor.util.SPUtils

import accountsdk.info.request.AccountInfroCallback
import accountsdk.info.request.AccountInfroRequest

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplashActivityZs : FragmentActivity() {
    /**
     * Bound to the main looper, so the posted toHome runs on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * A single Runnable instance is kept so that onDestroy can remove exactly the task that next()
     * posted.
     */
    val mGoMainTask = Runnable { toHome() }

    private fun getAccountInfro() {
        // The request repeats on every launch until a non-empty "ak" is stored; the callback
        // stores "ak" and "sk" together.
        if(MmkvUtil.getString("ak").isNullOrEmpty()){
            val mAccountInfroRequest =  AccountInfroRequest(false,"examplecorp","YOUR_APP_SOURCE",
                object : AccountInfroCallback(){
                    override fun jishuInfro(appkey: String?) {
                        MmkvUtil.set("appkey",appkey)
                    }
                    override fun zijieInfro(ak: String?, sk: String?) {
                        MmkvUtil.set("ak",ak)
                        MmkvUtil.set("sk",sk)
                    }
                })
                // Runs on its own thread, and nothing waits for it, so the keys may still be
                // missing when the main screen opens.
                Thread(mAccountInfroRequest).start()
        }
    }

    private fun getAgreementList() {
        val channelName = ChannelUtil.getChannel(this)
        // Baidu channel builds use fixed agreement URLs instead of the remote config
        if (channelName.contains("baidu")) {
            MmkvUtil.set("privacy_agreement","https://h5.examplecorp.example/protocol-config/YOUR_APP_SOURCE/d936d94acbf8443ab05f74fd55789cf1.html")
            MmkvUtil.set("user_agreement","https://h5.examplecorp.example/protocol-config/YOUR_APP_SOURCE/c8569e043ad14ebdb67c8a220cc93ed4.html")
            MmkvUtil.set("sdk_list_agreement","https://h5.examplecorp.example/protocol-config/YOUR_APP_SOURCE/422d7ea39afe448898c771c2d5652ef5.html")
            MmkvUtil.set("detailed_list_agreement","https://h5.examplecorp.example/protocol-config/YOUR_APP_SOURCE/30e43258fc7541edb9b37721a28d9364.html")
        } else {
            // This scope is not tied to the activity, so the request keeps running after the
            // splash finishes.
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    val mResponse =
                        MTRetrofitClient(2).getService().getAgreementConfig()
                    // Only code 200 with non-null data updates the stored URLs; any other response
                    // keeps whatever was stored before.
                    if (mResponse.code == 200 && mResponse.data != null) {
                        mResponse.data.forEach {
                            // Only type codes 1, 2, 7 and 8 are mapped, and null entries are
                            // skipped. If two entries share a type, the later one wins: for
                            // example, two type-2 entries leave the second URL under
                            // "user_agreement".
                            if (it?.protocolType != null && it.protocolType == 1) {
                                MmkvUtil.set("privacy_agreement", it.protocolUrl)
                            }
                            if (it?.protocolType != null && it.protocolType == 2) {
                                MmkvUtil.set("user_agreement", it.protocolUrl)
                            }
                            if (it?.protocolType != null && it.protocolType == 7) {
                                MmkvUtil.set("sdk_list_agreement", it.protocolUrl)
                            }
                            if (it?.protocolType != null && it.protocolType == 8) {
                                MmkvUtil.set("detailed_list_agreement", it.protocolUrl)
                            }
                        }
                    }

                } catch (exception: Exception) {
                    // Any exception from the call or from reading the response ends the coroutine
                    // quietly and leaves the earlier URLs in place.
                    return@launch
                }
            }
        }
    }


    private fun initView(saveInstanceState: Bundle?) {

        // Both fetches start before the consent check, so they run even if the user then declines.
        getAgreementList()
        getAccountInfro()

        // Defaults to false, so a fresh install always sees the dialog; it becomes true only in
        // onAgree.
        val agreementStatus = SPUtils.getInstance("app_config").getBoolean("agreement_status",false)
        if(agreementStatus){
            next()
        }else {
            MTAgreementDialog.showAgreementDialog(this,object : MTAgreementDialog.AgreementCallBack {
                override fun onAgree() {
                    // The flag is saved first, so the next launch skips the dialog. In this file,
                    // initSdk is called only on this fresh-agreement path.
                    SPUtils.getInstance("app_config").put("agreement_status",true)
                    MTMyApplication.instance.initSdk()
                    next()
                }
                override fun onDelay() {
                    finish()
                }
            })
        }
    }

    private fun toHome() {
        val intent = Intent(this, MainActivity::class.java)
        // CLEAR_TOP removes any activities above an existing MainActivity in the task, and
        // finish() keeps the back key from returning to the splash.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }



    /**
     * Hides both the status bar and the navigation bar; sticky immersive mode hides them again
     * after a user swipe reveals them.
     */
    fun hideNav(){
        val decorView = window.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }
    fun next(){
        // The 2000 ms delay is the minimum time the splash stays visible; it is the same Runnable
        // that onDestroy cancels.
        handler.postDelayed(mGoMainTask, 2000L)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // Short-edge cutout mode exists only from API 28, which is why it is version-gated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }
        val decorView = window.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        hideNav()
        initView(savedInstanceState)
    }
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is swallowed while the splash is showing; other keys get the default handling.
        if (event!!.keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
    override fun onDestroy() {
        // Removing the task here stops a splash that finishes during the delay from starting
        // MainActivity.
        handler.removeCallbacks(mGoMainTask)
        super.onDestroy()
    }

}
