/*
 * Shows one paged list of topics, picked by the topicType argument, and opens the matching screen
 * when a row is tapped. newInstance stores the type in arguments, and onCreate reads it back and
 * registers with EventBus; onDestroy undoes the registration. The paging base class calls
 * getAdapter and loadMore. loadMore fetches ten rows a page from TopicApiProvider, stamps each row
 * with the semantic time flag and hands the rows to onLoadResult, which fills the items list that
 * the adapter shares. ListRefreshEvent and DownloadEvent both reload the list through refresh.
 */
package com.valdavo.iofficemx.module.topic.fragment

import android.os.Bundle
import android.view.View
import app.topic.TopicApiProvider
import cn.rongcloud.sealmeeting.BR
import com.alibaba.android.arouter.launcher.ARouter
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.adapter.ListAdapter
import com.valdavo.iofficemx.common.widget.ColorDecoration
import com.valdavo.iofficemx.module.db.model.Setting
import com.valdavo.iofficemx.module.topic.R
import com.valdavo.iofficemx.module.topic.activity.TopicDraftActivity
import com.valdavo.iofficemx.module.topic.activity.TopicMeetingDetailsActivity
import com.valdavo.iofficemx.module.topic.activity.TopicResolutionActivity
import com.valdavo.iofficemx.module.topic.activity.TopicTabActivity
import com.valdavo.iofficemx.module.topic.model.TopicListModel
import com.valdavo.iofficemx.module.topic.model.TopicType
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel
import com.valdavo.iofficemx.network.model.privilege.Employee
import dagger.hilt.android.AndroidEntryPoint
import event.DownloadEvent
import javax.inject.Inject
import app.flow.ui.FlowPageCallback
import app.network.AuthAwareObserver
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import event.ListRefreshEvent
import app.util.FlowRouter
import setting.SettingRepository

