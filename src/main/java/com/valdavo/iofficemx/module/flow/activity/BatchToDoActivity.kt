/*
 * Lists pending flow tasks for batch approval, lets the user select items and submits their token
 * IDs in one request. sendRequest loads pages through FlowApi, tags each item with the semantic
 * time setting and hands the items to the inherited update. Tapping an item toggles its selected
 * flag. setLayoutView wires the select-all checkbox and the submit button. submitSelected counts
 * the selected items and shows an alert whose position-0 button calls submitBatchApproval, and a
 * status of 1 closes the activity.
 */
package com.valdavo.iofficemx.module.flow.activity

import com.bigkoo.alertview.OnItemClickListener as OnAlertItemClickListener
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView
import app.flow.api.FlowApi
import cn.rongcloud.sealmeeting.BR
import com.bigkoo.alertview.AlertView
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.adapter.ListAdapter
import com.valdavo.iofficemx.common.base.PageListViewModel
import com.valdavo.iofficemx.module.flow.R
import com.valdavo.iofficemx.module.flow.network.bean.BatchToDoListItem
import com.valdavo.iofficemx.module.flow.network.bean.TaskBatchApprovalRequestModel
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.OperationResult
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.flow.ui.FlowPageCallback
import app.network.AuthAwareObserver
import app.network.ProgressObserver
import setting.SettingRepository
import app.util.UiUtils

@AndroidEntryPoint
class BatchToDoActivity : Hilt_BatchToDoActivity<BatchToDoListItem, PageListViewModel<BatchToDoListItem>>() {

    @Inject
    lateinit var settingRepository: SettingRepository

    @Inject
    lateinit var loginInfoRepository: FlowPageCallback

    /**
     * Created by the first getAdapter call and reused on later calls.
     */
    private var adapter: ListAdapter<BatchToDoListItem>? = null

    // An unset setting counts as enabled.
    val semanticTimeFormatEnabled: Boolean by lazy {
        val employee = loginInfoRepository.approver
        val value = settingRepository.getSetting(employee.userName, "MoaSetting", "SemanticTimeFormat")?.value ?: ""
        value.isEmpty() || value == "true"
    }

    override fun initViews() {
        super.initViews()

        recyclerView.addItemDecoration(UiUtils.createDivider(this@BatchToDoActivity))
    }

    override fun setLayoutView() {
        setTitle("批量审批")

        setContentView(R.layout.fragment_flow_batch_list)

        // The isChecked argument is ignored; toggleSelectAll picks the direction from the checkbox
        // label instead.
        findViewById<CheckBox>(R.id.btnBatchToDoSelct).setOnCheckedChangeListener { _, isChecked ->
            toggleSelectAll()
        }
        findViewById<Button>(R.id.btnBatchToDoSubmit).setOnClickListener {
            submitSelected()
        }
    }

