/*
 * Forwards the update request to updateRepository and returns its result unchanged; it switches no
 * threads itself, so getMainUpdate supplies the IO dispatcher.
 */
package app.viewmodel.update

import com.xt.camera.lightcolor.bean.MTCommonResultData
import com.xt.camera.lightcolor.bean.MTUpdateRequest
import com.xt.camera.lightcolor.model.MainViewModelMT

suspend fun MainViewModelMT.getMainUpdateResult(body: MTUpdateRequest): MTCommonResultData = updateRepository.fetchUpdate(body)
