/*
 * Shows and edits one topic content record. On create it reads ids and an add flag from the
 * intent, loads the record from the server, then builds a sectioned list of form fields, text
 * areas, attachment sections and action buttons chosen by the record's status and mode. Picker
 * screens return through onActivityResult, which writes into the same form items that
 * buildTopicItem later reads back by section key and position, so the field order in populateForm
 * and those indexes must stay in step. Every action button builds a fresh item, sets a status and
 * goes through submitTopic, which validates, saves, uploads pending local files and closes the
 * screen. When opened with the add flag, onDestroy asks the server to delete the content record
 * unless a save succeeded.
 */
package com.valdavo.iofficemx.module.topic.activity

import app.attachment.AttachmentAddUpSection
import com.valdavo.iofficemx.module.topic.adapter.TopicAttachmentSection as AttachmentSection
import app.attachment.OperationButtonSection
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import attachment.AttachmentItem
import app.api.AttachmentApi
import app.archives.form.FooterFieldItem
import app.archives.form.FormFieldItem
import cn.rongcloud.sealmeeting.BR
import org.greenrobot.eventbus.EventBus
import com.valdavo.iofficemx.common.dialog.AttAddDialog
import com.valdavo.iofficemx.common.dialog.ListCallback
import com.valdavo.iofficemx.common.widget.EmptyRecyclerView
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.common.widget.form.activity.FormSingleChoiceActivity
import com.valdavo.iofficemx.common.widget.form.bean.ChoiceBean
import com.valdavo.iofficemx.module.topic.R
import com.valdavo.iofficemx.module.topic.model.TopicDetailsItem
import com.valdavo.iofficemx.network.model.BaseResponseModel
import com.valdavo.iofficemx.network.model.OperationResult
import com.valdavo.iofficemx.network.model.attachment.IoFileAtt
import com.valdavo.iofficemx.network.model.privilege.SelectModel
import dagger.hilt.android.AndroidEntryPoint
import event.ListRefreshEvent
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import java.io.File
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import app.network.AuthAwareObserver
import app.network.AttachmentSubscriber
import app.network.ProgressObserver
import repository.AttachmentRepository
import section.SimpleSection
import app.topic.TopicApiProvider
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 编辑详情界面
 */
@AndroidEntryPoint
class TopicResolutionActivity : Hilt_TopicResolutionActivity() {

    /**
     * Intent extra keys. start and startInMeeting each set a different optional flag, so the flag
     * a launcher does not set reads as false.
     */
    companion object {
        const val INTENT_ID = "TopicID"
        const val INTENT_CONTENT_ID = "ContentID"
        const val INTENT_ADD = "addFlag"
        const val INTENT_SHOW_IN_MT = "showInMt"
        const val INTENT_IN_ADD = "inAdd"

        /**
         * Opens the screen outside a meeting. inAdd is stored under INTENT_IN_ADD and is later
         * inverted into isSupplement when saving.
         */
        fun start(context: Context, addFlag: Boolean, id: Int, contentID: Int, inAdd: Boolean = false) {
            val intent = Intent(context, TopicResolutionActivity::class.java)
            intent.putExtra(INTENT_ADD, addFlag)
            intent.putExtra(INTENT_ID, id)
            intent.putExtra(INTENT_CONTENT_ID, contentID)
            intent.putExtra(INTENT_IN_ADD, inAdd)
            context.startActivity(intent)
        }

        /**
         * Opens the screen from a meeting. showInMt decides in populateForm whether status 2, 3
         * and -2 records get the extra meeting buttons. INTENT_IN_ADD is not set here, so saves
         * made this way send isSupplement as true.
         */
        fun startInMeeting(
            context: Context,
            addFlag: Boolean,
            id: Int,
            contentID: Int,
            showInMt: Boolean
        ) {
            val intent = Intent(context, TopicResolutionActivity::class.java)
            intent.putExtra(INTENT_ADD, addFlag)
            intent.putExtra(INTENT_ID, id)
            intent.putExtra(INTENT_CONTENT_ID, contentID)
            intent.putExtra(INTENT_SHOW_IN_MT, showInMt)
            context.startActivity(intent)
        }
    }

