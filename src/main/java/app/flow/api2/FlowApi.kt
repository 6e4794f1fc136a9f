/*
 * Declares the Retrofit HTTP calls for workflow tasks: to-do and history lists, batch approval,
 * favorites, associations, circulation, countersign discussions, templates and PDF export. Each
 * method maps to a relative v2 or v3 path, resolved against the Retrofit base URL, and returns an
 * RxJava Observable. Response shapes differ from call to call. Some emit a bare List or String,
 * others wrap their data in BaseResponseModel, ArrayResponseModel or PagedQueryResponseModel, and
 * most mutating calls emit OperationResult. Callers must unwrap each result according to its
 * declared type.
 */
package app.flow.api2

import com.valdavo.iofficemx.module.flow.bean.BatchProcessBean
import com.valdavo.iofficemx.module.flow.bean.FlowDiscussBody
import com.valdavo.iofficemx.module.flow.bean.FlowDiscussItem
import com.valdavo.iofficemx.module.flow.bean.FlowUrgeBody
import com.valdavo.iofficemx.module.flow.bean.UdfDataSearchItem
import com.valdavo.iofficemx.module.flow.network.bean.BatchToDoListItem
import com.valdavo.iofficemx.module.flow.network.bean.Catalog
import com.valdavo.iofficemx.module.flow.network.bean.DataSourceModel
import com.valdavo.iofficemx.module.flow.network.bean.DocumentFlowJsonBean
import com.valdavo.iofficemx.module.flow.network.bean.Favorite
import com.valdavo.iofficemx.module.flow.network.bean.FlowAssociationBody
import com.valdavo.iofficemx.module.flow.network.bean.FlowListItem
import com.valdavo.iofficemx.module.flow.network.bean.FlowRelateListItem
import com.valdavo.iofficemx.module.flow.network.bean.FlowToCirBody
import com.valdavo.iofficemx.module.flow.network.bean.SaveCommonTemplateModel
import com.valdavo.iofficemx.module.flow.network.bean.TaskBatchApprovalRequestModel
import com.valdavo.iofficemx.module.flow.network.bean.TaskHisListGrid
import com.valdavo.iofficemx.network.model.ArrayResponseModel
import com.valdavo.iofficemx.network.model.BaseResponseModel
import com.valdavo.iofficemx.network.model.OperationResult
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel
import com.valdavo.iofficemx.network.model.flow.FlowTemplate
import com.valdavo.iofficemx.network.model.flow.SelBpmKindModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import workflow.bean.SignRequest
import io.reactivex.Observable

/**
 * Paged calls do not share one parameter order: listBatchToDoTasks takes pageSize before
 * pageIndex, while listTasks, listTaskAssociations and listAddGrid take pageIndex first, so check
 * positional arguments per method. Query names go out exactly as written, so getDocumentFlow sends
 * objectID and taskID while the other calls send taskId. Retrofit omits a query parameter whose
 * value is null, so listTasks with filterMode = null sends no filterMode at all. addAssociation
 * and removeAssociation both answer with a page of FlowRelateListItem rather than an
 * OperationResult.
 */
interface FlowApi {

    /**
     * 获取传阅消息ID
     *
     * URL地址：v2/Flow/GetCirculationID
     */
    @GET("v2/Flow/GetCirculationID")
    fun getCirculationId(
        @Query("modId") modId: String
    ): Observable<BaseResponseModel<Int>>

    /**
     * 获取增加目录
     * URL地址：v3/Flow/AddUpCatalogs
     */
    @GET("v3/Flow/AddUpCatalogs")
    fun fetchAddUpCatalogs(
    ): Observable<List<SelBpmKindModel>>

    /**
     * 导出PDF
     *
     * URL地址：v2/Flow/SelectHtmlToPDF
     */
    @POST("v2/Flow/SelectHtmlToPDF")
    fun convertHtmlToPdf(
        @Body params: Map<String, String>
    ): Observable<BaseResponseModel<String>>

