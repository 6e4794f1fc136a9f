/*
 * Wraps the rollback endpoints of the interface imported as FlowRollbackRetrofitApi. Two lookups
 * list fallback nodes for a task and the people who can handle a given node, and submitRollback
 * posts the final FlowRollbackSubmitBean. Each call builds its own service and passes the
 * Observable through addCustomSubscribe, with no state shared between them.
 */
package app.flow.api

import android.content.Context

import com.valdavo.iofficemx.module.flow.bean.FlowRollbackSubmitBean
import com.valdavo.iofficemx.module.flow.network.bean.DealPeopleJsonBean
import com.valdavo.iofficemx.module.flow.network.bean.ElementNodeJsonBean
import com.valdavo.iofficemx.network.model.BaseResponseModel

import app.api.BaseApi
import app.flow.api2.FlowRollbackApi as FlowRollbackRetrofitApi

import io.reactivex.Observable

import api.ApiClient

class FlowRollbackApi : BaseApi() {
    companion object {
        /**
         * Both ids are nullable and go unchanged to listFallbackNodes. A null is forwarded, not
         * checked here.
         */
        fun fetchElementNodes(
            context: Context,
            taskId: String?,
            flowObjectId: String?
        ): Observable<BaseResponseModel<List<ElementNodeJsonBean>>> {
            val service = ApiClient.createService(context, FlowRollbackRetrofitApi::class.java)
            return addCustomSubscribe(service.listFallbackNodes(taskId, flowObjectId))
        }

        /**
         * taskId and nodeId may each be null. Both are forwarded as is to
         * listRedirectedDealPeople.
         */
        fun fetchDealPeople(
            context: Context,
            taskId: String?,
            nodeId: String?
        ): Observable<BaseResponseModel<List<DealPeopleJsonBean>>> {
            val service = ApiClient.createService(context, FlowRollbackRetrofitApi::class.java)
            return addCustomSubscribe(service.listRedirectedDealPeople(taskId, nodeId))
        }

        /**
         * Unlike the two lookups, this one needs a non-null body. The Int in the reply comes from
         * confirmTaskRollback.
         */
        fun submitRollback(
            context: Context,
            body: FlowRollbackSubmitBean
        ): Observable<BaseResponseModel<Int>> {
            val service = ApiClient.createService(context, FlowRollbackRetrofitApi::class.java)
            return addCustomSubscribe(service.confirmTaskRollback(body))
        }
    }
}
