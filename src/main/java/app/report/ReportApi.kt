/*
 * Declares the Retrofit endpoints for reports as RxJava Observables. Three GET calls take query
 * parameters and return paged responses. One POST sends a request body and returns report details.
 */
package app.report

import com.valdavo.iofficemx.module.report.network.model.ReportDetailsModel
import com.valdavo.iofficemx.module.report.network.model.ReportDetailsReqModel
import com.valdavo.iofficemx.module.report.network.model.ReportFlowItem
import com.valdavo.iofficemx.module.report.network.model.ReportListItem
import com.valdavo.iofficemx.module.report.network.model.ReportSearchItem
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import io.reactivex.Observable

interface ReportApi {
    /**
     * Every parameter is non-null, so Retrofit always adds all five keys to the URL; an empty
     * searchText still sends SearchText with no value.
     */
    @GET("v2/Report/GetFlowList")
    fun getFlowList(
        @Query("TabId") tabId: Int,
        @Query("Page") page: Int,
        @Query("Size") size: Int,
        @Query("SearchText") searchText: String,
        @Query("Type") type: Int,
    ): Observable<PagedQueryResponseModel<ReportFlowItem>>

    @POST("v2/Report/Details")
    fun postReportDetails(@Body model: ReportDetailsReqModel): Observable<ReportDetailsModel>

    /**
     * The query key here is spelled tabId, while getFlowList sends TabId; Retrofit sends each key
     * exactly as written.
     */
    @GET("v2/Report/GetSearchPage")
    fun getSearchPage(
        @Query("tabId") tabId: Int,
    ): Observable<PagedQueryResponseModel<ReportSearchItem>>

    @GET("v2/Report/GetTabPage")
    fun getTabPage(
        @Query("ModelCode") modelCode: String,
        @Query("Page") page: Int,
        @Query("Size") size: Int,
        @Query("SearchText") searchText: String,
    ): Observable<PagedQueryResponseModel<ReportListItem>>
}
