/*
 * Settings screen built on MTBaseActivity: initView wires the two rows and initData observes the
 * view model. A check-update tap runs getMainUpdate in a main-thread coroutine with the app's
 * version name. A newer version arrives through updateLiveData and fills tv_update_info; otherwise
 * the text is left as it is.
 */
package com.xt.camera.lightcolor.ui.mine

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import app.viewmodel.update.getMainUpdate
import com.xt.camera.lightcolor.R
import com.xt.camera.lightcolor.bean.MTUpdateRequest
import com.xt.camera.lightcolor.model.MainViewModelMT
import com.xt.camera.lightcolor.ui.base.MTBaseActivity
import com.xt.camera.lightcolor.util.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** Settings: 关于我们 opens the About screen, 检查更新 asks for a newer version and shows it. */
class SettingMTBaseVMActivity : MTBaseActivity(), KoinComponent {

    /**
     * Resolved lazily from the global Koin context on first use, which is initData during
     * onCreate, so Koin must be started before this screen opens. Each resolution is a new
     * MainViewModelMT from the factory.
     */
    private val mainViewModel: MainViewModelMT by inject()

    override fun setLayoutId(): Int = R.layout.activity_setting

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.tv_about).setOnClickListener {
            startActivity(Intent(this, AboutUsMTBaseActivity::class.java))
        }
        findViewById<TextView>(R.id.tv_check_update).setOnClickListener {
            CoroutineScope(Dispatchers.Main).launch {
                mainViewModel.getMainUpdate(MTUpdateRequest("YOUR_APP_SOURCE", AppUtils.getAppVersionName()))
            }
        }
    }

    override fun initData() {
        mainViewModel.updateLiveData.observe(this) {
            findViewById<TextView>(R.id.tv_update_info).text = "发现新版本 V${it.versionName}\n${it.content}"
        }
    }
}
