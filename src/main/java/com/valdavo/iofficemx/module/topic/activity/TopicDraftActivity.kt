/*
 * Shows a topic draft loaded by a flow id and lets the user edit its title, open or add content
 * items, attach files and save it. onCreate sets the layout, registers for EventBus and calls
 * loadTopic, whose response fills four keyed adapter sections: subject, content, attachment and
 * save. saveTopic builds a model from the subject rows and the stored ids, and the reply decides
 * the next step. A save can finish the screen, open the content editor, or open a flow picker.
 * When an employee picker returns, onActivityResult and submitTask send the choice. Successful
 * saves and submissions post a list refresh event one second later.
 */
package com.valdavo.iofficemx.module.topic.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.valdavo.iofficemx.module.topic.adapter.TopicAttachmentSection as AttachmentSection
import app.attachment.OperationButtonSection
import app.api.AttachmentApi
import app.api.FlowTaskApi
import cn.rongcloud.sealmeeting.BR
import com.alibaba.android.arouter.launcher.ARouter
import com.valdavo.iofficemx.common.dialog.AttAddDialog
import com.valdavo.iofficemx.common.dialog.ListCallback
import com.valdavo.iofficemx.common.widget.EmptyRecyclerView
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.module.topic.R
import com.valdavo.iofficemx.module.topic.model.SaveTopicRespModel
import com.valdavo.iofficemx.module.topic.model.TopicDetailsItem
import com.valdavo.iofficemx.module.topic.model.TopicListModel
import com.valdavo.iofficemx.network.model.BaseResponseModel
import com.valdavo.iofficemx.network.model.attachment.IoFileAtt
import com.valdavo.iofficemx.network.model.flow.TaskSelSubmit
import com.valdavo.iofficemx.network.model.privilege.SelectModel
import dagger.hilt.android.AndroidEntryPoint
import event.ListRefreshEvent
import app.archives.form.FormFieldItem
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import app.flow.ui.FlowPageCallback
import app.network.AttachmentSubscriber
import app.network.AuthAwareObserver
import app.network.ProgressObserver
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.topic.AddUpSection
import repository.AttachmentRepository
import setting.SettingRepository
import app.topic.TopicApiProvider
import app.util.DateTimeHelper
import app.util.FlowRouter
import app.util.UiUtils
import section.SimpleSection
import java.io.File
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject

@AndroidEntryPoint
class TopicDraftActivity : Hilt_TopicDraftActivity() {
    @Inject
    lateinit var loginInfoRepository: FlowPageCallback
    /**
     * Topic id, flow id and number start empty and are overwritten by setTopicInfo after loading
     * and after each successful save, so later saves update the same topic.
     */
    private var topicId = 0
    private var flowId = ""
    private var topicNumber = ""

    // 选择的节点，需要选择人员时才有效
    private var selectedElementId = ""

    // 保存议题时返回的实体，里面包含流程信息
    private var saveTopicResult: SaveTopicRespModel? = null

    @Inject
    lateinit var repository: AttachmentRepository

    @Inject
    lateinit var settingRepository: SettingRepository

    /**
     * Sections are looked up by the keys "subject", "content", "attachment" and "save", so those
     * keys must match the ones used in initViews.
     */
    private var sectionAdapter: SectionedRecyclerViewAdapter =
        SectionedRecyclerViewAdapter()

    /**
     * Backing list handed to the content section, so adding to it here also changes that section's
     * items.
     */
    private var topicDetails = ArrayList<TopicDetailsItem>()
    // 附件列表
    private var attachments = ArrayList<IoFileAtt>()

    /**
     * A missing or empty setting counts as enabled, so only a stored value other than "true" turns
     * semantic time formatting off.
     */
    private val semanticTimeFormatLazy = lazy {
        settingRepository.getSetting(
            loginInfoRepository.approver.userName,
            "MoaSetting",
            "SemanticTimeFormat"
        )
            ?.value.orEmpty().let {
                it.isEmpty() || it == "true"
            }
    }

    private val isEnableSemanticTimeFormat: Boolean by semanticTimeFormatLazy

