/*
 * Turns the raw UpdateService answer into MTCommonResultData, so callers never see the envelope or
 * an exception.
 */
package app.viewmodel.update

import app.viewmodel.update.source.UpdateService
import com.xt.camera.lightcolor.bean.MTCommonResultData
import com.xt.camera.lightcolor.bean.MTUpdateRequest

class UpdateRepositoryImpl(private val updateService: UpdateService) : UpdateRepository {

    /** Success only for code 200 with data; any other answer or a failure is Error. */
    override suspend fun fetchUpdate(body: MTUpdateRequest): MTCommonResultData = try {
        val result = updateService.getUpdate(body)
        val data = result.data
        // Both conditions must hold: a 200 with null data is still Error with the server's
        // message, while code 200 with an MTUpdateBean gives Success.
        if (result.code == 200 && data != null) MTCommonResultData.Success(data) else MTCommonResultData.Error(result.message)
    } catch (exception: Exception) {
        MTCommonResultData.Error(exception.message)
    }
}
