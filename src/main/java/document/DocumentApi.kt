/*
 * Declares the Retrofit GET endpoints under v2/Document and returns each response as an RxJava
 * Observable, so a request runs only when someone subscribes. Each method maps to one path, and
 * its arguments become query parameters by name. The two paged list calls take a nullable
 * searchText, which Retrofit leaves out of the URL when it is null. SearchAddList sends its text
 * under the capitalised key SearchText, while the list calls use searchText.
 */
package document

import com.valdavo.iofficemx.module.document.network.model.DocumentItem
import com.valdavo.iofficemx.network.model.ArrayResponseModel
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel
import com.valdavo.iofficemx.network.model.flow.FlowTemplate
import com.valdavo.iofficemx.network.model.flow.SelBpmKindModel
import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.Observable

/**
 * The type argument is the raw server value; DocumentRepository converts its local NewDocType
 * before calling.
 */
interface DocumentApi {
    // 起草页面列表
    @GET("v2/Document/TaskDocAddList")
    fun fetchTaskDocAddList(): Observable<ArrayResponseModel<SelBpmKindModel>>

    // 常用流程列表
    @GET("v2/Document/CommonlyFlowList")
    fun fetchCommonlyFlowList(): Observable<ArrayResponseModel<SelBpmKindModel>>

    // 流程列表
    @GET("v2/Document/GetDocList")
    fun fetchDocList(@Query("type") type: Int,
                     @Query("pageIndex") pageIndex: Int,
                     @Query("pageSize") pageSize: Int,
                     @Query("searchText") searchText: String?
    ): Observable<PagedQueryResponseModel<DocumentItem>>

    // 根据流程类型获取流程列表
    @GET("v2/Document/GetDocListByFilter")
    fun fetchDocListByFilter(@Query("type") type: Int,
                             @Query("code") code: String,
                             @Query("pageIndex") pageIndex: Int,
                             @Query("pageSize") pageSize: Int,
                             @Query("searchText") searchText: String?
    ): Observable<PagedQueryResponseModel<DocumentItem>>

    // 搜索流程
    @GET("v2/Document/SearchAddList")
    fun searchAddList(@Query("SearchText") searchText: String): Observable<PagedQueryResponseModel<FlowTemplate>>
}
