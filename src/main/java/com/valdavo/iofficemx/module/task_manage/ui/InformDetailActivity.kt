/*
 * Loads one task into a data-bound detail form, lets the user edit it through pickers, and submits
 * the edited task. onCreate reads the intent extras, inflates the binding and calls observeData,
 * which subscribes to the view model and asks it to load the task. When the task arrives,
 * onModelLoaded copies its fields into activity state and then binds the click listeners. Each
 * picker returns through onActivityResult, which updates that state and pushes the change into
 * formState. submit validates the state, builds a SubmitModel and hands it to the view model, and
 * a true submitResult closes the page.
 */
package com.valdavo.iofficemx.module.task_manage.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.valdavo.iofficemx.common.dialog.CancelListener
import com.valdavo.iofficemx.common.dialog.ConfirmDialogBuilder
import com.valdavo.iofficemx.common.dialog.ConfirmListener
import com.valdavo.iofficemx.common.utils.DatePickerType
import app.util.UiUtils
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.common.widget.form.activity.FormSingleChoiceActivity
import com.valdavo.iofficemx.common.widget.form.bean.ButtonBean
import com.valdavo.iofficemx.common.widget.form.bean.ChoiceBean
import com.valdavo.iofficemx.module.task_manage.R
import com.valdavo.iofficemx.module.task_manage.databinding.TaskManageTaskDetailItemBinding
import com.valdavo.iofficemx.module.task_manage.entity.ActionRight
import com.valdavo.iofficemx.module.task_manage.entity.DetailModel
import com.valdavo.iofficemx.module.task_manage.entity.FocusBean
import com.valdavo.iofficemx.module.task_manage.entity.SubmitModel
import com.valdavo.iofficemx.module.task_manage.entity.SubmitModel.ExecuteMember
import com.valdavo.iofficemx.module.task_manage.entity.SubmitModel.NotifyMember
import com.valdavo.iofficemx.module.task_manage.viewmodel.TaskBaseInfoDetailViewModel
import com.valdavo.iofficemx.network.model.privilege.Employee
import com.valdavo.iofficemx.network.model.privilege.PositionsOrganize
import com.valdavo.iofficemx.network.model.privilege.SelectModel
import dagger.hilt.android.AndroidEntryPoint
import app.util.formatSecond
import event.MessageEvent
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.greenrobot.eventbus.EventBus

/**
 * 任务详情编辑页面
 */
@AndroidEntryPoint
class InformDetailActivity : Hilt_InformDetailActivity() {

    companion object {
        /**
         * Starts the page for result with request code 100. onCreate reads the task id back with
         * the same key, defaulting to 0, and reads the page type with a default of 1.
         */
        fun start(context: Activity, taskIdInt: Int, title: String, pageType: Int) {
            val intent = Intent(context, InformDetailActivity::class.java)
            intent.putExtra("", taskIdInt)
            intent.putExtra("title", title)
            intent.putExtra("type", pageType)
            context.startActivityForResult(intent, 100)
        }
    }

    /** 是否重要选中项 */
    private var importantIndex = 0

    /** 保存权限 */
    private var saveAllowed: Boolean = false

    /** 创建人 */
    private var creatorId = 0

    /**
     * hasChild, hiTaskId and taskId are copied from the loaded model. taskId identifies the task
     * for the focus toggle and becomes the id of the submitted model.
     */
    private var hasChild = false
    private var hiTaskId = 0
    private var taskId = 0

    /** 关闭状态 */
    private var closed = false

    /** 关注状态 */
    private var focused = false

    /**
     * Assigned only in onModelLoaded. Being lateinit, reading it before that point throws
     * UninitializedPropertyAccessException.
     */
    lateinit var actionRight: ActionRight
    private lateinit var binding: TaskManageTaskDetailItemBinding
    var taskIdInt: Int = 0
    /**
     * A managerEmpId of 0 means no contractor is set, so onContractorClick then opens the picker
     * without a preselection.
     */
    private var managerEmpId = 0
    private var managerDepId = 0

    /**
     * Both values are set once in observeData from the parsed viewModel.dateText, to the same
     * instant, and submit compares them.
     */
    private var startMillis = 0L
    private var endMillis = 0L

    /** 是否重要 */
    private var important = false

