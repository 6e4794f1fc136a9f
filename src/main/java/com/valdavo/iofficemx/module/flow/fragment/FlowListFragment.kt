/*
 * Shows a paged list of flow items of one FlowType, built from Bundle arguments in newInstance and
 * read back in onCreate. Pages are requested through FlowApi.fetchFlowList with the current flow
 * type, search text, catalogId and tab state. FlowListLoadCallback hands each result back to
 * update. EventBus messages and a RESULT_OK return from BpmActivity re-run search with the kept
 * search text, so the fragment stays registered from onCreate to onDestroy. Tapping an item marks
 * it read and opens either the archives viewer route or BpmActivity.
 */
package com.valdavo.iofficemx.module.flow.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import app.download.CatalogRef
import app.download.DraftBoxEvent
import app.download.NamedItem
import event.RefreshEvent
import app.download.SequenceNumber
import app.flow.api.FlowApi
import app.flow.ui.FlowPageCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.adapter.ListAdapter
import com.valdavo.iofficemx.module.flow.R
import com.valdavo.iofficemx.module.flow.activity.BatchToDoActivity
import com.valdavo.iofficemx.module.flow.activity.BpmActivity
import com.valdavo.iofficemx.module.flow.bean.FlowType
import com.valdavo.iofficemx.module.flow.network.bean.FlowListItem
import dagger.hilt.android.AndroidEntryPoint
import cn.rongcloud.sealmeeting.BR
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import setting.SettingRepository
@AndroidEntryPoint
class FlowListFragment : Hilt_FlowListFragment<FlowListItem, FlowListViewModel>() {

    companion object {
        /**
         * 显示类型，指定显示哪种流程列表
         */
        const val FLOW_TYPE = "flowType"
        const val SEARCH_TEXT = "searchText"

        //是否显示底部批量批准按钮
        const val SHOW_BOTTOM_BATCH_TODO = "ShowBottomBatchToDo"

        const val IS_FROM_SEARCH = "isFromSearch"
        const val IS_CHANGE_TYPE = "changeFlowType"
        /**
         * Request code for BpmActivity; onActivityResult reloads the list only for this code
         * together with RESULT_OK.
         */
        const val REQUEST_CODE = 3


        // 根据Bundle参数，生成Fragment实例
        fun newInstance(
            flowType: FlowType,
            searchText: String = "",
            isChangeType: Boolean = false,
            showBottomBatchToDo: Boolean = false
        ): FlowListFragment {
            // Every argument is written, so onCreate finds all keys it reads; flowType is stored
            // as its value int.
            val f = FlowListFragment()
            val b = Bundle()
            b.putInt(FLOW_TYPE, flowType.value)
            b.putString(SEARCH_TEXT, searchText)
            b.putBoolean(IS_CHANGE_TYPE, isChangeType)
            b.putBoolean(SHOW_BOTTOM_BATCH_TODO, showBottomBatchToDo)
            f.arguments = b
            return f
        }
    }

    private var adapter: ListAdapter<FlowListItem>? = null
    var flowType = FlowType.Todo
    val isFromSearch by lazy {
        arguments?.getBoolean(IS_FROM_SEARCH, false) ?: false
    }

    /**
     * 是否开启语义化时间
     */
    val isEnableSemanticTimeFormat by lazy {
        // A missing or empty MoaSetting/SemanticTimeFormat value means enabled; any other value
        // enables it only when it is exactly "true", so "false" or "TRUE" both give false.
        // Computed once per fragment and reused for every page.
        val userName = loginInfoRepository.approver.userName
        val flag = settingRepository.getSetting(userName, "MoaSetting", "SemanticTimeFormat")?.value ?: ""
        if (flag.isEmpty()) {
            true
        } else {
            flag == "true"
        }
    }
    var catalogId = ""
    private var isChangeType = false

    @Inject
    lateinit var loginInfoRepository: FlowPageCallback

    @Inject
    lateinit var settingRepository: SettingRepository

    val isShowBottomBatchToDo: Boolean by lazy {
        return@lazy arguments?.getBoolean(SHOW_BOTTOM_BATCH_TODO) ?: (false)
    }

    override fun getLayoutId(): Int {
        return if(flowType == FlowType.Todo && isShowBottomBatchToDo){
            R.layout.fragment_flow_todo_list
        }else
            super.getLayoutId()
    }
    /**
     * 标记流程数据为已读
     */
    private fun markItemRead(taskId: String) {
        // Marks only the first item with a matching taskId and refreshes the whole adapter,
        // because the item's position is not kept.
        for (i in 0 until viewModel.pageItems.size) {
            val item = viewModel.pageItems[i]
            if (item.taskId == taskId) {
                item.setRead()
                adapter?.notifyDataSetChanged()//刷新界面
                break
            }
        }
    }

