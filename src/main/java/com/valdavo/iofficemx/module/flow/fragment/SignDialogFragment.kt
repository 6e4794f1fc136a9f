/*
 * Shows a bottom-anchored dialog where the user types or hand-draws an opinion, picks employees,
 * and submits them for a sign, countersign or add-sign action. onStart sizes the window and builds
 * the views. The employee picker returns its choice through onActivityResult under request code
 * 1021, which fills selectedModel and the selectedEmployees list that the horizontal list shows.
 * The opinion template button loads strings through FlowApi and InstructionsObserver, then shows
 * them in a picker that overwrites the remark. Submit requires a selection, encodes the signature
 * only in handwriting mode, calls the listener method that matches actionType, and then closes the
 * dialog.
 */
package com.valdavo.iofficemx.module.flow.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.flow.api.FlowApi
import app.jsbridge.SignSubmitListener
import app.network.ProgressObserver
import app.util.BitmapEncoder
import app.util.UiUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.github.gcacace.signaturepad.views.SignaturePad
import com.valdavo.iofficemx.common.dialog.SelectDialogBuilder
import com.valdavo.iofficemx.common.dialog.SelectListener
import com.valdavo.iofficemx.common.utils.databinding.SimpleDataBindingAdapter
import com.valdavo.iofficemx.module.flow.R
import com.valdavo.iofficemx.module.flow.bean.ActionType
import com.valdavo.iofficemx.network.model.BaseResponseModel
import com.valdavo.iofficemx.network.model.privilege.Employee
import com.valdavo.iofficemx.network.model.privilege.SelectModel
import cn.rongcloud.sealmeeting.BR
import kotlinx.android.synthetic.main.fragment_flow_sign.*