    /**
     * Injected by Hilt during super.onCreate and only passed on to the server attachment section
     * in initContentAttachments.
     */
    @Inject
    lateinit var repository: AttachmentRepository

    /**
     * Both start from the intent extras. loadDetails replaces them with the ids of the loaded
     * record, so later saves and the delete in onDestroy use the server's values.
     */
    private var topicId = 0
    private var contentId = 0
    /**
     * Read from INTENT_ADD, then widened in populateForm to also be true for draft records (status
     * 0). It decides field editability, whether the number field exists, and so which indexes
     * buildTopicItem reads.
     */
    private var isAddMode = false // 是新建吗

    /**
     * Record as loaded from the server, and null until loadDetails answers. buildTopicItem copies
     * number, attachment id, id, canEdit and meeting id from it.
     */
    private var topicDetails:TopicDetailsItem? = null

    /**
     * Holds all sections keyed by the TAG_ constants and a few literal keys. Values are read back
     * through getSection with the same keys.
     */
    private var sectionAdapter = SectionedRecyclerViewAdapter()
    /**
     * Backing list of the local attachment section. Files wait here until submitTopic uploads them
     * after a successful save.
     */
    private val localFiles = arrayListOf<AttachmentItem>() //新建时的附件
    /**
     * Backing list shared with the server attachment section. uploadAttachment appends to it and
     * then hands it to the section again.
     */
    private val serverAttachments = arrayListOf<IoFileAtt>() //服务器维护的附件

    /**
     * The layout must be set before initData, which looks up the loading view and later the
     * recycler view by id.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_topic_addup)
        initData()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_topic_details_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Runs only when the screen was opened with INTENT_ADD and draftPending is still true;
     * draftPending is cleared only on a successful save in submitTopic. The delete response is
     * ignored. contentId here is the id from loadDetails, or the intent value if the load never
     * answered.
     */
    override fun onDestroy() {
        super.onDestroy()
        if(draftPending && intent.getBooleanExtra(INTENT_ADD, false)) {
            //只有这种情况需要调用 delete
            TopicApiProvider
                .deleteTopicContent(this, contentId)
                .subscribe(object :
                    AuthAwareObserver<BaseResponseModel<Boolean>>(this) {
                    override fun onNext(response: BaseResponseModel<Boolean>) {
                    }
                })
        }
    }

