/*
 * Turns the flow endpoints of the interface imported as FlowRetrofitApi into static calls that
 * return RxJava Observables. Every method takes the same path: ApiClient.createService builds a
 * service for that interface from the caller's Context, and one endpoint method is called with the
 * arguments passed through or packed into a body. The resulting Observable then goes through
 * addCustomSubscribe, inherited from BaseApi, before it is returned. No state is kept between
 * calls and a new service is asked for each time, so calls need no particular order. The request
 * that runs is set by the endpoint each body calls, not by the wrapper's name.
 */
package app.flow.api

import android.content.Context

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

import app.api.BaseApi
import app.flow.api2.FlowApi as FlowRetrofitApi

import workflow.bean.SignRequest

import io.reactivex.Observable

import api.ApiClient

/**
 * Extends BaseApi, whose addCustomSubscribe every companion method calls. The class has no members
 * of its own, so callers use the companion functions without an instance.
 */
class FlowApi : BaseApi() {
    companion object {
        /**
         * Passes taskId and taskNum straight to getTaskHistory. It emits a bare list of
         * TaskHisListGrid rows, not a list wrapped in a response model as most other calls here
         * do.
         */
        fun fetchTaskHistory(
            context: Context,
            taskId: String,
            taskNum: Int
        ): Observable<List<TaskHisListGrid>> =
            addCustomSubscribe(
                ApiClient.createService(context, FlowRetrofitApi::class.java)
                    .getTaskHistory(taskId, taskNum)
            )

        /**
         * Looks up getCirculationId with modId alone. Callers must unwrap the Int from the
         * BaseResponseModel.
         */
        fun getCirInfo(
            context: Context,
            modId: String
        ): Observable<BaseResponseModel<Int>> {
            // The service is requested again on every call rather than held in the companion
            // object.
            val service = ApiClient.createService(context, FlowRetrofitApi::class.java)
            return addCustomSubscribe(service.getCirculationId(modId))
        }

        /**
         * Lists discussion entries for a single taskId through listDiscussions. They come back as
         * an ArrayResponseModel of FlowDiscussItem.
         */
        fun fetchDiscussions(
            context: Context,
            taskId: String
        ): Observable<ArrayResponseModel<FlowDiscussItem>> =
            addCustomSubscribe(
                ApiClient.createService(context, FlowRetrofitApi::class.java)
                    .listDiscussions(taskId)
            )

        /**
         * Sends the whole FlowDiscussBody to pushDiscussContent unchanged, and the outcome comes
         * back as an OperationResult.
         */
        fun submitDiscuss(context: Context, body: FlowDiscussBody): Observable<OperationResult> =
            addCustomSubscribe(
                ApiClient.createService(context, FlowRetrofitApi::class.java)
                    .pushDiscussContent(body)
            )

        /**
         * Packs data and arrHref into a two-entry map keyed exactly "data" and "arrHref" and sends
         * it to convertHtmlToPdf. Renaming either key changes what the endpoint receives. The
         * String in the reply is whatever that endpoint returns.
         */
        fun saveFlowData(
            context: Context,
            data: String,
            arrHref: String
        ): Observable<BaseResponseModel<String>> =
            addCustomSubscribe(
                ApiClient.createService(context, FlowRetrofitApi::class.java)
                    .convertHtmlToPdf(mapOf(Pair("data", data), Pair("arrHref", arrHref)))
            )

        /**
         * Forwards the SignRequest unchanged to the addSignNotice endpoint of the same name. The
         * reply carries an Int inside BaseResponseModel.
         */
        fun addSignNotice(
            context: Context,
            body: SignRequest
        ): Observable<BaseResponseModel<Int>> =
            addCustomSubscribe(
                ApiClient.createService(context, FlowRetrofitApi::class.java)
                    .addSignNotice(body)
            )

        /**
         * Needs nothing but Context. The getCode reply arrives as an OperationResult.
         */
        fun getCode(
            context: Context
        ): Observable<OperationResult> =
            addCustomSubscribe(
                ApiClient.createService(context, FlowRetrofitApi::class.java)
                    .getCode()
            )

        /**
         * objectID and taskID are forwarded in that order. Both are plain Strings, so swapping
         * them at a call site still compiles but sends each id in the other's place.
         */
        fun getDocumentFlow(
            context: Context,
            objectID: String, taskID: String
        ): Observable<BaseResponseModel<DocumentFlowJsonBean>> =
            addCustomSubscribe(
                ApiClient.createService(context, FlowRetrofitApi::class.java)
                    .getDocumentFlow(objectID, taskID)
            )

        /**
         * Sends the SaveCommonTemplateModel unchanged to saveCommonTemplate and returns its
         * OperationResult.
         */
        fun saveCommonTemplate(
            context: Context,
            model: SaveCommonTemplateModel
        ): Observable<OperationResult> {
            val service = ApiClient.createService(context, FlowRetrofitApi::class.java)
            return addCustomSubscribe(service.saveCommonTemplate(model))
        }

        /**
         * Pages the batch to-do list by passing pageNum, pageSize, searchText and catalogId
         * positionally to listBatchToDoTasks. No paging arithmetic is done here, so callers must
         * use the page numbering the endpoint expects.
         */
        fun fetchBatchToDoList(
            context: Context,
            pageNum: Int,
            pageSize: Int,
            searchText: String,
            catalogId: String
        ): Observable<PagedQueryResponseModel<BatchToDoListItem>> =
            addCustomSubscribe(
                ApiClient.createService(context, FlowRetrofitApi::class.java)
                    .listBatchToDoTasks(pageNum, pageSize, searchText, catalogId)
            )


        /**
         * Sends one TaskBatchApprovalRequestModel to batchApproveTasks, whereas batchProcess sends
         * a list of beans.
         */
        fun batchApprove(
            context: Context,
            model: TaskBatchApprovalRequestModel
        ): Observable<OperationResult> {
            val service = ApiClient.createService(context, FlowRetrofitApi::class.java)
            return addCustomSubscribe(service.batchApproveTasks(model))
        }

        // 开始批量处理
        fun batchProcess(
            context: Context,
            body: List<BatchProcessBean>
        ): Observable<OperationResult> {
            // The whole List<BatchProcessBean> goes out in one request. Nothing here checks its
            // size, so an empty list is sent as is.
            val service = ApiClient.createService(context, FlowRetrofitApi::class.java)
            return addCustomSubscribe(service.batchProcess(body))
        }


        /**
         * Returns the bare Catalog list from getTaskCatalogs, with no response wrapper.
         */
        fun fetchCatalogs(context: Context): Observable<List<Catalog>> {
            val service = ApiClient.createService(context, FlowRetrofitApi::class.java)
            return addCustomSubscribe(service.getTaskCatalogs())
        }

        /**
         * Reads listCustomRemarks, which yields a list of Strings inside BaseResponseModel.
         */
        fun fetchFlowNames(context: Context): Observable<BaseResponseModel<List<String>>> {
            val service = ApiClient.createService(context, FlowRetrofitApi::class.java)
            return addCustomSubscribe(service.listCustomRemarks())
        }

        /**
         * catalog is the only nullable parameter in this file's signatures. A null value goes to
         * listTasks unchanged, while catalogId is a separate required String.
         */
        fun fetchFlowList(
            context: Context,
            pageNum: Int,
            pageSize: Int,
            itemStatus: Int,
            searchText: String,
            catalogId: String,
            catalog: Int?
        ): Observable<PagedQueryResponseModel<FlowListItem>> {
            val service = ApiClient.createService(context, FlowRetrofitApi::class.java)
            return addCustomSubscribe(
                service.listTasks(
                    pageNum,
                    pageSize,
                    itemStatus,
                    searchText,
                    catalogId,
                    catalog
                )
            )
        }

        /**
         * Posts the FlowAssociationBody to addAssociation and reads the reply as a page of
         * FlowRelateListItem.
         */
        fun fetchRelatedFlows(
            context: Context,
            flowAssociationBody: FlowAssociationBody
        ): Observable<PagedQueryResponseModel<FlowRelateListItem>> {
            val service = ApiClient.createService(context, FlowRetrofitApi::class.java)
            return addCustomSubscribe(service.addAssociation(flowAssociationBody))
        }

        /**
         * Takes the same body type and returns the same page type as fetchRelatedFlows. The two
         * differ only in calling removeAssociation instead of addAssociation.
         */
        fun fetchAssociatedFlows(
            context: Context,
            flowAssociationBody: FlowAssociationBody
        ): Observable<PagedQueryResponseModel<FlowRelateListItem>> {
            val service = ApiClient.createService(context, FlowRetrofitApi::class.java)
            return addCustomSubscribe(service.removeAssociation(flowAssociationBody))
        }

        /**
         * Pages listTaskAssociations for one taskID. The arguments are forwarded positionally, so
         * their order must match the endpoint's parameters.
         */
        fun searchFlows(
            context: Context,
            taskID: String,
            pageNumber: Int,
            pageSize: Int,
            searchText: String
        ): Observable<PagedQueryResponseModel<FlowRelateListItem>> {
            val service = ApiClient.createService(context, FlowRetrofitApi::class.java)
            return addCustomSubscribe(
                service.listTaskAssociations(
                    taskID,
                    pageNumber,
                    pageSize,
                    searchText
                )
            )
        }

        /**
         * Has the same arguments and result type as searchFlows but calls listAddGrid, so the
         * endpoint alone decides which list comes back.
         */
        fun searchRelatedFlows(
            context: Context,
            taskID: String,
            pageNum: Int,
            pageSize: Int,
            searchText: String,
        ): Observable<PagedQueryResponseModel<FlowRelateListItem>> {
            val service = ApiClient.createService(context, FlowRetrofitApi::class.java)
            return addCustomSubscribe(
                service.listAddGrid(
                    taskID,
                    pageNum,
                    pageSize,
                    searchText,
                )
            )
        }

        /**
         * Returns the bare SelBpmKindModel list from fetchAddUpCatalogs.
         */
        fun fetchBpmKinds(context: Context): Observable<List<SelBpmKindModel>> {
            val service = ApiClient.createService(context, FlowRetrofitApi::class.java)
            return addCustomSubscribe(service.fetchAddUpCatalogs())
        }

        //获取常用流程
        fun fetchFlowTemplates(context: Context): Observable<List<FlowTemplate>> {
            // Emits a bare FlowTemplate list, the same type searchTemplates emits, so callers can
            // handle both results with one piece of code.
            val service = ApiClient.createService(context, FlowRetrofitApi::class.java)
            return addCustomSubscribe(service.getFrequentlyTemplates())
        }

        //模板搜索
        fun searchTemplates(
            context: Context,
            searchText: String,
        ): Observable<List<FlowTemplate>> {
            // searchText is forwarded unchanged. An empty string is not filtered out or replaced
            // here.
            val service = ApiClient.createService(context, FlowRetrofitApi::class.java)
            return addCustomSubscribe(service.searchTemplates(searchText))
        }

        /**
         * Sends the Favorite to addFavorite and returns the Int that endpoint puts in
         * BaseResponseModel.
         */
        fun addFavorite(context: Context, favorite: Favorite): Observable<BaseResponseModel<Int>> {
            val service = ApiClient.createService(context, FlowRetrofitApi::class.java)
            return addCustomSubscribe(service.addFavorite(favorite))
        }

        /**
         * Mirrors addFavorite with the same Favorite body and result type, calling removeFavorite
         * instead.
         */
        fun removeFavorite(context: Context, favorite: Favorite): Observable<BaseResponseModel<Int>> {
            val service = ApiClient.createService(context, FlowRetrofitApi::class.java)
            return addCustomSubscribe(service.removeFavorite(favorite))
        }

        /**
         * Emits a plain String from getPersonalAnnualData, not a response model, so no wrapper
         * fields come with it.
         */
        fun fetchFlowTitle(context: Context): Observable<String> {
            val service = ApiClient.createService(context, FlowRetrofitApi::class.java)
            return addCustomSubscribe(service.getPersonalAnnualData())
        }

        /**
         * Like fetchFlowTitle, it emits a plain String, here from getPersonalMonthData.
         */
        fun fetchFlowUrl(context: Context): Observable<String> {
            val service = ApiClient.createService(context, FlowRetrofitApi::class.java)
            return addCustomSubscribe(service.getPersonalMonthData())
        }

        /**
         * Emits a plain String from getPersonalTemplateData, like the two calls above it.
         */
        fun fetchFlowStatus(context: Context): Observable<String> {
            val service = ApiClient.createService(context, FlowRetrofitApi::class.java)
            return addCustomSubscribe(service.getPersonalTemplateData())
        }

        //查询数据源接口
        fun queryUdfData(
            context: Context,
            dataSourceId: String,
            tableName: String,
            dataMapping: String,
            orderByString: String,
            pageNum: Int,
            pageSize: Int,
            where: String,
            hideCol: String,
            filter: String,
            getPage: Boolean,
            type: Int,
            inputPara: String,
            searchValue: String
        ): Observable<PagedQueryResponseModel<UdfDataSearchItem>> {
            // The thirteen arguments after Context are packed positionally into DataSourceModel,
            // so their order must match its constructor. Most are Strings or Ints, which means a
            // swapped pair would still compile. getPage and the paging values pass through
            // untouched, and the result is read as a page of UdfDataSearchItem.
            val service = ApiClient.createService(context, FlowRetrofitApi::class.java)
            return addCustomSubscribe(
                service.listDataSources(
                    DataSourceModel(
                        dataSourceId,
                        tableName,
                        dataMapping,
                        orderByString,
                        pageNum,
                        pageSize,
                        where,
                        hideCol,
                        filter,
                        getPage,
                        type,
                        inputPara,
                        searchValue
                    )
                )
            )
        }

        /**
         * Sends the FlowToCirBody to convertFlowToCirculation and returns the Int reply wrapped in
         * BaseResponseModel.
         */
        fun convertToCirculation(
            context: Context,
            body: FlowToCirBody
        ): Observable<BaseResponseModel<Int>> {
            val service = ApiClient.createService(context, FlowRetrofitApi::class.java)
            return addCustomSubscribe(service.convertFlowToCirculation(body))
        }

        /**
         * Every FlowUrgeBody in the list goes to urgeFlows in a single request rather than one
         * request per item.
         */
        fun urgeFlows(context: Context, body: List<FlowUrgeBody>): Observable<OperationResult> {
            val service = ApiClient.createService(context, FlowRetrofitApi::class.java)
            return addCustomSubscribe(service.urgeFlows(body))
        }
    }
}