    /**
     * 获取批量条待办列表
     *
     * URL地址：v2/Flow/GetTaskBatchToDo
     */
    @GET("v2/Flow/GetTaskBatchToDo")
    fun listBatchToDoTasks(
        @Query("pageSize") pageSize: Int,
        @Query("pageIndex") pageIndex: Int,
        @Query("searchText") searchText: String,
        @Query("catalogId") catalogId: String
    ): Observable<PagedQueryResponseModel<BatchToDoListItem>>

    /**
     * 关联流程列表
     *
     * URL地址：GET /Flow/TaskAssociationGrid
     */
    @GET("v2/Flow/TaskAssociationGrid")
    fun listTaskAssociations(
        @Query("taskId") taskId: String,
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int,
        @Query("searchText") searchText: String
    ): Observable<PagedQueryResponseModel<FlowRelateListItem>>

    /**
     * 保存流程模板
     *
     * URL地址：v2/Flow/SetCommonTemplate
     */
    @POST("v2/Flow/SetCommonTemplate")
    fun saveCommonTemplate(
        @Body flowTemplate: SaveCommonTemplateModel
    ): Observable<OperationResult>

    /**
     * 移除已关注流程
     *
     * URL地址：v2/Flow/RemoveFavorite
     */
    @POST("v2/Flow/RemoveFavorite")
    fun removeFavorite(
        @Body favorite: Favorite
    ): Observable<BaseResponseModel<Int>>

    /**
     * 获取我的流转数
     *
     * URL地址：v2/Flow/PersonalMonthData
     */
    @GET("v2/Flow/PersonalMonthData")
    fun getPersonalMonthData(): Observable<String>

    /**
     * 获取常用模板
     *
     * URL地址：v3/Flow/FrequentlyTemplates
     */
    @GET("v3/Flow/FrequentlyTemplates")
    fun getFrequentlyTemplates(): Observable<List<FlowTemplate>>

    /**
     * 关联流程
     *
     * URL地址：v2/Flow/AssoAdd
     */
    @POST("v2/Flow/AssoAdd")
    fun addAssociation(
        @Body flowAssociationBody: FlowAssociationBody
    ): Observable<PagedQueryResponseModel<FlowRelateListItem>>

    /**
     * 获取我的年流转数
     *
     * URL地址：v2/Flow/PersonalAnnualData
     */
    @GET("v2/Flow/PersonalAnnualData")
    fun getPersonalAnnualData(): Observable<String>

    /**
     * 新增流程时获取单据编号
     *
     * URL地址：v2/Flow/GetCode
     */
    @GET("v2/Flow/GetCode")
    fun getCode(): Observable<OperationResult>

    /**
     * 批量审批
     *
     * URL地址：v2/Flow/BatchProcess
     */
    @POST("v2/Flow/BatchProcess")
    fun batchProcess(
        @Body tasks: List<BatchProcessBean>
    ): Observable<OperationResult>

    /**
     * 获取我的待办、已办等列表
     *
     * URL地址：v2/Flow/GetTasks
     */
    @GET("v2/Flow/GetTasks")
    fun listTasks(
        @Query("type") type: Int,
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int,
        @Query("searchText") searchText: String,
        @Query("catalogId") catalogId: String,
        @Query("filterMode") filterMode: Int?
    ): Observable<PagedQueryResponseModel<FlowListItem>>

    /**
     * 获取任务历史
     *
     * URL地址：v2/Flow/GetTaskHistory
     */
    @GET("v2/Flow/GetTaskHistory")
    fun getTaskHistory(
        @Query("taskId") taskId: String,
        @Query("showType") showType: Int
    ): Observable<List<TaskHisListGrid>>

    /**
     * 获取我的模板数据
     *
     * URL地址：v2/Flow/PersonalTemplateData
     */
    @GET("v2/Flow/PersonalTemplateData")
    fun getPersonalTemplateData(): Observable<String>

