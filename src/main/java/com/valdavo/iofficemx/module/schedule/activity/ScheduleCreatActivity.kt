/*
 * Drives a form screen for adding or viewing a schedule. initData resolves a Schedule from the
 * launching Intent, or builds a default one for the current user, and initViews lays out keyed
 * sections (subject, time, content, rate, finish, stroke, minutesSection, attachment, save) in one
 * SectionedRecyclerViewAdapter. Text edits live in the section items until buildRequestModel
 * copies them back into mSchedule, just before a local save or a server submit. Pickers are
 * launched with startActivityForResult, and their picks come back through onActivityResult keyed
 * by request code. A schedule whose scheduleId is 0 gets the editable attachment list, the popup
 * menu and local-repository handling; any other id gets server delete and a read-only attachment
 * list.
 */
package com.valdavo.iofficemx.module.schedule.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.widget.CheckBox

import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.util.DateTimeHelper
import app.util.StringUtils
import app.util.UiUtils

import app.api.AttachmentApi
import app.archives.form.FooterFieldItem
import app.archives.form.FormFieldItem
import app.attachment.AttachmentAddUpSection
import app.attachment.AttachmentSection
import app.attachment.OperationButtonSection
import app.network.AttachmentSubscriber
import app.network.ProgressObserver
import app.schedule.ScheduleService
import app.ui.schedule.ScheduleOptionsAdapter

import com.alibaba.android.arouter.launcher.ARouter
import com.valdavo.iofficemx.common.dialog.AttAddDialog
import com.valdavo.iofficemx.common.dialog.ListCallback
import com.valdavo.iofficemx.common.utils.DatePickerType
import com.valdavo.iofficemx.common.widget.EmptyRecyclerView
import com.valdavo.iofficemx.common.widget.form.activity.SingleSelectActivity
import com.valdavo.iofficemx.module.schedule.R
import com.valdavo.iofficemx.module.schedule.network.schedule.Schedule
import com.valdavo.iofficemx.module.schedule.network.schedule.ScheduleAddUpRequestModel
import com.valdavo.iofficemx.module.schedule.network.schedule.ScheduleEmp
import com.valdavo.iofficemx.network.cache.NetworkCache
import com.valdavo.iofficemx.network.model.OperationResult
import com.valdavo.iofficemx.network.model.privilege.Employee
import com.valdavo.iofficemx.network.model.privilege.SelectModel

import section.SimpleSection

import cn.rongcloud.sealmeeting.BR

import repository.AttachmentRepository
import repository.ScheduleRepository

import attachment.AttachmentItem

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import javax.inject.Inject

class ScheduleCreatActivity : Hilt_ScheduleCreatActivity() {

    /**
     * scheduleRepository keeps local copies keyed by scheduleId and is used for the save and
     * delete of a schedule whose id is 0; attachmentRepository is only handed to the read-only
     * AttachmentSection.
     */
    @Inject
    lateinit var scheduleRepository: ScheduleRepository
    @Inject
    lateinit var attachmentRepository: AttachmentRepository

    /**
     * Every form value is read back from this adapter by string key, so the keys passed to
     * addSection must match those used in validateInput, buildRequestModel, onActivityResult and
     * the click handlers.
     */
    private val sectionAdapter = SectionedRecyclerViewAdapter()
    /**
     * Stays null only if building the default schedule in initData threw; most setup code then
     * falls back to empty or default values.
     */
    var mSchedule: Schedule? = null
    /**
     * Employees chosen for the schedule; replaced by the picker result in onActivityResult and
     * emptied in buildRequestModel when isOther is false.
     */
    private var selectModel: SelectModel? = null
    /**
     * Built on the first tap of the more action and reused afterwards.
     */
    private var popupMenu: PopupMenu? = null

    /**
     * Mutated in place by initData to derive the default start and end times.
     */
    private var calendar: Calendar = Calendar.getInstance()
    /**
     * One minute-precision pattern is used to parse SelectDate, to write picked dates into the
     * time rows and to parse those rows back, so all three must keep the same text layout.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

    /**
     * Backs the editable attachment section; items copied from ioFileAttArr have no file, while
     * items from addAttachment carry one, and submitSchedule uses that difference to choose what
     * to upload.
     */
    private val attachments: ArrayList<AttachmentItem> = ArrayList()

