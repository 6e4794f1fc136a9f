/*
 * Wraps each AssetReviewApi endpoint in a function that takes an Android Context. Each function
 * asks ApiClient.createService for a service bound to that context and calls the matching endpoint
 * with its arguments unchanged. It passes the resulting Observable through
 * BaseApi.addCustomSubscribe and returns that. The object keeps no state, so calls can come in any
 * order.
 */
package asset.network

import android.content.Context
import api.ApiClient
import app.api.BaseApi
import io.reactivex.Observable
import asset.model.AssetReviewData
import com.valdavo.iofficemx.module.flow.network.bean.FlowListItem
import com.valdavo.iofficemx.network.model.BaseResponseModel
import com.valdavo.iofficemx.network.model.OperationResult
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel

object AssetReviewRepository {

    /**
     * 获取盘点单据清单列表
     */
    fun getInventorySheet(
        context: Context,
        pageIndex: Int,
        size: Int,
        catalogId: String,
        searchText: String?
    ): Observable<PagedQueryResponseModel<FlowListItem>> {
        // createService runs on every call. pageIndex, size and catalogId go to the endpoint as
        // given, and a null searchText drops that query parameter.
        return BaseApi.addCustomSubscribe(
            ApiClient.createService(
                context,
                AssetReviewApi.API::class.java
            ).getInventorySheet(pageIndex, size, catalogId, searchText)
        )
    }

    /**
     * 初始化盘点单据服务
     */
    fun initInventorySheet(
        context: Context,
    ): Observable<OperationResult> {
        // This takes no arguments beyond the context. The outcome comes back as an
        // OperationResult, not a paged or data model.
        return BaseApi.addCustomSubscribe(
            ApiClient.createService(
                context,
                AssetReviewApi.API::class.java
            ).initInventorySheet()
        )
    }

    /**
     * 获取资产信息
     */
    fun getFixedAsset(
        context: Context,
        number: String
    ): Observable<BaseResponseModel<AssetReviewData>> {
        // The number is sent as the number query parameter. The single asset comes back wrapped in
        // BaseResponseModel.
        return BaseApi.addCustomSubscribe(
            ApiClient.createService(
                context,
                AssetReviewApi.API::class.java
            ).getFixedAsset( number)
        )
    }

}
