/*
 * Fetches one page of inventory sheets for a catalog and hands it to the paged-list base class.
 * Before that, it stamps each item with the caller's time-format flag. loadFlowList starts the
 * request, and onNext passes the page number, the items and the total count to onPageLoaded.
 */
package com.valdavo.iofficemx.module.flow.assetreview.viewmodel

import android.app.Application
import app.network.AuthAwareObserver
import asset.network.AssetReviewRepository
import com.valdavo.iofficemx.common.base.PageListViewModel
import com.valdavo.iofficemx.module.flow.network.bean.FlowListItem
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel

class AssetReviewListViewModel(context: Application) : PageListViewModel<FlowListItem>(context) {

    @JvmField
    val application = context

    /**
     * 加载固资盘结单据
     */
    fun loadFlowList(page: Int, pageSize: Int, catalogId: String, enableSemanticTimeFormat: Boolean) {
        // The search text is not a parameter: whatever the searchText property holds at call time
        // is sent. Page and pageSize are passed through unchanged.
        AssetReviewRepository.getInventorySheet(application, page, pageSize, catalogId, searchText)
            .subscribe(object : AuthAwareObserver<PagedQueryResponseModel<FlowListItem>>(application) {
                override fun onNext(t: PagedQueryResponseModel<FlowListItem>) {
                    // Items get the flag before onPageLoaded sees the list, so anything that call
                    // triggers already sees the chosen format.
                    t.items.forEach {
                        it.enableSemanticTimeFormat = enableSemanticTimeFormat
                    }
                    onPageLoaded(page, t.items, t.totalCount)
                }
            })
    }
}
