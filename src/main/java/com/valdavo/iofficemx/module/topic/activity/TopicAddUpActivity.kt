/*
 * Builds a sectioned form for reporting a new topic: a subject block (title, reporter, time), a
 * list of topic items, attachments and a save button. The sections are built only after the
 * current employee is fetched. Saving turns the subject rows and the stored ids into a
 * TopicListModel. A 2000 status stores the returned ids, schedules a delayed list refresh, and
 * then either opens the topic editor (draft) or uploads attachments and closes. A status of 1
 * means the flow needs handlers, so a selector opens, and its result comes back through
 * onActivityResult into submitTask; topic items edited elsewhere return through the EventBus
 * handler onAddSuccess.
 */
package com.valdavo.iofficemx.module.topic.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.RequiresApi
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager

import app.network.AttachmentSubscriber
import app.network.AuthAwareObserver
import app.network.ProgressObserver
import app.api.AttachmentApi
import app.api.FlowTaskApi
import app.attachment.AttachmentAddUpSection
import app.attachment.OperationButtonSection
import app.archives.form.FormFieldItem
import app.topic.TopicApiProvider
import app.topic.AddUpSection
import app.util.DateTimeHelper
import app.util.FlowRouter
import app.util.UiUtils

import com.valdavo.iofficemx.common.base.BaseActivity
import com.valdavo.iofficemx.common.dialog.AttAddDialog
import com.valdavo.iofficemx.common.dialog.ListCallback
import com.valdavo.iofficemx.common.widget.EmptyRecyclerView
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.module.topic.R
import com.valdavo.iofficemx.module.topic.model.SaveTopicRespModel
import com.valdavo.iofficemx.module.topic.model.TopicDetailsItem
import com.valdavo.iofficemx.module.topic.model.TopicListModel
import com.valdavo.iofficemx.network.model.BaseResponseModel
import com.valdavo.iofficemx.network.model.OperationResult
import com.valdavo.iofficemx.network.model.flow.TaskSelSubmit
import com.valdavo.iofficemx.network.model.privilege.Employee
import com.valdavo.iofficemx.network.model.privilege.SelectModel

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter

import section.SimpleSection

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import cn.rongcloud.sealmeeting.BR

import event.ListRefreshEvent

import attachment.AttachmentItem

import java.io.File
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import com.alibaba.android.arouter.launcher.ARouter

class TopicAddUpActivity : BaseActivity() {

    /**
     * Holds the sections under the keys "subject", "content", "attachment" and "save"; other
     * methods fetch them by key and cast them, so a renamed key or a changed section type fails
     * only at runtime.
     */
    private var adapter = SectionedRecyclerViewAdapter()

    // models
    private var topicId = 0
    /**
     * Given to the content section; onAddSuccess later edits that section's items, and saveTopic
     * counts them.
     */
    private var topicItems = ArrayList<TopicDetailsItem>()
    /**
     * Given to the attachment section; the delete listener removes from this list by index, while
     * the upload paths read the section's items.
     */
    private var attachments = ArrayList<AttachmentItem>()
    /**
     * Kept from a status-1 save so that submitTask can build TaskSelSubmit once the employee
     * picker returns; while it is null, submitTask does nothing.
     */
    private var saveResult: SaveTopicRespModel? = null
    /**
     * taskId, topicId and number are filled by applySaveResult and sent back by buildTopicModel,
     * so a second save (for example a full save after a draft) carries the same ids.
     */
    private var taskId = ""
    private var number = ""
    /**
     * Set from the single pre-employee step in a status-1 response and sent as the only element id
     * in submitTask.
     */
    private var elementId = ""

    companion object {

        /**
         * The flow id travels as the "flowId" extra.
         */
        fun start(context: Context, flowId: String) {
            val intent = Intent(context, TopicAddUpActivity::class.java)
            // extra data
            intent.putExtra("flowId", flowId)
            // launch
            context.startActivity(intent)
        }
    }

    /**
     * Must run after setContentView, because it looks up loadingView; the EventBus registration
     * here is paired with unregister in onDestroy.
     */
    private fun initData() {
        title = resources.getString(R.string.topic_add_up_title)

        EventBus.getDefault().register(this)

        findViewById<LoadingView>(R.id.loadingView).setStatus(LoadingView.LoadStatus.Loading)
    }

    /**
     * The list is built only inside onNext, so no sections exist until the employee request emits.
     */
    private fun loadCurrentEmployee() {
        TopicApiProvider.instance.getCurrentEmployee(this).subscribe(object : AuthAwareObserver<Employee>(this) {
            @RequiresApi(android.os.Build.VERSION_CODES.JELLY_BEAN)
            override fun onNext(employee: Employee) {
                initViews(employee)
            }
        })
    }