    /**
     * Must run after setContentView, because it looks up the loading view; its EventBus
     * registration is undone in onDestroy.
     */
    private fun initData() {
        title = resources.getString(R.string.topic_add_up_title)
        EventBus.getDefault().register(this)
        findViewById<LoadingView>(R.id.loadingView).setStatus(LoadingView.LoadStatus.Loading)
    }

    /**
     * A missing flowId extra is sent as an empty string.
     */
    private fun loadTopic() {
        TopicApiProvider.getTopicByFlowId(
            this,
            intent.getStringExtra("flowId").orEmpty()
        ).subscribe(object : AuthAwareObserver<BaseResponseModel<TopicListModel>>(this) {
            @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
            override fun onNext(responseModel: BaseResponseModel<TopicListModel>) {
                // The time format flag is set on the model before initViews builds rows from it.
                responseModel.data.enableSemanticTimeFormat = isEnableSemanticTimeFormat
                setTopicInfo(
                    responseModel.data.flowID,
                    responseModel.data.id,
                    responseModel.data.number
                )
                initViews(responseModel.data)
            }
        }
        )
    }

    /**
     * Reads row 0 of the subject section as the title and row 1 as the creator; the creator id
     * comes from that row's type. The flag maps true to status 0 and false to status 1, so a draft
     * save sends 0 and the final save sends 1.
     */
    private fun buildTopicModel(topicStatus: Boolean): TopicListModel {
        val topicListModel = TopicListModel()
        val subjectSection = sectionAdapter.getSection("subject") as SimpleSection<FormFieldItem>
        topicListModel.title = subjectSection.items[0].value
        topicListModel.creator = subjectSection.items[1].value
        topicListModel.creatorId = subjectSection.items[1].type
        topicListModel.id = topicId
        topicListModel.flowID = flowId
        topicListModel.number = topicNumber
        topicListModel.status = if (topicStatus) 0 else 1
        return topicListModel
    }