    /**
     * The person item opens the related person list for the current content id, then returns
     * false.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_person -> {
                TopicDetailRePersonListActivity.start(this, contentId, isAddMode)
                false
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Request codes 1 to 4 match those passed in onSubjectItemClick. Each result writes the picked
     * name or title into the field's value and the picked id into its type; buildTopicItem later
     * sends that type as the id.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Report picker. Index 0 is the report field because clicks are only wired in add
            // mode, where no number field comes first.
            1 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val section = sectionAdapter.getSection(TAG_SUBJECT) as SimpleSection<FormFieldItem>
                    val bean = section.items[0]
                    val selectModel = data.getSerializableExtra("SelectedEmployees") as SelectModel?
                    selectModel?.let {
                        // Only the first picked employee is used; the picker was opened with
                        // maxEmpNum 1.
                        bean.value = selectModel.employees[0].name
                        bean.type = selectModel.employees[0].id
                        sectionAdapter.notifyDataSetChanged()
                    }

                    sectionAdapter.notifyDataSetChanged()
                }
            }
            // Leader picker. The index is counted from the end, so it matches with or without the
            // number field; with 5 items, 5 - 3 = 2.
            2 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val section = sectionAdapter.getSection(TAG_SUBJECT) as SimpleSection<FormFieldItem>
                    val bean = section.items[section.items.size - 3]
                    val selectModel = data.getSerializableExtra("SelectedEmployees") as SelectModel?
                    selectModel?.let {
                        bean.value = selectModel.employees[0].name
                        bean.type = selectModel.employees[0].id
                        sectionAdapter.notifyDataSetChanged()
                    }

                    sectionAdapter.notifyDataSetChanged()
                }
            }
            // First-level category: size - 2 is the fSubject field.
            3 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val section = sectionAdapter.getSection(TAG_SUBJECT) as SimpleSection<FormFieldItem>
                    val bean = section.items[section.items.size - 2]
                    val choiceBean: ChoiceBean? = data.getParcelableExtra<ChoiceBean>("choices")

                    choiceBean?.let {
                        bean.value = choiceBean.title
                        bean.type = choiceBean.id
                        sectionAdapter.notifyDataSetChanged()
                    }
                }
            }
            // Second-level category: the last field.
            4 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val section = sectionAdapter.getSection(TAG_SUBJECT) as SimpleSection<FormFieldItem>
                    val bean = section.items[section.items.size - 1]
                    val choiceBean: ChoiceBean? = data.getParcelableExtra<ChoiceBean>("choices")

                    choiceBean?.let {
                        bean.value = choiceBean.title
                        bean.type = choiceBean.id
                        sectionAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Handles taps on the subject section, which is wired only in add mode. Positions follow the
     * add-mode order: 0 report, 1 department, 2 leader, 3 first-level category, 4 second-level
     * category. Position 1 has no branch, so tapping the department does nothing. Request codes 1
     * to 4 link each picker to its branch in onActivityResult.
     */
    private fun onSubjectItemClick(
        activity: TopicResolutionActivity,
        model: TopicDetailsItem,
        fSubjectBean: FormFieldItem,
        sSubjectBean: FormFieldItem,
        holder: View?,
        position: Int
    ) {
        when (position) {
            0 -> { //汇总人

                // 选人界面
                ARouter.getInstance().build("/widget/selectEmp")
                    .withInt("selectType", 1)
                    .withInt("maxEmpNum", 1)
                    .navigation(activity, 1)
            }

            2 -> {  //分管领导
                ARouter.getInstance().build("/widget/selectEmp")
                    .withInt("selectType", 1)
                    .withInt("maxEmpNum", 1)
                    .navigation(activity, 2)
            }

            // Choices come from supSubjects[0], and the current fSubject type is passed to the
            // picker. An empty outer list or an empty inner list shows a toast instead.
            3 -> {  //一级分类
                if (model.supSubjects.size > 0) {
                    val bean = model.supSubjects[0]
                    val choices: MutableList<ChoiceBean> = ArrayList()
                    for (subject in bean) {
                        choices.add(ChoiceBean(subject.id, subject.subjectName, false))
                    }
                    if (choices.isEmpty()) {
                        activity.showShortToast("暂无内容")
                    } else {
                        activity.startActivityForResult(
                            FormSingleChoiceActivity.newIntent(activity, "一级分类", ArrayList(choices), fSubjectBean.type)
                            , 3)
                    }
                } else {
                    activity.showShortToast("暂无内容")
                }
            }

            // Same as position 3 but uses supSubjects[1], so it needs at least two lists.
            4 -> {  //二级分类
                if (model.supSubjects.size > 1) {
                    val bean = model.supSubjects[1]
                    val choices: MutableList<ChoiceBean> = ArrayList()
                    for (subject in bean) {
                        choices.add(ChoiceBean(subject.id, subject.subjectName, false))
                    }
                    if (choices.isEmpty()) {
                        activity.showShortToast("暂无内容")
                    } else {
                        activity.startActivityForResult(
                            FormSingleChoiceActivity.newIntent(activity, "二级分类", ArrayList(choices),sSubjectBean.type)
                            , 4
                        )
                    }
                } else {
                    activity.showShortToast("暂无内容")
                }
            }
        }
    }

