/*
 * Pages through candidate flows from a related-flow search for one task, and submits a chosen set
 * of them as associations of that task. loadPage sends the inherited searchText as the query,
 * marks each returned item with this model's flow type and the caller's time-format flag, then
 * passes the page and total count to onPageLoaded. associateFlows raises loading for the length of
 * the request. Both outcomes go out through message: the literal "success" on success, or the
 * error text on failure. refreshPage only forwards to loadPage.
 */
package com.valdavo.iofficemx.module.flow.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.flow.api.FlowApi
import app.network.AuthAwareObserver
import com.valdavo.iofficemx.common.base.PageListViewModel
import com.valdavo.iofficemx.module.flow.bean.FlowType
import com.valdavo.iofficemx.module.flow.network.bean.FlowAssociationBody
import com.valdavo.iofficemx.module.flow.network.bean.FlowRelateListItem
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel

/**
 * 关联流程
 */
class FlowAddRelateViewModel(app: Application) : PageListViewModel<FlowRelateListItem>(app) {
    /**
     * This is never reassigned in this class, so every item loaded here is marked Finished.
     */
    private var flowType: FlowType = FlowType.Finished
    /**
     * This carries both the literal "success" and server error messages, so observers must tell
     * the two apart by comparing against "success".
     */
    val message: MutableLiveData<String> = MutableLiveData()

    val loading: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * The page size is fixed at 10, and a null searchText is sent as an empty string.
     */
    fun loadPage(page: Int, taskId: String, enableSemanticTimeFormat: Boolean) {
        FlowApi.searchRelatedFlows(getApplication(), taskId, page, 10, searchText ?: "")
            .subscribe(object : AuthAwareObserver<PagedQueryResponseModel<FlowRelateListItem>>(getApplication()) {
                override fun onNext(s: PagedQueryResponseModel<FlowRelateListItem>) {
                    super.onNext(s)
                    // Items are stamped before onPageLoaded so the list never receives an item
                    // without its type and time-format flag.
                    s.items.forEach {
                        it.flowType = flowType
                        it.enableSemanticTimeFormat = enableSemanticTimeFormat
                    }
                    onPageLoaded(page, s.items, s.totalCount)
                }

                override fun onError(ex: ApiException) {
                    super.onError(ex)
                    message.value = ex.errorMessage
                }
            })
    }

    /**
     * All selected ids go in one request body with the owning task id, e.g. taskId "t1" with ["a",
     * "b"] links both flows in a single call.
     */
    fun associateFlows(taskId: String, assoIdsList: ArrayList<String>) {
        loading.value = true
        FlowApi.fetchRelatedFlows(getApplication(), FlowAssociationBody(taskId, assoIdsList))
            .subscribe(object : AuthAwareObserver<PagedQueryResponseModel<FlowRelateListItem>>(getApplication()) {
                override fun onNext(t: PagedQueryResponseModel<FlowRelateListItem>) {
                    super.onNext(t)
                    loading.value = false
                    message.value = "success"
                }

                override fun onError(ex: ApiException) {
                    super.onError(ex)
                    // loading is cleared on failure as well as on success, so a progress indicator
                    // bound to it stops either way.
                    loading.value = false
                    message.value = ex.errorMessage
                }

            })
    }

    /**
     * This has the same behaviour as loadPage and adds nothing.
     */
    fun refreshPage(page: Int, taskId: String, enableSemanticTimeFormat: Boolean) {
        loadPage(page, taskId, enableSemanticTimeFormat)
    }
}
