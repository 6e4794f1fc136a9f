/*
 * Shows one work report for a task and lets the user create, edit, submit or delete it. The caller
 * passes a task id, a report id and an add flag through the intent that createIntent builds. For
 * an existing report, the view model loads it and bindReportDetail copies its values into the
 * activity's fields. Input listeners and the unit and date pickers keep those fields in step with
 * the bound ReportTaskBean form as the user edits. submit checks the fields, builds a
 * ReportDetailBean and hands it to the view model, and a true save result closes the screen with
 * RESULT_OK.
 */
package com.valdavo.iofficemx.module.task_manage.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.valdavo.iofficemx.common.dialog.ConfirmDialogBuilder
import com.valdavo.iofficemx.common.dialog.ConfirmListener
import com.valdavo.iofficemx.common.utils.DatePickerType
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.common.widget.form.activity.FormSingleChoiceActivity
import com.valdavo.iofficemx.common.widget.form.bean.ButtonBean
import com.valdavo.iofficemx.common.widget.form.bean.ChoiceBean
import com.valdavo.iofficemx.module.task_manage.R
import com.valdavo.iofficemx.module.task_manage.databinding.TaskManageActivityReportTaskDetailBinding
import com.valdavo.iofficemx.module.task_manage.entity.ReportDeleteBean
import com.valdavo.iofficemx.module.task_manage.entity.ReportDetailBean
import com.valdavo.iofficemx.module.task_manage.entity.ReportTaskBean
import com.valdavo.iofficemx.module.task_manage.viewmodel.TaskDetailReportViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.util.UiUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Hilt injection lets viewModels() supply TaskDetailReportViewModel, which is why the class
 * extends the Hilt_ base class.
 */
@AndroidEntryPoint
class ReportTaskDetailActivity : Hilt_ReportTaskDetailActivity() {

