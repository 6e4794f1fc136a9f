/*
 * Collects the fields of a new task detail, which are title, manager, department, dates,
 * importance, progress, content, remark, executors and people to notify, and submits them as one
 * SubmitModel. Each picker is started for a result with its own request code from 1 to 5, and
 * onActivityResult handles that code. It stores the picked values in the activity's fields and
 * writes display text into the shared DetailModel held by viewModel.formData. Re-posting that
 * model makes the observer rebind the layout. The save button runs submit(), which checks the
 * fields and hands the model to the view model. A true submitResult then sets RESULT_OK and closes
 * the screen.
 */
package com.valdavo.iofficemx.module.task_manage.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import com.valdavo.iofficemx.common.utils.DatePickerType
import com.valdavo.iofficemx.common.widget.form.activity.FormSingleChoiceActivity
import com.valdavo.iofficemx.common.widget.form.bean.ButtonBean
import com.valdavo.iofficemx.common.widget.form.bean.ChoiceBean
import com.valdavo.iofficemx.module.task_manage.R
import com.valdavo.iofficemx.module.task_manage.databinding.TaskManageActivityTaskManageAddDetailBinding
import com.valdavo.iofficemx.module.task_manage.entity.DetailModel
import com.valdavo.iofficemx.module.task_manage.entity.SubmitModel
import com.valdavo.iofficemx.module.task_manage.viewmodel.TaskAddViewModel
import com.valdavo.iofficemx.network.model.privilege.Employee
import com.valdavo.iofficemx.network.model.privilege.PositionsOrganize
import com.valdavo.iofficemx.network.model.privilege.SelectModel
import dagger.hilt.android.AndroidEntryPoint
import app.util.formatSecond
import app.util.UiUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Screen for adding a task detail under the task whose id arrives in the "HiTaskId" extra; start()
 * is the entry point that fills that extra and the title.
 */
@AndroidEntryPoint
class TaskManageAddDetailActivity : Hilt_TaskManageAddDetailActivity() {
    private val viewModel: TaskAddViewModel by viewModels()
    private lateinit var binding: TaskManageActivityTaskManageAddDetailBinding

    /**
     * Copied from the progress widget's form value; submit() rejects exactly 100, and any other
     * value is sent as is.
     */
    private var progress: Int = 0
    /**
     * Only assigned in request-code 4 results, together with executeMembers, so the add listener
     * reads it only after executeMembers has become non-empty.
     */
    private lateinit var executeEmployees: ArrayList<Employee>
    private lateinit var notifyEmployees: ArrayList<Employee>


    /**
     * Parent task id from the intent, 0 when the extra is absent; copied into
     * SubmitModel.hiTaskId.
     */
    private var hiTaskId = 0
    /**
     * Formats picked dates for display in the form's startDate and endDate text fields.
     */
    private val dateFormat: SimpleDateFormat = SimpleDateFormat(
        "yyyy-MM-dd",
        Locale.getDefault()
    )
    var viewTitle: String = ""
    private var subject: String = "" // 标题
    /**
     * 0 means no manager has been picked yet; the manager picker uses this to decide whether to
     * send a preselection.
     */
    private var managerEmpId: Int = 0//负责人ID
    private var managerName: String = "" // 负责人名字
    /**
     * 0 means no department picked; submit() does not require a department, so 0 and an empty name
     * can be sent.
     */
    private var managerDepId: Int = 0
    private var managerDepName: String = ""
    private var managerDepPath: String = ""

    /**
     * Both dates start as the construction time, so with no picks startDate is not after endDate
     * and the date check in submit() passes.
     */
    private var startDate: Date = Date()//开始日期
    private var endDate: Date = Date() // 结束日期
    private var important: Boolean = false // 是否重要
    /**
     * Filled in observeViewModel() with ids 0 and 1; the id is what importantIndex stores, and id
     * 1 makes important true.
     */
    private val importantChoices = java.util.ArrayList<ChoiceBean>()
    private var importantIndex: Int = 0 // 是否重要
    private var importantText: String = "否" // 是否重要

    private var content: String = ""
    private var remark: String = ""
    private var executeMembers: ArrayList<SubmitModel.ExecuteMember> = ArrayList()
    private var notifyMembers: ArrayList<SubmitModel.NotifyMember> = ArrayList()


