/*
 * Declares the Retrofit calls for sending a workflow task back. They list the fallback nodes
 * reachable for a task and token, list the handlers for a chosen redirect target, and post the
 * rollback itself. Each returns an RxJava Observable that wraps its data in BaseResponseModel.
 */
package app.flow.api2

import com.valdavo.iofficemx.module.flow.bean.FlowRollbackSubmitBean
import com.valdavo.iofficemx.module.flow.network.bean.DealPeopleJsonBean
import com.valdavo.iofficemx.module.flow.network.bean.ElementNodeJsonBean
import com.valdavo.iofficemx.network.model.BaseResponseModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import io.reactivex.Observable

/**
 * Every query parameter here is nullable, and Retrofit leaves out a null one. For example,
 * listFallbackNodes(null, tokenId) sends only tokenId.
 */
interface FlowRollbackApi {

    /**
     * 获取流程退回到可选的节点和选中的人
     */
    @GET("v2/Flow/GetRedirectedToken")
    fun listRedirectedDealPeople(
        @Query("taskId") taskId: String?,
        @Query("redirectTo") redirectTo: String?
    ): Observable<BaseResponseModel<List<DealPeopleJsonBean>>>

    //GET /Flow/GetFlowFallbackNode

    /**
     * 获取流程的可达节点列表
     */
    @GET("v2/Flow/GetFlowFallbackNode")
    fun listFallbackNodes(
        @Query("taskId") taskId: String?,
        @Query("tokenId") tokenId: String?
    ):Observable<BaseResponseModel<List<ElementNodeJsonBean>>>

    //v2/Flow/ConfirmTaskRollback

    /**
     * 流程回退
     */
    @POST("v2/Flow/ConfirmTaskRollback")
    fun confirmTaskRollback(
        @Body body: FlowRollbackSubmitBean
    ):Observable<BaseResponseModel<Int>>
}