class SignDialogFragment(
    private val actionType: ActionType,
    var remark: String,
    private var submitListener: SignSubmitListener,
    private var handwritingEnabled: Boolean
) : DialogFragment() {
    // Backing list of the horizontal employee adapter; it is refilled from the picker result and
    // shrinks when an item is tapped.
    private val selectedEmployees: ArrayList<Employee> = arrayListOf()
    // Stays null until the picker returns a result; submit is refused while it is null or has no
    // employees.
    private var selectedModel: SelectModel? = null

    // Flipped by ivHandwriting; it decides which input is visible and whether a signature bitmap
    // is encoded on submit.
    private var handwritingMode: Boolean = false    // 手写模式

    // Called with the full text after every edit of the remark field, including edits made by
    // choosing a template.
    var onRemarkChanged: ((String) -> Unit)? = null

    /**
     * The fragment manager recreates a shown dialog through this constructor after a rotation or a
     * process restore; its action and listener are gone then, so onCreate closes it.
     */
    constructor() : this(ActionType.FlowMan, "", object : SignSubmitListener {
        override fun onComSignSubmit(remark: String, selectModel: SelectModel, handwriting: String) {}
        override fun onSignSubmit(remark: String, selectModel: SelectModel, handwriting: String) {}
        override fun onAddSignSubmit(remark: String, selectModel: SelectModel, handwriting: String) {}
    }, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    // Docks the dialog at the bottom with full width and wrap-content height; the transparent
    // background lets the layout's own shape show through.
    private fun configureWindow() {
        dialog?.window?.let { window ->
            val params = window.attributes.apply {
                gravity = Gravity.BOTTOM
                y = 0
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }

            window.attributes = params
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    private fun setupEmployeeList() {
        rvSignSelectedEmp.layoutManager = LinearLayoutManager(activity).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }

        // The adapter holds the same list object, so the refill in onActivityResult only needs
        // notifyDataSetChanged. A tap removes the employee from both lists so that the submit
        // check sees the removal.
        SimpleDataBindingAdapter(selectedEmployees, R.layout.adapter_flow_sign_employee, BR.employee)
            .apply {
                setOnItemClickListener { _, position ->
                    val emp = selectedEmployees[position]
                    selectedEmployees.remove(emp)
                    selectedModel?.employees?.remove(emp)

                    rvSignSelectedEmp.adapter?.notifyDataSetChanged()
                }

                rvSignSelectedEmp.adapter = this
            }

        if (selectedEmployees.size == 0) {
            rvSignSelectedEmp.visibility = View.GONE
        } else {
            rvSignSelectedEmp.visibility = View.VISIBLE
        }
    }

    // Seeds the field from the constructor's remark and copies each change back into remark.
    private fun setupRemarkInput() {
        tvFlowRemark.setText(remark)
        tvFlowRemark.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                remark = s.toString()
                onRemarkChanged?.invoke(remark)
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    // Action types other than these three keep the layout's default title and icon.
    private fun setupTitle() {
        when (actionType) {
            ActionType.Sign -> {
                tvTitle.setText(R.string.flow_action_right_sign)
                ivIcon.setImageResource(R.drawable.ic_flow_action_right_sign_black_48dp)
            }
            ActionType.ComSign -> {
                tvTitle.setText(R.string.flow_action_right_com_sign)
                ivIcon.setImageResource(R.drawable.ic_flow_action_right_com_sign_black_48dp)
            }
            ActionType.AddSign -> {
                tvTitle.setText(R.string.flow_action_right_add_sign)
                ivIcon.setImageResource(R.drawable.ic_flow_action_right_add_sign_black_48dp)
            }
            else -> {
            }   //Do nothing
        }
    }

    private fun initViews() {
        setupTitle()
        setupEmployeeList()
        setupRemarkInput()
        bindListeners()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must run before the content view is set, so it belongs here and not in onStart.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.fragment_flow_sign, container)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Focus and the keyboard are requested only once the dialog window is actually shown.
        dialog?.setOnShowListener {
            UiUtils.focusAndShowKeyboard(requireContext(), tvFlowRemark)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 1021 is the request code passed to the picker navigation in bindListeners.
        if (requestCode == 1021 && Activity.RESULT_OK == resultCode) {

            // A missing extra or a value of another type gives null; let is then skipped and the
            // old list stays on screen.
            selectedModel = data?.getSerializableExtra("SelectedEmployees") as? SelectModel

            selectedModel?.let {
                selectedEmployees.clear()
                // For example, a result with two employees leaves two items in the list and makes
                // it visible.
                selectedEmployees.addAll(it.employees)
                if (selectedEmployees.size == 0) {
                    rvSignSelectedEmp.visibility = View.GONE
                } else {
                    rvSignSelectedEmp.visibility = View.VISIBLE
                    rvSignSelectedEmp.adapter?.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The dialog and its window exist by onStart, which is why the window attributes are set
        // here.
        configureWindow()
        initViews()
    }

    private fun updateHandwritingVisibility() {
        if (handwritingMode) {
            tvFlowRemark?.visibility = View.GONE     //为什么要有这个if, 因为onDestroyView调用了clearCache,之后view会销毁
            signature?.visibility = View.VISIBLE
        } else {
            tvFlowRemark?.visibility = View.VISIBLE
            signature?.visibility = View.GONE
        }
    }

    private fun bindListeners() {
        //首次默认为非手写
        btnProcessClose.setOnClickListener { dismiss() }
        btnProcessSubmit.setOnClickListener {

            if (selectedModel == null || selectedModel?.employees?.size == 0) {
                UiUtils.showToastSafe(context, "请选人")
                return@setOnClickListener
            }



            // Empty string when not in handwriting mode or when the encoder returns null.
            val b64Signature: String = if (handwritingMode) {        //提交手写数据
                val signature: SignaturePad? = signature            //获取签名控件
                BitmapEncoder.encodeToBase64(signature?.signatureBitmap) ?: ""
            } else {  //提交手写空数据
                ""
            }

            //意见、选中人员和手写数据交给监听器处理
            when (actionType) {
                ActionType.ComSign -> {
                    // The !! holds because of the guard above; the remark is read straight from
                    // the field.
                    submitListener.onComSignSubmit(tvFlowRemark.text.toString(), selectedModel!!, b64Signature)
                }
                ActionType.Sign -> {
                    submitListener.onSignSubmit(tvFlowRemark.text.toString(), selectedModel!!, b64Signature)
                }
                ActionType.AddSign -> {
                    submitListener.onAddSignSubmit(tvFlowRemark.text.toString(), selectedModel!!, b64Signature)
                }
                else -> {
                }
            }

            // Runs for every action type, including those that call no listener method.
            dismiss()
        }

        btnSelectEmp.setOnClickListener {   //选人动作
            // selectType 1 is passed in every case; for Sign and ComSign the picker is limited to
            // one employee.
            val navigation = ARouter.getInstance()
                .build("/widget/selectEmp")
                .withInt("selectType", 1)

            //只有签批与会签最多选一个人
            if (actionType == ActionType.Sign || actionType == ActionType.ComSign) {
                navigation.withInt("maxEmpNum", 1)
            }

            // Passes the current picks so the picker opens with them preselected.
            if (selectedEmployees.isNotEmpty()) {
                navigation.withSerializable(
                    "selectedEntity",
                    SelectModel(selectedEmployees, null)
                )
            }

            navigation.navigation(activity, 1021)
        }

        //意见模板
        instructions.setOnClickListener {
            loadInstructions()
        }
        
        // When handwriting is disabled, the toggle keeps its click listener and is only narrowed
        // to one pixel wide.
        if(!handwritingEnabled){
            val view = ivHandwriting
            if(view != null){
                val params = view.layoutParams
                params.width = 1
                view.layoutParams = params
            }
        }
        
        ivHandwriting.setOnClickListener {
            handwritingMode = !handwritingMode

            updateHandwritingVisibility()
        }

    }

    private fun loadInstructions() {
        // Does nothing once the fragment is detached; the observer shows the list after the
        // request succeeds.
        context?.let { context ->
            FlowApi
                .fetchFlowNames(context)
                .subscribe(InstructionsObserver(context, this))
        }

    }

    private fun showInstructionDialog(instructions: List<String>) {
        activity?.let { activity ->
            SelectDialogBuilder(activity)
                .setTitle(activity.resources.getString(R.string.commocn_instructions))
                .setItems(instructions)
                .setSelectListener(object : SelectListener {
                    override fun onSelected(position: Int, text: String) {
                        // The change passes through the text watcher, so remark and
                        // onRemarkChanged are updated too.
                        tvFlowRemark.setText(instructions[position])
                    }

                })
                .show()
        }
    }

    // Calls super.onNext first, so ProgressObserver's own handling runs before the template dialog
    // opens.
    class InstructionsObserver(
        context: Context,
        private val fragment: SignDialogFragment
    ) : ProgressObserver<BaseResponseModel<List<String>>>(context) {
        override fun onNext(responseModel: BaseResponseModel<List<String>>) {
            super.onNext(responseModel)
            fragment.showInstructionDialog(responseModel.data)
        }
    }

}