    companion object {
        const val INTENT_SCHEDULE = "Schedule"
        // Request codes for startActivityForResult; they must stay distinct because
        // onActivityResult dispatches on them alone.
        const val ADD_EMP_FOR = 10
        const val REMINDSELECT_REMIND = 0 // 是否提醒
        const val REMINDSELECT_SMS = 1 // 短信提醒次数
        const val REMINDSELECT_FINISH = 2 // 日程状态


        // A null schedule is allowed; initData then builds a default schedule owned by the current
        // user.
        fun start(context: Context, schedule: Schedule?) {
            val intent = Intent(context, ScheduleCreatActivity::class.java).apply {
                putExtra(INTENT_SCHEDULE, schedule)
            }
            context.startActivity(intent)
        }

        // Also passes participants under INTENT_SCHEDULE_EMPLIST, which initData turns into
        // Employee entries for the initial selectModel.
        fun startWithEmployees(context: Context, schedule: Schedule?,
                               empList: ArrayList<ScheduleEmp>?) {
            val intent = Intent(context,
                    ScheduleCreatActivity::class.java).apply {
                putExtra(INTENT_SCHEDULE,schedule)
                putExtra("INTENT_SCHEDULE_EMPLIST",empList)
            }
            context.startActivity(intent)
        }
    }



    /**
     * Must run before initViews, because every setup method reads mSchedule and selectModel; any
     * extra that is absent or of another type is ignored.
     */
    fun initData() {
        var schedule = intent.getSerializableExtra(INTENT_SCHEDULE)
        if (schedule is Schedule){
            this.mSchedule = schedule
        }

        // With no schedule passed, a new one is built for the current user: from SelectDate if it
        // is given, otherwise from the current clock.
        if (this.mSchedule == null){
            try {
                var date = intent.getStringExtra("SelectDate")
                var startTime: Date
                var endTime: Date
                if (!StringUtils.isEmpty(date)){
                    // SelectDate must match the yyyy-MM-dd HH:mm pattern; it is parsed twice so
                    // that start and end are separate Date objects, and setting hours on one does
                    // not move the other, which gives 08:00 to 18:00 on that day.
                    startTime = dateFormat.parse(date)
                    startTime.hours = 8
                    endTime = dateFormat.parse(date)
                    endTime.hours = 18
                }else{
                    // Example: at 14:37 the minutes and seconds are zeroed to 14:00, then one hour
                    // is added for a 15:00 start and another for a 16:00 end.
                    calendar.set(Calendar.MINUTE, 0)
                    calendar.set(Calendar.SECOND, 0)
                    calendar.add(Calendar.HOUR_OF_DAY,1)
                    startTime = calendar.time
                    calendar.add(Calendar.HOUR_OF_DAY,1)
                    endTime = calendar.time
                }
                val userInfo = NetworkCache.getInstance().getUserInfo(this)
                this.mSchedule = Schedule(userInfo.id,userInfo.name,startTime,endTime)
            }catch (e: Exception){
                // A parse failure or a missing user lands here and leaves mSchedule null.
                e.printStackTrace()
            }
        }
        // The add-up title is shown only for a schedule whose id is 0; every other case, null
        // included, shows the my-schedule title.
        setTitle(if (mSchedule != null && mSchedule?.scheduleId == 0){
            R.string.scheduleAddUp
        }else{
            R.string.mySchedule
        })
        if (mSchedule != null && mSchedule?.scheduleId == 0){
            // For id 0 the owner is reset to the logged-in user, even when the schedule came in
            // through the Intent.
            this.mSchedule?.userId = NetworkCache.getInstance().getUserInfo(this).id
        }
        var empList: ArrayList<Employee> = ArrayList()
        var empListFrom = intent.getSerializableExtra("INTENT_SCHEDULE_EMPLIST")
        (empListFrom as? java.util.ArrayList<ScheduleEmp>)?.forEach {
            var emp = Employee(it.empId,it.empName)
            emp.name = it.empName
            empList.add(emp)
        }

        selectModel = SelectModel(empList, ArrayList())
        // Users passed under INTENT_SCHEDULE_USERS are appended to empList, which selectModel was
        // built with, and the schedule is flagged as arranged for others.
        var comeFrom = intent.getSerializableExtra("INTENT_SCHEDULE_USERS")
        (comeFrom as? SelectModel)?.apply {
            employees?.apply {
                empList.addAll(this)
            }
            mSchedule?.apply {
                this.isOther = true
            }
        }
    }

