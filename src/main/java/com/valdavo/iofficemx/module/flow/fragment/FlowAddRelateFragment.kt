/*
 * Shows a paged list of flow items and lets the user tick some of them to link to the current
 * task, whose id comes from the host activity's intent. Ticking or unticking a row adds or removes
 * its task id in selectedTaskIds and refreshes the count on the relate label. Tapping the relate
 * area sends the collected ids to the view model. The view model's message LiveData then either
 * closes the activity with RESULT_OK or shows a toast, and its loading LiveData shows or hides a
 * loading dialog. Tapping a row opens BpmActivity for that item as a finished flow.
 */
package com.valdavo.iofficemx.module.flow.fragment

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.dialog.LoadingDialogHelper
import com.valdavo.iofficemx.module.flow.R
import com.valdavo.iofficemx.module.flow.activity.BpmActivity
import com.valdavo.iofficemx.module.flow.adapter.AddRelateListAdapter
import com.valdavo.iofficemx.module.flow.bean.FlowType
import com.valdavo.iofficemx.module.flow.network.bean.FlowRelateListItem
import com.valdavo.iofficemx.module.flow.viewmodel.FlowAddRelateViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.flow.ui.FlowPageCallback
import setting.SettingRepository
import cn.rongcloud.sealmeeting.BR

@AndroidEntryPoint
class FlowAddRelateFragment : Hilt_FlowAddRelateFragment<FlowRelateListItem, FlowAddRelateViewModel>() {
    @Inject
    lateinit var settingRepository: SettingRepository

    @Inject
    lateinit var loginInfoRepository: FlowPageCallback

    /**
     * Built once and cached, so repeated createAdapter calls return the same instance with its
     * listeners already attached.
     */
    private var adapter: AddRelateListAdapter<FlowRelateListItem>? = null
    private lateinit var loadingView: LoadingDialogHelper
    var relateTextView: TextView? = null
    /**
     * Holds task ids rather than row positions and is passed as-is to associateFlows; its size is
     * the number shown on the relate label.
     */
    private val selectedTaskIds = ArrayList<String>()
    /**
     * Lazy, so the intent is read on first use rather than at construction; a missing extra
     * becomes an empty string.
     */
    val taskId by lazy {
        activity?.intent?.getStringExtra("taskId").orEmpty()
    }

    // Semantic time format is on unless the setting holds something other than "true"
    val enableSemanticTimeFormat by lazy {
        loginInfoRepository.approver.userName.let {
            settingRepository.getSetting(it, "MoaSetting",
                "SemanticTimeFormat")?.value.orEmpty().let {
                // Worked cases: a missing setting gives null, then "", then true; "false" gives
                // false; "TRUE" also gives false, because the comparison is case-sensitive.
                when {
                    it.isEmpty() -> true
                    it == "true" -> true
                    else -> false
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_flow_add_relate
    }

    override fun createViewModel(): FlowAddRelateViewModel {
        return ViewModelProvider(this).get(FlowAddRelateViewModel::class.java)
    }

    override fun createAdapter(): BaseRecyclerViewAdapter {
        if (adapter == null) {
            val context = requireContext()
            adapter = AddRelateListAdapter(
                context,
                viewModel.pageItems,
                R.layout.adapter_flow_add_list,
                BR.listItem
            )
            // The click listener keeps the context captured when the adapter was created.
            adapter!!.setOnItemClickListener { v, pos ->
                this.onItemClick(context, v, pos)
            }
            adapter!!.setOnCheckClickListener { pos, isChecked ->
                val item = viewModel.pageItems[pos]
                if (isChecked) {
                    selectedTaskIds.add(item.taskId)
                    // Each branch rewrites the label with the current size, so ticking two rows
                    // and then unticking one shows 1.
                    relateTextView?.text = "关联流程(${selectedTaskIds.size})"
                } else {
                    // remove drops only the first matching id.
                    selectedTaskIds.remove(item.taskId)
                    relateTextView?.text = "关联流程(${selectedTaskIds.size})"
                }
            }
        }
        return adapter!!
    }

    override fun onPageLoaded(page: Int) {
        // Each requested page is loaded with the intent's task id and the time-format flag.
        viewModel.refreshPage(page, taskId, enableSemanticTimeFormat)
    }

    override fun initView() {
        super.initView()
        addDecoration()
        // Created before the loading observer is registered, because onLoadingStateChanged uses
        // this lateinit field.
        loadingView = LoadingDialogHelper(requireContext())
        relateTextView = requireView().findViewById(R.id.tvRelate)
        setupRelateClick()
        // Both observers are tied to this fragment's lifecycle, so they stop delivering once it is
        // destroyed.
        viewModel.message.observe(this) { message ->
            onRelateResult(
                message
            )
        }
        viewModel.loading.observe(this) { isLoading ->
            onLoadingStateChanged(
                isLoading
            )
        }
    }

    fun setupRelateClick() {
        requireView().findViewById<LinearLayout>(R.id.llRelate).setOnClickListener {
            onRelateClick(
                it
            )
        }
    }

    private fun onRelateClick(v: View) {
        // With nothing ticked, nothing is sent to the view model and only a toast is shown.
        if (selectedTaskIds.size == 0) {
            showShortToast("关联流程不能为空！")
            return
        }
        viewModel.associateFlows(taskId, selectedTaskIds)
    }

    private fun onItemClick(context: Context, v: View, pos: Int) {
        val item = viewModel.pageItems[pos]
        val intent = BpmActivity.createIntent(
            context,
            item.tokenId,
            FlowType.Finished.toString(),
            item.taskId,
            item.taskName
        )
        startActivity(intent)
    }

    private fun onRelateResult(message: String) {
        // Only the exact string "success" counts as success; any other message is shown to the
        // user unchanged.
        if (message == "success") {
            showLongToast("已完成关联！")
            // The result is set before finish so the calling activity receives RESULT_OK.
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        } else {
            showShortToast(message)
        }
    }

    private fun onLoadingStateChanged(isLoading: Boolean) {
        if (isLoading) {
            loadingView.show()
        } else {
            loadingView.dismiss()
        }
    }

    fun newInstance(): FlowAddRelateFragment {
        return FlowAddRelateFragment()
    }
}