    /**
     * Viewmodel
     */
    private val viewModelLazy: Lazy<TaskBaseInfoDetailViewModel> = viewModels()
    /**
     * Day-precision format with no time part. It parses viewModel.dateText and formats every date
     * shown in or passed to the date pickers.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    var viewTitle = ""
    var pageType = 1
    private var createDate = ""
    private var managerName = ""
    private var managerDepName = ""
    /**
     * Both dates default to the current time until onModelLoaded replaces them with the model's
     * dates, which also fall back to now when null.
     */
    private var startDate = Date()
    private var endDate = Date()
    /**
     * Filled in observeData with id 0 ("否", selected) and id 1 ("是"). Each id equals the entry's
     * list position, which lets importantIndex serve both as an id and as the picker's preselected
     * index.
     */
    private val importantChoices = arrayListOf<ChoiceBean>()
    private var importantLabel = "否"
    /**
     * These member lists are what submit sends. A picker result replaces each list wholesale
     * rather than appending to it.
     */
    private var executeMembers = arrayListOf<ExecuteMember>()
    private var notifyMembers = arrayListOf<NotifyMember>()
    /**
     * The loaded task. Its actionRight.save gates every click handler, and its id and layerCode
     * are reused by submit.
     */
    private var model = SubmitModel()
    private var creatorName = ""

    /** 路径 */
    private var managerDepPath = ""

    /**
     * 页面请求码
     */
    val REQUEST_CODE_CONTRACTOR = 0x101
    /**
     * Request codes 0x101 to 0x105 are distinct so that onActivityResult can route each picker's
     * result to its own branch.
     */
    val REQUEST_CODE_DEPT = 0x102
    val REQUEST_CODE_IMPORTANT = 0x103
    val REQUEST_CODE_EXECUTIVE = 0x104
    val REQUEST_CODE_INFORM = 0x105


    /**
     * Employee mirrors of the member lists. They are passed back to the employee picker as the
     * current selection.
     */
    private var executiveEmployees = arrayListOf<Employee>()
    private var informEmployees = arrayListOf<Employee>()

    /**
     * Resolves the lazy viewModels() delegate on first access and returns the same instance
     * afterwards.
     */
    val viewModel: TaskBaseInfoDetailViewModel get() = viewModelLazy.value


    /**
     * The message, formState and loadStatus observers are registered before loadTask. LiveData
     * hands a new observer the latest value, so a task or submit result posted before its observer
     * is registered is still delivered.
     */
    fun observeData() {
        viewModel.message.observe(this) {
            showToast(it)
        }

        viewModel.formState.observe(this) {
            bindDetail(it)
        }

        viewModel.loadStatus.observe(this) {
            bindLoadStatus(it)
        }

        // SimpleDateFormat.parse throws ParseException when dateText does not start with text
        // matching yyyy-MM-dd. The null check only covers a null return.
        val parse = dateFormat.parse(viewModel.dateText)
        if (parse != null) {
            startMillis = parse.time
            endMillis = parse.time
        }

        // observeData runs once per onCreate, so the list holds exactly these two choices.
        importantChoices.add(ChoiceBean(0, "否", true))
        importantChoices.add(ChoiceBean(1, "是", false))


        viewModel.loadTask(taskIdInt.toString())
        viewModel.taskModel.observe(this) { onModelLoaded(it) }
        viewModel.submitResult.observe(this) { onSubmitResult(it) }
    }


    /** 开始时间 */
    private fun onStartDateClick(context: InformDetailActivity, data: DetailModel, view: View) {
        if (!context.model.actionRight.save) {
            binding.reminderView.isClickable = false
            return
        }

        UiUtils.showDatePicker(context, DatePickerType.TYPE_YMD, context.dateFormat.format(startDate)) {
            applyStartDate(data, context, it)
        }
    }

    /**
     * data is the DetailModel captured in bindClickListeners. The handler writes the formatted
     * text into it, then reassigns formState so the observer rebinds the form, and finally keeps
     * the Date that submit compares and sends.
     */
    private fun applyStartDate(
        data: DetailModel,
        context: InformDetailActivity,
        it: Date
    ) {
        val formTextItem = data.startDate
        formTextItem.value = context.dateFormat.format(it)
        context.viewModel.formState.value = data
        startDate = it
    }

