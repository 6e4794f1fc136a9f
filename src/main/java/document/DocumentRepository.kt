/*
 * Gives callers one function per DocumentApi endpoint and holds no state of its own. Each call
 * builds a service from the given Context through ApiClient.createService, passes the endpoint's
 * Observable through BaseApi.addCustomSubscribe and returns the result unchanged. The caller's
 * subscription starts the request. Where a NewDocType is passed, the server expects its value plus
 * one.
 */
package document

import android.content.Context
import app.api.BaseApi
import api.ApiClient
import com.valdavo.iofficemx.module.document.bean.NewDocType
import com.valdavo.iofficemx.module.document.network.model.DocumentItem
import com.valdavo.iofficemx.network.model.ArrayResponseModel
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel
import com.valdavo.iofficemx.network.model.flow.FlowTemplate
import com.valdavo.iofficemx.network.model.flow.SelBpmKindModel
import io.reactivex.Observable

object DocumentRepository : BaseApi() {
    // 获取常用流程列表
    fun loadCommonlyFlowList(context: Context): Observable<ArrayResponseModel<SelBpmKindModel>> {
        // A new service instance is created on every call; nothing is cached between calls.
        val documentService = ApiClient.createService(context, DocumentApi::class.java)
        return BaseApi.addCustomSubscribe(documentService.fetchCommonlyFlowList())
    }

    // 获取流程列表
    fun loadDocList(context: Context?, type: NewDocType, pageIndex: Int, pageSize: Int, searchText: String?)
            : Observable<PagedQueryResponseModel<DocumentItem>> {
        // This is the only function here whose Context parameter is nullable; it is handed to
        // createService as received.
        val documentService = ApiClient.createService(context, DocumentApi::class.java)
        // 接口的 type 为本地枚举值加 1
        return BaseApi.addCustomSubscribe(documentService.fetchDocList(type.value + 1, pageIndex, pageSize, searchText))
    }

    // 根据流程类型获取流程列表
    fun loadDocListByFilter(context: Context, type: NewDocType, code: String, pageIndex: Int, pageSize: Int, searchText: String?)
            : Observable<PagedQueryResponseModel<DocumentItem>> {
        val documentService = ApiClient.createService(context, DocumentApi::class.java)
        // Applies the same offset as loadDocList, so an enum value of 2 is sent as type=3, and
        // adds code to narrow the list to one process type.
        return BaseApi.addCustomSubscribe(documentService.fetchDocListByFilter(type.value + 1, code, pageIndex, pageSize, searchText))
    }

    // 搜索流程
    fun searchAddList(context: Context, searchText: String)
            : Observable<PagedQueryResponseModel<FlowTemplate>> {
        val documentService = ApiClient.createService(context, DocumentApi::class.java)
        // The search text is passed without trimming, so a blank string is sent as typed.
        return BaseApi.addCustomSubscribe(documentService.searchAddList(searchText))
    }

    // 获取起草列表
    fun loadTaskDocAddList(context: Context): Observable<ArrayResponseModel<SelBpmKindModel>> {
        val documentService = ApiClient.createService(context, DocumentApi::class.java)
        return BaseApi.addCustomSubscribe(documentService.fetchTaskDocAddList())
    }

}