    /**
     * A toast rejects an empty title, or a leader whose name is empty and whose id is 0. Otherwise
     * the item is saved. On status 2000 it clears draftPending so onDestroy keeps the record,
     * posts the returned item on the EventBus and schedules a list refresh. Any other status shows
     * the server message and leaves the screen open.
     */
    private fun submitTopic(item: TopicDetailsItem){
        if(item.title == ""){
            this@TopicResolutionActivity.showShortToast("请输入具体事项")
            return
        }

        if(item.leader == "" && item.leaderId == 0){
            this@TopicResolutionActivity.showShortToast("请输选择分管领导")
            return
        }

        TopicApiProvider
            .saveTopicContent(this, item)
            .subscribe(object : ProgressObserver<BaseResponseModel<TopicDetailsItem>>(this) {
                override fun onNext(response: BaseResponseModel<TopicDetailsItem>) {
                    if (response.status == 2000) {
                        draftPending = false
                        EventBus.getDefault().post(response.data)
                        this@TopicResolutionActivity.postRefreshEvent()

                        //保存附件
                        val attachments = (sectionAdapter.getSection(TAG_Attachment) as? AttachmentAddUpSection)
                            ?.items?.filter { it.file != null }?.map { item -> item.file!! }

                        // Files come only from the local attachment section, which exists only in
                        // add mode for non-draft records. With no files the screen closes at once.
                        // Otherwise it closes after uploadContentFiles succeeds, using the saved
                        // record's attachment id.
                        if (attachments.isNullOrEmpty()) {
                            finish()
                            this@TopicResolutionActivity.showShortToast("操作成功")
                        } else {
                            uploadContentFiles(attachments, response.data.attachmentID)
                        }

                    } else {
                        this@TopicResolutionActivity.showShortToast(response.message)
                    }
                }
            })
    }

    //上传一个文件
    private fun uploadAttachment(file: File) {
        // Uploads one file right away under the loaded record's attachment id, or an empty id if
        // nothing is loaded. On success the new attachment joins serverAttachments. The section
        // under the key attachmentContent, the same string as TAG_ATTACHMENT_CONTENT, then gets
        // the new count and list.
        AttachmentApi.uploadAttachment(
            this,
            file,
            "BPM",
            "Intendance\$Build\$${topicDetails?.attachmentID ?: ""}"
        ).subscribe(
            object : AttachmentSubscriber<IoFileAtt>(this) {
                override fun onNext(item: IoFileAtt) {
                    this@TopicResolutionActivity.serverAttachments.add(item)
                    val section = sectionAdapter.getSection("attachmentContent") as AttachmentSection
                    section.header.setCount(serverAttachments.size)
                    section.setAttachments(serverAttachments)
                    this@TopicResolutionActivity.sectionAdapter.notifyDataSetChanged()
                    this@TopicResolutionActivity.showShortToast("上传成功")
                }
            }
        )

    }

    //上传多个文件
    private fun uploadContentFiles(files: List<File>, attId: String) {
        // Uploads all pending local files in one call tied to the saved record's attachment id.
        // The screen closes only when this upload succeeds.
        AttachmentApi
            .uploadAttachments(this, files, "BPM", "Intendance\$Build\$${attId}")
            .subscribe(object : AttachmentSubscriber<OperationResult>(this) {
                override fun onNext(item: OperationResult) {
                    finish()
                    this@TopicResolutionActivity.showShortToast("新增成功")
                }
            })
    }

    /**
     * Shows the loading state, copies the intent extras into the fields and starts the load. The
     * title is the same in every mode.
     */
    private fun initData() {
        findViewById<LoadingView>(R.id.loadingView).setStatus(LoadingView.LoadStatus.Loading)
        isAddMode = intent.getBooleanExtra(INTENT_ADD, false)
        topicId = intent.getIntExtra(INTENT_ID, 0)
        contentId = intent.getIntExtra(INTENT_CONTENT_ID, 0)
        title = "议题内容"

        loadDetails()
    }

    /**
     * Used while the local attachment section exists. The file is kept in localFiles, which backs
     * that section, and is uploaded only after a successful save.
     */
    private fun addLocalFile(file: File) {
        localFiles.add(AttachmentItem().apply {
            name = file.name
            size = file.length()
            this.file = file
        })

        sectionAdapter.notifyDataSetChanged()
    }

    //获取细节
    private fun loadDetails() {
        // Fetches the record by content id and topic id. The returned ids replace the intent ones
        // before populateForm builds the form.
        TopicApiProvider
            .getTopicContent(this, contentId, topicId)
            .subscribe(object :
                AuthAwareObserver<TopicDetailsItem>(this) {
                override fun onNext(response: TopicDetailsItem) {
                    topicDetails = response
                    topicId = response.topicID
                    contentId = response.id
                    populateForm(response)
                }
            })
    }