    /**
     * Routes picker results by request code: 1 manager, 2 department, 3 importance, 4 executors, 5
     * people to notify. Cancelled or empty results change nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (null != data)
                when (requestCode) {
                    1 -> {
                        val selectModel: SelectModel? =
                            data.getSerializableExtra("SelectedEmployees") as SelectModel?
                        selectModel?.takeIf { it.employees.isNotEmpty() }?.let {
                            // Takes the first selected employee; the picker is opened with
                            // maxEmpNum 1.
                            val manager = it.employees[0]
                            // Each branch mutates the DetailModel in place and then assigns it
                            // back, so that the formData observer runs and the layout shows the
                            // new value.
                            manager.apply {
                                managerName = name
                                managerEmpId = id
                                val formData: DetailModel =
                                    viewModel.formData.value as DetailModel
                                formData.manager.value = managerName
                                viewModel.formData.value = formData
                            }

                        }

                    }
                    2 -> {
                        val selectModel: SelectModel? =
                            data.getSerializableExtra("SelectedEmployees") as SelectModel?
                        selectModel?.let {
                            // Takes the first picked department, matching the maxDepNum of 1 the
                            // department picker is opened with.
                            val depart = it.positions[0]
                            depart.apply {
                                managerDepName = name
                                managerDepId = getID()
                                // The path is kept so that reopening the picker can preselect this
                                // department with setPath().
                                managerDepPath = getPath()
                                val formData: DetailModel =
                                    viewModel.formData.value as DetailModel
                                formData.department.value = managerDepName
                                viewModel.formData.value = formData


                            }

                        }

                    }
                    3 -> {
                        val choicesData = data.getParcelableExtra<ChoiceBean>("choices")
                        choicesData?.let {
                            importantIndex = choicesData.id
                            importantText = choicesData.title
                            for (choice in importantChoices) {
                                // Updates the selected flags so that the next time the choice list
                                // opens, the current answer is marked.
                                choice.isSelected = (choice.id == importantIndex)
                            }
                            val formData: DetailModel =
                                viewModel.formData.value as DetailModel
                            formData.important.value = importantText
                            viewModel.formData.value = formData
                            // Only the choice with id 1 counts as important, so any other id
                            // leaves important false.
                            important = (importantIndex == 1)
                        }


                    }
                    4 -> {
                        val selectModel: SelectModel? =
                            data.getSerializableExtra("SelectedEmployees") as SelectModel?
                        selectModel?.let {
                            val sb: StringBuilder = StringBuilder()
                            executeEmployees = it.employees as ArrayList<Employee>
                            // Each pick replaces the whole executor list; only the id and name
                            // come from the employee, and the first two arguments are always ""
                            // and 0.
                            executeMembers = java.util.ArrayList()
                            for (e in executeEmployees) {
                                executeMembers.add(
                                    SubmitModel.ExecuteMember(
                                        "",
                                        0,
                                        e.id,
                                        e.name
                                    )
                                )
                                sb.append(e.name).append(",")
                            }
                            val formData: DetailModel =
                                viewModel.formData.value as DetailModel
                            // Drops the trailing comma, e.g. "A," + "B," gives "A,B"; no names
                            // give "".
                            formData.executeMembers.value =
                                sb.removeSuffix(",").toString()
                            viewModel.formData.value = formData

                        }

                    }
                    5 -> {
                        val selectModel: SelectModel? =
                            data.getSerializableExtra("SelectedEmployees") as SelectModel?
                        selectModel?.let {
                            val sb: StringBuilder = StringBuilder()
                            // Kept so that the notify picker can be reopened with the current
                            // people preselected.
                            notifyEmployees = it.employees as java.util.ArrayList<Employee>
                            notifyMembers = java.util.ArrayList()
                            for (e in notifyEmployees) {
                                notifyMembers.add(
                                    SubmitModel.NotifyMember(
                                        "",
                                        0,
                                        e.id,
                                        e.name
                                    )
                                )
                                sb.append(e.name).append(",")
                            }
                            val formData: DetailModel =
                                viewModel.formData.value as DetailModel
                            // Trims the last comma as in the execute branch.
                            formData.notifyMembers.value =
                                sb.removeSuffix(",").toString()
                            viewModel.formData.value = formData

                        }

                    }
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both extras are the ones start() puts in; a missing HiTaskId gives 0.
        viewTitle = intent.getStringExtra("title").toString()
        hiTaskId = intent.getIntExtra("HiTaskId", 0)
        title = viewTitle
        // 绑定 View
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.task_manage_activity_task_manage_add_detail
        )
        // 初始化 View
        initView()
        // 观察 ViewModel
        observeViewModel()

        // All listeners below read from this one DetailModel instance. The result branches
        // reassign the same instance rather than a new one, so these reads stay in step with what
        // the layout shows.
        val formData: DetailModel = viewModel.formData.value as DetailModel
        // Copies the title text into subject whenever the input reports a change; submit() checks
        // subject, not the form field.
        binding.titleInput.setListener {
            subject = formData.subject.value
        }

        // Opens the single-employee picker for the manager (request code 1), preselecting the
        // current manager once one has been chosen.
        binding.setSubmitClickListener { _ ->
            if (managerEmpId == 0) {
                ARouter.getInstance().build("/widget/selectEmp").withInt("selectType", 1)
                    .withInt("maxEmpNum", 1).navigation(this, 1)
            } else {
                ARouter.getInstance().build("/widget/selectEmp").withInt("selectType", 1)
                    .withInt("maxEmpNum", 1)
                    .withSerializable(
                        "selectedEntity",
                        SelectModel(
                            arrayListOf(
                                Employee(
                                    managerEmpId,
                                    managerName
                                )
                            ), arrayListOf<PositionsOrganize>()
                        )
                    )
                    .navigation(this, 1)
            }

        }

        // Opens the department picker (request code 2), preselecting the current department, with
        // its path, once one has been chosen.
        binding.setPickClickListener { _ ->
            if (managerDepId == 0) {
                ARouter.getInstance().build("/widget/selectEmp").withInt("selectType", 2)
                    .withInt("maxDepNum", 1).navigation(this, 2)
            } else {
                ARouter.getInstance().build("/widget/selectEmp").withInt("selectType", 2)
                    .withInt("maxDepNum", 1)
                    .withSerializable(
                        "selectedEntity",
                        SelectModel(
                            arrayListOf<Employee>(),
                            arrayListOf(
                                PositionsOrganize(
                                    managerDepId,
                                    managerDepName
                                ).apply {
                                    setPath(managerDepPath)
                                })
                        )
                    )
                    .navigation(this, 2)
            }
        }

        // Picks the start date: the current form text seeds viewModel.createTime as the picker's
        // starting value, and the callback updates both the displayed text and the Date used by
        // submit().
        binding.setDeleteClickListener { _ ->
            viewModel.createTime = formData.startDate.value
            UiUtils.showDatePicker(
                this, DatePickerType.TYPE_YMD,
                viewModel.createTime
            ) { date ->
                formData.startDate.value = dateFormat.format(date)
                viewModel.formData.setValue(formData)
                startDate = date
            }

        }

        // Same flow as the start date, but for endDate and its form field.
        binding.setCancelClickListener { _ ->
            viewModel.createTime = formData.endDate.value
            UiUtils.showDatePicker(
                this, DatePickerType.TYPE_YMD,
                viewModel.createTime
            ) { date ->
                formData.endDate.value = dateFormat.format(date)
                viewModel.formData.setValue(formData)
                endDate = date
            }

        }

        // Passes a new list holding the same ChoiceBean objects, with importantIndex as the
        // current choice; the answer returns under request code 3.
        binding.setSelectClickListener { _ ->
            val choices = java.util.ArrayList<ChoiceBean>()
            choices.addAll(importantChoices)
            startActivityForResult(
                FormSingleChoiceActivity.newIntent(
                    this,
                    "是否重要",
                    choices,
                    importantIndex
                ), 3
            )
        }

        // Keeps progress in sync with the widget's count so submit() validates the latest value.
        binding.progressWidget.setListener {
            progress = formData.progress.count
        }

        binding.descriptionInput.setListener {
            content = formData.content.value
        }

        binding.remarkInput.setListener {
            remark = formData.remark.value
        }

        // Opens the multi-employee picker for executors (up to 99, request code 4), passing the
        // current picks only when there are some.
        binding.setAddClickListener { _ ->
            val postcard = ARouter.getInstance().build("/widget/selectEmp").withInt("selectType", 1)
                .withInt("maxEmpNum", 99)
            if (executeMembers.isEmpty()) {
                postcard.navigation(this, 4)
            } else {
                postcard.withSerializable(
                    "selectedEntity",
                    SelectModel(
                        executeEmployees,
                        arrayListOf<PositionsOrganize>()
                    )
                ).navigation(this, 4)
            }
        }

        // Same as the executor picker, but for the people to notify, under request code 5.
        binding.setRemoveClickListener { _ ->
            val postcard = ARouter.getInstance().build("/widget/selectEmp").withInt("selectType", 1)
                .withInt("maxEmpNum", 99)
            if (notifyMembers.isEmpty()) {
                postcard.navigation(this, 5)
            } else {
                postcard.withSerializable(
                    "selectedEntity",
                    SelectModel(
                        notifyEmployees,
                        arrayListOf<PositionsOrganize>()
                    )
                ).navigation(this, 5)
            }

        }

        binding.saveButton.setOnClickListener {
            submit()

        }

    }

    /**
     * Registers the observers and fills importantChoices. onCreate calls this once, which keeps
     * the two choices from being added twice. The list must be filled before the importance picker
     * can be opened.
     */
    private fun observeViewModel() {
        // 观察 Message
        viewModel.message.observe(this) { message ->
            UiUtils.showToastSafe(this, message)
        }

        // 观察 Data
        viewModel.formData.observe(this) { data ->
            binding.detailBean = data
        }

        // 观察 LoadStatus
        viewModel.loadStatus.observe(this) { status ->
            binding.loadStatus = status
        }
        // The first choice starts selected, matching the defaults importantIndex 0 and
        // importantText "否".
        importantChoices.add(ChoiceBean(0, "否", true))
        importantChoices.add(ChoiceBean(1, "是", false))

        // Only a true result closes the screen with RESULT_OK, which the caller of start()
        // receives under its request code; false leaves the form open.
        viewModel.submitResult.observe(this, {
            if (it) {
                setResult(RESULT_OK)
                finish()
            }
        })
    }

