/*
 * View model for the update check. getMainUpdate posts a newer version to updateLiveData, which
 * SettingMTBaseVMActivity observes; when there is none, the value stays null.
 */
package com.xt.camera.lightcolor.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.viewmodel.update.UpdateRepository
import com.xt.camera.lightcolor.bean.MTUpdateBean

class MainViewModelMT(val updateRepository: UpdateRepository) : ViewModel() {
    /** A newer version found by getMainUpdate. */
    val updateLiveData = MutableLiveData<MTUpdateBean>()
}