    /**
     * 批量审批
     *
     * URL地址：v2/Flow/TaskBatchApproval
     */
    @POST("v2/Flow/TaskBatchApproval")
    fun batchApproveTasks(
        @Body taskBatchApprovalRequestModel: TaskBatchApprovalRequestModel
    ): Observable<OperationResult>

    /**
     * 获取文档流程数据
     *
     * URL地址：v2/Flow/GetDocumentFlow
     */
    @GET("v2/Flow/GetDocumentFlow")
    fun getDocumentFlow(
        @Query("objectID") objectId: String,
        @Query("taskID") taskId: String
    ): Observable<BaseResponseModel<DocumentFlowJsonBean>>

    /**
     * 获取自定义表单数据
     *
     * URL地址：v3/Flow/DataSourceList
     */
    @POST("v3/Flow/DataSourceList")
    fun listDataSources(
        @Body dataSourceModel: DataSourceModel
    ): Observable<PagedQueryResponseModel<UdfDataSearchItem>>

    /**
     * 流程转传阅
     *
     * URL地址：v2/Flow/FlowToCir
     */
    @POST("v2/Flow/FlowToCir")
    fun convertFlowToCirculation(
        @Body flowToCirBody: FlowToCirBody
    ): Observable<BaseResponseModel<Int>>

    /**
     * 获取会签信息
     *
     * URL地址：v2/Flow/GetDiscussList
     */
    @GET("v2/Flow/GetDiscussList")
    fun listDiscussions(
        @Query("taskId") taskId: String
    ): Observable<ArrayResponseModel<FlowDiscussItem>>

    /**
     * 搜索流程模板
     *
     * URL地址：v2/Flow/SearchTemplate
     */
    @GET("v2/Flow/SearchTemplate")
    fun searchTemplates(
        @Query("searchText") searchText: String
    ): Observable<List<FlowTemplate>>

    /**
     * 获取待办备注列表
     *
     * URL地址：v2/Flow/TaskCustomRemarkModelList
     */
    @GET("v2/Flow/TaskCustomRemarkModelList")
    fun listCustomRemarks(): Observable<BaseResponseModel<List<String>>>

    /**
     * 催办
     *
     * URL地址：v2/Flow/FlowUrge
     */
    @POST("v2/Flow/FlowUrge")
    fun urgeFlows(
        @Body flowUrgeIds: List<FlowUrgeBody>
    ): Observable<OperationResult>

    /**
     * 加签
     * URL地址：v2/Flow/TaskAddSignNotice
     */
    @POST("v2/Flow/TaskAddSignNotice")
    fun addSignNotice(
        @Body body: SignRequest
    ): Observable<BaseResponseModel<Int>>

    /**
     * 流程目录
     * URL地址：v2/Flow/GetTaskCatalog
     */
    @GET("v2/Flow/GetTaskCatalog")
    fun getTaskCatalogs(): Observable<List<Catalog>>

    /**
     * 添加关注
     * URL地址：v2/Flow/AddFavorite
     */
    @POST("v2/Flow/AddFavorite")
    fun addFavorite(@Body body: Favorite): Observable<BaseResponseModel<Int>>

    /**
     * 会签推送内容
     * URL地址：v2/Flow/PushDiscussContent
     */
    @POST("v2/Flow/PushDiscussContent")
    fun pushDiscussContent(@Body body: FlowDiscussBody): Observable<OperationResult>

    /**
     * 取消流程关联
     * URL地址：v2/Flow/AssoRemove
     */
    @POST("v2/Flow/AssoRemove")
    fun removeAssociation(@Body flowAssociationBody: FlowAssociationBody)
            : Observable<PagedQueryResponseModel<FlowRelateListItem>>

    /**
     * 关联流程列表
     * URL地址：v2/Flow/AddListGrid
     */
    @GET("v2/Flow/AddListGrid")
    fun listAddGrid(
        @Query("taskId") taskId: String,
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int,
        @Query("searchText") searchText: String
    ): Observable<PagedQueryResponseModel<FlowRelateListItem>>

}
