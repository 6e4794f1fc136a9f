/*
 * Receives one page of flow items for FlowListFragment: on success it hides the loading view,
 * stamps each item with the fragment's current flowType and semantic-time flag, then hands the
 * page start, items and totalCount to update; on error it lets the base observer handle the
 * exception first and then shows the error state.
 */
package com.valdavo.iofficemx.module.flow.fragment

import android.content.Context
import app.network.AuthAwareObserver
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.module.flow.network.bean.FlowListItem
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel

class FlowListLoadCallback(
    requestContext: Context,
    private val fragment: FlowListFragment,
    private val position: Int
) : AuthAwareObserver<PagedQueryResponseModel<FlowListItem>>(requestContext) {
    override fun onNext(t: PagedQueryResponseModel<FlowListItem>) {
        fragment.setLoadStatus(LoadingView.LoadStatus.Gone)
        t.items.forEach { item ->
            item.flowType = fragment.flowType
            item.enableSemanticTimeFormat = fragment.isEnableSemanticTimeFormat
        }
        fragment.update(position, t.items, t.totalCount)
    }

    override fun onError(ex: ApiException) {
        super.onError(ex)
        fragment.setLoadStatus(LoadingView.LoadStatus.Error)
    }
}