    /** 结束日期 */
    private fun onEndDateClick(context: InformDetailActivity, data: DetailModel, view: View) {
        if (!context.model.actionRight.save) {
            binding.startDateView.isClickable = false
            return
        }


        UiUtils.showDatePicker(context, DatePickerType.TYPE_YMD, context.dateFormat.format(endDate)) {
            applyEndDate(data, context, it)
        }
    }

    /**
     * Same steps as applyStartDate, writing data.endDate and the endDate field.
     */
    private fun applyEndDate(
        data: DetailModel,
        context: InformDetailActivity,
        it: Date
    ) {
        val formTextItem = data.endDate
        formTextItem.value = context.dateFormat.format(it)
        context.viewModel.formState.value = data
        endDate = it
    }


    /** 是否重要 */
    private fun onImportantClick(context: InformDetailActivity, view: View) {
        if (!context.model.actionRight.save) {
            binding.priorityView.isClickable = false
            return
        }


        val array = arrayListOf<ChoiceBean>()
        array.addAll(context.importantChoices)
        context.startActivityForResult(
            FormSingleChoiceActivity.newIntent(this, "是否重要", array, context.importantIndex),
            context.REQUEST_CODE_IMPORTANT
        )
    }

    /** 执行人 */
    private fun onExecutiveClick(context: InformDetailActivity, view: View) {
        if (!context.model.actionRight.save) {
            binding.startDateView.isClickable = false
            return
        }

        val postcard = ARouter.getInstance().build("/widget/selectEmp")
            .withInt("selectType", 1)
            .withInt("maxEmpNum", 99)

        if (context.executeMembers.isEmpty()) {
            postcard.navigation(context, context.REQUEST_CODE_EXECUTIVE)
        } else {
            val selectModel = SelectModel(context.executiveEmployees, arrayListOf())
            postcard.withSerializable("selectedEntity", selectModel).navigation(
                context,
                context.REQUEST_CODE_EXECUTIVE
            )
        }
    }

    /** 通知阅知 */
    private fun onInformClick(context: InformDetailActivity, view: View) {
        if (!context.model.actionRight.save) {
            binding.progressWidget.isClickable = false
            return
        }


        val postcard = ARouter.getInstance().build("/widget/selectEmp")
            .withInt("selectType", 1)
            .withInt("maxEmpNum", 99)

        if (context.notifyMembers.isEmpty()) {
            postcard.navigation(context, context.REQUEST_CODE_INFORM)
        } else {
            val selectModel = SelectModel(context.informEmployees, arrayListOf())
            postcard.withSerializable("selectedEntity", selectModel).navigation(
                context,
                context.REQUEST_CODE_INFORM
            )
        }
    }


    /**
     * Sets only the submit button's label and style. All other bindings arrive through the
     * observers.
     */
    fun initView() {
        binding.buttonBean = ButtonBean("提交", ButtonBean.Style.CONFIRM)
    }


