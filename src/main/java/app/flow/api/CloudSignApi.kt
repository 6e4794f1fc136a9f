/*
 * Declares one Retrofit POST call that sends CertData to the cloud signing path and emits a
 * BaseResponseModel wrapping a String through an RxJava Observable.
 */
package app.flow.api

import com.valdavo.iofficemx.network.model.BaseResponseModel
import retrofit2.http.Body
import retrofit2.http.POST
import workflow.bean.CertData
import io.reactivex.Observable

interface CloudSignApi {

    //v2/Flow/HBCACloudApiSign

    /**
     * 第三方云签名
     */
    @POST("v2/Flow/HBCACloudApiSign")
    fun signHbcaCloudApi(
        @Body body: CertData
    ): Observable<BaseResponseModel<String>>
}
