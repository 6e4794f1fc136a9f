/*
 * Backs a paged message list whose dates are formatted according to a user setting, and confirms a
 * batch of circulations. loadMessages fetches pages of 10 ListItems, fills each item's
 * createDateText through formatDateTime, then passes the page to onPageLoaded. confirmCirculations
 * sends the ids to removeCirculations and drives submittingLiveData, confirmedLiveData and
 * errorMessageLiveData from the outcome. On success it also posts a CirIdList on the default
 * EventBus.
 */
package com.valdavo.iofficemx.module.circulation.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.CirculationApi
import app.model.primitive.CirIdList
import app.network.AuthAwareObserver
import app.util.DateTimeHelper
import app.flow.ui.FlowPageCallback
import org.greenrobot.eventbus.EventBus
import com.valdavo.iofficemx.common.base.PageListViewModel
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.OperationResult
import com.valdavo.iofficemx.network.model.circulation.ListItem
import com.valdavo.iofficemx.network.model.circulation.MsgListResponseModel
import setting.SettingRepository
import java.util.Date

class CirculationSetConfirmViewModel(
    application: Application,
    val settingRepository: SettingRepository,
    val loginInfoRepository: FlowPageCallback
)  : PageListViewModel<ListItem>(application) {
    val errorMessageLiveData = MutableLiveData<String>()
    val submittingLiveData = MutableLiveData<Boolean>()
    val confirmedLiveData = MutableLiveData<Boolean>()
    // An unset preference counts as enabled
    private val semanticTimeFormat by lazy {
        val employee = loginInfoRepository.approver
        val setting = settingRepository.getSetting(employee.userName, "MoaSetting", "SemanticTimeFormat")
        val value = setting?.value
        value.isNullOrEmpty() || value == "true"
    }

    /**
     * Picks semantic time or a plain date string according to the cached flag above.
     */
    fun formatDateTime(date: Date) = if (semanticTimeFormat) {
        DateTimeHelper.getSemanticTime(date.time)
    } else {
        DateTimeHelper.dateToString(date)
    }

    fun confirmCirculations(cirIds: List<Int>) {
        // An empty list returns before any request and leaves all three LiveData values untouched.
        if (cirIds.isEmpty())
            return
        submittingLiveData.value = true
        CirculationApi.removeCirculations(getApplication(), cirIds)
            .subscribe(object : AuthAwareObserver<OperationResult>(getApplication()) {
                override fun onNext(t: OperationResult) {
                    submittingLiveData.value = false
                    confirmedLiveData.value = true
                    // Success posts the ids that were submitted; nothing from the response is
                    // used.
                    EventBus.getDefault().post(CirIdList(cirIds))
                }

                override fun onError(e: ApiException) {
                    submittingLiveData.value = false
                    confirmedLiveData.value = false
                    // Failure sets a fixed user-facing message, and the ApiException's own details
                    // are not shown.
                    errorMessageLiveData.value = "设置失败，请稍后重试"
                }
            })
    }

    fun loadMessages(pageNumber: Int) {
        CirculationApi.getMessageList(getApplication(), pageNumber, 10)
            .subscribe(object : AuthAwareObserver<MsgListResponseModel>(getApplication()) {
                override fun onNext(response: MsgListResponseModel) {
                    response.items.forEach {
                        // The text is filled in before onPageLoaded, so every item on the page
                        // already carries its formatted date when it is handed on.
                        it.createDateText = formatDateTime(it.createDate)
                    }
                    onPageLoaded(pageNumber, response.items.toMutableList(), response.totalCount)
                }

                override fun onError(e: ApiException) {
                    showError()
                }
            })
    }
}