    /**
     * Builds the whole form once the record is loaded. The subject section order is number (only
     * outside add mode), report, department, leader, first-level category, second-level category.
     * buildTopicItem and onActivityResult depend on this order: report and department are read by
     * fixed index, the last three by distance from the end.
     */
    private fun populateForm(item: TopicDetailsItem) {
        val inputFormList = arrayListOf<FormFieldItem>()
        val section = SimpleSection<FormFieldItem>(inputFormList, "", R.layout.widget_form_input, BR.inputModel)
        section.setHasHeader(false)
        // A draft (status 0) counts as add mode even without the add flag. That makes the fields
        // pickable and drops the number field.
        isAddMode = isAddMode || (item.status == 0)

        val leaderHint = if (isAddMode) "请选择分管领导" else ""

        // 编号 是否增加？
        val number = FormFieldItem(0, "编号", item.number ?: "", "")
        // The number is shown only for existing records and is never editable.
        if (!isAddMode) {
            number.isSelected = false
            number.clearIconRes()
            inputFormList.add(number)
        }

        val report = FormFieldItem(item.reportId, "汇总人", item.report ?: "", "")
        if (!isAddMode) {
            report.clearIconRes()
        }

        inputFormList.add(report)

        //提报部门
        val subject = FormFieldItem(0, "申请部门", item.reportDept ?: "",item.reportDeptPath ?: "")
        // The department is always read-only. Its path sits in the placeholder slot, which
        // buildTopicItem reads back as reportDeptPath.
        subject.isSelected = false
        subject.clearIconRes()
        inputFormList.add(subject)
        //分管领导
        val rePerson = FormFieldItem(item.leaderId ?: 0, "分管领导", item.leader ?: "",leaderHint)
        rePerson.isSelected = false
        if (!isAddMode) {
            rePerson.clearIconRes()
        }
        inputFormList.add(rePerson)

        //添加 一级分类
        item.fSubjectName = if (item.fSubjectName.isNullOrEmpty()) "" else item.fSubjectName
        // Null names and ids are normalised on the loaded item itself, which is also topicDetails,
        // so the !! reads below cannot fail.
        item.fSubjectID = item.fSubjectID ?: 0
        val fSubject = FormFieldItem(item.fSubjectID!!, "一级分类", item.fSubjectName!!, "")
        fSubject.isSelected = false
        if (!isAddMode) {
            fSubject.clearIconRes()
        }
        inputFormList.add(fSubject)
        //添加 二级分类
        item.sSubjectName = if (item.sSubjectName.isNullOrEmpty()) "" else item.sSubjectName
        item.sSubjectID = item.sSubjectID ?: 0
        val sSubject = FormFieldItem(item.sSubjectID!!, "二级分类", item.sSubjectName!!, "")
        sSubject.isSelected = false
        if (!isAddMode) {
            sSubject.clearIconRes()
        }
        inputFormList.add(sSubject)

        // The click handler is attached only in add mode, so outside add mode the pickers cannot
        // open.
        sectionAdapter.addSection(TAG_SUBJECT, section)
        if (isAddMode) {
            section.setOnItemClickListener { holder, position ->
                onSubjectItemClick(
                    this,
                    item,
                    fSubject,
                    sSubject,
                    holder,
                    position
                )
            }
        }

        //具体事项
        val refairHint = if (isAddMode) "请输入具体事项" else ""
        val editHint = if (isAddMode) "请输入议题内容" else ""

        // The title and content text areas are editable only in add mode. buildTopicItem reads
        // each one from item 0 of its section.
        val subjectList = arrayListOf(FooterFieldItem("", item.title ?: "", refairHint, false, isAddMode))
        sectionAdapter.addSection(
            TAG_Title,
            SimpleSection(subjectList, "具体事项", R.layout.widget_form_multiple_input, BR.multipleInputModel)
        )

        //议题内容
        item.subjectContext = if (item.subjectContext.isNullOrEmpty()) "" else item.subjectContext
        val contentList =
            arrayListOf(
                FooterFieldItem(
                    "",
                    item.subjectContext!!,
                    editHint,
                    false,
                    isAddMode
                )
            )
        sectionAdapter.addSection(
            TAG_SUBJECT_CONTENT,
            SimpleSection(contentList, "议题内容", R.layout.widget_form_multiple_input, BR.multipleInputModel)
        )

        //按状态添加附件版块和按钮
        if (isAddMode && (item.status != 0)) {
            // Reached only when opened with the add flag for a non-draft record. Picked files go
            // to the local section and are uploaded after saving, and the save button submits
            // status 2.
            initAttachmentSection()
            // 也要添加 保存按钮
            initSaveButton(false)
        } else {
            val showInMt = intent.getBooleanExtra(INTENT_SHOW_IN_MT, false)
            when(item.status) {
                0 -> {  //草稿
                    initContentAttachments(item.ioFileAtts, editable = true)
                    initSaveButton(true)
                }
                2 -> { //待处理
                    if (showInMt) {
                        initResolutionSection(item.result, editable = true)
                        initContentAttachments(item.ioFileAtts, editable = false)
                        initFinishButton()
                        initBackButton()
                        initTodoButton()
                    }
                    else {
                        initResolutionSection(item.result, editable = true)
                        initContentAttachments(item.ioFileAtts, editable = false)
                        initFinishButton()
                    }
                }
                // Status 5 always starts with an empty resolution and gets all three buttons,
                // whether or not showInMt is set.
                5 -> {
                    initResolutionSection("", editable = true)
                    initContentAttachments(item.ioFileAtts, editable = false)
                    initFinishButton()
                    initBackButton()
                    initTodoButton()
                }
                4 -> {
                    initContentAttachments(item.ioFileAtts, editable = false)
                }
                // In the meeting view these statuses show no attachments. Elsewhere they show the
                // attachments read-only and add no buttons.
                3,-2 -> { //已办结，已驳回
                    if (showInMt) {
                        initResolutionSection(item.result, editable = true)
                        initFinishButton()
                        initTodoButton()
                    }
                    else {
                        initResolutionSection(item.result, editable = true)
                        initContentAttachments(item.ioFileAtts, editable = false)
                    }
                }
                else -> {
                    // 其他状态只读处理
                    initResolutionSection(item.result, editable = false)
                }
            }
        }

        // The adapter is attached only after every section exists, so the first layout pass sees
        // the full form.
        val recyclerView = findViewById<EmptyRecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = sectionAdapter
        sectionAdapter.notifyDataSetChanged()
    }

