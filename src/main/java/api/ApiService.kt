/*
 * Declares the Retrofit endpoints behind the voice helper's searches, plus companion wrappers that
 * callers use instead of the interface methods. Every wrapper gets a fresh service from ApiClient
 * for the passed context and returns the Observable that BaseApi.addCustomSubscribe makes of the
 * service's stream. getDocList, getFlowList and getFolderDocList only forward to searchDocuments,
 * searchFlows and searchFolders, so each pair sends the same request. Paging differs by endpoint:
 * circulations and flows always send page and size, employees sends them only when given, and
 * documents and folders take none.
 */
package api

import android.content.Context
import app.api.BaseApi
import com.valdavo.iofficemx.module.voicehelper.bean.DocumentModel
import com.valdavo.iofficemx.module.voicehelper.bean.flow.VoiceFlowListItem
import com.valdavo.iofficemx.module.voicehelper.bean.folder.VoiceFolderDocInfo
import com.valdavo.iofficemx.module.voicehelper.bean.schedule.Schedule
import com.valdavo.iofficemx.module.voicehelper.network.model.CalendarListItem
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel
import com.valdavo.iofficemx.network.model.circulation.MsgListResponseModel
import com.valdavo.iofficemx.network.model.privilege.Employee
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Searches behind the voice helper's answers and their full lists. The companion builds the
 * service for the given context and routes each call through BaseApi.addCustomSubscribe; a null
 * query value is left out of the request.
 */
interface ApiService {

    @GET("v2/Privilege/SearchEmployee")
    fun employees(@Query("realName") realName: String?, @Query("department") department: String?,
                  @Query("page") page: Int?, @Query("size") size: Int?): Observable<PagedQueryResponseModel<Employee>>

    /**
     * type, page and size are non-null Ints and are always in the query; searchText and key are
     * optional.
     */
    @GET("v2/Circulation/Search")
    fun circulations(@Query("type") type: Int, @Query("page") page: Int, @Query("size") size: Int,
                     @Query("searchText") searchText: String?, @Query("key") key: String?): Observable<MsgListResponseModel>

    @GET("v2/Schedule/GetSchedules")
    fun schedules(@Query("start") start: String?, @Query("end") end: String?): Observable<List<Schedule>>

    @GET("v2/Meeting/List")
    fun meetings(@Query("start") start: String?, @Query("end") end: String?): Observable<List<CalendarListItem>>

    /**
     * No page or size is sent here, even though the result is a paged model.
     */
    @GET("v2/Document/Search")
    fun documents(@Query("docType") docType: Int, @Query("searchText") searchText: String?,
                  @Query("key") key: String?): Observable<PagedQueryResponseModel<DocumentModel>>

    @GET("v2/Flow/Search")
    fun flows(@Query("type") type: Int, @Query("page") page: Int, @Query("size") size: Int,
              @Query("searchText") searchText: String?): Observable<PagedQueryResponseModel<VoiceFlowListItem>>

    @GET("v2/Knowledge/SearchFolders")
    fun folders(@Query("searchText") searchText: String?, @Query("key") key: String?): Observable<PagedQueryResponseModel<VoiceFolderDocInfo>>

    companion object {
        // The service is requested again on every wrapper call; this companion keeps no reference
        // to it between calls.
        private fun service(context: Context) = ApiClient.createService(context, ApiService::class.java)

        // searchEmployees passes null for page and size, while getEmployeeList below sends both,
        // for example page 1 with size 20.
        fun searchEmployees(context: Context, realName: String?, department: String?) =
            BaseApi.addCustomSubscribe(service(context).employees(realName, department, null, null))

        fun getEmployeeList(context: Context, page: Int, size: Int, realName: String?, department: String?) =
            BaseApi.addCustomSubscribe(service(context).employees(realName, department, page, size))

        fun searchCirculations(context: Context, type: Int, page: Int, size: Int, searchText: String?, key: String?) =
            BaseApi.addCustomSubscribe(service(context).circulations(type, page, size, searchText, key))

        fun getSchedules(context: Context, start: String?, end: String?) = BaseApi.addCustomSubscribe(service(context).schedules(start, end))

        fun getMeetings(context: Context, start: String?, end: String?) = BaseApi.addCustomSubscribe(service(context).meetings(start, end))

        fun searchDocuments(context: Context, docType: Int, searchText: String?, key: String?) =
            BaseApi.addCustomSubscribe(service(context).documents(docType, searchText, key))

        fun getDocList(context: Context, docType: Int, searchText: String?, key: String?) = searchDocuments(context, docType, searchText, key)

        fun searchFlows(context: Context, type: Int, page: Int, size: Int, searchText: String?) =
            BaseApi.addCustomSubscribe(service(context).flows(type, page, size, searchText))

        // The tabId argument travels as the searchText query parameter of v2/Flow/Search, because
        // it is handed to searchFlows in that position.
        fun getFlowList(context: Context, type: Int, page: Int, size: Int, tabId: String?) = searchFlows(context, type, page, size, tabId)

        fun searchFolders(context: Context, searchText: String?, key: String?) = BaseApi.addCustomSubscribe(service(context).folders(searchText, key))

        fun getFolderDocList(context: Context, searchText: String?, key: String?) = searchFolders(context, searchText, key)
    }
}
