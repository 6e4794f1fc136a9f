/*
 * Loads the home page's upcoming-work summary through WorkbenchRepository and publishes it in
 * upcomingLiveData, or an empty model on error. The remaining methods build display rows from a
 * model without side effects: counts become title-icon rows, the first notification becomes a
 * three-line item with a badge, and FlowCatalog sections become list adapters.
 */
package com.valdavo.iofficemx.module.login.viewmodel

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.home.adapter.UpcomingListAdapter
import app.message.ThreeLineItem
import app.message.TitleIconItem
import app.network.AuthAwareObserver
import com.valdavo.iofficemx.R
import com.valdavo.iofficemx.module.login.activity.DesktopActivity
import com.valdavo.iofficemx.module.login.network.model.NotificationItem
import com.valdavo.iofficemx.module.login.network.model.UpcomingRespModel
import com.valdavo.iofficemx.network.exception.ApiException
import workbench.WorkbenchRepository

class IndexUpcomingViewModel : ViewModel() {

    val upcomingLiveData = MutableLiveData<UpcomingRespModel>()

    fun loadUpcoming(context: Activity) {
        WorkbenchRepository.loadUpcoming(context).subscribe(object : AuthAwareObserver<UpcomingRespModel>(context) {
            override fun onNext(response: UpcomingRespModel) {
                upcomingLiveData.value = response
                if (context is DesktopActivity) {

                }

            }
            override fun onError(e: ApiException?) {
                super.onError(e)
                // Publishes an empty model on failure so observers still receive a value after an
                // error.
                upcomingLiveData.value = UpcomingRespModel()
            }
        })
    }

    /**
     * Adds a row only for positive counts, in the order circulation, flow, survey, and the count
     * field carries the row kind (0, 1 or 2) rather than a number. For example, 3 unread
     * circulations, no flows and 2 open surveys give two rows with count 0 and 2.
     */
    fun buildUpcomingItems(model: UpcomingRespModel): List<TitleIconItem> {
        val items = mutableListOf<TitleIconItem>()
        if (model.circulationUnReadCount > 0) {
            val item = TitleIconItem()
            item.title = "${model.circulationUnReadCount}个未读传阅"
            item.iconRes = R.drawable.ic_svg_upcoming_ifmsg
            item.count = 0
            items.add(item)
        }
        if (model.upcomingFlowCount > 0) {
            val item = TitleIconItem()
            item.title = "${model.upcomingFlowCount}个待办流程，其中${model.urgent}个紧急流程"
            item.iconRes = R.drawable.ic_svg_upcoming_flow
            item.count = 1
            items.add(item)
        }

        if (model.surveyUndoneCount > 0) {
            val item = TitleIconItem()
            item.title = "${model.surveyUndoneCount}份问卷调查未完成"
            item.iconRes = R.drawable.ic_svg_upcoming_survey
            item.count = 2
            items.add(item)
        }
        return items
    }

    fun buildNotificationItem(
        notifications: List<NotificationItem>,
        notificationCount: Int
    ): ThreeLineItem {
        val item = ThreeLineItem()
        // Only the first notification is shown, and an empty list shows the "none" placeholder
        // without a time.
        if (notifications.isEmpty()) {
            item.title = "• 暂无"
        } else {
            val notificationList = notifications
            item.title = "• ${notificationList[0].content}"
            item.time = notificationList[0].createTimeText
        }
        when {
            // For the badge text, 0 gives an empty badge, 100 or more gives "99+" and anything
            // else gives its digits, so 42 gives "42" and a negative count such as -1 gives "-1".
            notificationCount == 0 -> {
                item.count = ""
            }

            notificationCount >= 100 -> {
                item.count = "99+"
            }

            else -> {
                item.count = notificationCount.toString()
            }
        }
        return item
    }

    /**
     * 根据类型构造相应数据项
     */
    fun buildFlowCatalogs(context: Context, model: UpcomingRespModel): List<UpcomingListAdapter> {
        val adapters = mutableListOf<UpcomingListAdapter>()
        // A null additional list yields no adapters; each entry of type FlowCatalog becomes one
        // adapter, and other types are skipped.
        model.additional?.forEach { additional ->
            if (additional.type  == "FlowCatalog") {
                val children = additional.children
                val des = children?.map { FlowCatalog ->
                    TitleIconItem().apply {
                        title = FlowCatalog.text ?: ""
                        iconRes = R.drawable.ic_svg_upcoming_flow
                    }
                }


                // Null children give an adapter with an empty list; the header shows the section
                // title and adapter.title holds the section id, and each is empty when null.
                val adapter = UpcomingListAdapter(context,des ?: mutableListOf())
                adapter.header.title = additional.title ?: ""
                adapter.title = additional.id ?: ""
                adapters.add(adapter)
            }
        }
        return adapters
    }
}
