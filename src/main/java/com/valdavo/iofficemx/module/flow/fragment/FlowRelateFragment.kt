/*
 * Shows the paged related-flow list for the task id that the host activity passes as the "taskId"
 * intent extra. Each page is loaded through the view model with that id and a semantic-time flag.
 * Adding, opening and removing relations start from this screen. The view model reports back
 * through an observed message and an observed loading flag.
 */
package com.valdavo.iofficemx.module.flow.fragment

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import cn.rongcloud.sealmeeting.BR
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.base.PageListFragment
import com.valdavo.iofficemx.common.dialog.ConfirmListener
import com.valdavo.iofficemx.common.dialog.LoadingDialogHelper
import com.valdavo.iofficemx.common.dialog.ConfirmDialogBuilder
import com.valdavo.iofficemx.module.flow.R
import com.valdavo.iofficemx.module.flow.activity.BpmActivity
import com.valdavo.iofficemx.module.flow.activity.FlowAddRelateActivity
import com.valdavo.iofficemx.module.flow.adapter.RelateListAdapter
import com.valdavo.iofficemx.module.flow.bean.FlowType
import com.valdavo.iofficemx.module.flow.network.bean.FlowRelateListItem
import com.valdavo.iofficemx.module.flow.viewmodel.FlowRelateViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.flow.ui.FlowPageCallback
import setting.SettingRepository
/**
 * 流程-关联流程-已关联流程列表
 * */
@AndroidEntryPoint
internal class FlowRelateFragment : Hilt_FlowRelateFragment<FlowRelateListItem, FlowRelateViewModel>() {

    @Inject
    lateinit var settingRepository: SettingRepository

    @Inject
    lateinit var loginInfoRepository: FlowPageCallback

    /**
     * Read once, on the first page load, from the approver's "MoaSetting"/"SemanticTimeFormat"
     * entry. A missing value, an empty value or "true" enables it, and any other value, such as
     * "false", disables it.
     */
    private val enableSemanticTimeFormat by lazy {
        val userInfo = loginInfoRepository.approver
        val config =
            settingRepository.getSetting(userInfo.userName, "MoaSetting", "SemanticTimeFormat")
        // 未配置时默认开启
        (config?.value ?: "").isEmpty().or(config?.value == "true")
    }

    /**
     * Becomes an empty id when there is no activity or the extra is absent, and is cached after
     * the first read.
     */
    private val taskId by lazy { activity?.intent?.getStringExtra("taskId") ?: "" }

    private var adapter: RelateListAdapter<FlowRelateListItem>? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_flow_relate
    }

    override fun createViewModel(): FlowRelateViewModel {
        return ViewModelProvider(this).get(FlowRelateViewModel::class.java)
    }

    private lateinit var loadingView: LoadingDialogHelper

    override fun initView() {
        super.initView()
        addDecoration()
        // Assigned before the loading observer below is registered, because that observer uses it.
        loadingView = LoadingDialogHelper(requireContext())
        requireView().findViewById<FloatingActionButton>(R.id.fabAddUp).setOnClickListener {
            val intent = Intent(activity, FlowAddRelateActivity::class.java)
            intent.putExtra("taskId", taskId)
            // Request code 0 is the code that onActivityResult checks before it reloads the list.
            startActivityForResult(intent, 0)
        }

        // Only the exact text "success" reloads the list, and every other message is shown as a
        // short toast.
        viewModel.message.observe(this) { message ->
            if (message == "success") {
                refresh()
            } else {
                showShortToast(message)
            }
        }
        viewModel.loading.observe(this, {
            if (it) {
                loadingView.show()
            } else {
                loadingView.dismiss()
            }
        })
    }

    override fun onPageLoaded(page: Int) {
        viewModel.refreshPage(page, taskId, enableSemanticTimeFormat)
    }

    /**
     * Built once and reused on later calls. It is only built while an activity is attached, and
     * that activity is also the context for both listeners.
     */
    override fun createAdapter(): BaseRecyclerViewAdapter {
        if (adapter == null) {
            activity?.let {
                adapter = RelateListAdapter(it, viewModel.pageItems, R.layout.adapter_flow_relate_list, BR.item)
                adapter!!.setOnItemClickListener { _, position ->
                    val item = viewModel.pageItems[position] as FlowRelateListItem
                    startActivity(
                        BpmActivity.createIntent(
                            it,
                            item.tokenId, FlowType.Finished.toString(), item.taskId, item.taskName
                        )
                    )
                }
                adapter!!.registerLongClickListener { position ->
                    ConfirmDialogBuilder(it)
                        .setTitle("提示")
                        .setMessage("确定移除所选关联吗（注：所属（父流程，子流程将无法移除）")
                        .setConfirmText("确定", true)
                        .setDismissOnTouchOutside(false)
                        .setConfirmListener(object : ConfirmListener {
                            override fun onConfirm() {
                                // Removes the relation by its list position together with this
                                // task's id. The dialog warns that parent and child flows cannot
                                // be removed.
                                viewModel.dissociate(position, taskId)
                            }
                        })
                        .show()
                }
            }
        }
        return adapter!!
    }

    /**
     * Returns a new fragment that carries nothing over from the receiver.
     */
    fun newInstance(): FlowRelateFragment {
        return FlowRelateFragment()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            // Reruns the search with the current filter text, or with empty text when none is set,
            // so the list reloads after a relation is added.
            search(viewModel.searchText ?: "")
        }
    }
}