    //初始化 决议内容模块
    private fun initResolutionSection(str: String?, editable: Boolean) {
        // A null result becomes an empty text area, editable or read-only as asked. buildTopicItem
        // reads it back only when this section was added.
        val content = if (str.isNullOrEmpty())  "" else str
        val resolutionInputList = arrayListOf(FooterFieldItem("", content, "", false, editable))
        sectionAdapter.addSection(
            TAG_Resolution,
            SimpleSection(
                resolutionInputList,
                "决议内容",
                R.layout.widget_form_multiple_input,
                BR.multipleInputModel
            )
        )
    }

    //初始化附件板块
    private fun initAttachmentSection() {
        // This local section is bound directly to localFiles; deleting an item removes that
        // position from the list and refreshes the adapter.
        val attachmentSection = AttachmentAddUpSection(localFiles)
        attachmentSection.header.setBackgroundColorRes(R.color.background)
        attachmentSection.header.setDividerVisible(false)
        attachmentSection.setOnAddClickListener {
            AttAddDialog.showActionSheet(this@TopicResolutionActivity,
                this@TopicResolutionActivity.supportFragmentManager,
                object : ListCallback{
                    override fun onFilesSelected(files: List<String>) {
                        val file = File(files[0])

                        // This section is itself stored under TAG_Attachment, so the check is
                        // false here and the picked file is kept locally. Only the first selected
                        // path is used.
                        if(this@TopicResolutionActivity.hasNoAttachmentSection()){
                            this@TopicResolutionActivity.uploadAttachment(file)
                        } else {
                            this@TopicResolutionActivity.addLocalFile(file)
                        }
                    }
                }, true)
        }

        attachmentSection.setOnDeleteClickListener { _, pos ->
            localFiles.removeAt(pos)
            sectionAdapter.notifyDataSetChanged()
        }

        sectionAdapter.addSection(TAG_Attachment, attachmentSection)
    }

