/*
 * Shows the notification box as a list and opens a notification's target on tap. getAdapter builds
 * a ListAdapter over notificationItems, the same list getDataList returns, and loadMore fills it
 * from NotificationApi.getNotificationBox. onItemClick routes by category, then markAsRead sets
 * the item's read flag once the server confirms.
 */
package com.valdavo.iofficemx.module.portal.fragment

import android.view.View
import app.flow.ui.FlowPageCallback
import app.network.AuthAwareObserver
import app.notification.network.NotificationApi
import cn.rongcloud.sealmeeting.BR
import com.alibaba.android.arouter.launcher.ARouter
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.adapter.ListAdapter
import com.valdavo.iofficemx.module.portal.R
import com.valdavo.iofficemx.module.portal.activity.PortalDetailActivity
import com.valdavo.iofficemx.module.portal.network.model.notification.CategoryID
import com.valdavo.iofficemx.module.portal.network.model.notification.NotificationItem
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.OperationResult
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel
import dagger.hilt.android.AndroidEntryPoint
import repository.NotificationRepository
import setting.SettingRepository
import javax.inject.Inject

/**
 * The notifications in the user's notification box (GET v2/Notification/NotificationBoxData, one
 * unpaged list). A tap marks the notification read and opens its portal article or flow task.
 */
@AndroidEntryPoint
class MessageListFragment : Hilt_MessageListFragment<NotificationItem>(),
    BaseRecyclerViewAdapter.OnItemClickListener {

    @Inject
    lateinit var loginInfoRepository: FlowPageCallback

    @Inject
    lateinit var notificationRepository: NotificationRepository

    @Inject
    lateinit var settingRepository: SettingRepository

    /**
     * Shared by the adapter and getDataList, so changes to it show in the list once the adapter is
     * notified.
     */
    private val notificationItems = mutableListOf<NotificationItem>()

    private var listAdapter: ListAdapter<NotificationItem>? = null

    /**
     * Left empty, so this list registers no broadcast receiver.
     */
    override fun registerBroadcastReceiver() {}

    override fun getAdapter(): BaseRecyclerViewAdapter {
        // Built once and reused on later calls, so the click listener is set only once.
        if (listAdapter == null) {
            listAdapter = ListAdapter(
                requireContext(),
                notificationItems,
                R.layout.portal_adapter_message_list_item,
                BR.notificationItem
            )
            listAdapter!!.setOnItemClickListener(this)
        }
        return listAdapter!!
    }

    override fun getDataList(): MutableList<NotificationItem> = notificationItems

    override fun loadMore(pageIndex: Int) {
        super.loadMore(pageIndex)
        // pageIndex is not sent: every call asks for the whole box.
        NotificationApi.getNotificationBox(requireContext())
            .subscribe(object : AuthAwareObserver<PagedQueryResponseModel<NotificationItem>>(activity) {
                override fun onNext(response: PagedQueryResponseModel<NotificationItem>) {
                    super.onNext(response)
                    // The box comes as one page: everything is loaded with the first page.
                    onLoadResult(pageIndex, response.items, response.items.size)
                }

                override fun onError(ex: ApiException) {
                    super.onError(ex)
                    showStatus(2)
                }
            })
    }

    override fun onItemClick(view: View, position: Int) {
        val item = notificationItems[position]
        // Null ids become empty strings, which fail both checks below and end in the else branch.
        val modeId = item.modeId ?: ""
        val objectId = item.objectId ?: ""
        when {
            // A workflow notification needs an objectId of exactly 36 characters to open the flow
            // detail page with that taskId.
            item.categoryID == CategoryID.Workflow.value && objectId.length == 36 ->
                ARouter.getInstance().build("/flow/detail").withString("taskId", objectId).navigation()
            // For example, a portal notification with modeId "15" starts PortalDetailActivity with
            // 15, while modeId "abc" does not parse and falls through.
            item.categoryID == CategoryID.Portal.value && modeId.toIntOrNull() != null ->
                startActivity(PortalDetailActivity.newIntent(requireContext(), modeId.toInt()))
            else -> return
        }
        // Reached only after a navigation has started; the else branch returns first, so unhandled
        // notifications stay unread.
        markAsRead(item)
    }

    private fun markAsRead(item: NotificationItem) {
        NotificationApi.markNotificationRead(requireContext(), item.id)
            .subscribe(object : AuthAwareObserver<OperationResult>(activity) {
                override fun onNext(response: OperationResult) {
                    super.onNext(response)
                    // Only the success path changes the row; the whole list is redrawn because the
                    // item's position is not kept.
                    item.read = true
                    listAdapter?.notifyDataSetChanged()
                }
            })
    }
}
