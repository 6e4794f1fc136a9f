/*
 * Lists, in pages, the flows already linked to a task, and removes one link at a time. loadPage
 * works like the add screen: searchFlows with a page size of 10, then each item is marked with the
 * Finished type and the time-format flag before onPageLoaded. dissociate looks up the chosen row
 * in the loaded pageItems and sends that flow's taskId as a one-element list together with the
 * parent task id. loading is raised for the request, and the result goes through message as
 * "success" or the error text.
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

class FlowRelateViewModel(app: Application) : PageListViewModel<FlowRelateListItem>(app) {
    /**
     * This is never changed in this class, so loaded items are always marked Finished.
     */
    private var flowType: FlowType = FlowType.Finished
    val message: MutableLiveData<String> = MutableLiveData()
    
    val loading: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Requests pages of 10, with a null searchText sent as an empty string.
     */
    fun loadPage(page: Int, taskId: String, enableSemanticTimeFormat: Boolean) {
        FlowApi.searchFlows(getApplication(), taskId, page, 10, searchText ?: "")
            .subscribe(object : AuthAwareObserver<PagedQueryResponseModel<FlowRelateListItem>>(getApplication()) {
                override fun onNext(s: PagedQueryResponseModel<FlowRelateListItem>) {
                    super.onNext(s)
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
     * pos must be a valid index into pageItems as currently loaded; this method does not reload
     * the list itself.
     */
    fun dissociate(pos: Int, taskId: String) {
        loading.value = true
        val data = pageItems[pos]
        val assoIdsList = ArrayList<String>()
        // The list always holds exactly one id, e.g. removing the row at pos 2 whose taskId is "x"
        // sends (taskId, ["x"]).
        assoIdsList.add(data.taskId)
        FlowApi.fetchAssociatedFlows(getApplication(), FlowAssociationBody(taskId, assoIdsList))
            .subscribe(object : AuthAwareObserver<PagedQueryResponseModel<FlowRelateListItem>>(getApplication()) {
                override fun onNext(t: PagedQueryResponseModel<FlowRelateListItem>) {
                    super.onNext(t)
                    loading.value = false
                    // This is the same literal the add screen uses, so a shared observer can
                    // handle both screens alike.
                    message.value = "success"
                }

                override fun onError(ex: ApiException) {
                    super.onError(ex)
                    loading.value = false
                    message.value = ex.errorMessage
                }

            })
    }

    /**
     * This only forwards to loadPage with the same arguments.
     */
    fun refreshPage(page: Int, taskId: String, enableSemanticTimeFormat: Boolean) {
        loadPage(page, taskId, enableSemanticTimeFormat)
    }
}
