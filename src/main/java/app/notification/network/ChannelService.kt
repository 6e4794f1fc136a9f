/*
 * Retrofit declaration of the v2/Portal endpoints: a GET sends its arguments as query parameters,
 * and a POST sends a single body. Every method returns an RxJava Observable, and ChannelApi has
 * exactly one wrapper for each. Response shapes vary: most wrap their data in BaseResponseModel,
 * several lists come as ArrayResponseModel, and submitDistribution and getNotice return their
 * types bare. Query keys come from the annotations, not from the Kotlin parameter names.
 */
package app.notification.network

import app.notice.model.Notice
import com.valdavo.iofficemx.module.portal.bean.DeptAvgStat
import com.valdavo.iofficemx.module.portal.bean.DeptTimeStat
import com.valdavo.iofficemx.module.portal.bean.DistributionSubmitBean
import com.valdavo.iofficemx.module.portal.bean.PPTimeTopStat
import com.valdavo.iofficemx.module.portal.bean.ReportStat
import com.valdavo.iofficemx.module.portal.bean.TaskInfoStat
import com.valdavo.iofficemx.module.portal.bean.TaskStat
import com.valdavo.iofficemx.module.portal.network.model.ChannelColumn
import com.valdavo.iofficemx.module.portal.network.model.ChannelColumnInfo
import com.valdavo.iofficemx.module.portal.network.model.ChannelMenuBean
import com.valdavo.iofficemx.module.portal.network.model.Portlet
import com.valdavo.iofficemx.module.portal.network.model.Record
import com.valdavo.iofficemx.module.portal.network.model.article.HasRightOfSort
import com.valdavo.iofficemx.module.portal.network.model.article.PortalReleaseJsonBean
import com.valdavo.iofficemx.module.portal.network.model.article.SubmitBody
import com.valdavo.iofficemx.module.portal.network.model.article.SubmitResponse
import com.valdavo.iofficemx.module.portal.network.model.article.TabJsonBean
import com.valdavo.iofficemx.network.model.ArrayResponseModel
import com.valdavo.iofficemx.network.model.BaseResponseModel
import com.valdavo.iofficemx.network.model.OperationResult
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Portal channels, columns, portlets, articles and statistics.
 */
interface ChannelService {
    /**
     * The Boolean goes out as the text true or false.
     */
    @GET("v2/Portal/GetChannelColumns")
    fun getChannelColumns(@Query("isAll") isAll: Boolean): Observable<BaseResponseModel<List<ChannelColumn>>>

    /**
     * With id 5, index 1, size 20 and a null queryParam, Retrofit drops the null value, and the
     * request becomes v2/Portal/GetColumnPage?id=5&pageIndex=1&pageSize=20.
     */
    @GET("v2/Portal/GetColumnPage")
    fun getColumnPage(
        @Query("id") id: Int,
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int,
        @Query("queryParam") queryParam: String?
    ): Observable<BaseResponseModel<PagedQueryResponseModel<ChannelColumnInfo>>>

    /**
     * The data type is Any, so the response has no typed fields.
     */
    @GET("v2/Portal/ReadChannel")
    fun requestChannel(@Query("id") id: Int): Observable<BaseResponseModel<Any>>

    @GET("v2/Portal/GetChannelMenus")
    fun getChannelMenus(@Query("channelId") channelId: Int, @Query("columnId") columnId: Int): Observable<ArrayResponseModel<ChannelMenuBean>>

    @GET("v2/Portal/GetPortlets")
    fun getPortlets(@Query("id") id: Int): Observable<BaseResponseModel<List<Portlet>>>

    /**
     * The query key is portletId, while ChannelApi.loadRights calls the same value id.
     */
    @GET("v2/Portal/GetPortletRights")
    fun loadRights(@Query("portletId") portletId: Int): Observable<BaseResponseModel<HasRightOfSort>>

    /**
     * Paged by start and limit rather than pageIndex and pageSize; queryParam is optional, as in
     * getColumnPage.
     */
    @GET("v2/Portal/GetPortletPage")
    fun loadPortletPage(
        @Query("portletId") portletId: Int,
        @Query("start") start: Int,
        @Query("limit") limit: Int,
        @Query("queryParam") queryParam: String?
    ): Observable<BaseResponseModel<PagedQueryResponseModel<ChannelColumnInfo>>>

    /**
     * keyword is non-nullable and is always sent.
     */
    @GET("v2/Portal/SearchInfo")
    fun searchInfo(
        @Query("categoryId") categoryId: Int,
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int,
        @Query("keyword") keyword: String
    ): Observable<BaseResponseModel<PagedQueryResponseModel<ChannelColumnInfo>>>

    /**
     * Paged like getColumnPage, but with no filter parameter.
     */
    @GET("v2/Portal/GetReadRecords")
    fun queryRecords(
        @Query("id") id: Int,
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<BaseResponseModel<PagedQueryResponseModel<Record>>>

    @GET("v2/Portal/GetTabs")
    fun getTabs(@Query("type") type: Int): Observable<BaseResponseModel<List<TabJsonBean>>>

    /**
     * objectId is a String, while the other ids in this interface are Int.
     */
    @GET("v2/Portal/GetRelease")
    fun getRelease(
        @Query("objectId") objectId: String,
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<BaseResponseModel<PortalReleaseJsonBean>>

    /**
     * Each POST takes its whole payload as the request body, serialized by the converter the
     * Retrofit instance uses.
     */
    @POST("v2/Portal/SubmitDistribution")
    fun submitDistribution(@Body body: DistributionSubmitBean): Observable<OperationResult>

    @POST("v2/Portal/SubmitArticle")
    fun submitArticle(@Body body: SubmitBody): Observable<BaseResponseModel<SubmitResponse>>

    /**
     * Same body and response type as submitArticle; only the path differs.
     */
    @POST("v2/Portal/SubmitArticleDraft")
    fun submitArticleDraft(@Body body: SubmitBody): Observable<BaseResponseModel<SubmitResponse>>

    /**
     * Returns Notice bare, not inside BaseResponseModel.
     */
    @GET("v2/Portal/GetNotice")
    fun getNotice(@Query("id") id: Int): Observable<Notice>

    /**
     * startDate and endDate are sent exactly as given; no format is enforced here, nor in
     * getDeptAvgStats.
     */
    @GET("v2/Portal/GetTaskStat")
    fun getTaskStat(@Query("startDate") startDate: String, @Query("endDate") endDate: String): Observable<BaseResponseModel<TaskStat>>

    @GET("v2/Portal/GetReportStat")
    fun getReportStat(): Observable<BaseResponseModel<ReportStat>>

    @GET("v2/Portal/GetDeptAvgStats")
    fun getDeptAvgStats(@Query("startDate") startDate: String, @Query("endDate") endDate: String): Observable<ArrayResponseModel<DeptAvgStat>>

    @GET("v2/Portal/GetPPTimeTopStats")
    fun getPPTimeTopStats(): Observable<ArrayResponseModel<PPTimeTopStat>>

    @GET("v2/Portal/GetDeptTimeStats")
    fun getDeptTimeStats(@Query("type") type: Int): Observable<ArrayResponseModel<DeptTimeStat>>

    /**
     * All three arguments are required and always sent; the Kotlin name differs from the
     * GetDayCount path.
     */
    @GET("v2/Portal/GetDayCount")
    fun queryGetDayCount(
        @Query("type") type: Int,
        @Query("depId") depId: String,
        @Query("depName") depName: String
    ): Observable<ArrayResponseModel<TaskInfoStat>>
}