    fun initViews() {
        // Sections appear on screen in the order they are added here.
        setupSubjectSection()
        setupTimeSection()
        setupContentSection()
        setupRateSection()
        setupSettingSections()
        setupAttachmentSection()
        setupSaveSection()

        findViewById<EmptyRecyclerView>(R.id.recyclerView).let {
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Hides the soft keyboard as soon as the user starts dragging the list, so it
                    // does not cover the form while scrolling.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        UiUtils.hideKeyboardForActivity(this@ScheduleCreatActivity)
                    }
                }
            })
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = sectionAdapter
        }
    }

    /**
     * Uploads newly added files under the Schedule category, tied to the id the server returned,
     * and closes the screen once the upload emits its result.
     */
    private fun uploadAttachments(files: List<File>, responseId: Int) {
        AttachmentApi.uploadAttachments(this, files, "Schedule", "$responseId").subscribe(object : AttachmentSubscriber<OperationResult>(this) {
            override fun onNext(operationResult: OperationResult) {
                finishAndNotify()
            }
        })
    }

    private fun setupSubjectSection() {
        val fields = ArrayList<FooterFieldItem>()
        var subject = mSchedule?.subject
        // A null or empty subject is shown as "", so the input never holds the text "null";
        // content and rate below follow the same rule.
        if (!TextUtils.isEmpty(subject)) {
            subject = mSchedule?.subject ?: ""
        } else {
            subject = ""
        }
        fields.add(FooterFieldItem("", subject, getString(R.string.scheduleInputTheme)))

        val section = SimpleSection(fields,
                getString(R.string.scheduleTheme),
                R.layout.widget_form_multiple_input,
                BR.multipleInputModel)

        sectionAdapter.addSection("subject", section)
    }

    private fun setupContentSection() {
        val fields = ArrayList<FooterFieldItem>()
        var content = mSchedule?.content
        if (!TextUtils.isEmpty(content)) {
            content = mSchedule?.content ?: ""
        } else {
            content = ""
        }
        fields.add(FooterFieldItem("", content, getString(R.string.schedule_content_placeholder)))

        val section = SimpleSection(fields,
                getString(R.string.schedule_content),
                R.layout.widget_form_multiple_input,
                BR.multipleInputModel)

        sectionAdapter.addSection("content", section)
    }

    private fun setupRateSection() {
        val fields = ArrayList<FooterFieldItem>()
        var rate = mSchedule?.rate
        if (!TextUtils.isEmpty(rate)) {
            rate = mSchedule?.rate ?: ""
        } else {
            rate = ""
        }
        fields.add(FooterFieldItem("", rate, getString(R.string.schedule_rate_placeholder)))

        val section = SimpleSection(fields,
                getString(R.string.schedule_rate),
                R.layout.widget_form_multiple_input,
                BR.multipleInputModel)

        sectionAdapter.addSection("rate", section)
    }

    private fun setupTimeSection() {
        val fields: ArrayList<FormFieldItem> = ArrayList()
        // Times are shown in the same minute pattern that validateInput and buildRequestModel
        // later parse.
        val from = DateTimeHelper.formatDate(mSchedule?.fromDate, "yyyy-MM-dd HH:mm")
        val to = DateTimeHelper.formatDate(mSchedule?.toDate, "yyyy-MM-dd HH:mm")
        fields.add(FormFieldItem(1, getString(R.string.scheduleFromTime), from,
                getString(R.string.schedule_add_up_select_time_placeholder)))
        fields.add(FormFieldItem(2, getString(R.string.scheduleToTime), to,
                getString(R.string.schedule_add_up_select_time_placeholder)))

        val section = SimpleSection(fields,
                getString(R.string.scheduleTime),
                R.layout.widget_form_input,
                BR.inputModel)
        sectionAdapter.addSection("time", section)
        // The from and to strings are captured here, so each picker opens at the time formatted
        // when the screen was built, not at the last picked value.
        section.setOnItemClickListener { _, position -> onTimeItemClick(from, to, position) }
    }

    /**
     * 完成情况、参与人员/外出设置以及提醒设置
     */
    private fun setupSettingSections() {

        // 完成情况
        if (mSchedule?.scheduleId != 0) {
            // The completion row appears only for a schedule whose id is not 0; index 1 of the
            // array means finished and index 0 means not finished.
            val finishArray: Array<String> = resources.getStringArray(R.array.scheduleFinishArray)
            val finishValue: String = if (mSchedule?.isFinish == true)
                finishArray[1]
            else
                finishArray[0]
            val fields = ArrayList<FormFieldItem>()
            fields.add(FormFieldItem(0, getString(R.string.schedule_rate), finishValue, ""))
            val section = SimpleSection(fields,
                    getString(R.string.scheduleSetting),
                    R.layout.widget_form_input,
                    BR.inputModel)
            section.setHasFooter(false)

            sectionAdapter.addSection("finish", section)
            section.setOnItemClickListener { _, position -> onFinishItemClick(finishArray, position) }
        }


        // 日程管理和出差备案
        val stroke = ArrayList<ScheduleEmp>()
        // Current participants become ScheduleEmp rows with id 0 for display in the options
        // section.
        selectModel?.employees?.apply {
            this.map {
                ScheduleEmp(0, it.id, it.name)
            }.let {
                stroke.addAll(it)
            }
        }

        val strokeSection = ScheduleOptionsAdapter(
                this, mSchedule, getString(R.string.scheduleSetting),
                R.layout.section_chedule_creat_emp_go_out,
                BR.schedule, true, stroke)

        // The options header appears only when the schedule's id is 0.
        strokeSection.setHasHeader(this.mSchedule?.scheduleId == 0)
        strokeSection.setHasFooter(false)

        sectionAdapter.addSection("stroke", strokeSection)


        // The private and for-others options exclude each other: setting one clears the other, and
        // each takes the opposite of the checkbox's current checked state.
        strokeSection.setPrivateListener { view ->
            val cbButton = view as CheckBox
            this.mSchedule?.isPrivateFlag = !cbButton.isChecked
            this.mSchedule?.isOther = false
            sectionAdapter.notifyDataSetChanged()
        }
        strokeSection.setOthersListener { view ->
            val cbButton = view as CheckBox
            this.mSchedule?.isOther = !cbButton.isChecked
            this.mSchedule?.isPrivateFlag = false
            sectionAdapter.notifyDataSetChanged()
        }
        strokeSection.setOutingListener { view ->
            val cbButton = view as CheckBox
            // Outing toggles on its own and does not touch the other two flags.
            this.mSchedule?.setOuting(!cbButton.isChecked)
            sectionAdapter.notifyDataSetChanged()
        }
        strokeSection.setDepositListener {
            // Opens the employee picker, which returns through the ADD_EMP_FOR request.
            selectEmployees()
        }

        // 提醒设置
        val minTimesTexts = resources.getStringArray(R.array.scheduleSelectTimeArray)
        // The values array runs parallel to the labels array: the same index gives a label and its
        // minute value.
        val minTimesValues = resources.getIntArray(R.array.scheduleSelectTimeValuesArray)
        // Pairs the stored remindMinute with its label; the label is "" when the value is null or
        // matches no entry.
        val minutes: Pair<Int?, String> = Pair(mSchedule?.remindMinute,findLabelByValue(minTimesValues,minTimesTexts,mSchedule?.remindMinute))
        // Zero SMS reminders show the none label; any other count gets a suffix, so 3 becomes
        // "3次".
        val smsText = if (mSchedule != null && mSchedule?.remindTimes == 0){
            getString(R.string.scheduleNull)
        }else{
            mSchedule?.remindTimes.toString() + "次"
        }

        val setFields = ArrayList<FormFieldItem>()
        setFields.add(FormFieldItem(2, getString(R.string.scheduleRemind), minutes.second, ""))

        // The SMS row exists only while a reminder is set, so row 0 is always the reminder and row
        // 1, when present, is the SMS count.
        if (mSchedule == null || mSchedule?.remindMinute != 0){
            setFields.add(FormFieldItem(3,getString(R.string.SMSRemind),smsText,""))
        }

        val minutesSection = SimpleSection(setFields, "", R.layout.widget_form_input, BR.inputModel)
        minutesSection.setHasHeader(false)


        sectionAdapter.addSection("minutesSection", minutesSection)

        // Positions follow the rows built above: 0 picks the reminder time and 1 picks the SMS
        // count.
        minutesSection.setOnItemClickListener { _, position -> onMinutesItemClick(position) }
    }

    /**
     * 根据选中的文字查找对应的数值
     */
    private fun findRemindValue(stringArr: Array<String>, values: IntArray, keyStr: String): Int {
        // Returns the value of the first label contained in keyStr, scanning in array order; with
        // labels ["A","B"], values [5,10] and keyStr "B" it returns 10, and with no match it
        // returns 0, which callers treat as no reminder.
        stringArr.indices.forEach {
            if (keyStr.contains(stringArr[it])){
                return values[it]
            }
        }
        return 0
    }

    /**
     * 根据数值查找对应的文字
     */
    private fun findLabelByValue(values: IntArray, stringArr: Array<String>, keyValue: Int?): String{
        // Reverse of findRemindValue: returns the label at the index whose value equals keyValue,
        // or "" when keyValue is null or absent.
        values.indices.forEach {
            if (keyValue != null && (keyValue == values[it])){
                return stringArr[it]
            }
        }
        return ""
    }

    private fun selectEmployees() {
        // The form must pass validateInput first; the current selectModel is sent so the picker
        // can show the existing choice.
        if (validateInput()) {
            ARouter.getInstance().build("/widget/selectEmp")
                    .withInt("selectType", 1).withSerializable("selectedEntity", selectModel).navigation(this, ADD_EMP_FOR)
        }
    }


    /**
     * Only the form row changes here; mSchedule receives the time later, in buildRequestModel.
     */
    private fun onFromDatePicked(date: Date) {
        val fields = sectionAdapter.getSection("time") as SimpleSection<FormFieldItem>
        fields.items[0].value = dateFormat.format(date)
        sectionAdapter.notifyDataSetChanged()
    }

    private fun onToDatePicked(date: Date) {
        val fields = sectionAdapter.getSection("time") as SimpleSection<FormFieldItem>
        fields.items[1].value = dateFormat.format(date)
        sectionAdapter.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Cancelled pickers change nothing; on success every picker returns its chosen label under
        // REMINDSELECT_SIGN.
        if (resultCode == Activity.RESULT_OK) {
            val message = intent?.getStringExtra("REMINDSELECT_SIGN")  //选中后的结果sign

            val fields = sectionAdapter.getSection("minutesSection") as SimpleSection<FormFieldItem>
            when(requestCode){
                REMINDSELECT_REMIND ->{  // 是否提醒
                    fields.items[0].value = message!!
                    if (fields.items[0].value == resources.getString(R.string.scheduleNull)){
                        // Choosing the none label removes the SMS row, keeping the rule that the
                        // SMS row exists only while a reminder is set.
                        if (fields.items.size > 1){
                            fields.items[1].value = resources.getString(R.string.scheduleNull)
                            (fields.items as ArrayList<FormFieldItem>).removeAt(1)   // 删除短信提醒
                        }
                    }else{
                        // Choosing any real reminder time re-adds the SMS row, defaulting to one
                        // SMS, and stores 1 in remindTimes to match.
                        if (fields.items.size == 1){
                            (fields.items as ArrayList<FormFieldItem>).add(FormFieldItem(3,getString(R.string.SMSRemind),"",""))
                            fields.items[1].value = "1次"
                            mSchedule?.remindTimes = 1
                            sectionAdapter.notifyDataSetChanged()
                        }
                    }
                    // 转换为数值
                    val stringArrTimes: Int = findRemindValue(resources.getStringArray(R.array.scheduleSelectTimeArray), resources.getIntArray(R.array.scheduleSelectTimeValuesArray), message)
                    // The label is mapped back to minutes; 0 means no match or none, and it both
                    // clears isRemind and stores 0 minutes.
                    mSchedule?.isRemind = (stringArrTimes != 0)
                    mSchedule?.remindMinute = stringArrTimes

                }
                REMINDSELECT_SMS ->{ // 短信提醒次数
                    fields.items[1].value = message!!
                    // The SMS label is turned into a count through the parallel SMS arrays, with 0
                    // when nothing matches.
                    val valuesArr: Int = findRemindValue(resources.getStringArray(R.array.scheduleSelectSMStimesArray), resources.getIntArray(R.array.scheduleSelectRemindTimesValuesArray), message)
                    mSchedule?.remindTimes = valuesArr

                }
                REMINDSELECT_FINISH ->{ // 日程状态
                    val field = sectionAdapter.getSection("finish") as SimpleSection<FormFieldItem>
                    field.items[0].value = message!!
                    mSchedule?.apply {
                        // The schedule counts as finished only when the picked label equals the
                        // completed string exactly.
                        this.isFinish = message == resources.getString(R.string.scheduleCompleted)
                    }
                }
                ADD_EMP_FOR -> {
                    // The picker's SelectModel replaces selectModel, and its employees are pushed
                    // into the options section as ScheduleEmp rows with id 0.
                    selectModel = (intent?.getSerializableExtra("SelectedEmployees") as SelectModel?)?.apply {
                        val employeeTypeSection = sectionAdapter.getSection("stroke") as ScheduleOptionsAdapter
                        val members: MutableList<ScheduleEmp> = this.employees.map {
                            ScheduleEmp(0, it.id, it.name)
                        } as MutableList<ScheduleEmp>
                        employeeTypeSection.setEmployees(members)
                    }
                }

            }
            // One refresh covers every branch above, including the row added or removed in the
            // reminder branch.
            sectionAdapter.notifyDataSetChanged()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_schedule_detail, menu)
        // The more action is shown only for a schedule whose id is 0; the submit action is always
        // hidden, since the save section's button does the submit.
        menu.findItem(R.id.action_more).isVisible = mSchedule != null && mSchedule?.scheduleId == 0
        menu.findItem(R.id.action_submit).isVisible = false
        return super.onCreateOptionsMenu(menu)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Router injection runs before super.onCreate, and the layout is set before initData and
        // initViews, because initViews looks up the recycler view.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_schedule_creat)
        initData()
        initViews()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_more){
            // The popup is built once; the visibility of its save and delete items is fixed at
            // that time from the schedule id.
            if (popupMenu == null){
                popupMenu = PopupMenu(this,findViewById(R.id.action_more))
                popupMenu?.inflate(R.menu.sub_menu_schedule_detail_new)
                popupMenu?.setOnMenuItemClickListener(PopupMenuClickListener())
                val menu = popupMenu?.menu
                val actionSave = menu?.findItem(R.id.action_save)
                val actionDel = menu?.findItem(R.id.action_delete)
                if (mSchedule != null && mSchedule?.scheduleId == 0){
                    actionSave?.isVisible = true
                    actionDel?.isVisible = true
                }else{
                    actionDel?.isVisible =false
                    actionSave?.isVisible =false
                }
            }
            popupMenu?.show()

        }
        return super.onOptionsItemSelected(item)
    }

    inner class PopupMenuClickListener : PopupMenu.OnMenuItemClickListener{
        /**
         * Returning false leaves the click unconsumed after the save or delete has already run.
         */
        override fun onMenuItemClick(menuItem: MenuItem): Boolean {
            when(menuItem.itemId){
                R.id.action_save -> { // 保存
                    // Writes the form to the local repository and closes the screen without
                    // calling the server.
                    if (validateInput()){ saveSchedule(); finishAndNotify() }
                }
                R.id.action_delete -> { // 删除
                    deleteSchedule()
                }
            }
            return false
        }

    }

    private fun setupAttachmentSection() {
        // A schedule with id 0 gets an editable list seeded from its existing ioFileAttArr
        // entries; those seeded items carry no file.
        if (mSchedule != null && mSchedule?.scheduleId == 0){
            mSchedule?.apply {
                this.ioFileAttArr?.apply {
                    this.forEach {
                        attachments.add(AttachmentItem(it.fileId, it.fileName, it.size))
                    }
                }

            }
            val section = AttachmentAddUpSection(attachments)
            section.setHasHeader(false)
            section.setOnHeaderClickListener { _ ->
                AttAddDialog.showActionSheet(
                    this as FragmentActivity,
                    (this as FragmentActivity).supportFragmentManager,
                    object : ListCallback{
                        override fun onFilesSelected(items: List<String>) {
                            // Only the first selected path is used, even if the dialog returns
                            // several.
                            addAttachment(File(items[0]))
                        }
                    },
                    true
                )
            }

            section.setOnDeleteClickListener { _, position ->
                attachments.removeAt(position)
                sectionAdapter.notifyDataSetChanged()
            }
            sectionAdapter.addSection("attachment", section)
        }else{
            // Any other schedule shows a read-only list, added only when it has at least one
            // attachment, so the attachment key may be absent.
            if (mSchedule != null){
                mSchedule?.ioFileAttArr?.let {
                    if (it.size > 0){
                        val section = AttachmentSection(this, attachmentRepository, it)
                        section.setHasHeader(false)
                        sectionAdapter.addSection("attachment", section)
                    }
                }
            }
        }
    }

    /**
     * The file is kept on the item so that submitSchedule can tell it apart from attachments
     * already stored and upload it.
     */
    fun addAttachment(file: File) {
        val attachment = AttachmentItem()
        attachment.name = file.name
        attachment.size = file.length()
        attachment.file = file
        attachments.add(attachment)
        sectionAdapter.notifyDataSetChanged()
    }

    private fun setupSaveSection() {
        // The submit button posts to the server only after validateInput passes.
        val section = OperationButtonSection("提交")
        section.setOnButtonClick {
            if (validateInput()) {
                submitSchedule()
            }
        }
        sectionAdapter.addSection("save", section)
    }

    // 遍历主题，时间，判断时间
    fun validateInput(): Boolean{
        // Requires a non-blank trimmed subject and a start that is not after the end; equal start
        // and end pass. The time rows must hold text in the dateFormat pattern for parse to
        // succeed.
        var field: SimpleSection<FooterFieldItem> = (sectionAdapter.getSection("subject") as? SimpleSection<FooterFieldItem>)!!
        val subject = field.items[0].value.trim()
        if (TextUtils.isEmpty(subject)) {
            showShortToast("请输入主题")
            return false
        }

        var tFields: SimpleSection<FormFieldItem> = sectionAdapter.getSection("time") as SimpleSection<FormFieldItem>
        val from = dateFormat.parse(tFields.items[0].value)
        val to = dateFormat.parse(tFields.items[1].value)
        if (from.after(to)) {
            showShortToast("开始时间要早于结束时间")
            return false
        }
        return true
    }

    private fun deleteSchedule() {
        mSchedule?.apply {
            // Id 0 means a local draft, deleted from the repository before the screen closes; any
            // other id is deleted on the server.
            if (mSchedule?.scheduleId == 0){ // 删除草稿
                scheduleRepository.deleteSchedule(mSchedule!!.scheduleId)
                finishAndNotify()
            }else{  // 删除日程
                deleteScheduleById(mSchedule!!.scheduleId)
            }
        }

    }

    private fun finishAndNotify() {
        // Both broadcasts go out before finish, so calendar and content screens can reload after
        // any save, submit or delete.
        sendBroadcast(Intent("hf.iOffice.Schedule.ReloadCalendar"))
        sendBroadcast(Intent("hf.iOffice.Schedule.ScheduleContent"))
        finish()
    }

    /**
     * Copies the subject, times, content and rate from the form into mSchedule and wraps it with
     * selectModel; it must run before any save or submit reads mSchedule.
     */
    private fun buildRequestModel(): ScheduleAddUpRequestModel {
        var fields = sectionAdapter.getSection("subject") as SimpleSection<FooterFieldItem>
        mSchedule?.apply {
            this.subject = fields.items[0].value
        }

        val timeFields = sectionAdapter.getSection("time") as SimpleSection<FormFieldItem>
        val from = dateFormat.parse(timeFields.items[0].value)
        val to = dateFormat.parse(timeFields.items[1].value)
        mSchedule?.apply {
            this.fromDate = from
            this.toDate = to
        }

        fields = sectionAdapter.getSection("content") as SimpleSection<FooterFieldItem>
        mSchedule?.apply {
            this.content = fields.items[0].value
        }

        fields = sectionAdapter.getSection("rate") as SimpleSection<FooterFieldItem>
        mSchedule?.apply {
            this.rate = fields.items[0].value
        }

        // When the schedule is not for others, the chosen employees are cleared, so they are not
        // sent.
        if (!mSchedule?.isOther!!){
            selectModel?.employees?.clear()
        }

        return ScheduleAddUpRequestModel(mSchedule, selectModel)
    }

    private fun saveSchedule() {
        // The return value is ignored; the call is made only for its side effect of updating
        // mSchedule before the local save.
        buildRequestModel()
        mSchedule?.apply {
            scheduleRepository.saveSchedule(this.scheduleId,this.subject,this.content,
                this.userId,this.userName,this.fromDate,this.toDate,this.rate,
                this.isPrivateFlag,this.outGoFlag,this.isRemind,this.remindMinute,this.remindTimes)
        }

    }

    private fun submitSchedule() {
        val model = buildRequestModel()

        ScheduleService.addUpSchedule(this, model).subscribe(object : ProgressObserver<OperationResult>(this) {
            override fun onNext(operationResult: OperationResult) {
                super.onNext(operationResult)
                // A positive status means success and also carries the server id of the schedule.
                if (operationResult.status > 0) {
                    if (mSchedule != null && mSchedule?.scheduleId == 0) {
                        // For an id-0 schedule the local draft is removed, and the screen closes
                        // only after any new files finish uploading.
                        scheduleRepository.deleteSchedule(mSchedule!!.scheduleId)
                        val section = sectionAdapter.getSection("attachment") as AttachmentAddUpSection
                        // Only items that hold a local file, meaning those from addAttachment, are
                        // uploaded.
                        val newItems = section.items.filter { it.file != null }.map { it.file!! }
                        if (newItems.isEmpty()) {
                            finishAndNotify()
                        } else {
                            uploadAttachments(newItems, operationResult.status)
                        }
                    } else {
                        finishAndNotify()
                    }
                    mSchedule?.apply {
                        // The server id is stored after the upload or finish call has already been
                        // started with that id.
                        this.scheduleId = operationResult.status
                    }
                } else {
                    showShortToast(operationResult.message)
                }
            }
        })
    }

    private fun deleteScheduleById(id: Int) {
        ScheduleService.deleteSchedule(this, id).subscribe(object : ProgressObserver<OperationResult>(this) {
            override fun onNext(operationResult: OperationResult) {
                super.onNext(operationResult)
                // Only status 1 counts as a successful delete; any other status shows the server
                // message and keeps the screen open.
                if (operationResult.status == 1) {
                    finishAndNotify()
                } else {
                    showShortToast(operationResult.message)
                }
            }
        })
    }

    private fun onFinishItemClick(finishArray: Array<String>, position: Int) {

        when(position){
            0 -> {
                val fields = sectionAdapter.getSection("finish") as SimpleSection<FormFieldItem>
                // The picker opens with the current label preselected and returns as
                // REMINDSELECT_FINISH.
                startActivityForResult(
                    SingleSelectActivity.createIntentBySign(this,fields.items[0].value,finishArray),
                    REMINDSELECT_FINISH
                )
            }
        }
    }

    private fun onMinutesItemClick(position: Int) {
        when(position){
            0 -> {  // 是否提醒
                val fields = sectionAdapter.getSection("minutesSection") as SimpleSection<FormFieldItem>
                // The reminder picker returns as REMINDSELECT_REMIND and the SMS picker as
                // REMINDSELECT_SMS; position 1 is reachable only while the SMS row exists.
                val intent = SingleSelectActivity.createIntentBySign(this,fields.items[0].value,resources.getStringArray(R.array.scheduleSelectTimeArray)
                )
                startActivityForResult(intent, REMINDSELECT_REMIND)
            }
            1 -> {  // 短信
                val fields = sectionAdapter.getSection("minutesSection") as SimpleSection<FormFieldItem>
                startActivityForResult(SingleSelectActivity.createIntentBySign(this,fields.items[1].value,resources.getStringArray(
                    R.array.scheduleSelectSMStimesArray)), REMINDSELECT_SMS)
            }
        }


    }

    private fun onTimeItemClick(from: String, to: String, position: Int) {
        when(position){
            0 -> {

                // The two rows share one picker type; the result goes to the from or to handler by
                // position.
                UiUtils.showDatePicker(this, DatePickerType.TYPE_ALL,from) {  onFromDatePicked(it)}
            }
            1 -> {

                UiUtils.showDatePicker(this, DatePickerType.TYPE_ALL,to) {  onToDatePicked(it)}
            }
        }
    }


}