    private fun initView() {
        // 初始化 View
        binding.buttonBean = ButtonBean("提交", ButtonBean.Style.CONFIRM)
    }

    /**
     * Checks run in order, and the first one that fails shows its toast and stops. After that the
     * collected fields are copied into a new SubmitModel and passed to viewModel.submit().
     */
    private fun submit() {
        // Compares the full Date values, so the check depends on the time part as well as the day.
        if (startDate.after(endDate)) {
            showShortToast("开始时间不能少于结束时间")
            return
        }
        if (subject.isEmpty()) {
            showShortToast("标题不能为空")
            return
        }
        if (managerName.isEmpty()) {
            showShortToast("承办人不能为空")
            return
        }

        if (content.isEmpty()) {
            showShortToast("内容不能为空")
            return
        }
        // Only exactly 100 is refused; for example, 99 passes.
        if (progress == 100) {
            showShortToast("任务进度不能为100")
            return
        }

        val submitModel = SubmitModel()
        // The creation time is the current moment passed through formatSecond(); creatorId,
        // creatorName and id are always sent as 0 or "".
        submitModel.cDate = Date().formatSecond()
        submitModel.content = content
        submitModel.creatorId = 0
        submitModel.creatorName = ""
        submitModel.endDate = endDate
        // The member lists are the ones built in the result branches, so executors or people to
        // notify that were never picked are sent as empty lists.
        submitModel.executeMembers = executeMembers
        submitModel.hasChild = false
        submitModel.hiTaskId = hiTaskId
        submitModel.id = 0
        submitModel.isClosed = false
        submitModel.isFocus = false
        submitModel.isImportant = important
        submitModel.managerDepId = managerDepId
        submitModel.managerDepName = managerDepName
        submitModel.managerEmpId = managerEmpId
        submitModel.managerName = managerName
        submitModel.notifyMembers = notifyMembers
        submitModel.progress = progress
        submitModel.remark = remark
        submitModel.startDate = startDate
        submitModel.subject = subject
        viewModel.submit(submitModel, this)

    }

    companion object {
        /**
         * Puts the two extras read in onCreate and starts this screen for a result. REQUEST_CODE
         * comes back to the calling activity with RESULT_OK after a successful submit.
         */
        fun start(context: Activity, hiTaskId: Int, title: String, REQUEST_CODE: Int) {
            val starter = Intent(context, TaskManageAddDetailActivity::class.java)
            starter.putExtra("HiTaskId", hiTaskId)
            starter.putExtra("title", title)
            ActivityCompat.startActivityForResult(
                context, starter, REQUEST_CODE,
                null
            )
        }
    }
}