    /**
     * The order of the addSection calls below sets the display order: subject, content,
     * attachment, save.
     */
    @SuppressLint("CheckResult")
    @RequiresApi(android.os.Build.VERSION_CODES.JELLY_BEAN)
    private fun initViews(employee: Employee) {
        // list view
        buildSubjectSection(employee)
        initContentSection()
        initAttachmentSection()
        initSaveSection()
        findViewById<EmptyRecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<EmptyRecyclerView>(R.id.recyclerView).adapter = adapter
        // show list data
        adapter.notifyDataSetChanged()
    }

    /**
     * buildTopicModel reads these rows by position: index 0 is the title, index 1 is the reporter,
     * and index 2 (the time) is never read. Reordering the adds changes what gets saved.
     */
    private fun buildSubjectSection(employee: Employee) {
        // models
        val fieldDatas = ArrayList<FormFieldItem>()
        // subject
        val section = SimpleSection(
            fieldDatas,
            "",
            R.layout.widget_form_input,
            BR.inputModel
        ).apply {
            setHasHeader(false)
        }
        //标题
        fieldDatas.add(FormFieldItem(0, "标题", "", "请输入标题").apply {
            isSelected = true
            clearIconRes()
        })
        //上报人
        fieldDatas.add(
            FormFieldItem(
                employee.getId(),
                "上报人",
                employee.getName(),
                ""
            ).apply {
                isSelected = false
                clearIconRes()
            })
        //上报时间
        fieldDatas.add(
            FormFieldItem(
                0,
                "上报时间",
                DateTimeHelper.format(
                    Date(),
                    "yyyy-MM-dd HH:mm"
                ),
                ""
            ).apply {
                isSelected = false
                clearIconRes()
            })
        // display
        adapter.addSection("subject", section)
    }

    /**
     * Clicking an item saves the topic as a draft, which skips the at-least-one-topic check. On
     * success, the topic editor opens in edit mode with the new topicId. Clicking an existing row
     * opens that row's item under the current topicId.
     */
    private fun initContentSection() {
        // section of list
        val section = AddUpSection(topicItems, "议题内容", R.layout.item_topic_item)
        section.model.setRequired(false)
        // display
        adapter.addSection("content", section)
        // save as draft, then edit topics
        section.setOnItemClickListener { v ->
            saveTopic(true)
        }
        // open the clicked topic
        section.setOnContentClickListener{ parent, index ->
            val section = adapter.getSection("content") as AddUpSection<TopicDetailsItem>
            // topicId stays 0 until a save has returned one through applySaveResult.
            TopicResolutionActivity.start(this, false, topicId, section.items.get(index).id)
        }
    }

    /**
     * The header opens the file action sheet, and the selection comes back through
     * FileSelectCallback into addAttachment; deleting removes by index and redraws the whole
     * adapter.
     */
    @RequiresApi(android.os.Build.VERSION_CODES.JELLY_BEAN)
    private fun initAttachmentSection() {
        val section = AttachmentAddUpSection(attachments).apply {
            header.setRequired(false)
        }
        // set listener
        section.setOnHeaderClickListener { parent ->
            // callback
            val callback = FileSelectCallback(this)
            AttAddDialog.showActionSheet(this, supportFragmentManager, callback, true)
        }
        section.setOnDeleteClickListener { parent, index ->
            // delete
            attachments.removeAt(index)
            // refresh ui
            adapter.notifyDataSetChanged()
        }
        // display
        adapter.addSection("attachment", section)
    }

    /**
     * Only the first selected path is turned into an attachment; any other paths are ignored.
     */
    class FileSelectCallback(private val activity: TopicAddUpActivity) : ListCallback {
        override fun onFilesSelected(paths: List<String>) {
            val file = File(paths[0])
            activity.addAttachment(file)
        }
    }

    /**
     * 新增附件
     */
    private fun addAttachment(file: File) {
        // Setting file matters: the save path uploads only items whose file is non-null.
        val item = AttachmentItem()
        item.name = file.name
        item.size = file.length()
        item.file = file
        // add to list
        attachments.add(item)
        // refresh ui
        adapter.notifyDataSetChanged()
    }

    /**
     * The button runs a full, non-draft save, which needs both a title and at least one topic
     * item.
     */
    private fun initSaveSection() {
        // section of save button
        val section = OperationButtonSection("保存")
        // listener
        section.setOnButtonClick {
            // click event
            saveTopic(false)
        }
        // display
        adapter.addSection("save", section)
    }

