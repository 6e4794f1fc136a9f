/*
 * Shows a paged list of notifications filtered by message type and opens a matching detail screen
 * when a row is tapped. loadMore fetches page pageIndex with the current messageType and a page
 * size of 10, tags each item with the semantic-time flag, and passes the page to onLoadResult.
 * Picking an option in the filter dialog updates messageType and calls refresh. Any NamedItem
 * posted on the default EventBus also calls refresh. A tap routes on the item's category through
 * ARouter or an activity intent, and markAsRead then flags the item read locally once the server
 * call succeeds. notificationItems is the single list given to the adapter and returned by
 * getDataList, so click positions index it directly.
 */
package com.valdavo.iofficemx.module.portal.fragment

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.rongcloud.sealmeeting.BR
import org.greenrobot.eventbus.Subscribe
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.adapter.ListAdapter
import com.valdavo.iofficemx.common.widget.FilterDialogFragment
import com.valdavo.iofficemx.module.portal.R
import com.valdavo.iofficemx.module.portal.activity.PortalDetailActivity
import com.valdavo.iofficemx.module.portal.bean.MessageReqType
import com.valdavo.iofficemx.module.portal.network.model.notification.CategoryID
import com.valdavo.iofficemx.module.portal.network.model.notification.NotificationItem
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.OperationResult
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel
import dagger.hilt.android.AndroidEntryPoint
import app.download.NamedItem
import filter.TextFilterItem
import java.util.ArrayList
import javax.inject.Inject
import app.network.AuthAwareObserver
import app.notification.network.NotificationApi
import org.greenrobot.eventbus.ThreadMode
import setting.SettingRepository
import app.flow.ui.FlowPageCallback
import org.greenrobot.eventbus.EventBus
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter

@AndroidEntryPoint
class MessageAllListFragment : Hilt_MessageAllListFragment<NotificationItem>(), BaseRecyclerViewAdapter.OnItemClickListener {

    /**
     * Its approver's userName keys the settings lookup behind the semantic-time flag.
     */
    @Inject
    lateinit var loginInfoRepository: FlowPageCallback

    @Inject
    lateinit var settingRepository: SettingRepository

    /**
     * Created on the first getAdapter call and reused after that, with this fragment as its click
     * listener.
     */
    private var listAdapter: ListAdapter<NotificationItem>? = null

    /**
     * Backing list handed to the adapter and returned from getDataList; onItemClick reads it by
     * adapter position.
     */
    private var notificationItems = mutableListOf<NotificationItem>()

    private val pageSize = 10

    private var keyword: String = ""
    /**
     * Filter value sent with every fetch; it starts as All and only the filter dialog changes it.
     */
    var messageType = MessageReqType.All.value

    /**
     * Looked up once, for the approver's user name; a missing or empty value means enabled,
     * otherwise only the exact string "true" enables it. For example, "" gives true, "true" gives
     * true, and "TRUE" or "false" gives false.
     */
    private val semanticTimeFormatLazy = lazy {
        val employee = loginInfoRepository.approver
        val setting =
            settingRepository.getSetting(employee.userName, "MoaSetting", "SemanticTimeFormat")?.value
                ?: ""
        return@lazy if (setting.isEmpty()) true else (setting == "true")
    }

    /**
     * The first read evaluates the lazy, and later reads return that cached result even if the
     * stored setting changes.
     */
    private val enableSemanticTimeFormat: Boolean
        get() {
            return semanticTimeFormatLazy.value
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so onMessage receives events for the
        // fragment's whole lifetime, not just while its view exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Looked up in the current view on each read.
     */
    private val filterTextView: TextView
        get() {
            return contentView.findViewById(R.id.filterTextView)
        }

    /**
     * Like filterTextView, it is resolved from contentView on every access.
     */
    private val filterView: FrameLayout
        get() {
            return contentView.findViewById(R.id.filterView)
        }

    override fun getLayoutId(): Int =
        R.layout.portal_layout_message_list

    override fun initView() {
        super.initView()
        recyclerView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.widget_background))
        // The label starts as All, matching the initial messageType.
        filterTextView.text = getString(R.string.portal_info_message_all)