    val viewModel: TaskDetailReportViewModel by viewModels()
    /**
     * Turns picked dates into the startTime and endTime strings shown in the form, as a four-digit
     * year, month and day joined by hyphens.
     */
    private val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    private lateinit var binding: TaskManageActivityReportTaskDetailBinding
    /**
     * These three are read from the intent in onCreate under the keys that createIntent writes.
     */
    var taskIdInt: Int = 0
    var reportId: Int = 0
    var isNewAdd: Boolean = false
    private var startDate: Date = Date()
    private var endDate: Date = Date()
    private var startTimeMillis: Long = 0
    private var endTimeMillis: Long = 0
    /**
     * Positions in the unit choice lists, from 0 to 3. They decide which choice is checked and,
     * through getWorkUnitName, which unit name submit sends.
     */
    private var preUnitIndex: Int = 0
    private var realUnitIndex: Int = 0
    private var preWorkUnit: String = ""
    private var realWorkUnit: String = ""
    private var preWorkload: Double = 0.0
    private var realWorkload: Double = 0.0
    private val preUnitChoices: ArrayList<ChoiceBean> = ArrayList()
    private val realUnitChoices: ArrayList<ChoiceBean> = ArrayList()
    /**
     * Titles of the chosen units shown in the form. onActivityResult replaces them with the title
     * of the picked choice.
     */
    private var preUnitName: String = "小时"
    private var realUnitName: String = "小时"
    private var subject: String = ""
    private var content: String = ""
    private var reportState: Int = 0
    private var reportDetail: ReportDetailBean = ReportDetailBean()
    /**
     * Taken from the loaded report's actionRight in bindReportDetail, and true until a report has
     * loaded.
     */
    var isSave: Boolean = true
    var isDelete: Boolean = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "汇报详情"
        // Missing extras give 0 and false, so a bare intent opens as an existing report and loads
        // report id 0.
        taskIdInt = intent.getIntExtra("taskId", 0)
        reportId = intent.getIntExtra("reportId", 0)
        isNewAdd = intent.getBooleanExtra("isAdd", false)
        // The binding must exist before initView, initData and bindEvents run, because all three
        // use it.
        binding = DataBindingUtil.setContentView(this, R.layout.task_manage_activity_report_task_detail)
        initView()
        initData()
        bindEvents()
    }

    fun initView() {
        // The bean for the submit slot holds the delete label and the bean for the cancel slot
        // holds the submit label. This matches bindEvents, where submitButton triggers deletion
        // and cancelButton triggers submission.
        binding.submitButtonBean = ButtonBean("删除", ButtonBean.Style.DELETE)
        binding.cancelButtonBean = ButtonBean("提交", ButtonBean.Style.CONFIRM)
    }

    private fun initData() {
        // Observers are registered before loadReport, so the loaded form and the load status reach
        // the binding.
        viewModel.message.observe(this, this::showMessage)
        viewModel.form.observe(this, this::bindTask)
        viewModel.loadStatus.observe(this, this::bindLoadStatus)
        // An existing report is fetched by id. A new report needs no fetch, so loading is hidden
        // at once and so is submitButton, the delete button.
        if (!this.isNewAdd) {
            viewModel.loadReport(reportId.toString())
        } else {
            viewModel.loadStatus.value = LoadingView.LoadStatus.Gone
            binding.submitButton.visibility = View.GONE
        }
        viewModel.getSubmitResult().observe(this, this::onSaveResult)

        // Both lists hold four choices with ids 0 to 3, matching getWorkUnitName. The choice whose
        // id equals the current index starts checked, and that index is still 0 at this point.
        preUnitChoices.add(ChoiceBean(0, "小时", preUnitIndex == 0))
        preUnitChoices.add(ChoiceBean(1, "日", preUnitIndex == 1))
        preUnitChoices.add(ChoiceBean(2, "周", preUnitIndex == 2))
        preUnitChoices.add(ChoiceBean(3, "月", preUnitIndex == 3))

        realUnitChoices.add(ChoiceBean(0, "小时", realUnitIndex == 0))
        realUnitChoices.add(ChoiceBean(1, "日", realUnitIndex == 1))
        realUnitChoices.add(ChoiceBean(2, "周", realUnitIndex == 2))
        realUnitChoices.add(ChoiceBean(3, "月", realUnitIndex == 3))

        // bindReportDetail only fills fields. What appears on screen comes through the form
        // observer.
        viewModel.getReportDetail().observe(this, this::bindReportDetail)

        if (isNewAdd) {
            subject = ""
            startDate = Date()
            endDate = Date()
            preWorkUnit = preUnitName
            realWorkUnit = realUnitName
            // The cast needs the view model's form to already hold a ReportTaskBean. The default
            // unit titles are written into it, and the LiveData is reassigned so that observers
            // redraw.
            var item = viewModel.form.value as ReportTaskBean
            item.preWorkUnit.value = preWorkUnit
            item.realWorkUnit.value = realWorkUnit
            viewModel.form.value = item
            preUnitIndex = 0
            realUnitIndex = 0
            preWorkload = 0.0
            realWorkload = 0.0
            content = ""
            reportState = 0
            binding.submitButton.visibility = View.VISIBLE
            binding.submitButton.visibility = View.GONE
        }
    }

    private fun bindTask(task: ReportTaskBean) {
        binding.setReportItem(task)
    }


    private fun bindLoadStatus(status: LoadingView.LoadStatus) {
        binding.loadStatus = status
    }

    /**
     * Only a true result closes the screen. A false result leaves the form open.
     */
    private fun onSaveResult(saved: Boolean) {
        if (saved) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun showMessage(message: String) {
        UiUtils.showToastSafe(this, message)
    }

    /**
     * Copies the loaded report into the fields that submit reads, so submitting without edits
     * sends the loaded values back.
     */
    private fun bindReportDetail(detail: ReportDetailBean) {
        reportDetail = detail
        subject = detail.subject
        // A null date falls back to the current time.
        startDate = detail.startDate ?: Date()
        endDate = detail.endDate ?: Date()
        preWorkUnit = detail.preWorkUnit
        realWorkUnit = detail.realWorkUnit
        // For example, "Week" gives index 2, which submit turns back into "Week". Any name other
        // than Day, Week or Month gives 0 and is sent back as "Hour".
        preUnitIndex = getWorkloadUnits(detail.preWorkUnit)
        realUnitIndex = getWorkloadUnits(detail.realWorkUnit)
        preWorkload = detail.preWorkload
        realWorkload = detail.realWordload
        content = detail.content
        reportState = detail.state
        // The !! operator throws if the loaded report has no actionRight.
        isSave = detail.actionRight!!.save
        isDelete = detail.actionRight!!.delete
    }

    // Maps a unit name to its index in the unit choices; unknown names count as hours
    fun getWorkloadUnits(units: String): Int {
        // The match is exact, so "Week" gives 2 but "week" gives 0.
        var i = 0
        i = when (units) {
            "Day" -> 1
            "Week" -> 2
            "Month" -> 3
            else -> 0
        }
        return i
    }

    // Maps a unit choice index back to its unit name
    private fun getWorkUnitName(i: Int): String {
        // Any index outside 1 to 3 yields "Hour". This makes it the inverse of getWorkloadUnits:
        // getWorkUnitName(getWorkloadUnits("Month")) is "Month".
        var name: String = "Hour"
        when (i) {
            1 -> name = "Day"
            2 -> name = "Week"
            3 -> name = "Month"
        }
        return name
    }

    private fun bindEvents() {
        // Each widget listener copies its value from the bound form into the matching field, and
        // that is how submit sees what the user edited.
        binding.remindInput.setListener(this::refreshSubject)
        binding.setFooterClickListener(this::onStartDateClick)
        binding.setCounterClickListener(this::onEndDateClick)
        binding.remindInput.setListener(this::loadSubject)
        binding.noteInput.setListener(this::loadPreWorkload)
        binding.titleInput.setListener(this::loadRealWorkload)
        binding.setAttachmentClickListener(this::showPreUnitDialog)
        binding.setDetailClickListener(this::showRealUnitDialog)
        binding.progressWidget.setListener(this::loadState)
        binding.contentInput.setListener(this::loadContent)
        binding.submitButton.setOnClickListener(this::onDeleteClick)
        binding.cancelButton.setOnClickListener(this::onSubmitClick)
    }

    /**
     * refreshSubject and loadSubject both read the form's title into subject.
     */
    private fun refreshSubject() {
        var item = viewModel.form.value as ReportTaskBean
        this.subject = item.title.value
    }
    private fun loadSubject() {
        var item = viewModel.form.value as ReportTaskBean
        this.subject = item.title.value
    }

    private fun loadPreWorkload() {
        var item = viewModel.form.value as ReportTaskBean
        // Blank or non-numeric text becomes 0.0: "2.5" gives 2.5, while "abc" and "" both give
        // 0.0.
        this.preWorkload = if (item.preWorkload.value.isNotEmpty()) item.preWorkload.value.toDoubleOrNull() ?: 0.0 else 0.0
    }

    private fun loadRealWorkload() {
        var item = viewModel.form.value as ReportTaskBean
        this.realWorkload = if (item.realWorkload.value.isNotEmpty()) item.realWorkload.value.toDoubleOrNull() ?: 0.0 else 0.0
    }

    /**
     * Passes a new list holding the same choices, along with the current index. Request code 1
     * sends the picked choice back to the planned-unit branch of onActivityResult.
     */
    private fun showPreUnitDialog(view: View) {
        var list: ArrayList<ChoiceBean> = arrayListOf()
        list.addAll(preUnitChoices)
        startActivityForResult(
            FormSingleChoiceActivity.newIntent(
                this,
                "单位选择",
                list,
                preUnitIndex
            ), 1
        )
    }

    /**
     * Request code 2 sends the picked choice back to the actual-unit branch of onActivityResult.
     */
    private fun showRealUnitDialog(view: View) {
        var list: ArrayList<ChoiceBean> = arrayListOf()
        list.addAll(realUnitChoices)
        startActivityForResult(
            FormSingleChoiceActivity.newIntent(
                this,
                "实际单位选择",
                list,
                realUnitIndex
            ), 2
        )
    }

    private fun loadState() {
        var item = viewModel.form.value as ReportTaskBean
        // The state that submit sends is the progress widget's count.
        this.reportState = item.progress.count
    }

    private fun loadContent() {
        var item = viewModel.form.value as ReportTaskBean
        this.content = item.content.value
    }

    private fun onStartDateClick(view: View) {
        // The picker opens on today's text from the view model, not on the start date already
        // chosen.
        UiUtils.showDatePicker(
            this, DatePickerType.TYPE_YMD, viewModel.getTodayText()
        ) { date ->
            onStartDateSelected(
                date
            )
        }
    }

    /**
     * Updates the displayed string, reassigning form so observers are notified, and also updates
     * startDate, which submit compares with endDate.
     */
    private fun onStartDateSelected(date: Date) {
        var item = viewModel.form.value as ReportTaskBean
        item.startTime.value = dateFormat.format(date)
        viewModel.form.value = item
        startDate = date
    }

    private fun onEndDateClick(view: View) {
        UiUtils.showDatePicker(
            this, DatePickerType.TYPE_YMD, viewModel.getTodayText()
        ) { date ->
            onEndDateSelected(
                date
            )
        }
    }

    private fun onEndDateSelected(date: Date) {
        var item = viewModel.form.value as ReportTaskBean
        item.endTime.value = dateFormat.format(date)
        viewModel.form.value = item
        endDate = date
    }

    /**
     * Deletion runs only after the user confirms in the dialog.
     */
    private fun onDeleteClick(view: View) {
        ConfirmDialogBuilder(this)
            .setMessage("是否确定删除")
            .setConfirmText("是")
            .setCancelText("否")
            .setConfirmListener(object : ConfirmListener {
                override fun onConfirm() {
                    delete()
                }
            })
            .show()
    }

    private fun onSubmitClick(view: View) {
        submit()
    }

    /**
     * Sends only the report id, which for a new report is the id taken from the intent.
     */
    fun delete() {
        val bean = ReportDeleteBean()
        bean.reportId = reportId
        viewModel.deleteReport(bean)
    }

    fun submit() {
        // The checks run in order and stop at the first failure, showing a toast, so nothing is
        // sent until all of them pass. Equal start and end dates pass this first check.
        if (startDate.after(endDate)) {
            showShortToast("开始时间不能少于结束时间")
            return
        }


        if (subject.isEmpty()) {
            showShortToast("标题不能为空")
            return
        }
        if (endTimeMillis < startTimeMillis) {
            showShortToast("结束时间不能开始时间")
            return
        }

        if (content.isEmpty()) {
            showShortToast("内容不能为空")
            return
        }

        // A new report gets the current time as its creation date and empty creator fields. An
        // existing report keeps the values loaded into reportDetail.
        val bean = ReportDetailBean()
        if (isNewAdd)
            bean.cDate = Date()
        else
            bean.cDate = reportDetail.cDate
        bean.content = content
        if (isNewAdd) {
            bean.creatorId = 0
            bean.creatorName = ""
        } else {
            bean.creatorId = reportDetail.creatorId
            bean.creatorName = reportDetail.creatorName
        }
        bean.startDate = startDate
        bean.endDate = endDate
        if (isNewAdd)
            bean.id = 0
        else
            bean.id = reportDetail.id
        bean.preWorkload = preWorkload
        // Units are sent as names derived from the indexes rather than as the displayed titles.
        // For example, index 1 sends "Day".
        bean.preWorkUnit = getWorkUnitName(preUnitIndex)
        bean.realWordload = realWorkload
        bean.realWorkUnit = getWorkUnitName(realUnitIndex)
        bean.state = reportState
        bean.subject = subject
        // This block sets the final id and taskId. A new report takes reportId and taskIdInt from
        // the intent, and an existing one takes both from the loaded detail.
        if (isNewAdd) {
            bean.id = reportId
            bean.taskId = taskIdInt
        } else {
            bean.id = reportDetail.id
            bean.taskId = reportDetail.taskId
        }

        // The outcome comes back through getSubmitResult to onSaveResult.
        viewModel.submitReport(bean, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request codes match showPreUnitDialog (1) and showRealUnitDialog (2). A cancelled
        // picker or a missing "choices" extra leaves everything unchanged.
        when (requestCode) {
            1 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val choice: ChoiceBean? = data.getParcelableExtra("choices")
                    if (choice != null) {
                        // Moves the check mark to the picked id so the next dialog opens with it
                        // selected. It also shows the picked title in the form and keeps the
                        // English unit name.
                        preUnitIndex = choice.id
                        preUnitName = choice.title
                        for (item: ChoiceBean in preUnitChoices) {
                            item.isSelected = item.id == preUnitIndex
                        }
                        var item = viewModel.form.value as ReportTaskBean
                        item.preWorkUnit.value = preUnitName
                        viewModel.form.value = item
                        preWorkUnit = getWorkUnitName(choice.id)
                    }
                }
            }
            2 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val choice: ChoiceBean? = data.getParcelableExtra("choices")
                    if (choice != null) {
                        // Works the same way for the actual unit, using realUnitChoices and the
                        // form's realWorkUnit.
                        realUnitIndex = choice.id
                        realUnitName = choice.title
                        for (item: ChoiceBean in realUnitChoices) {
                            item.isSelected = item.id == realUnitIndex
                        }
                        var item = viewModel.form.value as ReportTaskBean
                        item.realWorkUnit.value = realUnitName
                        viewModel.form.value = item
                        realWorkUnit = getWorkUnitName(choice.id)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Builds the intent that onCreate reads. With isAdd true it opens an empty form for
         * taskId, and with false it loads the report with reportId.
         */
        fun createIntent(context: Activity, taskId: Int, reportId: Int, isAdd: Boolean): Intent {
            val intent = Intent(context, ReportTaskDetailActivity::class.java)
            intent.putExtra("taskId", taskId)
            intent.putExtra("reportId", reportId)
            intent.putExtra("isAdd", isAdd)
            return intent
        }
    }
}