    //初始化底部底部按钮
    private fun initSaveButton(isDraft:Boolean) {
        // isDraft sends status 0, otherwise status 2. canEdit is forced true, and isSupplement is
        // the inverse of INTENT_IN_ADD.
        val buttonSection = OperationButtonSection("保存")
        buttonSection.setOnButtonClick {
            val saveItem = buildTopicItem()
            if (isDraft) {
                saveItem.status = 0
            }
            else {
                saveItem.status = 2
            }
            saveItem.canEdit = true
            saveItem.isSupplement = !intent.getBooleanExtra(INTENT_IN_ADD, false)
            this@TopicResolutionActivity.submitTopic(saveItem)
        }

        sectionAdapter.addSection("save",buttonSection)
    }

    //初始化底部底部办结按钮
    private fun initFinishButton() {
        // Submits status 3 with its status text. The resolution and every other field come from
        // buildTopicItem.
        val buttonSection = OperationButtonSection("办结")
        buttonSection.setOnButtonClick {
            val finishItem = buildTopicItem()
            finishItem.status = 3
            finishItem.statusDesc = "已办结"

            this@TopicResolutionActivity.submitTopic(finishItem)
        }

        sectionAdapter.addSection("finish",buttonSection)
    }

    //初始化底部底部驳回按钮
    private fun initBackButton() {
        // The reject button sends status -2 and uses a red button background.
        val buttonSection = OperationButtonSection("驳回", R.drawable.shape_topic_save_btn_red)
        buttonSection.setOnButtonClick {
            val backItem = buildTopicItem()
            backItem.status = -2
            backItem.statusDesc = "已驳回"

            this@TopicResolutionActivity.submitTopic(backItem)
        }

        sectionAdapter.addSection("back",buttonSection)
    }

    //初始化底部待处理按钮
    private fun initTodoButton() {
        // Sends status 2, moving the record back to the pending state.
        val buttonSection = OperationButtonSection("待处理")
        buttonSection.setOnButtonClick {
            val backItem = buildTopicItem()
            backItem.status = 2
            backItem.statusDesc = "待处理"

            this@TopicResolutionActivity.submitTopic(backItem)
        }

        sectionAdapter.addSection("todo",buttonSection)
    }


    /**
     * Builds a new record from the current form state instead of editing topicDetails. Report and
     * department are read one index later when the number field is present. Leader and categories
     * are read from the end: with the six fields outside add mode, size - 3 = 3 is the leader.
     * Picker results arrive through each field's value and type.
     */
    private fun buildTopicItem():TopicDetailsItem {
        val saveItem = TopicDetailsItem().apply {
            topicID = topicId
            id = contentId
        }

        val title = (sectionAdapter.getSection(TAG_Title) as SimpleSection<FooterFieldItem>).items[0]
        val subjectContent = (sectionAdapter.getSection(TAG_SUBJECT_CONTENT) as SimpleSection<FooterFieldItem>).items[0]
        saveItem.subjectContext = subjectContent.value
        saveItem.title = title.value

        val subjectSection = sectionAdapter.getSection(TAG_SUBJECT) as SimpleSection<FormFieldItem>

        if (isAddMode) {
            val report = subjectSection.items[0]
            saveItem.report = report.value
            saveItem.reportId = report.type
        } else {
            val report = subjectSection.items[1]
            saveItem.report = report.value
            saveItem.reportId = report.type
        }

        // 非新建时列表首项为编号，部门顺延一位
        val reportDept = subjectSection.items[if (isAddMode) 1 else 2]
        saveItem.reportDept = reportDept.value //设置选人结果
        saveItem.reportDeptPath = reportDept.placeholder //设置选人结果

        //设置 保存分管领导 ID
        val rePerson = subjectSection.items[subjectSection.items.size - 3]
        saveItem.leader = rePerson.value //设置选人结果
        saveItem.leaderId = rePerson.type //设置选人结果

        val fSubject = subjectSection.items[subjectSection.items.size - 2]
        saveItem.fSubjectID = fSubject.type
        saveItem.fSubjectName = fSubject.value
        //设置 保存二级分类
        val sSubject = subjectSection.items[subjectSection.items.size - 1]
        saveItem.sSubjectID = sSubject.type
        saveItem.sSubjectName = sSubject.value

        //设置 编号，不能编辑
        if(topicDetails!= null){
            // The number and attachment id always come from the loaded record, never from the
            // form.
            saveItem.number = topicDetails!!.number
            saveItem.attachmentID = topicDetails!!.attachmentID
        }

        if(topicDetails!= null){
            // The loaded record's id overrides the contentId set above; after loadDetails both
            // hold the same response id.
            saveItem.id = topicDetails!!.id
            saveItem.canEdit = topicDetails!!.canEdit
        }

        (sectionAdapter.getSection(TAG_Resolution) as? SimpleSection<FooterFieldItem>)?.let {
            // The result is set only when a resolution section exists. Otherwise it keeps the new
            // item's default.
            saveItem.result = it.items[0].value
        }

        // The meeting id falls back to 0 when nothing is loaded.
        saveItem.meetingId = topicDetails?.meetingId ?: 0

        return saveItem
    }