        filterView.setOnClickListener { showFilterDialog(it) }
    }

    /**
     * Builds the four options in a fixed order (All, Flow, Circulation, Other) and checks the one
     * equal to the current messageType. If fragmentManager is null, no dialog is shown.
     */
    private fun showFilterDialog(v: View) {
        val kinds: MutableList<TextFilterItem> = ArrayList()
        kinds.add(TextFilterItem(getString(R.string.portal_info_message_all), messageType == MessageReqType.All.value))
        kinds.add(TextFilterItem(getString(R.string.portal_info_message_bpm), messageType == MessageReqType.Flow.value))
        kinds.add(TextFilterItem(getString(R.string.portal_info_message_circulation), messageType == MessageReqType.Cir.value))
        kinds.add(TextFilterItem(getString(R.string.portal_info_message_other), messageType == MessageReqType.Other.value))
        val fm = fragmentManager
        if (fm != null) {
            val filterDialogFragment = FilterDialogFragment(kinds)
            // The choice is mapped back by comparing the label text with the four strings, not by
            // position. For example, position 2 sets the circulation label, which gives Cir. An
            // unmatched label falls back to All.
            filterDialogFragment.setOnItemClickListener { _, position ->
                filterTextView.text = kinds[position].name
                messageType = when (filterTextView.text) {
                    getString(R.string.portal_info_message_all) -> {
                        MessageReqType.All.value
                    }
                    getString(R.string.portal_info_message_bpm) -> {
                        MessageReqType.Flow.value
                    }
                    getString(R.string.portal_info_message_circulation) -> {
                        MessageReqType.Cir.value
                    }
                    getString(R.string.portal_info_message_other) -> {
                        MessageReqType.Other.value
                    }
                    else ->
                    {
                        MessageReqType.All.value
                    }
                }
                refresh()
            }
            filterDialogFragment.show(fm, "filter")
        }
    }

    override fun registerBroadcastReceiver() {}

    /**
     * Returns the same instance on every call, so the adapter always shows notificationItems.
     */
    override fun getAdapter(): BaseRecyclerViewAdapter {
        if (this.listAdapter == null) {
            this.listAdapter = ListAdapter(
                requireContext(),
                this.notificationItems,
                R.layout.portal_adapter_message_list_item,
                BR.notificationItem
            )
            // The !! is sound here because the field was assigned just above on this path.
            this.listAdapter!!.setOnItemClickListener(this)
        }
        return this.listAdapter!!
    }

    override fun getDataList(): MutableList<NotificationItem> {
        return this.notificationItems
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The page index and the current messageType go to the request, so a filter change only
     * affects pages fetched after it.
     */
    override fun loadMore(pageIndex: Int) {
        NotificationApi.getAllNotifications(requireContext(), pageIndex, pageSize, messageType)
            .subscribe(object : AuthAwareObserver<PagedQueryResponseModel<NotificationItem>>(activity) {
                override fun onNext(response: PagedQueryResponseModel<NotificationItem>) {
                    super.onNext(response)

                    // Every item in the page gets the same flag before it reaches onLoadResult.
                    response.items.forEach {
                        it.enableSemanticTimeFormat = enableSemanticTimeFormat
                    }

                    // The page index and totalCount are forwarded along with the items.
                    onLoadResult(pageIndex, response.items, response.totalCount)
                }

                override fun onError(ex: ApiException) {
                    super.onError(ex)
                    showStatus(2)
                }

            })
    }

    /**
     * Workflow items are tried first, using objectId as taskId and modeId as tokenId; each value
     * counts only if it is exactly 36 characters long. If neither qualifies, the item falls
     * through to the modeId handling below.
     */
    override fun onItemClick(view: View, position: Int) {
        val notificationItem = notificationItems[position]

        val modeId = notificationItem.modeId ?: ""

        if (notificationItem.categoryID == CategoryID.Workflow.value) {
            val objectId = notificationItem.objectId ?: ""
            val processInstanceID = notificationItem.modeId ?: ""

            // For example, a 36-character objectId with an empty modeId skips this branch and
            // takes the next one, which sends taskId only.
            if (objectId.length == 36 && processInstanceID.length == 36) {
                ARouter.getInstance()
                    .build("/flow/detail")
                    .withString("tokenId", processInstanceID)
                    .withString("taskId", objectId)
                    .navigation()
                markAsRead(notificationItem.id)
                return

            } else if (objectId.length == 36) {
                ARouter.getInstance()
                    .build("/flow/detail")
                    .withString("taskId", objectId)
                    .navigation()
                markAsRead(notificationItem.id)
                return
            } else if (processInstanceID.length == 36) {
                ARouter.getInstance()
                    .build("/flow/detail")
                    .withString("tokenId", processInstanceID)
                    .navigation()
                markAsRead(notificationItem.id)
                return
            }
        }

        // An empty modeId means no navigation, no markAsRead and no adapter redraw.
        if (modeId.isNotEmpty()) {
            when (notificationItem.categoryID) {
                CategoryID.Default.value -> {
                    // A task opens only when module is "task" and modeId parses to a non-zero
                    // number. For example, "abc" parses to 0, so nothing opens and the item stays
                    // unread.
                    val taskId = parseIntOrZero(modeId)
                    if (notificationItem.module == "task" && taskId != 0) {
                        ARouter.getInstance().build("/task/details")
                            .withInt("TYPE", 1)
                            .withInt("TASKID", taskId)
                            .navigation()
                        markAsRead(notificationItem.id)
                    }
                }
                CategoryID.Portal.value -> {
                    // The Portal, Meeting and Circulation branches convert modeId with toInt
                    // directly and mark the item read right after starting navigation.
                    startActivity(PortalDetailActivity.newIntent(requireContext(), modeId.toInt()))
                    markAsRead(notificationItem.id)
                }
                CategoryID.Meeting.value -> {
                    ARouter.getInstance().build("/meeting/detail")
                        .withInt("id", modeId.toInt())
                        .navigation()
                    markAsRead(notificationItem.id)
                }
                CategoryID.Circulation.value -> {
                    // The DbVersion attribute is passed to the circulation screen as a string
                    // extra.
                    val dbVersion = notificationItem.getAttributesValue("DbVersion")
                    ARouter.getInstance().build("/circulation/info")
                        .withInt("id", modeId.toInt())
                        .withString("dbVersion", dbVersion)
                        .navigation()
                    markAsRead(notificationItem.id)
                }
                CategoryID.Schedule.value -> {
                    ARouter.getInstance().build("/schedule/content")
                        .withInt("id", modeId.toInt())
                        .navigation(requireContext(), object : NavigationCallback {
                            override fun onFound(postcard: Postcard?) {
                            }

                            override fun onLost(postcard: Postcard?) {
                            }

                            // Unlike the other branches, this item is marked read only from
                            // onArrival, not right after navigating.
                            override fun onArrival(postcard: Postcard?) {
                                markAsRead(notificationItem.id)
                            }

                            override fun onInterrupt(postcard: Postcard?) {
                            }
                        })
                }
                // Survey follows the same onArrival pattern as Schedule, with a fixed type of 0.
                CategoryID.Survey.value -> {
                    ARouter.getInstance().build("/survey/details")
                        .withInt("id", modeId.toInt())
                        .withInt("type", 0)
                        .navigation(requireContext(), object : NavigationCallback {
                            override fun onFound(postcard: Postcard?) {
                            }

                            override fun onLost(postcard: Postcard?) {
                            }

                            override fun onArrival(postcard: Postcard?) {
                                markAsRead(notificationItem.id)
                            }

                            override fun onInterrupt(postcard: Postcard?) {
                            }
                        })
                }
                else -> {
                }
            }
            // The redraw runs for every category once modeId is non-empty, including categories
            // that open nothing. The read flag itself is set later, in markAsRead.
            this.adapter.notifyDataSetChanged()
        }
    }

    /**
     * Returns the parsed number or 0. For example, "42" gives 42, while "", "12a" and an
     * out-of-range "99999999999" all give 0, because any exception from toInt is caught.
     */
    private fun parseIntOrZero(value: String): Int {
        return if (value.isNullOrEmpty()) {
            0
        } else {
            try {
                value.toInt()
            } catch (e: Exception) {
                0
            }
        }
    }

    /**
     * Local state changes only in onNext, so the row turns read only after the server confirms.
     */
    private fun markAsRead(id: String) {
        NotificationApi
            .markNotificationRead(requireContext(), id)
            .subscribe(object : AuthAwareObserver<OperationResult>(activity) {
                override fun onNext(response: OperationResult) {
                    super.onNext(response)
                    // Picks the first entry in dataList whose id equals the one sent to the
                    // server.
                    val discuss = this@MessageAllListFragment.dataList.first { it.id == id }
                    discuss.read = true
                    this@MessageAllListFragment.listAdapter?.notifyDataSetChanged()
                }
            })
    }

    /**
     * Any NamedItem posted on the default bus triggers refresh on the main thread; the event's
     * content is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(@Suppress("UNUSED_PARAMETER") item: NamedItem) {
        refresh()
    }

}