    override fun onPageLoaded(page: Int) {
        // Page size is fixed at 10; page is passed on as the start value and later becomes the
        // update position in the callback.
        loadPage(page, 10)
    }

    var tabStatus = TabStatus.NONE

    enum class TabStatus {
        APPROVE,
        END,
        NONE
    }

    private fun loadPage(page: Int, pageSize: Int) {
        requestList(page, pageSize)
    }

    override fun initViews(view: View) {
        super.initViews(view)
        addDecoration()
        if (flowType == FlowType.Todo) {
            this.view?.findViewById<RelativeLayout>(R.id.btnBatchToDo)?.let {
                it.setOnClickListener { openBatchToDo() }
            }
        }
    }

    //批量批准
    private fun openBatchToDo() {
        activity?.let {
            startActivity(BatchToDoActivity.createIntent(it))
        }
    }


    override fun shouldRefreshOnShow(): Boolean {
        return !isFromSearch
    }

    override fun createAdapter(): BaseRecyclerViewAdapter {
        // Built once and reused, so later calls return the same adapter bound to
        // viewModel.pageItems.
        if (adapter == null) {
            adapter = ListAdapter(
                requireContext(),
                viewModel.pageItems,
                R.layout.adapter_flow_list,
                BR.flowItem
            )
            adapter?.setOnItemClickListener { _, position ->
                if (viewModel.pageItems.any() && position < viewModel.pageItems.size) {
                    val listItem = viewModel.pageItems[position]
                    markItemRead(listItem.taskId)
                    val extraRecordId = listItem.recordID ?: 0
                    val extraId: Int = listItem.recID ?: 0
                    // Null ids count as 0, so the archives route is taken only when both recordID
                    // and recID are positive, e.g. 5 and 12; a 0 or null in either opens
                    // BpmActivity for a result instead.
                    if (extraRecordId > 0 && extraId > 0) {
                        ARouter.getInstance().build("/ArchivesManage/ViewFiles/Info").
                        withInt("extraId", extraId).
                        withInt("extraRecordId", extraRecordId).
                        navigation(requireContext())
                    } else
                        startActivityForResult(
                            BpmActivity.createIntent(
                                requireContext(),
                                listItem.tokenId ?: "",
                                listItem.flowMod,
                                listItem.taskId,
                                listItem.taskName
                            ), REQUEST_CODE
                        )
                }
            }
        }
        return adapter!!
    }

    /**
     * NamedItem, RefreshEvent and a RESULT_OK return all reload with the kept search text, falling
     * back to an empty string when it is null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(message: NamedItem) {
        search(viewModel.searchText ?: "")
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE && resultCode == AppCompatActivity.RESULT_OK) {
            search(viewModel.searchText ?: "")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(refreshEvent: RefreshEvent) {
        search(viewModel.searchText ?: "")
    }

    /**
     * 分类过滤
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(catalogRef: CatalogRef) {
        // catalogId is set before search so the next request filters by the new catalog.
        val oldSearch = viewModel.searchText
        catalogId = catalogRef.catalogId
        search(oldSearch ?: "")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(draftBoxEvent: DraftBoxEvent) {
        // Draft box changes reload only a list showing the DraftBox type.
        if (flowType == FlowType.DraftBox) {
            search(viewModel.searchText ?: "")
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(sequenceNumber: SequenceNumber) {
        // Only fragments created with isChangeType follow the selected tab; sequence is used as an
        // index into FlowType.values(), so it must lie within the enum's range.
        if (isChangeType) {
            flowType = FlowType.values()[sequenceNumber.sequence]
            search(viewModel.searchText ?: "")
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The stored int is used as an index into FlowType.values(); flowType and searchText
            // are set here, before any page loads.
            flowType = FlowType.values()[it.getInt(FLOW_TYPE)]
            isChangeType = it.getBoolean(IS_CHANGE_TYPE)
            viewModel.searchText = it.getString(SEARCH_TEXT) ?: ""
        }
        // Registration lasts until onDestroy, which makes the matching unregister call.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }


    private fun requestList(start: Int, limit: Int) {
        // END maps to state 1, APPROVE to 0 and NONE to null, which is passed to fetchFlowList as
        // is.
        val state = when (tabStatus) {
            TabStatus.END -> 1
            TabStatus.APPROVE -> 0
            else -> null
        }
        
        // Without an attached context no request is made and the load status is left as it was.
        context?.let {
            FlowApi.fetchFlowList(it, flowType.value, start, limit, viewModel.searchText ?: "", catalogId, state)
                .subscribe(FlowListLoadCallback(it, this, start))
        }
    }

}