    /**
     * Example: a full save with title "A" and no topic items shows the "must have one topic" toast
     * and returns before any request is sent. A draft save with the same input goes on to the
     * server.
     */
    private fun saveTopic(isDraft: Boolean) {
        // models
        val model = buildTopicModel(isDraft)
        // verify
        if (model.title.isBlank()) {
            showShortToast("请输入标题")
            return
        }
        // check topic
        val section = adapter.getSection("content") as AddUpSection<TopicDetailsItem>
        // Drafts are exempt so that the first topic item can be added after the draft exists.
        if (!isDraft && section.items.size == 0) {
            showShortToast("必须至少有一个议题")
            return
        }
        // save
        TopicApiProvider.instance
            .saveTopic(this, model)
            .subscribe(object : ProgressObserver<BaseResponseModel<SaveTopicRespModel>>(this) {
                override fun onNext(response: BaseResponseModel<SaveTopicRespModel>) {
                    super.onNext(response)
                    // 2000 means saved, 1 means the flow needs handlers chosen, and any other
                    // status shows the server message.
                    if (response.status == 2000) {
                        // save result
                        applySaveResult(response.data)
                        // 1秒后刷新列表
                        scheduleRefresh()
                        // The ids are stored before branching, so the editor and any later save
                        // use the returned topicId and taskId.
                        if (isDraft) {
                            // jump, edit
                            TopicResolutionActivity.start(this@TopicAddUpActivity, true, response.data.topicId, 0, true)
                        } else {
                            // upload attachment and then close
                            val section = adapter.getSection("attachment") as AttachmentAddUpSection
                            // wait upload
                            val files = section.items
                                .filter { null != it.file  }.map { it.file!! }
                            // With nothing to upload, the activity closes at once. Otherwise it
                            // closes only after the upload's onNext.
                            if (files.isEmpty()) {
                                // close
                                finish()
                                // toast
                                showShortToast("新增成功")
                            }  else {
                                // upload
                                uploadAttachments(files, response.data.taskId)
                            }
                        }
                    } else if (response.status == 1) {
                        // flow info
                        saveResult = response.data
                        // select employees
                        val preSelMobileModel = response.data.preSelMobileModel
                        // A null preSteps counts as 0. More than one preStep opens the routed
                        // pre-select dialog. Otherwise, exactly one preEmpStep opens the employee
                        // picker with request code 1, which onActivityResult matches. Any other
                        // combination opens nothing.
                        if (preSelMobileModel != null) {
                            if ((preSelMobileModel.preSteps?.size ?: 0) > 1) {
                                // open dialog for execute pre selector
                                (ARouter.getInstance()
                                        .build("/bpm/presel")
                                        .withParcelable("Model", preSelMobileModel)
                                        .navigation() as DialogFragment)
                                        .show(supportFragmentManager, "BpmPreSelDialogFragment")
                            } else if (preSelMobileModel.preEmpSteps?.size == 1) {
                                // only one is selector
                                elementId = preSelMobileModel.preEmpSteps!![0].elementId
                                // The step's isAllowMultiple chooses between the picker without a
                                // limit and the one with a limit argument.
                                if (preSelMobileModel.preEmpSteps!![0].isAllowMultiple) {
                                    FlowRouter.openSelectEmp(this@TopicAddUpActivity, 1,
                                            1)
                                } else {
                                    FlowRouter.openSelectEmpWithLimit(this@TopicAddUpActivity, 1,
                                            1, 1)
                                }
                            }
                        }
                    } else {
                        // error message
                        showShortToast(response.message)
                    }
                }
            })
    }

    /**
     * A null model leaves the earlier ids in place.
     */
    private fun applySaveResult(model: SaveTopicRespModel?) {
        // get value
        if (model != null) {
            taskId = model.taskId
            topicId = model.topicId
            number = model.number
        }
    }

    /**
     * 构建议题信息
     */
    private fun buildTopicModel(isDraft: Boolean): TopicListModel {
        // models
        val model = TopicListModel()
        // title
        model.title = ((adapter.getSection("subject") as
                SimpleSection<FormFieldItem>).items[0]).value
        // apply other value
        model.creator = ((adapter.getSection("subject") as SimpleSection<FormFieldItem>).items[1]).value
        // Reads back the employee id that buildSubjectSection stored as the reporter row's first
        // argument.
        model.creatorId = ((adapter.getSection("subject") as SimpleSection<FormFieldItem>).items[1]).type
        model.id = topicId
        // The stored taskId is sent as flowID.
        model.flowID = taskId
        model.number = number
        // Status 0 marks a draft, and 1 a full submit.
        model.status = if (isDraft) 0 else 1
        // result
        return model
    }

    /**
     * 上传附件
     */
    private fun uploadAttachments(files: List<File>, taskId: String) {
        // upload
        AttachmentApi.uploadAttachments(
            this,
            files,
            "BPM",
            "Intendance\$Build\$" + taskId
        ).subscribe(object : AttachmentSubscriber<OperationResult>(this) {
            // The toast and the close happen only here, so the activity stays open until the
            // upload emits. The key "Intendance$Build$" plus taskId uses escaped dollar signs,
            // which are literal characters.
            override fun onNext(response: OperationResult) {
                // close
                finish()
                // toast
                showShortToast("新增成功")
            }
        })
    }