@AndroidEntryPoint
class TopicListFragment : Hilt_TopicListFragment<TopicListModel>(),
    BaseRecyclerViewAdapter.OnItemClickListener {

    companion object {
        fun newInstance(type: TopicType): TopicListFragment {
            return TopicListFragment().apply {
                arguments = Bundle().apply {
                    // The type goes in as its int value, which onCreate reads back into topicType.
                    putInt("topicType", type.value)
                    putString("topicSearchText", "")
                }
            }
        }
    }

    // An empty setting value counts as enabled
    private val enableSemanticTimeFormat: Boolean by lazy {
        // Runs once, on its first read in onNext, using the approver's
        // MoaSetting/SemanticTimeFormat entry. A missing setting is treated like an empty value.
        // The comparison is case-sensitive, so "True" or "false" both give false.
        val employee: Employee = loginInfoRepository.approver
        val setting: Setting? =
            settingRepository.getSetting(employee.userName, "MoaSetting", "SemanticTimeFormat")
        val value: String = setting?.value ?: ""
        if (value.isEmpty()) {
            true
        } else {
            value == "true"
        }
    }



    /**
     * Supplies the approver whose user name keys the setting lookup.
     */
    @Inject
    lateinit var loginInfoRepository: FlowPageCallback

    @Inject
    lateinit var settingRepository: SettingRepository

    /**
     * Built on the first getAdapter call and reused after that.
     */
    private var adapter: ListAdapter<TopicListModel>? = null
    /**
     * This is the same list instance the adapter displays and getDataList returns, so rows the
     * base class adds here show up in the adapter.
     */
    var items: MutableList<TopicListModel> = ArrayList()

    /**
     * Stays 0 until onCreate reads the arguments. A value that none of the onItemClick branches
     * match makes taps do nothing.
     */
    var topicType: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            topicType = it.getInt("topicType")
        }
        // Registering here and unregistering in onDestroy ties the subscription to the fragment
        // instance, not to its view.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onItemClick(view: View, position: Int) {
        // position indexes items, so it must refer to a row of the list currently shown.
        val item = items[position]
        when (topicType) {
            TopicType.Draft.value -> {
                val type = TopicTabActivity.templateId
                // With no template id the draft opens in its own screen, otherwise through the flow
                // router in draft mode.
                if (type.isNullOrEmpty()) {
                    TopicDraftActivity.start(requireContext(), item.flowID)
                } else {
                    FlowRouter.openFlowDetail("", "taskdraft", item.flowID)
                }
            }
            TopicType.Waiting.value,
            TopicType.Agree.value,
            TopicType.Finish.value,
            TopicType.Fail.value -> {
                // Rows with no task id open TopicResolutionActivity with the topic id and row id.
                // Rows with a task id go to the /flow/detail route in taskTodo mode.
                if (item.taskId.isNullOrEmpty()) {
                    TopicResolutionActivity.start(
                        requireContext(),
                        false,
                        item.topicId,
                        item.id
                    )
                } else {
                    ARouter.getInstance().build("/flow/detail")
                        .withString("taskId", item.taskId)
                        .withString("flowMod", "taskTodo")
                        .navigation()
                }
            }
            TopicType.Apply.value,
            TopicType.Approval.value -> {
                // Apply and Approval rows open the flow detail in taskview mode, keyed by flow id.
                FlowRouter.openFlowDetail("", "taskview", item.flowID)
            }
            TopicType.Meeting.value -> {
                TopicMeetingDetailsActivity.start(
                    requireContext(),
                    item.id,
                    item.title
                )
            }
        }
    }

    /**
     * 接收到消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: ListRefreshEvent) {
        refresh()
    }

    /**
     * 获取适配器
     */
    override fun getAdapter(): BaseRecyclerViewAdapter? {
        // Meeting lists use the meeting row layout, and every other type uses the agree layout.
        // Because the adapter is cached, the layout is fixed on the first call, so topicType must
        // already be set by onCreate.
        val layoutId: Int = if (topicType == TopicType.Meeting.value) {
            R.layout.adapter_topic_meeting_list
        } else {
            R.layout.adapter_topic_agree_list
        }
        if (adapter == null) {
            // BR.item binds each TopicListModel to the layout's item variable.
            adapter = ListAdapter<TopicListModel>(requireContext(), items, layoutId, BR.item)
            adapter!!.setOnItemClickListener(this)
        }
        return adapter
    }

    /**
     * 加载更多
     */
    override fun loadMore(pageIndex: Int) {
        super.loadMore(pageIndex)
        val page = pageIndex
        val type = topicType
        // The page size is fixed at 10, and pageIndex is passed to the API unchanged.
        val size = 10
        TopicApiProvider
            .getTopicList(requireContext(), type, page, size, searchText)
            .subscribe(object : AuthAwareObserver<PagedQueryResponseModel<TopicListModel>>(activity) {
                override fun onNext(response: PagedQueryResponseModel<TopicListModel>) {
                    super.onNext(response)
                    // The flag is set before onLoadResult so the rows are bound with it.
                    response.items.forEach { model ->
                        model.enableSemanticTimeFormat = enableSemanticTimeFormat
                    }
                    // The base class gets the page number and the server's total count along with
                    // the rows.
                    onLoadResult(page, response.items, response.totalCount)
                    if (topicType == TopicType.Waiting.value) {
                        // Only the Waiting list posts each loaded page as a raw list on EventBus,
                        // so subscribers receive one page at a time rather than the whole list.
                        EventBus.getDefault().post(response.items)
                    }
                }

                override fun onError(ex: ApiException) {
                    super.onError(ex)
                    showStatus(2)
                }
            })
    }

    /**
     * 获取数据列表
     */
    override fun getDataList(): List<TopicListModel>? = items

    override fun initViews(view: View) {
        super.initViews(view)
        // The divider is inset on the left by the medium margin.
        ColorDecoration(requireContext(), R.color.divider).apply {
            setLeftPaddingRes(R.dimen.margin_medium)
            recyclerView.addItemDecoration(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: DownloadEvent) {
        // A download event reloads the list the same way a ListRefreshEvent does.
        refresh()
    }

    public override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Overrides the base hook with an empty body, so this fragment registers no receiver.
     */
    public override fun registerBroadcastReceiver() {

    }
}