    /**
     * Only results with RESULT_OK and non-null data are handled. Each branch casts formState.value
     * to DetailModel, so a branch throws if formState has no value yet.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE_CONTRACTOR) {
                val selectModel = data.getSerializableExtra("SelectedEmployees") as SelectModel?
                if (selectModel != null && selectModel.employees.isNotEmpty()) {
                    // The contractor picker allows one employee, so only the first entry is used.
                    val contactor = selectModel.employees.get(0)
                    managerName = contactor.name
                    managerEmpId = contactor.id

                    // Reassigning the same object is what notifies the formState observer, so
                    // bindDetail redraws the changed field.
                    val formState = viewModel.formState.value as DetailModel
                    formState.manager.value = managerName
                    viewModel.formState.value = formState
                }
            } else if (requestCode == REQUEST_CODE_DEPT) {
                val selectModel =
                    data.getSerializableExtra("SelectedEmployees") as SelectModel?
                if (selectModel != null) {
                    // Keeps the id, name and path of the first returned position. onDeptClick
                    // sends these back as the preselection next time.
                    val deptName = selectModel.positions.get(0)
                    managerDepName = deptName.name
                    managerDepId = deptName.id
                    managerDepPath = deptName.path

                    val formState = viewModel.formState.value as DetailModel
                    formState.department.value = managerDepName
                    viewModel.formState.value = formState
                }
            } else if (requestCode == REQUEST_CODE_IMPORTANT) {
                // Marks only the choice whose id matches as selected. For example, picking id 1
                // sets importantIndex to 1, important to true and the form label to "是". Picking
                // id 0 reverses all three.
                val choice = data.getParcelableExtra<ChoiceBean>("choices")
                if (choice != null) {
                    importantChoices.forEach {
                        it.isSelected = it.id == choice.id
                    }

                    importantIndex = choice.id
                    importantLabel = choice.title
                    important = importantIndex != 0
                    val formState = viewModel.formState.value as DetailModel
                    formState.important.value = importantLabel
                    viewModel.formState.value = formState
                }
            } else if (requestCode == REQUEST_CODE_EXECUTIVE) {
                val selectModel =
                    data.getSerializableExtra("SelectedEmployees") as SelectModel?
                if (selectModel != null) {
                    val stringBuilder = StringBuilder()
                    // Rebuilds executeMembers from the picked employees while collecting their
                    // names. Picking A and B builds "A,B,", the trailing comma is then trimmed to
                    // give "A,B", and an empty pick yields "".
                    executiveEmployees = selectModel.employees as ArrayList<Employee>
                    executeMembers = arrayListOf()
                    executiveEmployees.forEach {
                        executeMembers.add(ExecuteMember("", 0, it.id, it.name))
                        stringBuilder.append(it.name)
                        stringBuilder.append(",")
                    }

                    val formState = viewModel.formState.value as DetailModel
                    // 去掉末尾的逗号
                    formState.executeMembers.value = stringBuilder.removeSuffix(",").toString()
                    viewModel.formState.value = formState
                }
            } else if (requestCode == REQUEST_CODE_INFORM) {
                val selectModel =
                    data.getSerializableExtra("SelectedEmployees") as SelectModel?
                if (selectModel != null) {
                    val repository = selectModel.employees

                    // Same rebuild as the executive branch, filling notifyMembers and the
                    // notifyMembers form text.
                    informEmployees = selectModel.employees as ArrayList<Employee>
                    val stringBuilder = StringBuilder()
                    notifyMembers = arrayListOf()
                    repository.forEach {
                        notifyMembers.add(NotifyMember("", 0, it.id, it.name))
                        stringBuilder.append(it.name)
                        stringBuilder.append(",")
                    }
                    val formState = viewModel.formState.value as DetailModel
                    // 去掉末尾的逗号
                    formState.notifyMembers.value = stringBuilder.removeSuffix(",").toString()
                    viewModel.formState.value = formState
                }
            }
        }
    }

    /**
     * Extras are read before setContentView. The binding must exist before observeData, because
     * the observers and onModelLoaded write to it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewTitle = this@InformDetailActivity.intent.getStringExtra("title").toString()
        taskIdInt = this@InformDetailActivity.intent.getIntExtra("", 0)
        pageType = this@InformDetailActivity.intent.getIntExtra("type", 1)
        setTitle(viewTitle)
        binding = DataBindingUtil.setContentView(this, R.layout.task_manage_task_detail_item)
        initView()
        observeData()
    }

    /**
     * Arbitrary item id used to add, find and retitle the focus menu item.
     */
    private val focusMenuId = 10001

    /**
     * The title depends on focused, which is false until onModelLoaded runs and calls
     * invalidateOptionsMenu.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menu?.add(0, focusMenuId, 0, if (focused) "取消关注" else "关注")
        menu?.findItem(focusMenuId)?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Requests the opposite of the current focus state. Only the success callback flips focused,
     * rebuilds the menu through onPrepareOptionsMenu and posts a "refresh" MessageEvent for other
     * screens.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == focusMenuId) {
            val focusBean = FocusBean().apply {
                focus = !focused
                taskId = this@InformDetailActivity.taskId
            }

            viewModel.focusTask(focusBean) {
                this.focused = !this.focused
                invalidateOptionsMenu()

                // 发消息
                EventBus.getDefault().post(MessageEvent("refresh"))
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Runs after each invalidateOptionsMenu and updates the existing item's title instead of
     * adding a second item.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        menu?.findItem(focusMenuId)?.setTitle(if (focused) "取消关注" else "关注")
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Opens the employee picker limited to one person. A saved contractor (managerEmpId not 0) is
     * passed back as the preselection.
     */
    private fun onContractorClick(context: InformDetailActivity, view: View) {
        if (!context.model.actionRight.save) {
            binding.ownerView.isClickable = false
            return
        }


        // 跳转选择人员界面
        val postcard = ARouter.getInstance().build("/widget/selectEmp")
            .withInt("selectType", 1)
            .withInt("maxEmpNum", 1)

        if (context.managerEmpId == 0) {
            postcard.navigation(context, context.REQUEST_CODE_CONTRACTOR)

        } else {
            val managerEmployee = Employee(context.managerEmpId, context.managerName)
            val selectModel = SelectModel(arrayListOf(managerEmployee), arrayListOf())
            postcard.withSerializable("selectedEntity", selectModel).navigation(
                context,
                context.REQUEST_CODE_CONTRACTOR
            )
        }
    }

