/*
 * Shows a task's basic information as an editable form and submits it. After the host activity is
 * created, it subscribes to the view model's LiveData and asks it to load the task keyed by the
 * INTENTION_TEXT argument. Each loaded task is copied into the fragment's fields, and then the
 * click handlers are bound again. Each handler opens a picker (the selectEmp route, a date picker
 * or a single-choice screen). onActivityResult writes the picked values into those fields and into
 * the shared DetailModel. It then reassigns the DetailModel to the LiveData so the binding
 * refreshes. Every editing action requires the loaded task's save right.
 */
package com.valdavo.iofficemx.module.task_manage.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.valdavo.iofficemx.common.dialog.CancelListener
import com.valdavo.iofficemx.common.dialog.ConfirmDialogBuilder
import com.valdavo.iofficemx.common.dialog.ConfirmListener
import com.valdavo.iofficemx.common.utils.DatePickerType
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.common.widget.form.activity.FormSingleChoiceActivity
import com.valdavo.iofficemx.common.widget.form.bean.ButtonBean
import com.valdavo.iofficemx.common.widget.form.bean.ChoiceBean
import com.valdavo.iofficemx.module.task_manage.R
import com.valdavo.iofficemx.module.task_manage.databinding.TaskManageTaskDetailItemBinding
import com.valdavo.iofficemx.module.task_manage.entity.ActionRight
import com.valdavo.iofficemx.module.task_manage.entity.DetailModel
import com.valdavo.iofficemx.module.task_manage.entity.SubmitModel
import com.valdavo.iofficemx.module.task_manage.ui.TaskMoreActivity
import com.valdavo.iofficemx.module.task_manage.viewmodel.TaskBaseInfoDetailViewModel
import com.valdavo.iofficemx.network.model.privilege.Employee
import com.valdavo.iofficemx.network.model.privilege.PositionsOrganize
import com.valdavo.iofficemx.network.model.privilege.SelectModel
import dagger.hilt.android.AndroidEntryPoint
import app.util.formatSecond
import event.EventMessage
import app.util.UiUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 基本信息
 */
@AndroidEntryPoint
class MyBaseInfoFragment : Hilt_MyBaseInfoFragment() {
    /**
     * Scoped to this fragment. It holds the LiveData for the form, the loaded task, messages, load
     * status and the submit result that this class observes.
     */
    private val viewModel: TaskBaseInfoDetailViewModel by viewModels()
    private lateinit var binding: TaskManageTaskDetailItemBinding
    /**
     * Year-month-day pattern. It formats picked dates into the form fields and the current start
     * or end date that seeds each date picker.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    var createTime = ""
    /**
     * Creation stamp copied from the loaded task. When it is empty, submit stamps the current time
     * instead.
     */
    var cDate = ""
    var managerEmpId: Int = 0 //负责人id
    var managerName: String = "" //负责人名称
    var managerDepId = 0 //责任部门id
    var managerDepName: String = "" //责任部门名称
    var startTime: Long = 0//开始时间
    var endTime: Long = 0 //结束时间
    /**
     * Defaults to now until a task loads, and also when the task has no start or end date. submit
     * rejects a start that falls after the end.
     */
    var startDate: Date = Date()
    var endDate: Date = Date()
    private var important = false//是不是重要
    /**
     * Holds two options, id 0 for no and id 1 for yes. They are rebuilt in observeViewModel, and
     * onActivityResult moves their isSelected flags to the chosen id.
     */
    val importantChoices = ArrayList<ChoiceBean>()
    /**
     * Either 0 or 1, matching important. It is passed as the preselected position to the choice
     * screen.
     */
    private var importantIndex: Int = 0
    private var importantText: String = "否"
    /**
     * Kept in step with executeEmployees. The members list goes into the submitted model, and the
     * employees list preselects people in the selector.
     */
    private var executeMembers = ArrayList<SubmitModel.ExecuteMember>() //执行成员
    private var notifyMembers = ArrayList<SubmitModel.NotifyMember>() // 通知成员
    lateinit var actionRight: ActionRight
    private var canSave = false
    /**
     * The most recently loaded task. Its actionRight gates every handler. submit builds a separate
     * instance but still reads layerCode, the close right and the id from this one.
     */
    private var submitModel: SubmitModel = SubmitModel()
    private var creatorId = 0
    private var creatorName = ""
    private var hasChild = false
    private var hiTaskId = 0
    private var taskId = 0
    private var closed = false
    private var focus = false
    private var managerDepPath = ""