    override fun getAdapter(): BaseRecyclerViewAdapter {
        // A tap flips the selected flag of the item at that position in viewModel.pageItems, then
        // redraws the whole list.
        return adapter ?: ListAdapter<BatchToDoListItem>(this, viewModel.pageItems, R.layout.adapter_flow_batch_list, BR.item).also {
            adapter = it

            adapter!!.setOnItemClickListener { view, position ->
                val model = viewModel.pageItems[position]
                model.selected = !model.selected
                adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun sendRequest(page: Int) {
        // Loading the first page again unchecks the select-all box; page counts from 0 here, while
        // the request receives page + 1.
        if (page == 0) {
            findViewById<CheckBox>(R.id.btnBatchToDoSelct).isChecked = false
        }

        FlowApi.fetchBatchToDoList(this@BatchToDoActivity, 10, page + 1, viewModel.searchText ?: "", "")
            .subscribe(object : AuthAwareObserver<PagedQueryResponseModel<BatchToDoListItem>>(this@BatchToDoActivity) {
                override fun onNext(content: PagedQueryResponseModel<BatchToDoListItem>) {
                    super.onNext(content)

                    // Visibility follows totalCount for the whole query, not the size of this
                    // page, so a later empty page does not hide the bottom layout.
                    if (content.totalCount == 0) {
                        findViewById<RelativeLayout>(R.id.rl_BatchToDo_bottom).setVisibility(View.GONE)
                    } else {
                        findViewById<RelativeLayout>(R.id.rl_BatchToDo_bottom).setVisibility(View.VISIBLE)
                    }
                    content.items.forEach {
                        it.enableSemanticTimeFormat = semanticTimeFormatEnabled
                    }
                    update(page, content.items, content.totalCount)
                }

                override fun onError(ex: ApiException) {
                    super.onError(ex)
                    showShortToast(ex.errorMessage)
                }
            })
    }

    fun toggleSelectAll() {
        // The label text sets the direction: with the label 全选, every loaded item is selected and
        // the label becomes 全不选; any other label clears all selections and restores 全选.
        if (findViewById<CheckBox>(R.id.btnBatchToDoSelct).text.toString() == "全选") {
            for (model in viewModel.pageItems)
                model.selected = true
            findViewById<CheckBox>(R.id.btnBatchToDoSelct).text = "全不选"
        } else {
            for (model in viewModel.pageItems)
                model.selected = false
            findViewById<CheckBox>(R.id.btnBatchToDoSelct).text = "全选"
        }

        adapter?.notifyDataSetChanged()
    }

    /**
     * Fixes the cancel and confirm labels; when isShowCencel is false, the cancel label passed on
     * is null.
     */
    fun showAlert(context: Context, title: String?, message: String?, detail: String?, isShowCencel: Boolean, listener: OnAlertItemClickListener?) {
        showIOSAlertView(context, title, message, detail, "取消", "确定", isShowCencel, listener)
    }

    @SuppressLint("SetTextI18n")
    fun showIOSAlertView(context: Context, title: String?, message: String?, detail: String?,
                         cancelTxt: String?, rightStr: String, isShowCencel: Boolean, listener: OnAlertItemClickListener?) {
        // A non-empty detail puts rightStr in the second button array and adds an inflated text
        // view with the detail followed by a newline and spaces; otherwise rightStr goes in the
        // first array and no extra view is added.
        if (detail != null && detail != "") {
            val ve = AlertView(title, message, if (isShowCencel) cancelTxt else null, null,
                arrayOf(rightStr), context, AlertView.Style.Alert, listener)
            val layoutInflater = LayoutInflater.from(context)
            @SuppressLint("InflateParams") val view = layoutInflater.inflate(R.layout.widget_alertext_form, null) as ViewGroup
            (view.findViewById<TextView>(R.id.wight_alerttext_form)).text = "$detail\n   "
            ve.addExtView(view)
            ve.setCancelable(true)
            ve.show()
        } else {
            val ve = AlertView(title, message, if (isShowCencel) cancelTxt else null, arrayOf(rightStr),
                null, context, AlertView.Style.Alert, listener)
            ve.setCancelable(true)
            ve.show()
        }
    }

    fun submitSelected() {
        // loading holds the number of selected items: 0 shows a plain notice, 1 to 10 a
        // confirmation, and more than 10 a confirmation with extra detail text.
        val loading = viewModel.pageItems.count { it.selected }

        if (loading == 0) {
            showAlert(this@BatchToDoActivity, "提示", "没有选择任何流程!", "", false, null)
        } else if (loading in 0..10) {
            showAlert(this@BatchToDoActivity, "提示", "是否提交已选流程?", "", true, object : OnAlertItemClickListener {
                override fun onItemClick(o: Any?, position: Int) {
                    when (position) {
                        // Only position 0 of the alert starts the submission; other positions do
                        // nothing.
                        0 -> submitBatchApproval()
                    }
                }
            })
        } else {
            // Larger batches get an extra notice about the processing time.
            showAlert(this@BatchToDoActivity, "提示", "是否提交已选流程?",
                "温馨提示：当前批量处理的流程较多，处理的时间可能会较长，请耐心等待！", true,
                object : OnAlertItemClickListener {
                    override fun onItemClick(o: Any?, position: Int) {
                        when (position) {
                            0 -> submitBatchApproval()
                        }
                    }
                })
        }
    }

    fun submitBatchApproval() {
        // Selected token IDs are joined with commas and the trailing comma is then cut: tokens a
        // and b give "a,b," and then "a,b". At least one selected item is needed, which
        // submitSelected checks before any path reaches here.
        val builder = StringBuilder()

        viewModel.pageItems.forEach {
            if (it.selected) {
                builder.append(it.tokenId).append(",")
            }
        }

        val tokenIds = builder.toString().substring(0, builder.toString().length - 1)

        val body = TaskBatchApprovalRequestModel(
            TokenIds = tokenIds,
        )

        FlowApi.batchApprove(this@BatchToDoActivity, body).subscribe(object : ProgressObserver<OperationResult>(this@BatchToDoActivity) {
            override fun onNext(content: OperationResult) {
                super.onNext(content)

                // Status 1 counts as success and finishes the activity; any other status only
                // shows the failure toast.
                if (content.status  == 1) {
                    showShortToast("流程批量审核已提交！")
                    finish()
                } else {
                    showShortToast(R.string.toast_operation_fail)
                }
            }
        })
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, BatchToDoActivity::class.java)

    }
}
