/*
 * The update check the view models depend on; Koin hands out UpdateRepositoryImpl for it.
 */
package app.viewmodel.update

import com.xt.camera.lightcolor.bean.MTCommonResultData
import com.xt.camera.lightcolor.bean.MTUpdateRequest

interface UpdateRepository {
    suspend fun fetchUpdate(body: MTUpdateRequest): MTCommonResultData
}
