/*
 * Runs a paged keyword search within a channel category and feeds each page into the shared paged
 * list state. loadSearchResults asks ChannelApi for one page of 10 and subscribes a SearchObserver
 * that knows its page number. The observer sets the loading and error status for the first page.
 * It also stamps each result with the user's semantic time setting before passing it on.
 */
package com.valdavo.iofficemx.module.portal.viewmodel

import android.app.Application
import android.content.Context
import app.notification.network.ChannelApi
import com.valdavo.iofficemx.common.base.PageListViewModel
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.module.portal.network.model.ChannelColumnInfo
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.BaseResponseModel
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel
import app.flow.ui.FlowPageCallback
import app.network.AuthAwareObserver
import setting.SettingRepository
import io.reactivex.disposables.Disposable

/**
 * 搜索界面ViewModel
 */
class InformationSearchViewModel(application: Application,
                                 private val userRepository: FlowPageCallback,
                                 private val settingRepository: SettingRepository) : PageListViewModel<ChannelColumnInfo>(application) {

    /**
     * 是否显示语义化时间
     */
    private val semanticTimeFormatEnabled by lazy {
        // Computed on first use and kept for this view model's life. A missing or empty value
        // means enabled; otherwise only the exact text "true" enables it, so "TRUE" counts as off.
        val setting = settingRepository.getSetting(userRepository.approver.userName, "MoaSetting", "SemanticTimeFormat")?.value
        if (setting.isNullOrEmpty()) {
            true
        } else {
            setting == "true"
        }
    }

    /**
     * 加载结果
     */
    fun loadSearchResults(context: Context, page: Int, categoryId: Int, keyword: String) {
        ChannelApi.searchInfo(context, categoryId, page, 10, keyword)
                .subscribe(SearchObserver(context, page, this))
    }

    /**
     * 获取门户样式
     */
    val portalStyle: Int
        get() {
            // Read again on every access. A missing or empty value gives 0; any other value goes
            // through toInt, which throws NumberFormatException if it is not a whole number.
            val setting = settingRepository.getSetting(userRepository.approver.userName, "MoaSetting", "PortalStyle")
            if (setting != null && !setting.value.isNullOrEmpty()) {
                return setting.value.toInt()
            }
            return 0
        }

    val isSemanticTimeFormat: Boolean
        get() {
            return semanticTimeFormatEnabled
        }

    /**
     * 搜索信息回调
     */
    class SearchObserver(private val context: Context,
                         private val page: Int,
                         private val viewModel: InformationSearchViewModel) : AuthAwareObserver<BaseResponseModel<PagedQueryResponseModel<ChannelColumnInfo>>>(context) {

        override fun onSubscribe(d: Disposable) {
            super.onSubscribe(d)
            // Loading shows only for a first page on an empty list, so a refresh or a later page
            // keeps the rows on screen.
            if (page == 0 && viewModel.pageItems.size == 0) {
                viewModel.loadStatus.value = LoadingView.LoadStatus.Loading
            }
        }

        override fun onError(e: ApiException) {
            super.onError(e)
            // Only a failed first page switches to the error view.
            if (page == 0) {
                viewModel.loadStatus.value = LoadingView.LoadStatus.Error
            }
        }

        override fun onNext(t: BaseResponseModel<PagedQueryResponseModel<ChannelColumnInfo>>) {
            super.onNext(t)
            val items = t.data.items
            items.forEach { it.enableSemanticTimeFormat = viewModel.isSemanticTimeFormat }
            viewModel.onPageLoaded(page, items, t.data.totalCount)
        }

    }
}