    /**
     * Opens the picker in department mode (selectType 2) with at most one department. An empty
     * managerDepName means there is nothing to preselect.
     */
    private fun onDeptClick(context: InformDetailActivity, view: View) {
        if (!context.model.actionRight.save) {
            binding.progressLabelView.isClickable = false
            return
        }


        // 跳转选择部门界面
        val postcard = ARouter.getInstance().build("/widget/selectEmp")
            .withInt("selectType", 2)
            .withInt("maxDepNum", 1)

        if (context.managerDepName.isEmpty()) {
            postcard.navigation(context, context.REQUEST_CODE_DEPT)
        } else {
            val selectModel = SelectModel(
                arrayListOf<Employee>(),
                PositionsOrganize(context.managerDepId, context.managerDepName)
                    .also {
                        // The path is set after construction because the PositionsOrganize
                        // constructor shown here takes only an id and a name.
                        it.path = context.managerDepPath
                    }.let {
                        arrayListOf(it)
                    }
            )
            postcard
                .withSerializable("selectedEntity", selectModel)
                .navigation(context, context.REQUEST_CODE_DEPT)
        }
    }


    /** 提交 */
    private fun onSubmitClick(context: InformDetailActivity, view: View) {
        if (!context.model.actionRight.save) {
            binding.saveButton.isClickable = false
            return
        }

        context.submit()
    }

    /**
     * Called from onModelLoaded and expects formState to already hold a DetailModel. The date
     * handlers write into the object captured here.
     */
    fun bindClickListeners() {
        val formState = viewModel.formState.value as DetailModel

        // 承办人选择
        binding.setLeftClickListener { onContractorClick(this, it) }
        // 所属部门
        binding.setSubmitClickListener { onDeptClick(this, it) }
        // 开始时间
        binding.setDeleteClickListener { onStartDateClick(this, formState, it) }
        // 结束时间
        binding.setRightClickListener { onEndDateClick(this, formState, it) }
        // 是否重要
        binding.setCancelClickListener { onImportantClick(this, it) }
        // 执行人
        binding.setTopClickListener { onExecutiveClick(this, it) }
        // 通知阅知
        binding.setBottomClickListener { onInformClick(this, it) }
        // 提交事件
        binding.saveButton.setOnClickListener { onSubmitClick(this, it) }

    }

    private fun showToast(msg: String) =
        UiUtils.showToastSafe(this, msg)

    /**
     * Pushes the whole DetailModel into the binding, so every form field redraws from it.
     */
    private fun bindDetail(detail: DetailModel) =
        binding.setTaskDetail(detail)

    private fun bindLoadStatus(it: LoadingView.LoadStatus) {
        binding.loadStatus = it
    }

