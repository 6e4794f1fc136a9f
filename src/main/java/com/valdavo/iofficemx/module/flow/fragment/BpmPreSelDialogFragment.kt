/*
 * Shows a bottom-anchored dialog that lists workflow steps from a PreSelMobileModel, lets the user
 * tick steps and pick receivers for them, and then reports the chosen step ids and receiver ids.
 * The factory methods store the arguments, onViewCreated reads them back, and initRecyclerView
 * builds the WorkflowStep rows on a background thread before attaching the adapter on the UI
 * thread. Receiver picks come back in one of two ways. An activity result uses the row index as
 * its request code, and an EventBus SelectModel event is applied to the row stored in
 * selectedIndex. On submit, the valid selection goes to the optional listener and to an
 * ApprovalIds event before the dialog closes.
 */
package com.valdavo.iofficemx.module.flow.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import cn.rongcloud.sealmeeting.BR
import callback.OnPreSelectListener
import com.alibaba.android.arouter.launcher.ARouter
import com.valdavo.iofficemx.module.flow.R
import com.valdavo.iofficemx.module.flow.activity.PreGroupPageActivity
import com.valdavo.iofficemx.module.flow.activity.PreUserPageActivity
import com.valdavo.iofficemx.module.flow.adapter.PreSelectAdapter
import com.valdavo.iofficemx.network.model.flow.PreSelMobileModel
import com.valdavo.iofficemx.network.model.privilege.SelectModel
import app.download.ApprovalIds
import kotlinx.android.synthetic.main.fragment_flow_pre_select.*
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter.OnItemClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import app.jsbridge.ItemClickListener
import app.flow.WorkflowStep
import util.showToastRes
import util.showToastSafe

/**
 * 下一步骤选择
 */
class BpmPreSelDialogFragment : DialogFragment(), ItemClickListener, OnItemClickListener {
    /**
     * Row list shared by reference with the adapter; initRecyclerView fills it and onItemClick
     * flips its selected flags.
     */
    private val items = arrayListOf<WorkflowStep>()
    private var model: PreSelMobileModel? = null
    /**
     * When true, rows come from preEmpSteps, the title is the fixed one, and row taps change
     * nothing.
     */
    private var mustSelectAll = false
    /**
     * Row whose receivers an incoming SelectModel event replaces; it is set only in the
     * single-select branch of onSelectEmployeeClick.
     */
    private var selectedIndex = 0
    private var listener: OnPreSelectListener? = null