    /**
     * Runs on the main thread. An item whose id matches an existing row replaces the first match;
     * otherwise it is appended and the count is updated. Example: with ids [5, 7], id 7 replaces
     * index 1, and id 9 is appended, setting the count to 3.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddSuccess(item: TopicDetailsItem) {
        // update ui
        val section = adapter.getSection("content") as AddUpSection<TopicDetailsItem>
        // The index parameter is unused, so this works as a filter by id.
        val datas = section.items.filterIndexed { index, value -> value.id == item.id  }
        // replace value
        if (datas.isEmpty()) {
            section.items.add(item)
            // set count
            section.model.setCount(section.items.size)
        } else {
            section.items.set(section.items.indexOf(datas[0]), item)
        }
        // refresh ui
        adapter.notifyDataSetChanged()
    }

    /**
     * Each call makes its own Timer. After 1000 ms it runs RefreshTask directly, which posts
     * ListRefreshEvent from the timer thread, and the finally block cancels the timer so its
     * thread ends even if posting throws.
     */
    private fun scheduleRefresh() {
        // refresh the list after a delay
        val timer = Timer()
        val task = RefreshTask()
        timer.schedule(object : TimerTask() {
            override fun run() {
                try {
                    task.run()
                } finally {
                    timer.cancel()
                }
            }
        }, 1000)
    }

    /**
     * Scheduled by nobody itself; scheduleRefresh calls its run from inside another TimerTask.
     */
    class RefreshTask() : TimerTask() {
        override fun run() {
            // send refresh data
            EventBus.getDefault().post(ListRefreshEvent())
        }
    }

    /**
     * setContentView must come before initData, which looks up loadingView; loading the employee
     * then builds the list.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_topic_addup)
        initData()

        loadCurrentEmployee()
    }

    /**
     * Paired with the register call in initData, so the activity stops receiving onAddSuccess
     * after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        // unregister
        EventBus.getDefault().unregister(this)
    }

    /**
     * Request code 1 is the one the employee pickers in saveTopic are opened with.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // result
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            // selected employees
            val obj = data.getSerializableExtra("SelectedEmployees") as SelectModel
            // employee list
            val employeeIds = ArrayList<String>()
            // All chosen ids are joined into one comma-separated string and sent as a single list
            // entry; example: ids 3 and 8 become "3,8,", which is trimmed to ["3,8"].
            val employeeIdString  = StringBuilder()
            for (employee in obj.employees) {
                employeeIdString.append(employee.getId())
                employeeIdString.append(",")
            }
            // remove last
            employeeIds.add(employeeIdString.substring(0, employeeIdString.length - 1))
            // elements, only one item
            val elementIds = ArrayList<String>()
            // Only one element id is sent: the one taken from the single preEmpStep.
            elementIds.add(elementId)
            // do task
            submitTask(employeeIds, elementIds)
        }
    }

    /**
     * 上报任务
     */
    private fun submitTask(employeeIds: ArrayList<String>, elementIds: ArrayList<String>) {
        // The local copy gives the callbacks a non-null result; without a stored status-1
        // response, nothing is sent.
        val result = saveResult
        if (result != null) {
            // models
            val postData = TaskSelSubmit(
                    result.deptId, result.taskId, result.fromActivityId,
                    result.toActivityId,
                    elementIds, employeeIds
            )
            // submit task
            FlowTaskApi.checkTaskSelection(this, postData).subscribe(object : ProgressObserver<BaseResponseModel<Boolean>>(this) {
                override fun onNext(response: BaseResponseModel<Boolean>) {
                    super.onNext(response)
                    // Any positive status counts as success here, unlike the exact 2000 check in
                    // saveTopic.
                    if (response.status > 0) {
                        // 1秒后刷新列表
                        scheduleRefresh()
                        // upload first
                        val section = adapter.getSection("attachment") as AttachmentAddUpSection
                        // Every attachment item is uploaded under the status-1 response's taskId;
                        // with no attachments, the activity shows the server message and closes.
                        if (section.items.any()) {
                            // dispatch
                            val paths = section.items.map { it.file!! }
                            uploadAttachments(paths, result.taskId)
                        } else {
                            // toast
                            UiUtils.showToastSafe(this@TopicAddUpActivity, response.message)
                            // close
                            finish()
                        }
                    } else {
                        UiUtils.showToastSafe(this@TopicAddUpActivity, response.message)
                    }
                }
            })
        }
    }
}
