/*
 * Retrofit declarations for surveys: a permission check, vote details by survey id and phone, two
 * paged listings that take the same filters, and answer submission. Companion helpers build the
 * service from a Context and wrap four of these calls. checkRight has no companion helper.
 */
package app.network.api

import android.content.Context
import api.ApiClient
import app.api.BaseApi
import com.valdavo.iofficemx.network.model.OperationResult
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel
import com.valdavo.iofficemx.survey.bean.submit.SubmitBody
import com.valdavo.iofficemx.survey.network.model.details.SurveyVoteDetailsBean
import com.valdavo.iofficemx.survey.network.model.list.SurveyItemBean

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import io.reactivex.Observable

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
    fun checkRight(@Query("questId") questId: Int): Observable<OperationResult>

    @GET("v2/Survey/GetVoteDetails")
    fun voteDetails(@Query("surveyId") surveyId: Int, @Query("phone") phone: String): Observable<PagedQueryResponseModel<SurveyVoteDetailsBean>>

    /**
     * Retrofit drops a null searchText from the query string. surveyList below takes the same
     * arguments but calls a different path.
     */
    @GET("v2/Survey/GetSurveyPage")
    fun surveyPage(@Query("type") type: Int, @Query("page") page: Int, @Query("categoryId") categoryId: Int,
                   @Query("searchText") searchText: String?): Observable<PagedQueryResponseModel<SurveyItemBean>>

    @GET("v2/Survey/GetSurveyList")
    fun surveyList(@Query("type") type: Int, @Query("page") page: Int, @Query("categoryId") categoryId: Int,
                   @Query("searchText") searchText: String?): Observable<PagedQueryResponseModel<SurveyItemBean>>

    /**
     * The SubmitBody goes into the request body, and the reply is an OperationResult with no
     * BaseResponseModel wrapper.
     */
    @POST("v2/Survey/Submit")
    fun submit(@Body body: SubmitBody): Observable<OperationResult>

    /**
     * Used by SurveyHelper: builds the service for the given context and routes each call through
     * BaseApi.addCustomSubscribe.
     */
    companion object {
        // A new service is requested from ApiClient on every helper call, and the companion keeps
        // no instance.
        private fun service(context: Context) = ApiClient.createService(context, SurveyApi::class.java)

        // The return types are inferred from BaseApi.addCustomSubscribe, so a change to its
        // signature changes what these helpers expose.
        fun getSurveyVoteDetails(context: Context, surveyId: Int, phone: String) =
            BaseApi.addCustomSubscribe(service(context).voteDetails(surveyId, phone))

        fun getSurveyPage(context: Context, type: Int, page: Int, categoryId: Int, search: String?) =
            BaseApi.addCustomSubscribe(service(context).surveyPage(type, page, categoryId, search))

        fun getSurveyList(context: Context, type: Int, page: Int, categoryId: Int, search: String?) =
            BaseApi.addCustomSubscribe(service(context).surveyList(type, page, categoryId, search))

        fun submitSurvey(context: Context, body: SubmitBody) = BaseApi.addCustomSubscribe(service(context).submit(body))
    }
}
