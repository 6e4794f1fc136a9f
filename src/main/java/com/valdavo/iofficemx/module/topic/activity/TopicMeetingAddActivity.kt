/*
 * Builds a form for putting a batch of topics onto a meeting and submitting it. The topic pool
 * arrives as a sticky EventBus ArrayList posted by start. The screen registers on the bus and
 * loads the current employee, and only then creates five sections in one
 * SectionedRecyclerViewAdapter under the keys subject, content, user, setting and save; later code
 * fetches these by key and casts them. Picked topics come back as an ArrayList event to
 * onAddSuccess, and picked employees come back through onActivityResult with code 4.
 * buildUpdateModel gathers every section into the request that saveMeeting checks and sends.
 */
package com.valdavo.iofficemx.module.topic.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager
import app.attachment.OperationButtonSection
import cn.rongcloud.sealmeeting.BR
import attachment.AttachmentItem
import app.network.AuthAwareObserver
import app.network.ProgressObserver
import app.topic.TopicApiProvider
import app.util.AvatarUtils
import app.util.DateTimeHelper
import app.util.FlowRouter
import app.util.UiUtils
import com.valdavo.iofficemx.common.base.BaseActivity
import com.valdavo.iofficemx.common.utils.DatePickerType
import com.valdavo.iofficemx.common.widget.EmptyRecyclerView
import com.valdavo.iofficemx.common.widget.LoadingView
import app.archives.form.FormFieldItem
import section.SimpleSection
import com.valdavo.iofficemx.module.topic.R
import com.valdavo.iofficemx.module.topic.model.IntiMeeting
import com.valdavo.iofficemx.module.topic.model.ParticipantBean
import com.valdavo.iofficemx.module.topic.model.TopicChoiceBean
import com.valdavo.iofficemx.module.topic.model.TopicListModel
import com.valdavo.iofficemx.module.topic.model.TopicUserItem
import com.valdavo.iofficemx.module.topic.model.UpDateMeetingModel
import app.topic.PrivateFlagItem
import app.topic.AddUpSection
import app.topic.ParticipantsSection
import com.valdavo.iofficemx.network.cache.NetworkCache
import com.valdavo.iofficemx.network.model.BaseResponseModel
import com.valdavo.iofficemx.network.model.privilege.Employee
import com.valdavo.iofficemx.network.model.privilege.SelectModel
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TopicMeetingAddActivity : BaseActivity() {

    companion object {
        /**
         * The topic pool is posted sticky after startActivity, and the new screen reads it back
         * with getStickyEvent rather than through a subscriber. onDestroy removes it.
         */
        fun start(context: Context, list: ArrayList<TopicListModel>) {
            val intent = Intent(context, TopicMeetingAddActivity::class.java)
            context.startActivity(intent)
            EventBus.getDefault().postSticky(list)
        }
    }

    /**
     * Holds every section of the form, and the key strings are the only link between the init
     * methods and the code that reads the sections back.
     */
    var sectionAdapter = SectionedRecyclerViewAdapter()
    /**
     * Replaced whole by each employee pick. Its employees, not the participants shown on screen,
     * become the saved user list.
     */
    var selectModel = SelectModel(ArrayList(), ArrayList())//已选员工列表
    var isPrivate = true //是否是私有会议
    var sendSms = false // 是否发送短信提醒
    var sectionItems: ArrayList<AttachmentItem> = ArrayList()
    /**
     * Backing list of the content section. onAddSuccess appends to it and the delete listener
     * removes from it, and after each change the section count is set by hand.
     */
    var topicList: ArrayList<TopicListModel> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_topic_addup)
        setTitle("议题上会")
        initData()
        loadEmployee()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Sticky events are stored per class, so this drops whichever ArrayList was last posted
        // sticky, including the topic pool from start.
        EventBus.getDefault().removeStickyEvent(ArrayList::class.java)
        EventBus.getDefault().unregister(this)
    }

    fun initData() {
        EventBus.getDefault().register(this)
        findViewById<LoadingView>(R.id.loadingView).setStatus(LoadingView.LoadStatus.Loading)
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
    fun initSections(user: Employee) {
        initSubjectSection(user)
        initContentSection()
        initParticipantSection()
        initSettingSection()
        initSaveSection()
    }

    fun initSubjectSection(user: Employee) {
        // The five items are read back by fixed index: 0 title, 1 room, 2 summarizer, 3 meeting
        // time, 4 summary time. showDatePicker, onAddSuccess and buildUpdateModel all depend on
        // this order.
        val subjectList = ArrayList<FormFieldItem>()
        val subjectSection = SimpleSection(subjectList, "", R.layout.widget_form_input, BR.inputModel)
        subjectSection.setHasHeader(false)
        val titleItem = FormFieldItem(0, "会议标题", "", "请输入会议标题")
        titleItem.isSelected = true
        titleItem.clearIconRes()
        subjectList.add(titleItem)//0
        val hostItem = FormFieldItem(0, "会议室", "", "请输入会议室")
        hostItem.clearIconRes()
        hostItem.isSelected = true
        subjectList.add(hostItem)//1
        // The summarizer keeps the employee id in type and the name in value, and both are copied
        // into the request as creatorID and creator.
        val summarizeItem = FormFieldItem(user.id, "汇总人", user.name, "")
        summarizeItem.isSelected = false
        summarizeItem.clearIconRes()
        subjectList.add(summarizeItem)//2

        // Uses the same pattern as the initial strings, so a picked date is written back in the
        // format the fields started with.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        val meetingTime = DateTimeHelper.formatDate(Date(), "yyyy-MM-dd HH:mm")
        val startItem = FormFieldItem(0, "上会时间", meetingTime, "")
        startItem.isSelected = false

        val summaryTime = DateTimeHelper.formatDate(Date(), "yyyy-MM-dd HH:mm")
        val endItem = FormFieldItem(0, "汇总时间", summaryTime, "")
        endItem.isSelected = false

        // Every row click goes to showDatePicker, which reacts only to positions 3 and 4.
        subjectSection.setOnItemClickListener { view, position ->
            showDatePicker(this,
                meetingTime,
                summaryTime,
                format,
                view,
                position)
        }
        subjectList.add(startItem)//3
        subjectList.add(endItem)//4

        sectionAdapter.addSection("subject", subjectSection)
    }

    /**
     * 显示时间选择器
     */
    fun showDatePicker(
        meetingActivity: TopicMeetingAddActivity,
        meetingTime: String,
        summaryTime: String,
        format: SimpleDateFormat,
        view: View?,
        position: Int,
    ) {
        when (position) {
            3 -> {
                // The picker opens at the string captured when the section was built, not at the
                // value currently shown. The callback then writes the formatted choice back into
                // the same index.
                UiUtils.showDatePicker(this, DatePickerType.TYPE_YMDHM, meetingTime) { date ->
                    val startSection = sectionAdapter.getSection("subject") as SimpleSection<FormFieldItem>
                    startSection.items[position].value = format.format(date)
                    sectionAdapter.notifyDataSetChanged()
                }
            }
            4 -> {
                UiUtils.showDatePicker(this, DatePickerType.TYPE_YMDHM, summaryTime) { date ->
                    val startSection = sectionAdapter.getSection("subject") as SimpleSection<FormFieldItem>
                    startSection.items[position].value = format.format(date)
                    sectionAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    fun initContentSection() {
        val contentSection = AddUpSection(
            topicList, "议题", R.layout.item_topic_meeting_item
        )
        contentSection.setEditable(true)
        contentSection.model.setExpanded(false)
        sectionAdapter.addSection("content", contentSection)

        //删除子项
        contentSection.setOnDeleteClickListener { holder, index ->
            topicList.removeAt(index)
            contentSection.model.setCount(topicList.size)
            sectionAdapter.notifyDataSetChanged()
        }
        //添加子项
        contentSection.setOnItemClickListener {
            // Offers the sticky pool minus every topic already in topicList. For example, pool ids
            // 1, 2, 3 with 2 already added gives the choices 1 and 3.
            val list = EventBus.getDefault().getStickyEvent(ArrayList::class.java) as ArrayList<TopicListModel>
            val filterList = list.filter { item ->
                topicList.filter { topic ->
                    item.id == topic.id
                }.none()
            }
            val selectList = filterList.map {
                TopicChoiceBean(it.id, it.title, false, it.getLeaderNameText())
            }
            if (selectList.isNullOrEmpty()) {
                showShortToast("暂无可添加议题")
                return@setOnItemClickListener
            }

            // onActivityResult has no branch for request code 5, so the chosen topics are taken in
            // by onAddSuccess.
            val intent = TopicMeetingSelectActivity
                .createIntent(this@TopicMeetingAddActivity, ArrayList(selectList))
            startActivityForResult(intent, 5)
        }
    }

    fun initParticipantSection() {
        val participants = ArrayList<ParticipantBean>()

        val participantsSection = ParticipantsSection(participants, "参与人员")
        participantsSection.setHeaderText("")
        // the picked employees come back with request code 4
        participantsSection.onSectionClick = { FlowRouter.openSelectEmp(this, 4, 1) }
        sectionAdapter.addSection("user", participantsSection)
    }

    fun initSettingSection() {
        val settingSection = PrivateFlagItem(this, "设置", R.layout.section_meeting_sms_item)
        sectionAdapter.addSection("setting", settingSection)
        // These listeners keep isPrivate and sendSms current, and buildUpdateModel reads only
        // these fields.
        settingSection.setOnSmsClickListener { view: CheckBox ->
            sendSms = view.isChecked
        }
        settingSection.setOnPrivateClickListener { view: CheckBox ->
            isPrivate = view.isChecked
        }
    }

    fun loadEmployee() {
        // The form is built only inside onNext, so until the current employee arrives no section
        // exists and the loading view stays shown.
        TopicApiProvider.getCurrentEmployee(this)
            .subscribe(object : AuthAwareObserver<Employee>(this) {
                @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
                override fun onNext(response: Employee) {
                    initSections(response)
                    findViewById<LoadingView>(R.id.loadingView).setStatus(LoadingView.LoadStatus.Gone)
                }
            })
    }

    fun initSaveSection() {
        val saveSection = OperationButtonSection("保存")
        saveSection.setOnButtonClick {
            saveMeeting()
        }
        sectionAdapter.addSection("save", saveSection)
        findViewById<EmptyRecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<EmptyRecyclerView>(R.id.recyclerView).adapter = sectionAdapter
        sectionAdapter.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 带回已选中的员工列表
        if (requestCode == 4 && resultCode == RESULT_OK) {
            if (data != null) {
                val model = data.getSerializableExtra(
                    "SelectedEmployees"
                ) as SelectModel
                // selectModel is replaced even when its employees list is null, and in that case
                // the participant section is left unchanged.
                selectModel = model
                val employees = selectModel.employees
                var employeeList: ArrayList<ParticipantBean>? = null
                //员工列表
                if (employees != null) {
                    employeeList = ArrayList(employees.size)
                    for (employee in employees) {
                        // Each avatar URL is built from the cached base URL and the employee id.
                        val url = AvatarUtils.getAvatarUrl(NetworkCache.getInstance().getBaseUrl(this), employee.id)
                        employeeList.add(
                            ParticipantBean(employee.id,
                                employee.name,
                                url)
                        )
                    }
                }

                if (employeeList != null) {
                    val userSection: ParticipantsSection =
                        sectionAdapter.getSection("user") as ParticipantsSection
                    // This replaces everything in the section, including the names that
                    // onAddSuccess added from topics and the summarizer.
                    userSection.replaceParticipants(employeeList)
                    sectionAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * EventBus matches on the erased ArrayList type and this subscriber is not sticky. So it gets
     * ArrayList events posted while the screen is registered, but not the stored sticky pool.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddSuccess(list: ArrayList<TopicChoiceBean>) {
        val alreadyTopicList = EventBus.getDefault().getStickyEvent(ArrayList::class.java) as ArrayList<TopicListModel>
        list.forEach { item ->
            val first = alreadyTopicList.firstOrNull { it -> it.id == item.id }
                ?: return@forEach
            topicList.add(first)
            (sectionAdapter.getSection("content") as AddUpSection<TopicListModel>).model.setCount(topicList.size)
            // A topic's attendees are merged in only when it has both comma-separated lists.
            if (!first.meetingUserIds.isNullOrEmpty() && !first.meetingUsers.isNullOrEmpty()) {
                val userSection: ParticipantsSection =
                    sectionAdapter.getSection("user") as ParticipantsSection
                val idList = first.meetingUserIds?.split(",") ?: emptyList()
                val nameList = first.meetingUsers?.split(",") ?: emptyList()

                val participantsList = ArrayList(userSection.participants)
                // Names are paired with ids by index, and matching is by name. For meetingUsers
                // A,B with A already shown, only B is added, with id 0 and the avatar URL for id
                // 0.
                idList.forEachIndexed { index, userId ->
                    participantsList.firstOrNull { users -> users.userName == nameList[index] }
                        ?: run {
                            val avatarFromName = AvatarUtils.getAvatarUrl(NetworkCache.getInstance()
                                .getBaseUrl(this), 0)
                            participantsList.add(ParticipantBean(0,
                                nameList[index],
                                avatarFromName)
                            )
                        }
                }
                // Next, the summarizer from subject item 2 is added if no participant has its
                // name, this time with its real id.
                val subjectSection = sectionAdapter.getSection("subject") as SimpleSection<FormFieldItem>
                val id = subjectSection.items[2].type
                val meetingUser = subjectSection.items[2].value

                participantsList.firstOrNull { users ->
                    users.userName == meetingUser
                } ?: run {
                    val avatarFromName = AvatarUtils.getAvatarUrl(NetworkCache.getInstance()
                        .getBaseUrl(this), id)
                    participantsList.add(ParticipantBean(id, meetingUser, avatarFromName))
                }
                // These additions only change what is shown, since buildUpdateModel takes users
                // from selectModel.
                userSection.replaceParticipants(participantsList)
            }
            sectionAdapter.notifyDataSetChanged()
        }
    }

    fun buildUpdateModel(): UpDateMeetingModel {
        val model = UpDateMeetingModel()
        val subjectSection = sectionAdapter.getSection("subject") as SimpleSection<FormFieldItem>
        // creatDate takes the summary time from index 4, and meetingDate takes the meeting time
        // from index 3.
        model.creatDate = subjectSection.items[4].value
        model.meetingDate = subjectSection.items[3].value
        model.creator = subjectSection.items[2].value
        model.creatorID = subjectSection.items[2].type

        val contentSection = sectionAdapter.getSection("content") as AddUpSection<TopicListModel>
        // Topic ids come from the content section's datas, in their current order.
        contentSection.datas.forEach {
            model.topicIds.add(it.id)
        }

        // Only the employees from the last pick are sent, and a null list adds no users.
        selectModel.employees?.forEach {
            val tem = TopicUserItem()
            tem.userId = it.id
            tem.userName = it.name
            model.users.lst.add(tem)
        }


        model.title = subjectSection.items[0].value
        model.meetingRoom = subjectSection.items[1].value
        model.isPrivate = isPrivate
        model.isSendSMS = sendSms
        return model
    }

    fun saveMeeting() {
        val model = buildUpdateModel()
        // The checks run topics first, then title, and the meeting room is not checked.
        if (model.topicIds.isNullOrEmpty()) {
            showShortToast("请选择议题")
            return
        }
        if (model.title.isEmpty()) {
            showShortToast("请输入标题")
            return
        }
        TopicApiProvider
            .addMeeting(this, model)
            .subscribe(object : ProgressObserver<BaseResponseModel<IntiMeeting>>(this) {
                @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
                override fun onNext(response: BaseResponseModel<IntiMeeting>) {
                    // Status 2000 counts as success. Any other status shows the server message and
                    // keeps the form open.
                    if (response.status == 2000) {
                        // The timer fires once after 1000 ms on its own thread, posts
                        // ListRefreshEvent through DelayedPostTask and then cancels itself. So the
                        // refresh event is posted about a second after finish has been called.
                        val timer = Timer()
                        timer.schedule(object : TimerTask() {
                            override fun run() {
                                DelayedPostTask().run()
                                timer.cancel()
                            }
                        }, 1000)
                        finish()
                        showShortToast("新增成功")
                    } else {
                        showShortToast(response.message)
                    }
                }
            })
    }
}