    companion object {
        /**
         * mustSelectAll is not stored here, so getBoolean later reads its default of false.
         */
        fun newInstance(preSelMobileModel: PreSelMobileModel): BpmPreSelDialogFragment {
            val fragment = BpmPreSelDialogFragment()
            val bundle = Bundle().apply { putParcelable("Model", preSelMobileModel) }
            fragment.arguments = bundle
            return fragment
        }

        /**
         * 展示全部步骤
         */
        fun newInstanceMustSelectAll(
            preSelMobileModel: PreSelMobileModel,
            mustSelectAll: Boolean
        ): BpmPreSelDialogFragment {
            // Same as newInstance, but the caller's mustSelectAll flag is also stored.
            val fragment = BpmPreSelDialogFragment()
            val bundle = Bundle().apply {
                putBoolean("mustSelectAll", mustSelectAll)
                putParcelable("Model", preSelMobileModel)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The synthetic view references used below (tvTitle, rvPreSelect, btnSubmit, btnCancel)
        // come from this layout.
        return inflater.inflate(R.layout.fragment_flow_pre_select, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Paired with unregister in onDestroy; onConfirm only receives SelectModel events while
        // registered.
        EventBus.getDefault().register(this)

        arguments?.let {
            val model = it.getParcelable<Parcelable>("Model")
            // A missing or foreign Parcelable falls back to an empty PreSelMobileModel, so model
            // is non-null whenever arguments exist.
            this.model = if (model is PreSelMobileModel) model else PreSelMobileModel()
            mustSelectAll = it.getBoolean("mustSelectAll")
        }

        // The title count is the size of preSteps, or 0 when that list is null; for example, three
        // preSteps put 3 into the multi or single format string.
        model?.let { preSelModel ->
            if (preSelModel.isMultiStep) {
                tvTitle.text = String.format(
                    view.context.getString(R.string.flow_pre_select_title_multi),
                    preSelModel.preSteps?.size ?: 0
                )
            } else {
                tvTitle.text = String.format(
                    view.context.getString(R.string.flow_pre_select_title_single),
                    preSelModel.preSteps?.size ?: 0
                )
            }
        }

        // Runs after the block above, so the fixed title replaces the counted one.
        if (mustSelectAll) {
            tvTitle.text =
                view.context.getString(R.string.flow_pre_select_title)
        }

        initRecyclerView()
        btnSubmit.setOnClickListener { btn ->
            val selected = items.filter { step -> step.selected }
            // With nothing ticked, only a toast is shown and the dialog stays open.
            if (selected.isEmpty()) {
                showToastRes(context, R.string.flow_pre_select_warning_no_step)
            } else {
                // Only editable steps must have receivers. If steps A and B both lack them, the
                // warning names only A, the first in list order.
                val warningItems = selected.filter { step -> step.editable }
                    .filter { step -> step.receivers.isEmpty() }

                if (warningItems.isNotEmpty()) {
                    val warning = btn.context.getString(R.string.flow_pre_select_warning_no_employee)
                    showToastSafe(context, String.format(warning, warningItems[0].stepName))
                } else {
                    // Steps with a null step id are dropped from both lists, so they stay
                    // aligned by index.
                    val withIds = selected.filter { step -> step.stepId != null }
                    val stepIds = withIds.map { step -> step.stepId }.filterNotNull()
                    val receiverIds = withIds.map { step -> step.receiverIds }
                    // The listener and the event bus receive the same two lists.
                    listener?.onPreSelectSelected(stepIds, receiverIds)
                    EventBus.getDefault().post(ApprovalIds(stepIds, receiverIds))
                    dismiss()
                }
            }
        }

        btnCancel.setOnClickListener {
            dismiss()
        }
    }

    /**
     * 设置监听
     */
    fun setListener(listener: OnPreSelectListener?) {
        // Passing null removes the listener, so submit then only posts the event.
        this.listener = listener
    }

    /**
     * 占满宽度
     */
    fun configureWindow() {
        // Does nothing until the dialog has a window, which is why onStart calls this.
        dialog?.window?.let { window ->
            val layoutParams = window.attributes
            window.attributes = layoutParams.apply {
                gravity = Gravity.BOTTOM
                y = 0
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            // 透明
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Lets a tap outside the dialog or the back key dismiss it.
        isCancelable = true
    }

    override fun onStart() {
        super.onStart()
        configureWindow()
    }

    /**
     * 初始化 RecyclerView
     */
    fun initRecyclerView() {
        // The list is cleared first so that a second call rebuilds the rows instead of appending
        // duplicates.
        doAsync {
            items.clear()

            if (mustSelectAll) {
                // Rows from preEmpSteps get finished and editable set to true, so each needs
                // receivers on submit and the single-select picker allows up to 10.
                val template = model?.preEmpSteps?.map { preEmpStep ->
                    WorkflowStep(
                        stepName = preEmpStep.elementName,
                        stepId = preEmpStep.elementId,
                        finished = true,
                        editable = true,
                        planerId = preEmpStep.hasPreUser,
                        templateId = model?.templateId!!,
                        taskId = model?.taskId!!,
                        tokenId = model?.tokenId!!,
                        multiSelect = preEmpStep.isAllowMultiple,
                        allowSearch = preEmpStep.allowSearch,
                        isGroup = preEmpStep.isGroups
                    )
                }

                template?.let { items.addAll(it) }

            } else {
                // Rows from preSteps are unfinished, so the single-select picker allows 1, and
                // they need receivers only when isNeedPreEmp is set.
                val template = model?.preSteps?.map { preStep ->
                    WorkflowStep(
                        stepName = preStep.stepName,
                        stepId = preStep.stepId,
                        finished = false,
                        editable = preStep.isNeedPreEmp,
                        planerId = preStep.hasPreUser,
                        templateId = model?.templateId!!,
                        taskId = model?.taskId!!,
                        tokenId = model?.tokenId!!,
                        multiSelect = preStep.isAllowMultiple,
                        allowSearch = preStep.allowSearch,
                        isGroup = preStep.isGroups
                    )
                }

                template?.let { items.addAll(it) }
            }

            // The view is touched only here, on the main thread, once the list is built.
            uiThread {
                rvPreSelect.apply {
                    // Both scroll directions are turned off, so the list never scrolls its own
                    // rows.
                    layoutManager = NonScrollLayoutManager(requireContext())
                    adapter = PreSelectAdapter(
                        items,
                        R.layout.adapter_flow_presel_list,
                        BR.preSelectItem,
                        this@BpmPreSelDialogFragment
                    )
                }
            }
        }
    }


    /**
     * 下一步骤选择
     */
    override fun onSelectEmployeeClick(v: View, index: Int) {
        // multiSelect chooses the route. A picker activity returns through onActivityResult, while
        // the ARouter selectEmp screen's choice is applied when a SelectModel event arrives.
        val step = items[index]
        if (step.multiSelect) {
            when (model) {
                null -> return
                else -> {
                    // The row's current receivers are passed so the picker opens with the existing
                    // choice.
                    val receivers = (rvPreSelect.adapter as PreSelectAdapter).items[index].receivers
                    // isGroup picks the group page over the user page.
                    if (step.isGroup) {
                        // The row index doubles as the request code, and onActivityResult uses it
                        // to find the row to update.
                        startActivityForResult(
                            PreGroupPageActivity.createIntent(
                                context,
                                model!!.templateId,
                                model!!.taskId,
                                model!!.tokenId,
                                step.stepId,
                                receivers,
                                step.finished,
                                step.allowSearch,
                                "下一步骤：${model?.elementName}"
                            ), index
                        )
                    } else {
                        startActivityForResult(
                            PreUserPageActivity.createIntent(
                                context,
                                model!!.templateId,
                                model!!.taskId,
                                model!!.tokenId,
                                step.stepId,
                                receivers,
                                step.finished,
                                step.allowSearch,
                                "下一步骤：${model?.elementName}"
                            ), index
                        )
                    }
                }
            }
        } else {
            // Saved so that onConfirm writes the returned employees to this row.
            selectedIndex = index
            // A finished row allows up to 10 employees, any other row allows 1.
            val maxCount = if (step.finished) 10 else 1
            when (model) {
                null -> return
                else -> {
                    activity?.let {
                        // The row index is also passed here as the navigation request code.
                        ARouter.getInstance().build("/widget/selectEmp")
                            .withInt("selectType", 1)
                            .withInt("maxEmpNum", maxCount)
                            .withString("intent_info", "下一步骤：${model?.elementName}")
                            .navigation(it, index)
                    }

                }

            }
        }
    }

    /**
     * Under mustSelectAll the return comes before any change, so selection flags stay as built.
     */
    override fun onItemClick(view: View?, position: Int) {
        if (mustSelectAll) {
            return
        }
        // Multi-step mode toggles only the tapped row.
        if (model!!.isMultiStep) {
            items[position].selected = items[position].selected.not()
        } else {
            // 单项勾选在这里处理
            items.forEach { item -> item.selected = false }
            // Every row was just cleared, so this always sets the tapped row to true; in single
            // mode, tapping the selected row keeps it selected.
            items[position].selected = items[position].selected.not()
        }
        // The adapter holds the same items list, so a full refresh shows the flipped flags.
        rvPreSelect.adapter?.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only OK results that carry a SelectModel change anything; cancelled or empty results
        // leave the row as it was.
        if (resultCode == Activity.RESULT_OK) {
            val selectModel = data?.getSerializableExtra("SelectedEmployees") as? SelectModel
            if (selectModel != null) {
                val adapter = rvPreSelect.adapter as PreSelectAdapter
                // The row's receivers are replaced rather than merged, e.g. old [A, B] plus picked
                // [C] gives [C].
                adapter.items[requestCode].receivers.clear()
                adapter.items[requestCode].receivers.addAll(selectModel.employees)
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * MAIN thread mode keeps the adapter updates on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConfirm(selectModel: SelectModel) {
        val adapter = rvPreSelect.adapter as PreSelectAdapter
        // This writes to the row saved in onSelectEmployeeClick and replaces its receivers.
        adapter.items[selectedIndex].receivers.clear()
        adapter.items[selectedIndex].receivers.addAll(selectModel.employees)
        adapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    /**
     * 不滚动布局管理器
     */
    internal class NonScrollLayoutManager(context: Context) : LinearLayoutManager(context) {
        /**
         * Vertical scrolling is blocked here, so the list never scrolls its own rows.
         */
        override fun canScrollVertically(): Boolean {
            return false
        }

        /**
         * Horizontal scrolling is blocked as well.
         */
        override fun canScrollHorizontally(): Boolean {
            return false
        }
    }
}
