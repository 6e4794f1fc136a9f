package app.network.api

import com.valdavo.iofficemx.network.model.OperationResult

import retrofit2.http.GET
import retrofit2.http.Query

import reactive.Observable2

/**
 * 问卷调查相关调用
 */
interface SurveyApi {

    /**
     * 检查问卷权限
     *
     * @param questId  问卷id
     */
    @GET("v2/Survey/CheckRight")
    fun checkRight(@Query("questId") questId: Int): Observable2<OperationResult>
}
