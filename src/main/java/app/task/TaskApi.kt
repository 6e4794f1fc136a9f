/*
 * Declares the task endpoints as a Retrofit interface, and Retrofit builds the implementation from
 * the annotations. Paths have no leading slash, so they resolve against the base URL's path: a
 * base ending in "/api/" turns "v2/Task/Save" into ".../api/v2/Task/Save". POST methods send their
 * bean as the request body. GET methods send their arguments as query parameters. List endpoints
 * return a PagedQueryResponseModel that is driven by size and page. Every call returns an
 * Observable that performs the request only when subscribed.
 */
package app.task

import com.valdavo.iofficemx.module.task_manage.entity.CloseBean
import com.valdavo.iofficemx.module.task_manage.entity.FocusBean
import com.valdavo.iofficemx.module.task_manage.entity.ListBean
import com.valdavo.iofficemx.module.task_manage.entity.ReportDeleteBean
import com.valdavo.iofficemx.module.task_manage.entity.ReportDetailBean
import com.valdavo.iofficemx.module.task_manage.entity.ReportListBean
import com.valdavo.iofficemx.module.task_manage.entity.SubmitModel
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import io.reactivex.Observable

interface TaskApi {

    @POST("v2/Task/DeleteReport")
    fun deleteReport(@Body data: ReportDeleteBean): Observable<ReportDeleteBean>

    @POST("v2/Task/Save")
    fun saveTask(@Body data: SubmitModel): Observable<SubmitModel>

    /**
     * A null searchText or taskId is left out of the query.
     */
    @GET("v2/Task/ReportList")
    fun getReportList(@Query("size") size: Int,
                      @Query("page") page: Int,
                      @Query("searchText") searchText: String?,
                      @Query("taskId") taskId: String?): Observable<PagedQueryResponseModel<ReportListBean>>

    /**
     * taskId is non-null here, so a value is always sent.
     */
    @GET("v2/Task/SubTask")
    fun getSubTasks(@Query("taskId") taskId: String): Observable<PagedQueryResponseModel<ListBean>>

    @POST("v2/Task/Focus")
    fun focusTask(@Body focusBean: FocusBean): Observable<FocusBean>

    /**
     * Takes the same FocusBean type as focusTask; the two calls differ only in path.
     */
    @POST("v2/Task/Delete")
    fun deleteTask(@Body focusBean: FocusBean): Observable<FocusBean>

    @POST("v2/Task/SaveReport")
    fun saveReport(@Body data: ReportDetailBean): Observable<ReportDetailBean>

    @GET("v2/Task/ReportDetail")
    fun getReportDetail(@Query("reportId") reportId: String): Observable<ReportDetailBean>

    /**
     * As with getReportList, a null searchText or taskListType is left out of the query.
     */
    @GET("v2/Task/list")
    fun getTaskList(@Query("size") size: Int,
                    @Query("page") page: Int,
                    @Query("searchText") searchText: String?,
                    @Query("taskListType") taskListType: String?): Observable<PagedQueryResponseModel<ListBean>>

    @GET("v2/Task/Detail")
    fun getTaskDetail(@Query("taskId") taskId: String): Observable<SubmitModel>

    @POST("v2/Task/TaskClose")
    fun closeTask(@Body focusBean: CloseBean): Observable<CloseBean>

}
