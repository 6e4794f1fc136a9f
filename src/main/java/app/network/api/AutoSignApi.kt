/*
 * Retrofit interface with one POST that sends a task-submit request as the body and gets back an
 * Int inside BaseResponseModel.
 */
package app.network.api

import com.valdavo.iofficemx.network.model.BaseResponseModel

import retrofit2.http.Body
import retrofit2.http.POST

import io.reactivex.Observable

import workflow.submit.TaskSubmitRequest

interface AutoSignApi {
    @POST("v2/Zhengxing/AutoSignAndSaveData")
    fun autoSignAndSaveData(@Body request: TaskSubmitRequest): Observable<BaseResponseModel<Int>>
}