    /**
     * Copies the loaded task into activity fields, mapping isImportant to index 1 with "是" or
     * index 0 with "否". It hides the save button without the save right and mirrors both member
     * lists into Employee lists. It binds the listeners last, and then refreshes the menu so the
     * focus title matches isFocus.
     */
    private fun onModelLoaded(it: SubmitModel) {
        this.model = it
        saveAllowed = it.actionRight.save
        startDate = it.startDate ?: Date()
        endDate = it.endDate ?: Date()
        creatorId = it.creatorId
        creatorName = it.creatorName
        createDate = it.cDate ?: ""
        executeMembers = it.executeMembers as ArrayList<ExecuteMember>
        hasChild = it.hasChild
        hiTaskId = it.hiTaskId
        taskId = it.id
        closed = it.isClosed
        focused = it.isFocus
        important = it.isImportant
        if (important) {
            importantIndex = 1
            importantLabel = "是"
        } else {
            importantIndex = 0
            importantLabel = "否"
        }
        managerDepId = it.managerDepId
        managerDepName = it.managerDepName ?: ""
        // If managerDepPath is null, an empty string is kept instead.
        managerDepPath = it.managerDepPath ?: ""

        managerEmpId = it.managerEmpId ?: 0
        managerName = it.managerName ?: ""
        notifyMembers = it.notifyMembers as ArrayList<NotifyMember>
        actionRight = it.actionRight

        // Hiding the button is the visible gate. Each click handler also re-checks the same right.
        if (!model.actionRight.save) {
            binding.saveButton.visibility = View.GONE
        }

        executeMembers.forEach {
            val employee = Employee(it.memberId, it.name)
            executiveEmployees.add(employee)
        }

        notifyMembers.forEach {
            val employee = Employee(it.memberId, it.name)
            informEmployees.add(employee)
        }

        bindClickListeners()

        invalidateOptionsMenu()
    }


    /**
     * Only a true result finishes the page with RESULT_OK for the caller of start. A false result
     * leaves the form open.
     */
    private fun onSubmitResult(it: Boolean) {
        if (it) {
            this.setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast: empty subject, start after
     * end, endMillis before startMillis, empty contractor name, then empty content.
     */
    fun submit() {
        val formState = viewModel.formState.value as DetailModel
        if (formState.subject.value.isEmpty()) {
            showShortToast("标题不能为空")
            return
        }

        // 开始时间大于结束时间，不能提交
        if (startDate.after(endDate)) {
            showShortToast("开始时间不能少于结束时间")
            return
        }

        // 结束时间小于开始时间，不能提交
        if (endMillis < startMillis) {
            showShortToast("结束时间不能开始时间")
            return
        }

        if (managerName.isEmpty()) {
            showShortToast("承办人不能为空")
            return
        }

        if (formState.content.value.isEmpty()) {
            showShortToast("内容不能为空")
            return
        }

        val submitModel = SubmitModel()
        // A task with no stored creation date is given the current time, formatted by
        // formatSecond.
        if (createDate.isEmpty()) {
            submitModel.cDate = Date().formatSecond()
        } else {
            submitModel.cDate = createDate
        }
        submitModel.content = formState.content.value
        submitModel.creatorId = creatorId
        submitModel.creatorName = creatorName
        submitModel.endDate = endDate
        submitModel.executeMembers = executeMembers
        submitModel.hasChild = hasChild
        // hiTaskId is sent as 0 regardless of the loaded value.
        submitModel.hiTaskId = 0
        submitModel.id = taskId
        submitModel.isClosed = closed
        submitModel.isFocus = focused
        submitModel.isImportant = important
        submitModel.managerDepId = managerDepId
        submitModel.managerDepName = if (managerDepName.isEmpty()) "" else managerDepName
        submitModel.managerDepPath = managerDepPath
        submitModel.managerEmpId = managerEmpId
        submitModel.managerName = managerName
        submitModel.notifyMembers = notifyMembers
        submitModel.progress = formState.progress.count
        submitModel.remark = formState.remark.value
        submitModel.startDate = startDate
        submitModel.subject = formState.subject.value
        submitModel.layerCode = model.layerCode

        // At progress 100 a dialog appears. Confirming opens TaskMoreActivity with request code 1
        // when the close right is present, and does not call submitTask here. Cancelling submits
        // as usual. Any other progress, such as 99, submits at once.
        if (formState.progress.count == 100) {
            ConfirmDialogBuilder(this)
                .setTitle(getString(R.string.task_manage_action_progress_string))
                .setConfirmListener(object : ConfirmListener {
                    override fun onConfirm() {
                        if (model.actionRight.close) {
                            val intent = TaskMoreActivity.createIntent(this@InformDetailActivity, model.id)
                            startActivityForResult(intent, 1)
                        } else {
                            showShortToast("没有关闭权限!")
                        }
                    }
                })
                .setCancelListener(object : CancelListener {
                    override fun onCancel() {
                        viewModel.submitTask(submitModel, this@InformDetailActivity)
                    }
                })
                .show()
        } else {
            viewModel.submitTask(submitModel, this)
        }
    }
}