    @SuppressLint("CheckResult")
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
    private fun initViews(topic: TopicListModel) {
        // Row order matters: buildTopicModel reads title at index 0 and creator at index 1. Only
        // the title row is marked selected.
        val headerList = ArrayList<FormFieldItem>()
        headerList.add(
            FormFieldItem(
                0,
                "标题",
                topic.title,
                "请输入标题"
            ).apply {
                isSelected = true
                clearIconRes()
            }
        )
        headerList.add(
            FormFieldItem(
                topic.creatorId,
                "上报人",
                topic.creator,
                ""
            ).apply {
                isSelected = false
                clearIconRes()
            }
        )
        // A topic without a report time is shown with the current time and keeps it on the model.
        if (topic.reportTime == null) {
            topic.reportTime = Date()
        }
        headerList.add(
            FormFieldItem(
                0,
                "上报时间",
                DateTimeHelper.format(topic.reportTime, "yyyy-MM-dd HH:mm"),
                ""
            ).apply {
                isSelected = false
                clearIconRes()
            }
        )
        sectionAdapter.addSection(
            "subject",
            SimpleSection<FormFieldItem>(
                headerList,
                "",
                R.layout.widget_form_input,
                BR.inputModel
            ).apply {
                setHasHeader(false)
            }
        )
        sectionAdapter.addSection(
            "content",
            AddUpSection<TopicDetailsItem>(
                topicDetails,
                "议题内容",
                R.layout.item_topic_item
            ).apply {
                headerViewModel.setShowArrow(false)
            }.also {
                // Copies the loaded content items into topicDetails, which is the same list the
                // section displays, then sets the header count to match.
                if (topic.supTopicDetails != null)
                    for (topicDetailItem in topic.supTopicDetails!!)
                        topicDetails.add(topicDetailItem)
                it.headerViewModel.setCount(topicDetails.size)
                // Adding an item first saves the topic as a draft; the draft branch of saveTopic
                // then opens the editor with the returned topic id.
                it.setOnItemClickListener {
                    saveTopic(true)
                }
                // itemModel is used as the index into the section items, and the id at that index
                // is opened for the current topicId.
                it.setOnContentClickListener { _, itemModel ->
                    val id = (sectionAdapter.getSection("content") as AddUpSection<TopicDetailsItem>).items[itemModel].id
                    TopicResolutionActivity.start(this, false, topicId, id)
                }
            }
        )
        topic.attachments?.let { attachments.addAll(it) }
        sectionAdapter.addSection(
            "attachment",
            AttachmentSection(
                this,
                repository,
                topic.attachments,
                true
            ).apply {
                headerViewModel.setShowArrow(false)
                headerViewModel.setBackgroundColorRes(R.color.background)
                // Tapping the attachment header opens the picker; FilePickCallback routes the
                // chosen file to uploadAttachment.
                setOnHeaderClickListener {
                    AttAddDialog.showActionSheet(
                        this@TopicDraftActivity,
                        supportFragmentManager,
                        FilePickCallback(this@TopicDraftActivity),
                        true
                    )
                }
            }
        )
        sectionAdapter.addSection(
            "save",
            OperationButtonSection("保存").apply {
                // The save button sends the topic as final, which requires at least one content
                // item.
                setOnButtonClick { saveTopic(false) }
            }
        )
        findViewById<EmptyRecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@TopicDraftActivity)
            adapter = sectionAdapter
        }
        sectionAdapter.notifyDataSetChanged()
    }

    private fun scheduleEventPost() {
        // Runs once after 1000 ms on the timer's own thread, posts the refresh event, then cancels
        // the timer so its thread can end.
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                EventPostTask().run()
                timer.cancel()
            }
        }, 1000)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only request code 1 with a successful result and data; other results are
        // ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            val selectedEmployees = data.getSerializableExtra("SelectedEmployees") as SelectModel
            val selMobileEmployees = arrayListOf<String>().apply {
                // Joins the selected employee ids into one comma-separated string, for example ids
                // 3 and 7 give "3,7" once the last comma is cut off.
                val empIds = selectedEmployees.employees.let { employees ->
                    val sb = StringBuilder()
                    for (employee in employees) {
                        sb.append("${employee.id},")
                    }
                    sb.substring(0, sb.length - 1)
                }
                add(empIds)
            }
            val estIds = arrayListOf<String>().apply {
                add(selectedElementId)
            }
            submitTask(selMobileEmployees, estIds)
        }
    }

    private fun saveTopic(draft: Boolean) {
        val model = buildTopicModel(draft)
        // A blank title stops any save, whether draft or final.
        if (model.title.isBlank()) {
            showShortToast("请输入标题")
            return
        }
        val contentSection =
            sectionAdapter.getSection("content") as AddUpSection<*>
        // Drafts may have no content items; a final save needs at least one.
        if (!draft && contentSection.items.size == 0) {
            showShortToast("必须至少有一个议题")
            return
        }
        TopicApiProvider.saveTopic(this, model).subscribe(
            object : ProgressObserver<BaseResponseModel<SaveTopicRespModel>>(this) {
                override fun onNext(responseModel: BaseResponseModel<SaveTopicRespModel>) {
                    super.onNext(responseModel)
                    // Status 2000 means saved: the returned task id, topic id and number replace
                    // the stored ones before either branch runs.
                    if (responseModel.status == 2000) {
                        setTopicInfo(
                            responseModel.data.taskId,
                            responseModel.data.topicId,
                            responseModel.data.number
                        )
                        scheduleEventPost()
                        if (draft) {
                            // 返回id，进入增加子议题页面
                            TopicResolutionActivity.start(
                                this@TopicDraftActivity,
                                true,
                                responseModel.data.topicId,
                                0,
                                true
                            )
                        } else {
                            finish()
                            showShortToast("新增成功")
                        }
                    } else if (responseModel.status == 1) {
                        saveTopicResult = responseModel.data
                        responseModel.data.preSelMobileModel?.let {
                            it.preSteps?.takeIf { steps -> steps.size > 1 }?.let {
                                (ARouter.getInstance()
                                    .build("/bpm/presel")
                                    .withParcelable("Model", responseModel.data.preSelMobileModel!!)
                                    .navigation() as DialogFragment)
                                    .show(supportFragmentManager, "BpmPreSelDialogFragment")
		                } ?: it.preEmpSteps?.takeIf { employees ->
                                employees.size == 1
                            }?.let { employees ->
                                selectedElementId = employees[0].elementId
                                if (employees[0].isAllowMultiple) {
                                    FlowRouter
                                        .openSelectEmp(this@TopicDraftActivity, 1, 1)
                                } else {
                                    FlowRouter.openSelectEmpWithLimit(
                                        this@TopicDraftActivity, 1, 1, 1
                                    )
                                }
                            }
                        }
                    } else {
                        showShortToast(responseModel.message)
                    }
                }
            }
        )
    }

    /**
     * The first argument is stored as flowId; callers pass either the loaded flow id or the task
     * id from a save reply.
     */
    private fun setTopicInfo(id: String, topicId: Int, number: String) {
        flowId = id
        this.topicId = topicId
        topicNumber = number
    }

    private fun uploadAttachment(file: File) {
        // The upload path ends with the current flowId, so it depends on setTopicInfo having run.
        AttachmentApi.uploadAttachment(
            this, file, "BPM", "Intendance\$Build\$$flowId"
        ).subscribe(object : AttachmentSubscriber<IoFileAtt>(this) {
            override fun onNext(responseModel: IoFileAtt) {
                attachments.add(0, responseModel)
                val section = sectionAdapter.getSection("attachment")
                    as AttachmentSection
                section.headerViewModel.setCount(attachments.size)
                section.setModels(attachments)
                sectionAdapter.notifyDataSetChanged()
                showShortToast("上传附件成功")
            }
        }
        )
    }

    private fun submitTask(
        selMobileEmployees: ArrayList<String>,
        elementIds: ArrayList<String>
    ) {
        // With no stored save reply there is no task to submit, so the call returns silently.
        val result = saveTopicResult ?: return
        FlowTaskApi.checkTaskSelection(
            this, TaskSelSubmit(
                result.deptId, result.taskId,
                result.fromActivityId,
                result.toActivityId, elementIds,
                selMobileEmployees
            )
        ).subscribe(object : ProgressObserver<BaseResponseModel<Boolean>>(this) {
            override fun onNext(responseModel: BaseResponseModel<Boolean>) {
                super.onNext(responseModel)
                // Any positive status counts as success: the list refresh is scheduled and the
                // screen closes. Either way the server message is shown.
                if (responseModel.status > 0) {
                    scheduleEventPost()
                    UiUtils.showToastSafe(
                        this@TopicDraftActivity,
                        responseModel.message
                    )
                    finish()
                } else {
                    UiUtils.showToastSafe(
                        this@TopicDraftActivity,
                        responseModel.message
                    )
                }
            }
        }
        )
    }

    /**
     * Receives items posted on the main thread, such as those from the content editor. An item
     * whose id is already listed replaces that entry in place. A new id is appended and the header
     * count updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddSuccess(topicDetailItem: TopicDetailsItem) {
        val contentSection = sectionAdapter.getSection("content")
            as AddUpSection<TopicDetailsItem>
        val items = contentSection.items.filterIndexed { _, item ->
            item.id == topicDetailItem.id
        }
        if (items.isEmpty()) {
            contentSection.items.add(topicDetailItem)
            contentSection.headerViewModel.setCount(contentSection.items.size)
        } else {
            val page = contentSection.items.indexOfFirst { it.id == topicDetailItem.id }
            contentSection.items[page] = topicDetailItem
        }

        sectionAdapter.notifyDataSetChanged()
    }

    /**
     * Views are built only later, when loadTopic's response arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_topic_addup)
        initData()
        loadTopic()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private class FilePickCallback(private val activity: TopicDraftActivity) :
        ListCallback {
        override fun onFilesSelected(filePaths: List<String>) {
            // Only the first selected path is uploaded, so the list must not be empty.
            activity.uploadAttachment(File(filePaths[0]))
        }
    }

    /**
     * Posts ListRefreshEvent when run; scheduleEventPost runs it off the main thread.
     */
    private class EventPostTask : TimerTask() {
        override fun run() {
            EventBus.getDefault().post(ListRefreshEvent())
        }
    }

    companion object {
        /**
         * Passes the flow id that loadTopic reads back from the intent.
         */
        fun start(context: Context, flowId: String) {
            val intent = Intent(context, TopicDraftActivity::class.java)
            intent.putExtra("flowId", flowId)
            context.startActivity(intent)
        }
    }
}
