/*
 * Declares the Retrofit endpoints of the asset review service as an interface nested in an object,
 * each a GET under v2/AssetReview that returns an RxJava Observable. The sheet list is paged by
 * pageIndex and pageSize and filtered by catalogId. Retrofit leaves out a null searchText, so no
 * filter text is sent. The asset lookup takes a number.
 */
package asset.network

import io.reactivex.Observable
import asset.model.AssetReviewData
import com.valdavo.iofficemx.module.flow.network.bean.FlowListItem
import com.valdavo.iofficemx.network.model.BaseResponseModel
import com.valdavo.iofficemx.network.model.OperationResult
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel
import retrofit2.http.GET
import retrofit2.http.Query

object AssetReviewApi {
    /**
     * AssetReviewRepository is the caller shown here, and it gets an implementation of this
     * interface from ApiClient.createService.
     */
    interface API {

        /**
         * 获取盘点单据清单列表
         */
        @GET("v2/AssetReview/GetInventorySheet")
        fun getInventorySheet(
            @Query("pageIndex") pageIndex: Int,
            @Query("pageSize") size: Int,
            @Query("catalogId") catalogId: String,
            @Query("searchText") searchText: String?
        ): Observable<PagedQueryResponseModel<FlowListItem>>

        /**
         * 初始化盘点单据服务
         */
        @GET("v2/AssetReview/InitInventorySheet")
        fun initInventorySheet(
        ): Observable<OperationResult>

        /**
        获取资产信息
         */
        @GET("v2/AssetReview/GetFixedAsset")
        fun getFixedAsset(
            @Query("number") number: String
        ): Observable<BaseResponseModel<AssetReviewData>>

    }
}
