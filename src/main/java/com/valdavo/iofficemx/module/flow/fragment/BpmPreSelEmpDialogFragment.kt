/*
 * Shows a bottom-anchored dialog that lists workflow steps so the user can choose each step's
 * receivers before submitting. onViewCreated reads a PreSelMobileModel from the "Model" argument.
 * initRecyclerView then turns its steps into WorkflowStep rows in selectedItems and binds them to
 * a PreSelectAdapter. Both click callbacks go to openEmployeeSelector, which starts an employee
 * picker with the row position as request code. onActivityResult uses that code to put the picked
 * employees on the matching row. Submit is refused while any step has no receivers; otherwise step
 * ids and receiver ids go to preSelectListener and the dialog closes.
 */
package com.valdavo.iofficemx.module.flow.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter.OnItemClickListener
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.valdavo.iofficemx.module.flow.R
import com.valdavo.iofficemx.module.flow.adapter.PreSelectAdapter
import com.valdavo.iofficemx.network.model.flow.PreSelMobileModel
import com.valdavo.iofficemx.network.model.privilege.SelectModel
import cn.rongcloud.sealmeeting.BR
import app.flow.WorkflowStep
import kotlinx.android.synthetic.main.fragment_flow_pre_select.*
import app.jsbridge.ItemClickListener
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import callback.OnPreSelectListener
import util.showToastSafe

class BpmPreSelEmpDialogFragment : DialogFragment(), ItemClickListener, OnItemClickListener  {

    /**
     * Receives the chosen step ids and receiver ids on submit; when it is null, submit only closes
     * the dialog.
     */
    var preSelectListener: OnPreSelectListener? = null

    /**
     * Stays null if the "Model" argument is missing or of another type; then no rows are built and
     * taps open nothing.
     */
    var model: PreSelMobileModel? = null
    /**
     * Rows for the list, refilled by initRecyclerView; submit validates and reports from this
     * list.
     */
    val selectedItems = arrayListOf<WorkflowStep>()

    override fun onSelectEmployeeClick(view: View, position: Int) {
        openEmployeeSelector(position)
    }

    override fun onItemClick(view: View?, position: Int) {
        openEmployeeSelector(position)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // A missing extra, or one of another type, makes the safe cast yield null, so the
            // result is ignored.
            val employee = data?.getSerializableExtra("SelectedEmployees") as? SelectModel
            if (employee != null) {
                // the request code is the position of the step the employees were picked for
                val adapter: PreSelectAdapter = rvPreSelect.adapter as PreSelectAdapter
                // Replaces rather than appends, so picking again for the same step drops the
                // earlier choice.
                adapter.items[requestCode].receivers.clear()
                adapter.items[requestCode].receivers.addAll(employee.employees)
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_flow_pre_select, container)
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart so the dialog's window exists when its attributes are set.
        configureWindow()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        model = arguments?.getParcelable<Parcelable>("Model") as? PreSelMobileModel
        tvTitle.text = getString(R.string.flow_pre_select_title)
        initRecyclerView()

        btnSubmit.setOnClickListener {
            // Only the first step without receivers is named; with steps A (2 receivers) and B
            // (0), the toast names B and nothing is sent.
            val invalidItems = selectedItems.filter { it.receivers.size == 0 }
            if (invalidItems.isNotEmpty()) {
                showToastSafe(context, "${String.format(requireContext().getString(R.string.flow_pre_select_warning_no_employee), invalidItems[0].stepName)}")
                return@setOnClickListener
            }
            // Both lists are mapped from selectedItems in the same order, so index i in each
            // refers to the same step.
            preSelectListener?.onPreSelectSelected(selectedItems.map { it.stepId }.toMutableList(), selectedItems.map { it.receiverIds })
            dismiss()
        }
        btnCancel.setOnClickListener {
            dismiss()
        }
    }

    private fun openEmployeeSelector(position: Int) {
        model?.let { model ->
            ARouter.getInstance().build("/widget/selectEmp").withInt("selectType", 1).run {
                // position indexes preEmpSteps directly, which holds because initRecyclerView
                // builds exactly one row per step in the same order; only steps that allow several
                // people raise the picker limit to 100.
                model.preEmpSteps?.let { steps ->
                    if (steps[position].isAllowMultiple) {
                        withInt("maxEmpNum", 100)
                    }
                }
                // The adapter position is passed as the request code, which onActivityResult uses
                // to find the step. The fragment starts it, so the result comes back to this
                // fragment's onActivityResult.
                LogisticsCenter.completion(this)
                // destination and extras come from the postcard that completion resolved, so the
                // selectType and maxEmpNum values travel in extras.
                startActivityForResult(Intent(activity, destination).putExtras(extras), position)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initRecyclerView() {
        // The steps are mapped and selectedItems refilled on the background thread; the adapter is
        // created and attached only inside uiThread.
        doAsync {
            val steps = model?.preEmpSteps?.let { steps ->
                steps.map {
                    WorkflowStep(
                        stepName = it.elementName,
                        stepId = it.elementId,
                        selected = false,
                        editable = true,
                        multiSelect = it.allowSearch
                    )
                }
            }
            // If the model or its steps are null, selectedItems keeps its old contents and the
            // list is still bound.
            steps?.let {
                selectedItems.clear()
                selectedItems.addAll(it)
            }

            uiThread {
                rvPreSelect.layoutManager = LinearLayoutManager(context)
                // The fragment is passed as the listener, which is how row taps reach
                // openEmployeeSelector.
                val adapter = PreSelectAdapter(selectedItems, R.layout.adapter_flow_presel_employee, BR.preSelectItem, this@BpmPreSelEmpDialogFragment)
                rvPreSelect.adapter = adapter
            }
        }
    }

    private fun configureWindow() {
        dialog?.window?.run {
            val params = attributes
            // Bottom gravity with y 0 puts the dialog flush against the bottom edge; full width
            // and wrap-content height let the list decide how tall it is.
            params.gravity = Gravity.BOTTOM
            params.y = 0
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            // Writing the attributes back is what applies the edited values to the window.
            attributes = params
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