    /**
     * These five codes are distinct so that onActivityResult can tell which picker answered. The
     * code 1 used for TaskMoreActivity matches none of its branches.
     */
    val managerRequestCode = 0x101
    val departmentRequestCode = 0x102
    val importantRequestCode = 0x103
    val executeRequestCode = 0x104
    val notifyRequestCode = 0x105

    /**
     * Employee views of the execute and notify members, in the form the selector accepts as its
     * preselection.
     */
    private var executeEmployees = ArrayList<Employee>()
    private var notifyEmployees = ArrayList<Employee>()

    companion object {
        // Static, so it is shared by every instance. observeViewModel overwrites it from the
        // current instance's arguments before it is used for loading.
        private var intentionText = 0
        var sharedArguments = Bundle()
        // Both ints are stored as arguments, so they are restored along with the fragment.
        fun newInstance(intention: Int, intentionText: Int): MyBaseInfoFragment {
            val fragment = MyBaseInfoFragment()
            val bundle = Bundle()
            bundle.putInt("INTENTION", intention)
            bundle.putInt("INTENTION_TEXT", intentionText)
            fragment.arguments = bundle
            // Every newInstance call overwrites this shared bundle with the arguments of the most
            // recently created instance.
            sharedArguments = fragment.requireArguments()
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = TaskManageTaskDetailItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Both calls need the binding from onCreateView, and observeViewModel needs
     * viewLifecycleOwner, so neither can run before the view exists.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        showSubmitButton()
        observeViewModel()
    }

    private fun showSubmitButton() {
        binding.buttonBean = ButtonBean("提交", ButtonBean.Style.CONFIRM)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // When the fragment is not being removed, the binding is left bound.
        if (isRemoving) {
            binding.unbind()
        }
    }

    /**
     * Installs all form handlers. It is called after every taskModel emission, replacing the
     * earlier listeners so they read the latest loaded state.
     */
    private fun bindClicks() {
        // Captured once per binding pass, and every date handler mutates this same object. The
        // cast throws if formState is null or holds another type, so the model must have emitted a
        // DetailModel before the task arrives.
        val formState = viewModel.formState.value as DetailModel

        binding.leftClickListener = View.OnClickListener {
            // Without the save right, a tap only marks a view unclickable and returns, so the form
            // stays read-only.
            if (!submitModel.actionRight.save) {
                binding.ownerView.isClickable = false
                return@OnClickListener
            }
            val postcard = ARouter.getInstance().build("/widget/selectEmp")
                .withInt("selectType", 1)
                .withInt("maxEmpNum", 1)
            // An id of 0 means no manager is chosen yet, so the selector opens empty. Otherwise
            // the current manager is passed as the single preselected employee.
            if (managerEmpId == 0) {
                postcard.navigation(requireActivity(), managerRequestCode)
            } else {
                postcard.withSerializable(
                    "selectedEntity",
                    SelectModel(
                        arrayListOf(
                            Employee(managerEmpId, managerName)
                        ), ArrayList()
                    )
                )
                    .navigation(requireActivity(), managerRequestCode)
            }
        }
        binding.submitClickListener = View.OnClickListener {
            if (!submitModel.actionRight.save) {
                binding.progressLabelView.isClickable = false
                return@OnClickListener
            }
            val postcard = ARouter.getInstance().build("/widget/selectEmp")
                .withInt("selectType", 2)
                .withInt("maxDepNum", 1)
            // The department is preselected only when it has a name. Its path travels with it so
            // that the selector can place it.
            if (managerDepName.isEmpty()) {
                postcard.navigation(requireActivity(), departmentRequestCode)
            } else {
                val organize: PositionsOrganize
                organize = PositionsOrganize(managerDepId, managerDepName)
                organize.path = managerDepPath
                postcard.withSerializable(
                    "selectedEntity",
                    SelectModel(
                        ArrayList(), arrayListOf(organize)
                    )
                )
                    .navigation(requireActivity(), departmentRequestCode)
            }
        }

        binding.deleteClickListener = View.OnClickListener {
            if (!submitModel.actionRight.save) {
                binding.reminderView.isClickable = false
                return@OnClickListener
            }
            // The picker opens at the current start date. Its callback puts the formatted date
            // into the form and keeps the raw Date for the comparison in submit.
            UiUtils.showDatePicker(
                requireActivity(), DatePickerType.TYPE_YMD, dateFormat.format(
                    startDate
                )
            ) { startDate ->
                formState.startDate.value = dateFormat.format(startDate)
                // The object is mutated in place and then set again, so LiveData notifies the
                // observer that rebinds taskDetail.
                viewModel.formState.value = formState
                this.startDate = startDate
            }
        }
        binding.rightClickListener = View.OnClickListener {
            if (!submitModel.actionRight.save) {
                binding.startDateView.isClickable = false
                return@OnClickListener
            }
            UiUtils.showDatePicker(
                requireActivity(), DatePickerType.TYPE_YMD, dateFormat.format(
                    endDate
                )
            ) { endDate ->
                formState.endDate.value = dateFormat.format(endDate)
                viewModel.formState.value = formState
                this.endDate = endDate
            }
        }
        binding.cancelClickListener = View.OnClickListener {
            if (!submitModel.actionRight.save) {
                binding.priorityView.isClickable = false
                return@OnClickListener
            }
            // A new list is handed to the choice screen. It holds the same ChoiceBean objects, so
            // their flags still reflect the last pick.
            val choices = ArrayList<ChoiceBean>()
            choices.addAll(importantChoices)
            startActivityForResult(
                FormSingleChoiceActivity.newIntent(
                    requireActivity(),
                    "是否重要",
                    choices,
                    importantIndex
                ),
                importantRequestCode
            )
        }
        binding.topClickListener = View.OnClickListener {
            if (!submitModel.actionRight.save) {
                binding.startDateView.isClickable = false
                return@OnClickListener
            }
            val postcard = ARouter.getInstance().build("/widget/selectEmp")
                .withInt("selectType", 1)
                .withInt("maxEmpNum", 99)
            // Up to 99 people can be chosen. The current execute members are preselected only when
            // there are any.
            if (executeMembers.isEmpty()) {
                postcard.navigation(requireActivity(), executeRequestCode)
            } else {
                postcard.withSerializable("selectedEntity", SelectModel(executeEmployees, ArrayList()))
                    .navigation(requireActivity(), executeRequestCode)
            }
        }
        binding.bottomClickListener = View.OnClickListener {
            if (!submitModel.actionRight.save) {
                binding.statusView.isClickable = false
                return@OnClickListener
            }
            val postcard = ARouter.getInstance().build("/widget/selectEmp")
                .withInt("selectType", 1)
                .withInt("maxEmpNum", 99)
            if (notifyMembers.isEmpty()) {
                postcard.navigation(requireActivity(), notifyRequestCode)
            } else {
                postcard.withSerializable("selectedEntity", SelectModel(notifyEmployees, ArrayList()))
                    .navigation(requireActivity(), notifyRequestCode)
            }
        }

        // Unlike the other handlers, which are binding variables, this one is set directly on the
        // button view.
        binding.saveButton.setOnClickListener {
            if (!submitModel.actionRight.save) {
                binding.saveButton.isClickable = false
                return@setOnClickListener
            }
            submit()
        }

    }

    private fun observeViewModel() {
        // Defaults to -1 when the argument is missing. The value is passed to loadTask as its
        // decimal string, for example 7 becomes "7".
        intentionText = requireArguments().getInt("INTENTION_TEXT", -1)

        viewModel.message.observe(viewLifecycleOwner) {
            UiUtils.showToastSafe(activity, it)
        }
        viewModel.formState.observe(viewLifecycleOwner) {
            binding.taskDetail = it
        }
        viewModel.loadStatus.observe(viewLifecycleOwner) { status: LoadingView.LoadStatus ->
            binding.loadStatus = status
        }
        // Clearing the list first keeps the two choices from doubling when the view is created
        // again.
        importantChoices.clear()
        importantChoices.add(ChoiceBean(0, "否", true))
        importantChoices.add(ChoiceBean(1, "是", false))
        // The load starts before taskModel is observed. A LiveData observer still receives the
        // latest value when it becomes active, so a finished load is not missed.
        viewModel.loadTask(intentionText.toString())
        viewModel.taskModel.observe(viewLifecycleOwner) {
            submitModel = it
            val actionRight: ActionRight = it.actionRight
            canSave = actionRight.save
            // A missing start or end date falls back to the current time.
            startDate = it.startDate ?: Date()
            endDate = it.endDate ?: Date()
            cDate = it.cDate
            creatorId = it.creatorId
            creatorName = it.creatorName
            // The cast does not copy, so this list is the same object that the loaded model holds.
            executeMembers = it.executeMembers as ArrayList<SubmitModel.ExecuteMember>
            hasChild = it.hasChild
            hiTaskId = it.hiTaskId
            taskId = it.id
            closed = it.isClosed
            focus = it.isFocus
            important = it.isImportant
            // This maps the flag onto the choice list: true gives index 1 and text "是", and false
            // gives index 0 and text "否".
            if (important) {
                importantIndex = 1
                importantText = "是"
            } else {
                importantIndex = 0
                importantText = "否"
            }
            managerDepId = it.managerDepId
            managerDepName = it.managerDepName ?: ""
            // A null path falls back to "", like the name fields.
            managerDepPath = it.managerDepPath?.toString() ?: ""
            // A null manager id becomes 0, which bindClicks reads as no manager chosen.
            managerEmpId = it.managerEmpId ?: 0
            managerName = it.managerName ?: ""
            notifyMembers = it.notifyMembers as ArrayList<SubmitModel.NotifyMember>
            this.actionRight = it.actionRight
            // The button is only ever hidden here, never shown again, for a task without save
            // rights.
            if (!submitModel.actionRight.save) {
                binding.saveButton.visibility = View.GONE
            }
            // Fresh lists are created so that employees from an earlier emission do not pile up.
            executeEmployees = ArrayList()
            executeMembers.forEach { executeMember ->
                val employee = Employee(executeMember.memberId, executeMember.name)
                executeEmployees.add(employee)

            }
            notifyEmployees = ArrayList()
            notifyMembers.forEach { notifyMember ->
                val employee = Employee(notifyMember.memberId, notifyMember.name)
                notifyEmployees.add(employee)
            }
            // This runs last, so the handlers it installs see every field loaded above.
            bindClicks()
        }
        // Only a true result acts. It broadcasts EventMessage(1, true) on the default EventBus and
        // closes the host activity.
        viewModel.submitResult.observe(viewLifecycleOwner)
        { saveDone ->
            if (saveDone) {
                EventBus.getDefault().post(EventMessage(1, true))
                requireActivity().finish()
            }
        }

    }

    private fun submit() {
        // Same cast as in bindClicks. It reads the text fields that the binding keeps in the form
        // model.
        val formState = viewModel.formState.value as DetailModel
        // 标题检查
        val length = formState.subject.value.length
        if (length == 0) {
            showShortToast("标题不能为空")
            return
        }

        // after is strict, so equal start and end dates pass. For example, a start one day past
        // the end stops here with a toast.
        if (startDate.after(endDate)) {
            showShortToast("开始时间不能少于结束时间")
            return
        }

        if (endTime < startTime) {
            showShortToast("结束时间不能开始时间")
            return
        }

        // The manager is checked by name, not by id, so only a picked or loaded name passes.
        if (managerName.isEmpty()) {
            showShortToast("承办人不能为空")
            return
        }

        if (formState.content.value.isEmpty()) {
            showShortToast("内容不能为空")
            return
        }

        // This local model shadows the loaded submitModel field. It is filled entirely from the
        // fragment's fields and the form.
        val submitModel = SubmitModel()
        // A loaded task keeps its creation stamp. A task without one gets the current time
        // formatted by formatSecond.
        if (cDate.isEmpty()) {
            submitModel.cDate = Date().formatSecond()
        } else {
            submitModel.cDate = cDate
        }
        submitModel.content = formState.content.value
        submitModel.creatorId = creatorId//创建人ID
        submitModel.creatorName = creatorName //创建人名称
        submitModel.endDate = endDate //结束时间
        submitModel.executeMembers = executeMembers //执行成员
        submitModel.hasChild = hasChild//是否有子任务
        submitModel.hiTaskId = 0
        submitModel.id = taskId //ID
        submitModel.isClosed = closed // 是否关闭
        submitModel.isFocus = focus//是否关注
        submitModel.isImportant = important //是否重要
        submitModel.managerDepId = managerDepId //责任部门
        if (managerDepName.isEmpty()) {
            submitModel.managerDepName = ""
        } else {
            submitModel.managerDepName = managerDepName //责任部门名称
        }
        submitModel.managerDepPath = managerDepPath
        submitModel.managerEmpId = managerEmpId
        submitModel.managerName = managerName //名字
        submitModel.notifyMembers = notifyMembers //抄送成员
        submitModel.progress = formState.progress.count // 进度
        submitModel.remark = formState.remark.value //备注
        submitModel.startDate = startDate //开始时间
        submitModel.subject = formState.subject.value// 标题
        // layerCode has no form field, so it is carried over from the loaded task.
        submitModel.layerCode = this.submitModel.layerCode
        //进度是100弹窗提示
        if (formState.progress.count == 100) {
            ConfirmDialogBuilder(requireActivity())
                .setTitle(getString(R.string.task_manage_action_progress_string))
                .setConfirmListener(object : ConfirmListener {
                    override fun onConfirm() {
                        // Confirming requires the loaded task's close right and then opens
                        // TaskMoreActivity for the loaded id. The model built above is not
                        // submitted on this path.
                        if (!this@MyBaseInfoFragment.submitModel.actionRight.close) {
                            showShortToast("没有关闭权限!")
                            return
                        }
                        startActivityForResult(
                            TaskMoreActivity.createIntent(
                                requireActivity(),
                                this@MyBaseInfoFragment.submitModel.id
                            ), 1
                        )
                    }
                })
                .setCancelListener(object : CancelListener {
                    override fun onCancel() {
                        // Declining the prompt still saves the model built above.
                        viewModel.submitTask(submitModel, requireActivity())
                    }
                })
                .setDismissOnTouchOutside(false)
                .show()
        } else {
            viewModel.submitTask(submitModel, requireActivity())
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick, or one that returns no data, leaves every field unchanged.
        if (resultCode != Activity.RESULT_OK || data == null) return
        if (requestCode == managerRequestCode) {
            // Every selector branch reads the result under the "SelectedEmployees" key. The
            // manager branch keeps only the first employee and ignores an empty selection.
            val selectedEmployee = data.getSerializableExtra("SelectedEmployees") as SelectModel?
            if (selectedEmployee != null && selectedEmployee.employees.isNotEmpty()) {
                val selectedResult = selectedEmployee.employees[0]
                managerName = selectedResult.name
                managerEmpId = selectedResult.id
                val formState = viewModel.formState.value as DetailModel // 表单数据
                formState.manager.value = managerName
                viewModel.formState.value = formState
            }
        } else if (requestCode == departmentRequestCode) {
            val selectedEmployee = data.getSerializableExtra("SelectedEmployees") as SelectModel?
            if (selectedEmployee != null && selectedEmployee.positions.isNotEmpty()) {
                val selectedResult = selectedEmployee.positions[0]
                managerDepName = selectedResult.name
                managerDepId = selectedResult.id
                managerDepPath = selectedResult.path
                val formState = viewModel.formState.value as DetailModel
                formState.department.value = managerDepName
                viewModel.formState.value = formState
            }
        } else if (requestCode == importantRequestCode) {
            val result = data.getParcelableExtra<ChoiceBean>("choices")
            if (result != null) {
                // The flags are moved onto the chosen id, so the next choice screen shows this
                // pick as selected.
                importantChoices.forEach { choiceBean ->
                    choiceBean.isSelected = choiceBean.id == result.id
                }
                importantIndex = result.id
                importantText = result.title
                // Any id other than 0 counts as important. For example, picking id 1, "是", sets
                // important to true and index to 1.
                important = if (importantIndex == 0) false else true
                val formState = viewModel.formState.value as DetailModel
                formState.important.value = importantText
                viewModel.formState.value = formState
            }
        } else if (requestCode == executeRequestCode) {//执行人
            val selectedEmployee = data.getSerializableExtra("SelectedEmployees") as SelectModel?
            if (selectedEmployee != null) {
                val stringBuilder = StringBuilder()
                // The selector's list replaces the old one, and the members are rebuilt from it
                // with an empty first field and 0 as the second.
                executeEmployees = selectedEmployee.employees as ArrayList<Employee>
                executeMembers = ArrayList()
                executeEmployees.forEach { employee ->
                    executeMembers.add(SubmitModel.ExecuteMember("", 0, employee.id, employee.name))
                    stringBuilder.append(employee.name)
                    stringBuilder.append(",")
                }
                val formState = viewModel.formState.value as DetailModel
                // The names are joined with commas and the trailing one is removed. For example, A
                // and B give "A,B," and then "A,B". An empty pick clears the field.
                formState.executeMembers
                    .value = stringBuilder.removeSuffix(",")
                    .toString()
                viewModel.formState.value = formState

            }

        } else if (requestCode == notifyRequestCode) {//通知人
            val selectedEmployee = data.getSerializableExtra("SelectedEmployees") as SelectModel?
            if (selectedEmployee != null) {
                // Same flow as the execute branch, but it fills the notify lists and the
                // notifyMembers form field.
                notifyEmployees = selectedEmployee.employees as ArrayList<Employee>
                val stringBuilder = StringBuilder()
                notifyMembers = ArrayList()
                notifyEmployees.forEach { employee ->
                    notifyMembers.add(SubmitModel.NotifyMember("", 0, employee.id, employee.name))
                    stringBuilder.append(employee.name)
                    stringBuilder.append(",")
                }
                val formState = viewModel.formState.value as DetailModel
                formState.notifyMembers
                    .value = stringBuilder.removeSuffix(",")
                    .toString()
                viewModel.formState.value = formState
            }

        }
    }
}
