/*
 * Retrofit interface that MTRetrofitClient turns into the UpdateService singleton. Both paths are
 * relative to the api_base_url string, and both calls suspend and return the MTCommonResult
 * envelope.
 */
package app.viewmodel.update.source

import com.xt.camera.lightcolor.api.MTCommonResult
import com.xt.camera.lightcolor.bean.MTAgreementConfig
import com.xt.camera.lightcolor.bean.MTUpdateBean
import com.xt.camera.lightcolor.bean.MTUpdateRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** The app's API. */
interface UpdateService {
    @GET("protocol/config")
    suspend fun getAgreementConfig(): MTCommonResult<MutableList<MTAgreementConfig?>?>

    @POST("app/update")
    suspend fun getUpdate(@Body body: MTUpdateRequest): MTCommonResult<MTUpdateBean?>
}
