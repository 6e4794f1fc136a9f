/*
 * Retrofit declarations for two signature endpoints. Both post a model as the request body and
 * return an RxJava Observable of a BaseResponseModel.
 */
package app.network.api

import com.valdavo.iofficemx.network.model.BaseResponseModel
import com.valdavo.iofficemx.network.model.bjca.AddSignJob
import com.valdavo.iofficemx.network.model.bjca.AddSignJobResponse
import com.valdavo.iofficemx.network.model.bjca.SaveSignData

import retrofit2.http.Body
import retrofit2.http.POST

import io.reactivex.Observable

interface BjcaSignApi {
    /**
     * 上传签章数据
     */
    @POST("v2/Bjca/SaveSignData")
    fun saveSignData(@Body signData: SaveSignData): Observable<BaseResponseModel<Int>>

    /**
     * The reply wraps an AddSignJobResponse, while saveSignData yields only an Int.
     */
    @POST("v2/Bjca/AddSignJob")
    fun addSignJob(@Body job: AddSignJob): Observable<BaseResponseModel<AddSignJobResponse>>
}