    //初始化 附件section
    private fun initContentAttachments(initialAttachments: List<IoFileAtt>, editable: Boolean = false) {
        // An empty attachment list that cannot be edited adds no section at all.
        if (initialAttachments.isEmpty() && !editable) {
            //不可编辑且无附件时，不加入附件板块
            return
        }
        // The server items are appended to the shared list, which this section displays and
        // uploadAttachment extends.
        serverAttachments.addAll(initialAttachments)
        val attachmentSection = AttachmentSection(
            this,
            repository,
            serverAttachments,
            editable
        )

        // A header tap toggles the expanded state, then refreshes the whole adapter.
        attachmentSection.setOnHeaderClickListener {
            attachmentSection.header.setExpanded(!attachmentSection.header.isExpanded())
            sectionAdapter.notifyDataSetChanged()
        }

        attachmentSection.setOnAddClickListener {
            AttAddDialog.showActionSheet(this,
                this@TopicResolutionActivity.supportFragmentManager,
                object : ListCallback {
                    override fun onFilesSelected(files: List<String>) {
                        val file = File(files[0])
                        // populateForm never adds this section together with the local one, so
                        // TAG_Attachment is absent here and a picked file uploads at once instead
                        // of waiting for a save.
                        if(this@TopicResolutionActivity.hasNoAttachmentSection()){
                            this@TopicResolutionActivity.uploadAttachment(file)
                        } else {
                            this@TopicResolutionActivity.addLocalFile(file)
                        }
                    }
                }, true)

        }

        attachmentSection.header.setDividerVisible(false)
        attachmentSection.header.setBackgroundColorRes(R.color.background)

        sectionAdapter.addSection(
            TAG_ATTACHMENT_CONTENT,
            attachmentSection
        )
    }

    /**
     * True when no local attachment section was added. Callers use it to choose between an
     * immediate upload and local storage until the save.
     */
    private fun hasNoAttachmentSection(): Boolean {
        return sectionAdapter.getSection(TAG_Attachment) == null
    }

    /**
     * Starts true and is cleared only after a successful save, so onDestroy no longer deletes the
     * record after that.
     */
    private var draftPending = true

    //系列 Tag 的定义
    private val TAG_SUBJECT: String = "subject"
    /**
     * Section keys shared by populateForm, buildTopicItem, onActivityResult and the attachment
     * code. Each lookup must use the same string that was used when the section was added.
     */
    private val TAG_SUBJECT_CONTENT: String = "subjectContent"
    private val TAG_Attachment: String = "attachment"
    private val TAG_Title: String = "title"
    private val TAG_Resolution: String = "Resolution"
    private val TAG_ATTACHMENT_CONTENT: String = "attachmentContent"

    /**
     * Posts a list refresh event. It is never scheduled itself; postRefreshEvent's timer task
     * calls run directly.
     */
    class RefreshTask: TimerTask() {
        override fun run() {
            //发送列表刷新事件
            EventBus.getDefault().post(ListRefreshEvent())
        }
    }

    /**
     * Each call creates its own Timer. Its task runs once, 1000 ms later, on the timer's thread,
     * posts the refresh, then cancels that timer so the thread ends.
     */
    private fun postRefreshEvent() {
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                RefreshTask().run()
                timer.cancel()
            }
        }, 1000)
    }
}
