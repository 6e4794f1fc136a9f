/*
 * Fetches one page of flows filtered by type, filter level, catalog and the inherited searchText,
 * and feeds it into the paged list. loadList turns the string filters into integers and subscribes
 * a ListCallback. The callback marks every item with the time-format flag and the Finished type
 * before handing the page back to the owning model.
 */
package com.valdavo.iofficemx.module.flow.viewmodel

import android.app.Application
import android.content.Context
import app.flow.api.FlowApi
import app.network.AuthAwareObserver
import com.valdavo.iofficemx.common.base.PageListViewModel
import com.valdavo.iofficemx.module.flow.bean.FlowType
import com.valdavo.iofficemx.module.flow.network.bean.FlowListItem
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel

/**
 * 各类型流程ViewModel
 */
class FlowListTypeViewModel(app: Application) : PageListViewModel<FlowListItem>(app) {
    /**
     * type and filterMode arrive as strings, and anything non-numeric falls back to 0, e.g. "3"
     * becomes 3 while "" or "abc" become 0.
     */
    fun loadList(position: Int, itemCount: Int, type: String, filterMode: String, enableSemanticTimeFormat: Boolean, catalogId: String) {
        val context = getApplication<Application>().applicationContext
        val intFlowType = type.toIntOrNull() ?: 0
        val intFlowLevel = filterMode.toIntOrNull() ?: 0

        FlowApi.fetchFlowList(context, intFlowType, position, itemCount, searchText ?: "", catalogId, intFlowLevel)
            .subscribe(ListCallback(context, this, position, enableSemanticTimeFormat))
    }

    /**
     * This is a nested class, not an inner one, so it reaches the view model only through the
     * model reference it is given.
     */
    private class ListCallback(
        context: Context,
        private val model: FlowListTypeViewModel,
        private val position: Int,
        private val enableSemanticTimeFormat: Boolean
    ) : AuthAwareObserver<PagedQueryResponseModel<FlowListItem>>(context) {

        override fun onNext(t: PagedQueryResponseModel<FlowListItem>) {
            super.onNext(t)
            t.items.forEach { it.enableSemanticTimeFormat = this.enableSemanticTimeFormat }
            t.items.forEach {
                // Every item is marked Finished whatever type was requested.
                it.flowType = FlowType.Finished
            }
            model.onPageLoaded(position, t.items, t.totalCount)
        }

    }
}
