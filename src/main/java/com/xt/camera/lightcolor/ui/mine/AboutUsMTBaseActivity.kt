/*
 * Shows an about screen with a fixed title, the app version and a back button, filling them in
 * through the base activity's init hooks on the layout returned by setLayoutId.
 */
package com.xt.camera.lightcolor.ui.mine

import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.xt.camera.lightcolor.R
import com.xt.camera.lightcolor.ui.base.MTBaseActivity
import com.xt.camera.lightcolor.util.AppUtils
import com.xt.camera.lightcolor.util.StatusBarUtil

class AboutUsMTBaseActivity : MTBaseActivity() {
    override fun setLayoutId(): Int {
        return R.layout.activity_aboutus
    }

    override fun initData() {
        val top = findViewById<RelativeLayout>(R.id.rl_top)
        StatusBarUtil.setPaddingSmart(this,top);
        StatusBarUtil.darkMode(this)
        findViewById<TextView>(R.id.tv_title).text = "关于我们"
        // The version name gets a "V" prefix, so version name 1.2.0 shows as V1.2.0.
        findViewById<TextView>(R.id.tv_version).text = "V"+AppUtils.getAppVersionName()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The back icon just finishes this activity.
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
    }
}
