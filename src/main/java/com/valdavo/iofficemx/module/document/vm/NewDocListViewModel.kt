/*
 * Holds the query state of one document list (type, search text, status filter) and loads its
 * pages through DocumentRepository, sending item taps to the flow detail route. loadPage picks the
 * status-filtered request when filterShow is set and the plain request otherwise. Each request is
 * subscribed with an observer that keeps its page index. On success the observer stamps each item
 * with the semantic time setting and passes the page to onPageLoaded; on an API error it calls
 * showError.
 */
package com.valdavo.iofficemx.module.document.vm

import android.app.Application
import com.valdavo.iofficemx.common.base.PageListViewModel
import com.valdavo.iofficemx.module.document.bean.NewDocType
import com.valdavo.iofficemx.module.document.network.model.DocumentItem
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel
import document.DocumentRepository
import app.network.AuthAwareObserver
import app.flow.ui.FlowPageCallback
import setting.SettingRepository
import com.alibaba.android.arouter.launcher.ARouter

class NewDocListViewModel(
    application: Application,
    private val settingRepository: SettingRepository,
    private val loginInfoRepository: FlowPageCallback
) : PageListViewModel<DocumentItem>(application) {

    // 文件类型
    var docType: NewDocType = NewDocType.Receive

    // 是否显示“状态筛选”
    var filterShow = false
    /**
     * Position of the chosen status in the fragment's filter list, kept in step with statusKey.
     */
    var filterIndex = 0

    // 状态筛选关键字
    var statusKey = "all"

    /**
     * Computed on first access and then cached for the life of the view model. A missing or empty
     * setting counts as enabled; otherwise only the exact text "true" enables it, so "false" or
     * "TRUE" disables it.
     */
    private val semanticTimeFormatLazy = lazy {
        val employee = loginInfoRepository.approver
        val userName = employee.userName
        val setting =
            settingRepository.getSetting(userName, "MoaSetting", "SemanticTimeFormat")
        val value = setting?.value ?: ""
        if (value.isEmpty()) true else value == "true"
    }

    val isSemanticTimeFormatEnabled by semanticTimeFormatLazy

    fun openDetail(position: Int) {
        // position indexes pageItems, the list the fragment's adapter shows. Send and Receive open
        // detail with flow mode "taskrequire", Draft opens it with an empty mode, and any other
        // type does nothing.
        val item = pageItems[position]
        when (docType) {
            NewDocType.Send -> {
                ARouter.getInstance().build("/flow/detail")
                    .withString("tokenId", item.tokenId)
                    .withString("flowMod", "taskrequire")
                    .withString("taskId", item.taskId)
                    .navigation()
            }
            NewDocType.Receive -> {
                ARouter.getInstance().build("/flow/detail")
                    .withString("tokenId", item.tokenId)
                    .withString("flowMod", "taskrequire")
                    .withString("taskId", item.taskId)
                    .navigation()
            }
            NewDocType.Draft -> {
                ARouter.getInstance().build("/flow/detail")
                    .withString("tokenId", item.tokenId)
                    .withString("flowMod", "")
                    .withString("taskId", item.taskId)
                    .navigation()
            }
            else -> { }
        }
    }

    fun loadPage(pageIndex: Int, pageSize: Int) {
        // statusKey reaches the server only through this filtered branch.
        if (filterShow) {
            searchPage(pageIndex, pageSize)
        } else {
            fetchPage(pageIndex, pageSize)
        }
    }

    private fun fetchPage(pageIndex: Int, pageSize: Int) {
        val application = getApplication<Application>()
        val query = DocumentRepository.loadDocList(application, docType, pageIndex, pageSize, searchText)
        query.subscribe(QueryObserver(application, this, pageIndex))
    }

    private fun searchPage(pageIndex: Int, pageSize: Int) {
        val application = getApplication<Application>()
        val query = DocumentRepository.loadDocListByFilter(application, docType, statusKey, pageIndex, pageSize, searchText)
        query.subscribe(SearchObserver(application, this, pageIndex))
    }

    internal class QueryObserver(application: Application,
        private val vm: NewDocListViewModel,
        private val pageIndex: Int) : AuthAwareObserver<PagedQueryResponseModel<DocumentItem>>(application) {

        override fun onNext(response: PagedQueryResponseModel<DocumentItem>) {
            super.onNext(response)
            // The setting is read here, so its lazy lookup first runs when the first page arrives.
            response.items.forEach { it.enableSemanticTimeFormat = vm.isSemanticTimeFormatEnabled }
            // pageIndex is the value captured when the request was made, so each reply is filed
            // under its own page.
            vm.onPageLoaded(pageIndex, response.items, response.totalCount)
        }

        override fun onError(ex: ApiException) {
            // The ApiException itself is not passed on, so the view model only learns that the
            // load failed.
            vm.showError()
        }
    }

    internal class SearchObserver(application: Application,
        private val vm: NewDocListViewModel,
        private val pageIndex: Int) : AuthAwareObserver<PagedQueryResponseModel<DocumentItem>>(application) {

        /**
         * Handles replies the same way as QueryObserver; only the request it is subscribed to
         * differs.
         */
        override fun onNext(response: PagedQueryResponseModel<DocumentItem>) {
            super.onNext(response)
            response.items.forEach { it.enableSemanticTimeFormat = vm.isSemanticTimeFormatEnabled }
            vm.onPageLoaded(pageIndex, response.items, response.totalCount)
        }

        override fun onError(ex: ApiException) {
            vm.showError()
        }
    }
}
