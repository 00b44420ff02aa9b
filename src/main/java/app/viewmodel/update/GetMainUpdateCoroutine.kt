/*
 * Fetches update information on the IO dispatcher, then either posts the payload to observers of
 * updateLiveData or shows a toast saying the app is already current.
 */
package app.viewmodel.update

import com.xt.camera.lightcolor.bean.MTCommonResultData
import com.xt.camera.lightcolor.bean.MTUpdateRequest
import com.xt.camera.lightcolor.model.MainViewModelMT
import com.xt.camera.lightcolor.util.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**获取升级信息，有更新则发送给观察者*/
suspend fun MainViewModelMT.getMainUpdate(body: MTUpdateRequest) {
    val data = withContext(Dispatchers.IO) {
        getMainUpdateResult(body)
    }
    // Any non-Success result, failures included, ends in the already-latest toast rather than an
    // error message.
    if (data is MTCommonResultData.Success) {
        updateLiveData.postValue(data.data)
    } else {
        //不更新显示当前为最新版本
        ToastUtils.showShort("您已是最新版本")
    }
}
