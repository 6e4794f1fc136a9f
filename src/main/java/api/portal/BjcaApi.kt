/*
 * Declares one Retrofit POST endpoint that sends an AddSignJobRequest as the JSON body and emits
 * the server's wrapped AddSignJobResponse through an Observable.
 */
package api.portal

import com.valdavo.iofficemx.module.login.network.model.AddSignJobRequest
import com.valdavo.iofficemx.network.model.BaseResponseModel
import com.valdavo.iofficemx.network.model.bjca.AddSignJobResponse
import retrofit2.http.Body
import retrofit2.http.POST
import io.reactivex.Observable

interface BjcaApi {

    @POST("v2/Bjca/AddLoginSignJob")
    fun addLoginSignJob(@Body request: AddSignJobRequest): Observable<BaseResponseModel<AddSignJobResponse>>
}
