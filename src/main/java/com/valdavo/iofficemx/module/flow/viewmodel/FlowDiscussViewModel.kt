/*
 * Loads all discussion entries of a task as one block and posts new entries. loadDiscussList
 * fetches the whole list and hands it to onPageLoaded, using the list's own size as the total
 * count; on failure it calls showError. postDiscuss raises loading while the request runs. When
 * the request finishes it lowers loading and publishes the outcome through success.
 */
package com.valdavo.iofficemx.module.flow.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.flow.api.FlowApi
import app.network.AuthAwareObserver
import com.valdavo.iofficemx.common.base.PageListViewModel
import com.valdavo.iofficemx.module.flow.bean.FlowDiscussBody
import com.valdavo.iofficemx.module.flow.bean.FlowDiscussItem
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.ArrayResponseModel
import com.valdavo.iofficemx.network.model.OperationResult

/**
 * 讨论ViewModel
 */
class FlowDiscussViewModel(app: Application) : PageListViewModel<FlowDiscussItem>(app) {
    val success = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()

    fun loadDiscussList(taskId: String, position: Int) {
        FlowApi.fetchDiscussions(getApplication(), taskId)
            .subscribe(object : AuthAwareObserver<ArrayResponseModel<FlowDiscussItem>>(getApplication()) {
                override fun onNext(t: ArrayResponseModel<FlowDiscussItem>) {
                    // The total is taken from the returned list itself, e.g. five entries give a
                    // total of five, so the view sees one complete block rather than a server-side
                    // page.
                    onPageLoaded(position, t.data, t.data.size)
                }

                override fun onError(e: ApiException) {
                    showError()
                }
            })
    }

    /**
     * 发布讨论或者意见
     * taskId：任务Id
     * discussText：发送的意见内容
     */
    fun postDiscuss(taskId: String, discussText: String) {
        loading.value = true
        FlowApi.submitDiscuss(getApplication(), FlowDiscussBody(taskId, discussText))
            .subscribe(object : AuthAwareObserver<OperationResult>(getApplication()) {
                override fun onNext(t: OperationResult) {
                    loading.value = false
                    // Only status 2000 counts as success, so a request that completes with any
                    // other status still reports false.
                    success.value = t.status == 2000
                }

                // A transport or API failure clears loading and reports false, the same as a
                // non-2000 status.
                override fun onError(e: ApiException) {
                    loading.value = false
                    success.value = false
                }

            })
    }
}
