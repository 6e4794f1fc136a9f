/*
 * Loads paged Record items for a given mode and can open an employee's detail page. loadRecords
 * requests one page of 10 and subscribes a RecordObserver tied to that page number. The observer
 * drives the first-page loading and error states. It fills in each record's avatar URL and
 * semantic time flag before handing the page to onPageLoaded.
 */
package com.valdavo.iofficemx.module.portal.viewmodel

import android.app.Application
import android.content.Context
import app.notification.network.ChannelApi
import com.valdavo.iofficemx.common.base.PageListViewModel
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.module.portal.network.model.Record
import com.valdavo.iofficemx.network.cache.NetworkCache
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.BaseResponseModel
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel
import app.flow.ui.FlowPageCallback
import app.network.AuthAwareObserver
import setting.SettingRepository
import app.util.AvatarUtils
import io.reactivex.disposables.Disposable
import com.alibaba.android.arouter.launcher.ARouter

class PortalRecordViewModel(application: Application,
                            val loginInfoRepository: FlowPageCallback,
                            val settingRepository: SettingRepository) : PageListViewModel<Record>(application) {

    /**
     * 是否显示语义化时间
     */
    private val semanticTimeFormatEnabled by lazy {
        // Computed on first access and cached. A missing or empty value means enabled; otherwise
        // only exactly "true" enables it.
        val setting = settingRepository.getSetting(loginInfoRepository.approver.userName, "MoaSetting", "SemanticTimeFormat")?.value
        if (setting.isNullOrEmpty()) {
            true
        } else {
            setting == "true"
        }
    }

    fun openEmployeeDetail(context: Context, empId: Int) {
        // Navigates through ARouter to the route /employee/detail and passes empId as the int
        // extra EmpId.
        ARouter.getInstance().build("/employee/detail").withInt("EmpId", empId).navigation(context)
    }

    fun loadRecords(context: Context, mode: Int, page: Int) {
        ChannelApi.queryRecords(context, mode, page, 10).subscribe(RecordObserver(context, page, this))
    }

    val isSemanticTimeFormat: Boolean
        get() {
            return semanticTimeFormatEnabled
        }

    class RecordObserver(private val context: Context, private val page: Int, private val viewModel: PortalRecordViewModel) : AuthAwareObserver<BaseResponseModel<PagedQueryResponseModel<Record>>>(context) {

        override fun onSubscribe(d: Disposable) {
            super.onSubscribe(d)
            // Loading shows only for a first page on an empty list, so a refresh or a later page
            // keeps the existing rows visible.
            if (page == 0 && viewModel.pageItems.size == 0) {
                viewModel.loadStatus.value = LoadingView.LoadStatus.Loading
            }
        }

        override fun onError(e: ApiException) {
            super.onError(e)
            // A later page that fails does not switch the list to the error view.
            if (page == 0) {
                viewModel.loadStatus.value = LoadingView.LoadStatus.Error
            }
        }

        override fun onNext(t: BaseResponseModel<PagedQueryResponseModel<Record>>) {
            super.onNext(t)
            val items = t.data.items
            items.forEach {
                // Builds the avatar URL from the base URL cached for this context plus the
                // record's userId, at load time.
                it.avatarUrl = AvatarUtils.getAvatarUrl(NetworkCache.getInstance().getBaseUrl(context), it.userId)
                it.enableSemanticTimeFormat = viewModel.isSemanticTimeFormat
            }
            viewModel.onPageLoaded(page, items, t.data.totalCount)
        }

    }
}
