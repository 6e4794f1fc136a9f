/*
 * Hosts the form for creating or editing a meeting request: it loads default values, lays them out
 * as keyed sections of one RecyclerView, gathers edits from child screens and EventBus events, and
 * then submits. Data flows from loadDetail into addUpDefault and bindSections. Results from child
 * screens come back through onActivityResult by request code and are written into section items.
 * buildAddUpModel then reads every section by key and every information row by title into an
 * AddUpModel. submit validates that model and posts it, then runs the approval pre-selection flow,
 * uploads attachments, or refreshes and closes, so section keys and row titles act as shared
 * lookup keys throughout.
 */
package com.valdavo.iofficemx.module.meeting.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.AvatarUtils
import app.util.DateTimeHelper
import app.util.FlowRouter
import app.util.StringUtils
import app.util.UiUtils
import com.valdavo.iofficemx.common.base.BaseActivity
import com.valdavo.iofficemx.common.dialog.AttAddDialog
import com.valdavo.iofficemx.common.dialog.ConfirmDialogBuilder
import com.valdavo.iofficemx.common.utils.DatePickerType
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.common.widget.form.activity.FormSingleChoiceActivity
import com.valdavo.iofficemx.common.widget.form.bean.ChoiceBean
import com.valdavo.iofficemx.module.meeting.R
import com.valdavo.iofficemx.module.meeting.bean.MtOutUser
import com.valdavo.iofficemx.module.meeting.bean.MtPartTypeBean
import com.valdavo.iofficemx.module.meeting.bean.ParticipantBean
import com.valdavo.iofficemx.module.meeting.bean.ParticipateDepAdminModel
import com.valdavo.iofficemx.module.meeting.bean.ResourceListBean
import com.valdavo.iofficemx.module.meeting.bean.RoomBookingBean
import com.valdavo.iofficemx.module.meeting.network.model.AddUpDefaultModel
import com.valdavo.iofficemx.module.meeting.network.model.AddUpModel
import com.valdavo.iofficemx.module.meeting.network.model.MeetingActionRight
import com.valdavo.iofficemx.module.meeting.network.model.MeetingRoom
import com.valdavo.iofficemx.module.meeting.network.model.Participant
import com.valdavo.iofficemx.network.cache.NetworkCache
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.BaseResponseModel
import com.valdavo.iofficemx.network.model.OperationResult
import com.valdavo.iofficemx.network.model.flow.AddUpResponse
import com.valdavo.iofficemx.network.model.flow.PreSelMobileModel
import com.valdavo.iofficemx.network.model.flow.TaskSelSubmit
import com.valdavo.iofficemx.network.model.privilege.Employee
import com.valdavo.iofficemx.network.model.privilege.PositionsOrganize
import com.valdavo.iofficemx.network.model.privilege.SelectModel
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import java.io.File
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import section.SimpleSection
import app.meeting.section.MaterialSection
import app.meeting.section.ParticipantSection
import app.meeting.section.ParticipantsSection
import app.meeting.section.PartTypeSection
import app.meeting.DepartmentAdminHolder
import app.download.ApprovalIds
import org.greenrobot.eventbus.ThreadMode
import app.attachment.AttachmentAddUpSection
import app.attachment.OperationButtonSection
import app.network.AttachmentSubscriber
import app.network.AuthAwareObserver
import app.api.AttachmentApi
import app.api.FlowTaskApi
import attachment.AttachmentItem
import app.meeting.network.MeetingRepository
import app.archives.form.FooterFieldItem
import app.archives.form.FormFieldItem
import app.archives.form.TitledIntItem
import cn.rongcloud.sealmeeting.BR
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Suppressed because every edit in this screen refreshes the whole adapter with
 * notifyDataSetChanged instead of issuing item-level change notifications.
 */
@SuppressLint("NotifyDataSetChanged")
class MeetingAddUpActivity : BaseActivity() {
    /**
     * Server defaults for the form. It stays null until the first load delivers a model, and
     * onStart uses that null to decide whether to load at all.
     */
    var addUpDefault: AddUpDefaultModel? = null
    /**
     * Room currently chosen, taken from the loaded model's room or from the room picker result
     * (request 6). buildAddUpModel turns it into model.room, and validateModel refuses submission
     * while model.room is null.
     */
    var roomBooking: RoomBookingBean? = null
    /**
     * Result of the last successful submit. Its taskId, isActiveEmp and fromActivityId feed the
     * attachment upload and the pre-selection submissions that follow it.
     */
    var addUpResponse: AddUpResponse? = null
    /**
     * Current participant selection. It is seeded from model.users only when that list is
     * non-empty, replaced by the selector result (request 11), and handed back to the selector as
     * the already-selected entity. Its employee count also feeds the automatic attendee total.
     */
    var selectModel: SelectModel? = null
    /**
     * Pre-selection instructions from the submit response. handlePreSelect, startPreSelect and
     * both dialog methods force-unwrap it, so they must only run after submit has stored it.
     */
    var preSelModel: PreSelMobileModel? = null
    /**
     * Files queued for upload. Items are added only through addAttachment, which always sets file,
     * and that is why the upload paths can unwrap item.file.
     */
    var attachments = ArrayList<AttachmentItem>()
    /**
     * Single adapter holding every form section under a string key; those keys are the only way
     * the other methods find a section again.
     */
    val sectionAdapter = SectionedRecyclerViewAdapter()
    /**
     * Pattern shared by formatting, through toPattern, and by parsing start, end and open times in
     * buildAddUpModel. Displayed times must keep this exact yyyy-MM-dd HH:mm shape or parsing them
     * back fails.
     */
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
    /**
     * Leader candidates built on first read from addUpDefault.leaders, each with an avatar URL
     * from the cached base URL. Kotlin's lazy caches the first result, null included, so reading
     * it before the load completes would keep null for the life of the activity.
     */
    val leadersLazy = lazy {
        addUpDefault?.leaders?.map {
            val imgUrl = AvatarUtils.getAvatarUrl(NetworkCache.getInstance().getBaseUrl(this@MeetingAddUpActivity), it.getUserId())
            ParticipantBean(it.getUserId(), it.getUserName(), imgUrl, it.getSignTime(), it.isLeader())
        }
    }
    /**
     * Department admins picked through the department picker. onEven refills it, the picker
     * receives it, and buildAddUpModel hands this same list object to the model as participateDep.
     */
    val depList = ArrayList<ParticipateDepAdminModel>()


    /**
     * 初始化RecyclerView
     */
    fun initViews() {
        setTitle(R.string.mt_add_up)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = sectionAdapter
        // Hides the soft keyboard as soon as the user starts dragging, so a keyboard opened by one
        // of the form's inputs does not stay over the list while it scrolls.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    UiUtils.hideKeyboardForActivity(this@MeetingAddUpActivity)
                }
            }
        })
        // Gives the loading overlay the widget background colour so that the empty list does not
        // show through while the detail loads.
        findViewById<LoadingView>(R.id.loadingView).setBackgroundColor(ContextCompat.getColor(this, R.color.widget_background))
    }

    /**
     * 绑定数据
     */
    fun bindSections(model: AddUpDefaultModel) {
        // Clears previous sections so a second bind replaces the form. Without this, addSection
        // would pile a duplicate set of keys on top of the old ones.
        sectionAdapter.removeAllSections()

        // 绑定基本信息
        val departmentSection = createDepartmentSection(model)
        sectionAdapter.addSection("department", departmentSection)

        // 绑定会议主题
        val subjectList = ArrayList<FooterFieldItem>()
        // Subject is a single multi-line field with an empty id; buildAddUpModel reads it back as
        // items[0] of the "subject" section.
        subjectList.add(FooterFieldItem("", model.subject, getString(R.string.mt_add_up_subject_placeholder)))
        val subjectSection = SimpleSection(
                subjectList,
                getString(R.string.mt_add_up_subject),
                R.layout.widget_form_multiple_input,
                BR.multipleInputModel
        )
        sectionAdapter.addSection("subject", subjectSection)

        // 绑定信息
        val informationSection = createInformationSection(model)
        sectionAdapter.addSection("information", informationSection)

        // 绑定会议内容
        val contentList = ArrayList<FooterFieldItem>()
        // Null or blank content is shown as an empty string, so the input starts empty and the
        // placeholder appears instead of stray whitespace.
        contentList.add(FooterFieldItem("", if (model.content.isNullOrBlank()) "" else model.content, getString(R.string.mt_add_up_content_placeholder)))
        val contentSection = SimpleSection(
                contentList,
                getString(R.string.mt_add_up_content),
                R.layout.widget_form_multiple_input,
                BR.multipleInputModel
        )
        sectionAdapter.addSection("content", contentSection)

        //绑定备注
        val noteList = ArrayList<FooterFieldItem>()
        var noteTitle: String
        var notePlaceholder: String
        // Note title and placeholder switch on the company code. With the matching code,
        // validateModel also makes the note mandatory.
        if (AvatarUtils.getCompanyCode(this) == "bjxh"){
            noteTitle = "会议说明"
            notePlaceholder = "请输入会议说明"
        }else{
            noteTitle = "备注"
            notePlaceholder = "请输入备注"
        }
        noteList.add(FooterFieldItem("", if (model.note.isNullOrBlank()) "" else model.note, notePlaceholder))
        val noteSection = SimpleSection(
                noteList,
                noteTitle,
                R.layout.widget_form_multiple_input,
                BR.multipleInputModel
        )
        sectionAdapter.addSection("note", noteSection)

        // 绑定联系人
        val contactSection = createContactSection(model)
        sectionAdapter.addSection("contact", contactSection)

        //绑定会议领导
        val leaderSection = createLeaderSection()
        sectionAdapter.addSection("leaders", leaderSection)

        //绑定与会人员分类
        if (!model.partTypeList.isNullOrEmpty()) {
            val partTypeSection = createPartTypeSection(model.partTypeList!!)
            sectionAdapter.addSection("partType", partTypeSection)
        }

        //绑定参会人员
        if (model.actionRight?.CanAddMeetingUser == true) {
            val participantsSection = createParticipantsSection(model)
            sectionAdapter.addSection("participants", participantsSection)
        }
        //绑定外来参会人员
        if (model.actionRight?.canAddOtherPeople == true) {
            // The outside-attendee section is always added when the right allows it, but shown
            // only while isOtherAttend holds. The request 14 result toggles its visibility later.
            val otherUserSection = createOtherUserSection(model)
            sectionAdapter.addSection("otherPeople", otherUserSection)
            otherUserSection.setVisible(model.isOtherAttend)
        }

        //绑定附带资源
        val resourceSection = createResourceSection(model)
        sectionAdapter.addSection("resource", resourceSection)

        // 绑定附件
        val attachmentSection = createAttachmentSection()
        sectionAdapter.addSection("attachment", attachmentSection)
        // Save button is added after the attachments, so it renders as the last row of the form.
        createSaveSection()
        // One full refresh after all sections are registered, since each addSection above only
        // queues a section.
        sectionAdapter.notifyDataSetChanged()
    }



    /**
     * Maps model.users to participant rows with avatar URLs. In the same pass it seeds selectModel
     * with matching Employee entries and an empty position list, so the selector opened by
     * selectParticipants starts with these people marked. An empty or null users list leaves
     * selectModel untouched.
     */
    fun createParticipantsSection(model: AddUpDefaultModel): ParticipantSection {
        val list = ArrayList<ParticipantBean>()
        model.users?.takeIf { it.size > 0 }?.run {
            list.addAll(map {
                val imgUrl = AvatarUtils.getAvatarUrl(NetworkCache.getInstance().getBaseUrl(this@MeetingAddUpActivity), it.getUserId())
                ParticipantBean(it.getUserId(), it.getUserName(), imgUrl)
            })
            val employees = map {
                Employee(it.getUserId(), it.getUserName())
            }
            val positions = mutableListOf<PositionsOrganize>()
            selectModel = SelectModel(employees, positions)
        }
        return ParticipantSection(list, getString(R.string.mt_add_up_participants)).apply {
            buttonText = getString(R.string.select)
            // Header button opens the employee selector. Its result returns on request 11 and
            // replaces both the section's rows and selectModel.
            headerClickListener = {
                selectParticipants()
            }
        }
    }

    /**
     * Builds the material rows as TitledIntItem(name, count, id). A null or empty resources list
     * yields an empty section that still accepts footer taps.
     */
    fun createResourceSection(model: AddUpDefaultModel): MaterialSection {
        val list = ArrayList<TitledIntItem>()
        model.resources?.run {
            if (isNotEmpty()) {
                list.addAll(map {
                    TitledIntItem(it.name, it.count, it.id)
                })
            }
        }
        return MaterialSection(list).apply {
            // Footer taps are delegated to ResourceSectionClickHandler with this section and the
            // activity; the picked materials come back on request 2.
            footerClickListener = ResourceSectionClickHandler(this, this@MeetingAddUpActivity)
        }
    }

    fun createOtherUserSection(model: AddUpDefaultModel): ParticipantsSection {
        // ArrayList(...) copies model.mtOutUsers, so edits coming from request 16 change the
        // section's own list and leave the loaded model's list alone.
        return ParticipantsSection(ArrayList(model.mtOutUsers)).apply {
            addClickListener = {
                ARouter.getInstance().build("/meeting/add/otherPeople").navigation(this@MeetingAddUpActivity, 16)
            }
            itemClickListener = OtherUserRowClick(this, this@MeetingAddUpActivity)
        }
    }

    /**
     * Opens the multi-person selector (selectType 1) with the current selectModel as the
     * preselected entity; the result comes back on request 11.
     */
    fun selectParticipants() {
        // 创建bundle，用于传递附加信息
        ARouter.getInstance()
                .build("/widget/selectEmp")
                .withInt("selectType", 1)
                .withSerializable("selectedEntity", selectModel)
                .navigation(this, 11)
    }

    /**
     * Builds the leader picker list from the cached leader beans, marking a bean selected when its
     * userId already appears in the "leaders" section. The full list goes to LeaderListActivity on
     * request 8, and only beans still flagged selected come back into the section.
     */
    fun pickLeaders() {
        val section = sectionAdapter.getSection("leaders") as ParticipantSection

        val list = ArrayList<ParticipantBean>()

        leadersLazy.value?.forEach {
            // Reset first because these are the cached lazy objects, which would otherwise keep
            // their flags from an earlier pick.
            it.selected = false
            val find = section.participants.find { sItem ->
                sItem.userId == it.userId
            }
            if (find != null) {
                it.selected = true
            }
            list.add(it)
        }
        startActivityForResult(LeaderListActivity.createIntent(this, list), 8)
    }


    fun createAttachmentSection(): AttachmentAddUpSection {
        return AttachmentAddUpSection(attachments).apply {
            // The add button shows the attachment action sheet; chosen files reach the form
            // through AddUpAttachmentFileCallback.
            setOnAddClickListener {
                AttAddDialog.showActionSheet(
                        this@MeetingAddUpActivity,
                        supportFragmentManager,
                        AddUpAttachmentFileCallback(this@MeetingAddUpActivity),
                        true
                )
            }

            // Removes by the index the section reports, then refreshes the whole list so the rows
            // after the removed one shift up.
            setOnDeleteClickListener { view, index ->
                attachments.removeAt(index)
                findViewById<RecyclerView>(R.id.recyclerView).adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Wraps a picked file as an AttachmentItem with name, byte length and the File itself, and
     * appends it to attachments, the list given to the attachment section when it was built.
     */
    fun addAttachment(file: File) {
        val item = AttachmentItem()
        item.name = file.name
        item.size = file.length()
        item.file = file
        attachments.add(item)
        findViewById<RecyclerView>(R.id.recyclerView).adapter?.notifyDataSetChanged()
    }

    /**
     * Contact section layout: item 0 is the contact, with the contact id kept in type; item 1 is
     * the phone, typed for phone input. Request 7 and buildAddUpModel both depend on these two
     * positions.
     */
    fun createContactSection(model: AddUpDefaultModel): SimpleSection<FormFieldItem> {
        val list = ArrayList<FormFieldItem>()
        list.add(
                FormFieldItem(
                        model.contacterId,
                        getString(R.string.mt_add_up_contactor),
                        model.contacter,
                        getString(R.string.mt_add_up_contactor_placeholder)
                ).apply {
                    iconRes = R.drawable.ic_svg_circulation_add_theme_24dp
                }
        )
        list.add(FormFieldItem(
                0,
                getString(R.string.mt_add_up_phone),
                model.contactPhone,
                getString(R.string.mt_add_up_phone_placeholder),
                InputType.TYPE_CLASS_PHONE
        ))
        val section =
                SimpleSection(list, getString(R.string.mt_add_up_contactor), R.layout.widget_form_input, BR.inputModel)
        // Row taps route to onParticipantItemClick; only the contact row at position 0 reacts.
        section.setOnItemClickListener(::onParticipantItemClick)
        return section
    }

    private fun onParticipantItemClick(view: View?, position: Int) {
        if (position == 0) {
            // maxEmpNum 1 limits the selector to one person, which is why the request 7 handler
            // can read employee [0] as the contact.
            ARouter.getInstance().build("/widget/selectEmp").withInt("selectType", 1).withInt("maxEmpNum", 1).navigation(this, 7)
        }
    }

    /**
     * Department section layout: item 0 is the department, with purveyorId in type; item 1 is
     * urgency, starting as "普通" with type 1. buildAddUpModel sends urgency as the displayed text,
     * not the type.
     */
    fun createDepartmentSection(model: AddUpDefaultModel): SimpleSection<FormFieldItem> {
        val list = ArrayList<FormFieldItem>()
        list.add(
                FormFieldItem(
                        model.purveyorId,
                        getString(R.string.mt_add_up_department),
                        model.purveyor,
                        getString(R.string.mt_add_up_department_placeholder)
                )
        )
        list.add(
                FormFieldItem(
                        1,
                        getString(R.string.mt_add_up_urgency),
                        "普通",
                        getString(R.string.mt_add_up_urgency_placeholder)
                )
        )

        // An empty header title is passed, so this section has no heading of its own.
        val section = SimpleSection(list, "", R.layout.widget_form_input, BR.inputModel)
        section.setOnItemClickListener { view, position ->
            onDepartmentItemClick(model, list, this@MeetingAddUpActivity, view, position)
        }
        return section
    }

    private fun onDepartmentItemClick(
            model: AddUpDefaultModel,
            items: List<FormFieldItem>,
            activity: MeetingAddUpActivity,
            view: View?,
            position: Int
    ) {
        if (position == 0) {
            // Offers each position of the creating user as a department choice (organize id and
            // full name). The pick returns on request 3 and replaces both the row's value and its
            // type.
            val choices = model.createUser.getPositions().map {
                ChoiceBean(it.getOrganizeId(), it.getOrganizeFullName(), false)
            }
            activity.startActivityForResult(
                    FormSingleChoiceActivity.newIntent(activity, items[0].title, ArrayList(choices), items[0].type),
                    3
            )
        } else if (position == 1) {
            // Three urgency levels with ids 0, 1 and 2. Request 4 writes the chosen title and id
            // back into item 1.
            val choices = ArrayList<ChoiceBean>()
            choices.add(ChoiceBean(0, "普通", false))
            choices.add(ChoiceBean(1, "紧急", false))
            choices.add(ChoiceBean(2, "特级", false))
            activity.startActivityForResult(
                    FormSingleChoiceActivity.newIntent(activity, items[1].value, choices, items[1].type),
                    4
            )
        }
    }

    fun createPartTypeSection(
        list: MutableList<MtPartTypeBean>
    ): PartTypeSection {
        return PartTypeSection(list).apply {
            // Any tag tap opens the full type selector with the section's current list.
            tagClickListener = View.OnClickListener {
                openPartTypeSelect(this@MeetingAddUpActivity, list, it)
            }
        }
    }

    private fun openPartTypeSelect(activity: MeetingAddUpActivity, typeList: List<MtPartTypeBean>, view: View) {
        val intent = Intent(activity, MtSelectPartTypeActivity::class.java)
        // The list travels as Serializable under "keyIntentData", and the result handler for 86445
        // reads the edited list back under the same key.
        intent.putExtra("keyIntentData", typeList as Serializable)
        activity.startActivityForResult(intent, 86445)
    }


    fun createLeaderSection(): ParticipantSection {
        val list = ArrayList<ParticipantBean>()
        return ParticipantSection(list, getString(R.string.mt_add_up_leaders)).apply {
            buttonText = getString(R.string.select)
            // Header button opens pickLeaders, which marks the leaders already in this section as
            // selected.
            headerClickListener = {
                pickLeaders()
            }
        }
    }

    fun createSaveSection() {
        val section = OperationButtonSection("提交").apply {
            // Tapping submit always rebuilds the model from the current rows, so nothing needs to
            // be saved before pressing it.
            setOnButtonClick {
                submit()
            }
        }
        sectionAdapter.addSection("save", section)
    }

    /**
     * Builds the information rows. Each row's title is its lookup key for onInfoItemClick,
     * buildAddUpModel and onActivityResult, while type holds an id or a yes/no code. Which
     * optional rows exist depends on the actionRight flags, and rows left out are simply not found
     * later.
     */
    fun createInformationSection(model: AddUpDefaultModel): SimpleSection<FormFieldItem> {
        val list = ArrayList<FormFieldItem>()
        val dateFrom: String
        val dateTo: String

        // Date-based entry: the start is the picked day plus the current hour plus one, and the
        // end is one hour later. For example, if the day parses to 00:00 and it is now 14:xx, the
        // start shows 15:00 and the end 16:00.
        if (intent.hasExtra("date")) {
            val date = intent.getStringExtra("date")
            val calendar = Calendar.getInstance()
            calendar.time = DateTimeHelper.parse(date)
            val cur = Calendar.getInstance()
            val hour = cur.get(Calendar.HOUR_OF_DAY)
            calendar.add(Calendar.HOUR_OF_DAY, hour + 1)
            dateFrom = DateTimeHelper.format(calendar.time, dateFormat.toPattern())
            calendar.add(Calendar.HOUR_OF_DAY, 1)
            dateTo = DateTimeHelper.format(calendar.time, dateFormat.toPattern())
        } else {
            // Without a date extra, the stored model times are reformatted into the shared display
            // pattern.
            dateFrom = DateTimeHelper.format(model.dateFrom, dateFormat.toPattern())
            dateTo = DateTimeHelper.format(model.dateTo, dateFormat.toPattern())
        }

        val roomId: Int
        val roomName: String
        val roomLocation: String
        val roomSize: Int

        val room = model.room
        // Without a room, the room fields fall back to empty text and zeros, and roomBooking stays
        // as it was. validateModel then blocks submission until a room is picked.
        if (room != null) {
            roomId = room.getId()
            roomName = room.getName()
            roomLocation = room.getLocation()
            roomSize = room.getAvailableNum()
            // Seeds roomBooking from the loaded room with an empty list, so an existing booking
            // passes the room check without reopening the picker.
            roomBooking = RoomBookingBean(room.getId(), room.getName(), room.getLocation(), room.getAvailableNum(), room.getFlowTemplate(), ArrayList())
        } else {
            roomId = 0
            roomName = ""
            roomLocation = ""
            roomSize = 0
        }

        var start = dateFrom
        var end = dateTo

        // An existing meeting (id > 0) keeps its stored times, overriding anything derived from a
        // date extra.
        if (model.id > 0) {
            start = DateTimeHelper.format(model.dateFrom, "yyyy-MM-dd HH:mm")
            end = DateTimeHelper.format(model.dateTo, "yyyy-MM-dd HH:mm")
        }

        // Defaults used when actionRight is null: open time, capacity, meeting type and video rows
        // show, and every other optional row stays hidden.
        var showOpenTime = true
        var showMeetingCapacity = true
        var showType = true
        var isOnline = true
        var isShowSpeaker = false
        var isShowSpeakerIntroduction = false
        var isShowMeetingResponsible = false
        var isShowDupList = false
        var isShowRemote = false
        var canAddOtherPeople = false

        model.actionRight?.also {
            showOpenTime = it.IsShowOpenTime
            showMeetingCapacity = it.IsShowMeetingCapacity
            showType = it.IsShowMeetingType
            isOnline = it.IsShowVideoConference
            isShowSpeaker = it.IsShowMeetingSpeaker
            isShowSpeakerIntroduction = it.IsShowSpeakerIntroduction
            isShowDupList = it.IsShowDepList
            isShowRemote = it.showRemote
            isShowMeetingResponsible = it.IsShowMeetingResponsible
            canAddOtherPeople = it.canAddOtherPeople
        }


        // Open time defaults to ten minutes before the start. For example, a start of 09:00
        // becomes "09:00:00" for parsing and yields an open time of 08:50.
        val time = Calendar.getInstance().apply {
            time = DateTimeHelper.parse(String.format("%s%s", start, ":00"))
            add(Calendar.MINUTE, -10)
        }
        val openTime = DateTimeHelper.format(time.time, "yyyy-MM-dd HH:mm")

        // The room row is always first; the request 6 handler writes the booking into
        // items.first() and relies on this order.
        list.add(FormFieldItem(
                roomId,
                getString(R.string.mt_add_up_room),
                roomName,
                getString(R.string.mt_add_up_room_placeholder)
        ))
        // Start and end are always at positions 1 and 2; the room picker is opened with
        // info[1].value and info[2].value.
        list.add(FormFieldItem(
                1,
                getString(R.string.mt_add_up_start_time),
                start,
                getString(R.string.mt_add_up_select_time_placeholder)
        ))
        list.add(FormFieldItem(
                2,
                getString(R.string.mt_add_up_end_time),
                end,
                getString(R.string.mt_add_up_select_time_placeholder)
        ))
        // When shown, open time is at position 3, which is the index the date picker and
        // onOpenTimeSelected use.
        if (showOpenTime) {
            list.add(FormFieldItem(
                    3,
                    getString(R.string.mt_add_up_open_time),
                    openTime,
                    getString(R.string.mt_add_up_select_time_placeholder)
            ))
        }
        // Kept by reference so the click handler reads the attendee count as currently edited, not
        // the value at build time.
        val numberItem = FormFieldItem(
                4,
                getString(R.string.mt_add_up_number),
                model.amount.toString(),
                getString(R.string.mt_add_up_number_placeholder),
                InputType.TYPE_CLASS_NUMBER
        )
        list.add(numberItem)

        // Auto-calculation row shows "是" or "否". Later code compares the value text, and the
        // request 13 handler replaces its type with the picked choice id.
        val autoCalStr = if (model.isAutoCalAmount) "是" else "否"
        list.add(FormFieldItem(
                5,
                "选人自动计算",
                autoCalStr
        ))
        if (showMeetingCapacity) {
            list.add(
                    FormFieldItem(
                            6,
                            getString(R.string.mt_add_up_room_size),
                            roomSize.toString(),
                            ""
                    )
            )
        }
        list.add(
                FormFieldItem(
                        7,
                        getString(R.string.mt_add_up_location),
                        roomLocation,
                        ""
                )
        )
        var onlineStr = "否"
        // The video row shows "是" only when the model has isOnlineVideo; buildAddUpModel turns it
        // back into a boolean by comparing the value with "是".
        if (model.isOnlineVideo) {
            onlineStr = "是"
        }
        if (isOnline) {
            list.add(
                    FormFieldItem(
                            1,
                            getString(R.string.mt_add_up_video_mt),
                            onlineStr,
                            getString(R.string.mt_add_up_video_mt_placeholder)
                    )
            )
        }
        // Meeting type starts empty with type 0. Request 10 fills in title and id, and
        // buildAddUpModel sends the type as typeId, so it stays 0 unless picked.
        if (showType) {
            list.add(
                    FormFieldItem(
                            0,
                            getString(R.string.mt_add_up_mt_type),
                            "",
                            getString(R.string.mt_add_up_mt_type_placeholder)
                    )
            )
        }
        // The organising department starts from purveyor and purveyorId; request 12 replaces both
        // from the first organisation picked.
        list.add(
                FormFieldItem(
                        model.purveyorId,
                        getString(R.string.mt_add_up_mt_org),
                        model.purveyor,
                        getString(R.string.mt_add_up_mt_org_placeholder)
                )
        )
        if (isShowSpeaker) {
            list.add(
                    FormFieldItem(
                            model.purveyorId,
                            getString(R.string.mt_add_up_mt_speaker),
                            if (model.speaker.isNullOrEmpty()) "" else model.speaker,
                            getString(R.string.mt_add_up_mt_speaker_placeholder),
                            InputType.TYPE_CLASS_TEXT
                    )
            )
        }

        if (isShowSpeakerIntroduction) {
            list.add(
                    FormFieldItem(
                            model.purveyorId,
                            getString(R.string.mt_add_up_mt_speakerinfo),
                            if (model.speakerInfo.isNullOrEmpty()) "" else model.speakerInfo,
                            getString(R.string.mt_add_up_mt_speakerinfo_placeholder),
                            InputType.TYPE_CLASS_TEXT
                    )
            )
        }
        if (isShowMeetingResponsible) {
            list.add(
                    FormFieldItem(
                            model.purveyorId,
                            getString(R.string.mt_add_up_mt_responsible),
                            if (model.responsible.isNullOrEmpty()) "" else model.responsible,
                            getString(R.string.mt_add_up_mt_responsible_placeholder),
                            InputType.TYPE_CLASS_TEXT
                    )
            )
        }
        if (isShowDupList) {
            // Department list row starts empty. onEven fills its value with the picked admins, and
            // tapping it opens the department picker.
            val item = FormFieldItem(
                    11,
                    getString(R.string.mt_add_up_mt_show_dep),
                    "",
                    ""
            ).also { it.isSelected = true }
            list.add(item)
        }


        if (canAddOtherPeople) {
            // Yes/no rows store 0 for yes and 1 for no in type, matching the ChoiceBean ids used
            // by their pickers. For example, isOtherAttend true gives type 0 and value "是", and
            // buildAddUpModel reads type 0 as yes.
            val select = if (model.isOtherAttend) 1 else 0
            val item = FormFieldItem(
                    if (select == 1) 0 else 1,
                    "外来人员参会",
                    if (select == 1) "是" else "否",
                    "请选择"
            ).also { it.isSelected = true }
            list.add(item)
        }

        if (isShowRemote) {
            // Same yes/no encoding for the remote meeting row: type 0 with "是" when isRemote,
            // otherwise type 1 with "否".
            val select = if (model.isRemote) 1 else 0
            val item = FormFieldItem(
                    if (select == 1) 0 else 1,
                    "远程会议",
                    if (select == 1) "是" else "否",
                    "请选择"
            ).also { it.isSelected = true }
            list.add(item)
        }

        val informationSection = SimpleSection(
                list,
                getString(R.string.mt_add_up_information),
                R.layout.widget_form_input,
                BR.inputModel
        )

        // The click handler gets the same list object that backs the section, so index-based reads
        // like info[3] see the rows exactly as built here.
        informationSection.setOnItemClickListener { view, index ->
            onInfoItemClick(list, this, numberItem, model, view, index)
        }

        return informationSection
    }

    private fun onInfoItemClick(
            info: List<FormFieldItem>,
            activity: MeetingAddUpActivity,
            numberItem: FormFieldItem,
            model: AddUpDefaultModel,
            view: View?,
            position: Int
    ) {
        // Dispatches on the tapped row's title. Kotlin's when tests the branches in order with
        // string equality, so rows with titles not listed here do nothing when tapped.
        when (info[position].title) {
            activity.getString(R.string.mt_add_up_open_time) -> {
                // The picker opens at info[3].value, the open time row, which is always at index 3
                // when it is shown.
                UiUtils.showDatePicker(activity, DatePickerType.TYPE_ALL, info[3].value) { date ->
                    onOpenTimeSelected(info, activity, date)
                }
            }
            activity.getString(R.string.mt_add_up_video_mt) -> {
                // The yes/no choices carry ids 0 and 1; request 5 writes the picked title and id
                // into the video row.
                val choices = ArrayList<ChoiceBean>()
                choices.add(ChoiceBean(0, "是", false))
                choices.add(ChoiceBean(1, "否", true))
                activity.startActivityForResult(
                        FormSingleChoiceActivity.newIntent(activity, info[position].placeholder, choices, info[position].type),
                        5
                )
            }
            activity.getString(R.string.mt_add_up_room),
            activity.getString(R.string.mt_add_up_start_time),
            activity.getString(R.string.mt_add_up_end_time),
            activity.getString(R.string.mt_add_up_room_size),
            activity.getString(R.string.mt_add_up_location) -> {
                // Any room-related row opens the room picker with the current start, end and
                // attendee count. The count is -1 when the number field is empty; for example "12"
                // is passed as 12.
                val size = if (!StringUtils.isEmpty(numberItem.value)) numberItem.value.toInt() else -1
                activity.startActivityForResult(
                        MeetingRoomActivity.newInstance(activity, info[1].value, info[2].value, size),
                        6
                )
            }
            activity.getString(R.string.mt_add_up_mt_type) -> {
                // Choices come from the model's meeting types, using their ids and names; request
                // 10 writes the pick back.
                val types = model.types.map { ChoiceBean(it.id, it.name, false) }.toList()
                val choices = ArrayList<ChoiceBean>()
                choices.addAll(types)
                activity.startActivityForResult(
                        FormSingleChoiceActivity.newIntent(activity, info[position].placeholder, choices, info[position].type),
                        10
                )
            }
            activity.getString(R.string.mt_add_up_mt_org) -> {
                // Organisation selector mode (selectType 2) limited to one department; the request
                // 12 handler uses only the first position returned.
                ARouter.getInstance().build("/widget/selectEmp").withInt("selectType", 2).withInt("maxDepNum", 1).navigation(activity, 12)
            }
            activity.getString(R.string.mt_add_up_mt_show_dep) -> {
                // Opens the department picker with the current depList; the selection arrives
                // later as a DepartmentAdminHolder event handled by onEven.
                MtParticipateDepActivity.start(activity, 0, true, activity.depList)
            }
            "选人自动计算" -> {
                // Maps the shown text to a choice id: "是" gives 0 and anything else gives 1. It is
                // passed where other calls pass the row's type.
                val selected = if (info[position].value != "是") 1 else 0
                val choices = ArrayList<ChoiceBean>()
                choices.add(ChoiceBean(0, "是", false))
                choices.add(ChoiceBean(1, "否", true))
                activity.startActivityForResult(
                        FormSingleChoiceActivity.newIntent(activity, "选人自动计算", choices, selected),
                        13
                )
            }
            "外来人员参会" -> {
                // For these rows the current choice id is read from type, which already holds 0
                // for yes and 1 for no.
                val selected = if (info[position].type == 0) 0 else 1
                val choices = ArrayList<ChoiceBean>()
                choices.add(ChoiceBean(0, "是", false))
                choices.add(ChoiceBean(1, "否", true))
                activity.startActivityForResult(
                        FormSingleChoiceActivity.newIntent(activity, "外来人员参会", choices, selected),
                        14
                )
            }
            "远程会议" -> {
                val selected = if (info[position].type == 0) 0 else 1
                val choices = ArrayList<ChoiceBean>()
                choices.add(ChoiceBean(0, "是", false))
                choices.add(ChoiceBean(1, "否", true))
                activity.startActivityForResult(
                        FormSingleChoiceActivity.newIntent(activity, "远程会议", choices, selected),
                        15
                )
            }
        }
    }

    // 开门时间固定位于信息区第4项
    private fun onOpenTimeSelected(info: List<FormFieldItem>, activity: MeetingAddUpActivity, date: Date) {
        // Writes the picked time in the shared display pattern so buildAddUpModel can parse it
        // back. The check that it is not later than the start happens only in validateModel.
        info[3].value = activity.dateFormat.format(date)
        activity.sectionAdapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.meeting_simple_recyclerview)
        // Registers the onEven and onPreSetEvent subscribers before anything can post to them;
        // onDestroy unregisters.
        EventBus.getDefault().register(this)
        initViews()
    }


    /**
     * 读取数据
     */
    fun loadDetail() {
        // Screens created by date carry no "id" extra, so the detail is requested with id 0.
        MeetingRepository.meetingDetailNew(this, intent.getIntExtra("id", 0))
                .subscribe(object : AuthAwareObserver<AddUpDefaultModel>(this) {
                    override fun onSubscribe(b: Disposable) {
                        super.onSubscribe(b)
                        // Shows the loading overlay as soon as the request is subscribed.
                        findViewById<LoadingView>(R.id.loadingView).setStatus(LoadingView.LoadStatus.Loading)
                    }

                    override fun onError(e: ApiException?) {
                        super.onError(e)
                        // On failure, the error state replaces the list, which is made invisible
                        // so a half-built form cannot be edited.
                        findViewById<LoadingView>(R.id.loadingView).setStatus(LoadingView.LoadStatus.Error)
                        findViewById<RecyclerView>(R.id.recyclerView).visibility = View.INVISIBLE
                    }

                    override fun onComplete() {
                        super.onComplete()
                        // Completion hides the overlay and shows the list, which bindSections has
                        // already filled in onNext.
                        findViewById<LoadingView>(R.id.loadingView).setStatus(LoadingView.LoadStatus.Gone)
                        findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
                    }

                    override fun onNext(model: AddUpDefaultModel) {
                        super.onNext(model)
                        // Stored before binding, because validateModel, buildAddUpModel and
                        // leadersLazy all read addUpDefault.
                        addUpDefault = model
                        bindSections(model)
                    }
                })
    }

    override fun onStart() {
        super.onStart()
        // Loads only while no defaults exist. Returning from a child screen would otherwise call
        // bindSections again and wipe every value the user has entered.
        if (addUpDefault == null) {
            loadDetail()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in onCreate so the bus does not keep a reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this)
    }

    /**
     * 组装提交的会议信息
     */
    fun buildAddUpModel(): AddUpModel {
        // Reads the form back by section key, item position and row title. Rows missing because of
        // actionRight flags are skipped through the null checks, so their model fields keep the
        // AddUpModel defaults.
        val model = AddUpModel()
        model.id = intent.getIntExtra("id", 0)
        model.flowId = addUpDefault?.flowId

        val departmentSection = sectionAdapter.getSection("department") as SimpleSection<FormFieldItem>
        // The department id comes from item 0's type, while urgency is sent as item 1's displayed
        // text.
        model.departmentId = departmentSection.items[0].type
        model.urgency = departmentSection.items[1].value

        val subjectSection = sectionAdapter.getSection("subject") as SimpleSection<FooterFieldItem>
        model.subject = subjectSection.items[0].value


        val informationSection = sectionAdapter.getSection("information") as SimpleSection<FormFieldItem>
        var item = findInfoItem(informationSection, "外来人员参会")
        if (item != null) {
            // Outside attendees are copied into model.mtOutUsers, after clearing it, only when the
            // row is set to yes (type 0). The section may be absent, hence the safe cast.
            val select = item.type == 0
            model.isOtherAttend = select
            if (select) {
                val otherSection = sectionAdapter.getSection("otherPeople") as? ParticipantsSection
                otherSection?.run {
                    model.mtOutUsers.clear()
                    model.mtOutUsers.addAll(participants)
                }
            }
        }

        item = findInfoItem(informationSection, "远程会议")
        if (item != null) {
            val select = item.type == 0
            model.isRemote = select
        }

        item = findInfoItem(informationSection, "选人自动计算")
        if (item != null) {
            // Auto calculation is read from the displayed text, not the type.
            val autoCal = item.value == "是"
            model.isAutoCalAmount = autoCal
        }

        var findInfo = findInfoItem(informationSection, getString(R.string.mt_add_up_number))
        if (findInfo != null) {
            // An empty attendee count is sent as 0, which validateModel then rejects.
            model.amount = if (findInfo.value.isEmpty()) 0 else findInfo.value.toInt()
        }

        findInfo = findInfoItem(informationSection, getString(R.string.mt_add_up_start_time))
        if (findInfo != null) {
            // The start, end and open time texts must match dateFormat's pattern for parsing.
            model.dateFrom = dateFormat.parse(findInfo.value)
        }

        findInfo = findInfoItem(informationSection, getString(R.string.mt_add_up_end_time))
        if (findInfo != null) {
            model.dateTo = dateFormat.parse(findInfo.value)
        }

        findInfo = findInfoItem(informationSection, getString(R.string.mt_add_up_open_time))
        if (findInfo != null) {
            model.roomTime = dateFormat.parse(findInfo.value)
        }

        findInfo = findInfoItem(informationSection, getString(R.string.mt_add_up_video_mt))
        if (findInfo != null) {
            model.isOnlineVideo = findInfo.value == "是"
        }

        findInfo = findInfoItem(informationSection, getString(R.string.mt_add_up_mt_type))
        if (findInfo != null) {
            model.typeId = findInfo.type
        }

        if (roomBooking != null) {
            // Rebuilds the room from roomBooking as MeetingRoom(bookingId, name, location, status,
            // flowTemplate).
            roomBooking?.apply {
                model.room = MeetingRoom(bookingId, name, location, status, flowTemplate)
            }
        }

        findInfo = findInfoItem(informationSection, getString(R.string.mt_add_up_mt_org))
        if (findInfo != null) {
            model.purveyor = findInfo.value //会议组织部门
            model.purveyorId = findInfo.type //会议组织部门Id
        }

        findInfo = findInfoItem(informationSection, getString(R.string.mt_add_up_mt_speaker))
        if (findInfo != null) {
            model.speaker = findInfo.value //会议主持人
        }

        findInfo = findInfoItem(informationSection, getString(R.string.mt_add_up_mt_speakerinfo))
        if (findInfo != null) {
            model.speakerInfo = findInfo.value //发言人信息
        }

        findInfo = findInfoItem(informationSection, getString(R.string.mt_add_up_mt_responsible))
        if (findInfo != null) {
            model.responsible = findInfo.value //会议负责人
        }

        val contentSection = sectionAdapter.getSection("content") as SimpleSection<FooterFieldItem>
        model.content = contentSection.items[0].value //会议内容

        // Safe cast plus null check, so a missing note section leaves model.note untouched.
        val noteSection = sectionAdapter.getSection("note") as? SimpleSection<FooterFieldItem>
        if (noteSection != null){
            model.note = noteSection.items[0].value //备注
        }

        val contactSection = sectionAdapter.getSection("contact") as SimpleSection<FormFieldItem>
        model.contacter = contactSection.items[0].value // 联系人
        model.contacterId = contactSection.items[0].type // 联系人Id
        model.contactPhone = contactSection.items[1].value // 联系人电话

        // The creator is always the logged-in user from NetworkCache, whoever created the loaded
        // defaults.
        val localUser = NetworkCache.getInstance().getUserInfo(this) // 当前登录用户
        model.createUserId = localUser.id // 创建人ID
        model.createUserName = localUser.name // 创建人姓名

        val resourceSection = sectionAdapter.getSection("resource") as MaterialSection
        // Each material row becomes ResourceListBean(limit, title, count).
        model.resources = resourceSection.items.map {
            ResourceListBean(it.limit, it.title, it.count)
        }

        val leadersSection = sectionAdapter
                .getSection("leaders") as ParticipantSection
        // Leaders are taken from the section's current rows, so only people kept as selected in
        // the picker are sent.
        model.leaders = leadersSection.participants.map {
            Participant(it.userId, it.userName)
        }

        // Participants come from selectModel rather than the participants section; with no
        // selection, model.users is left unset.
        selectModel?.also {
            model.users = it.getEmployees().map { employee ->
                Participant(employee.getId(), employee.getName())
            }
        }

        model.participateDep = depList
        // The part type section may be absent, so partTypeList is set only when it exists.
        val partSection = sectionAdapter.getSection("partType") as? PartTypeSection
        if (partSection != null){
            model.partTypeList = partSection.types
        }

        return model
    }


    /**
     * Returns the first row whose title equals the text, or null when that row was not built for
     * the current actionRight flags.
     */
    fun findInfoItem(section: SimpleSection<FormFieldItem>, text: String): FormFieldItem? {
        return section.items.find {
            it.title == text
        }
    }

    fun submit() {
        // Builds and validates first; a failing rule shows its toast and nothing is sent.
        val model = buildAddUpModel()
        if (!validateModel(model)) {
            return
        }

        MeetingRepository.submitAddUpInfo(this, model)
                .subscribe(object : AuthAwareObserver<BaseResponseModel<AddUpResponse>>(this) {
                    override fun onNext(updateStatus: BaseResponseModel<AddUpResponse>) {
                        super.onNext(updateStatus)
                        // A status above 0 means success; otherwise only the server message is
                        // shown and the form stays open for another try.
                        if (updateStatus.status > 0) {
                            addUpResponse = updateStatus.data
                            val preSelMobileModel = updateStatus.data.preSelMobileModel
                            // When the response asks for pre-selection, that flow runs first, and
                            // attachments are uploaded afterwards by handlePreSelect or
                            // submitSelection.
                            if (preSelMobileModel != null) {
                                preSelModel = preSelMobileModel
                                handlePreSelect()
                            } else {
                                val section = sectionAdapter.getSection("attachment") as AttachmentAddUpSection
                                if (section.items.isNotEmpty()) {
                                    val fileList = ArrayList<File>()
                                    for (item in section.items) {
                                        fileList.add(item.file!!)
                                    }
                                    uploadAttachments(updateStatus.data.taskId, fileList, updateStatus.data.isActiveEmp)
                                } else {
                                    postEvent()
                                    sendTodoNotice(updateStatus.data.isActiveEmp, updateStatus.data.taskId)
                                    UiUtils.showToast(this@MeetingAddUpActivity, updateStatus.message)
                                    finish()
                                }
                            }

                        } else {
                            UiUtils.showToast(this@MeetingAddUpActivity, updateStatus.message)
                        }
                    }

                })
    }

    fun sendTodoNotice(isActive: Boolean, taskId: String) {
        if (isActive && taskId.isNotEmpty()) {
            FlowRouter.openFlowDetail("", "tasktodo", taskId)
        }
    }

    fun postEvent() {
        // One-shot, non-daemon timer named "Refresh". After one second it runs RefreshEventTask on
        // the timer's own background thread, not the main thread, and then cancels itself so its
        // thread ends.
        val timer = Timer("Refresh", false)
        timer.schedule(object : TimerTask() {
            override fun run() {
                RefreshEventTask().run()
                timer.cancel()
            }
        }, 1000)
    }

    /**
     * 处理审批预设人流转  先判断是否有预设人，然后判断预设人个数
     */
    fun handlePreSelect() {
        // preSteps take priority over preEmpSteps: any pre-step shows the general dialog and skips
        // the person-count logic entirely.
        val preSelMobileModel = preSelModel!!

        val preEmpSteps  = (preSelMobileModel.preEmpSteps ?: mutableListOf()).toList()

        val preSteps =  (preSelMobileModel.preSteps ?: mutableListOf()).toList()
        if (preSteps.isNotEmpty()){
            showPreSelDialog()
            return
        }
        when {
            // Branches on the number of preset person steps: more than one opens the dialog that
            // requires every step, exactly one goes straight to startPreSelect, and none goes on
            // to upload or finish.
            preEmpSteps.size > 1 -> showPreSelDialogWithAll()//预设多人，弹窗选择
            preEmpSteps.size == 1 -> startPreSelect()// 预设1人或预设群组直接进入
            else -> {
                // Without a stored submit response there is no task to attach files to, so nothing
                // more happens.
                val response = addUpResponse ?: return
                val section = sectionAdapter.getSection("attachment") as AttachmentAddUpSection
                if (section.items.isNotEmpty()) {
                    // Each attachment's file is unwrapped, relying on addAttachment having always
                    // set it.
                    uploadAttachments(response.taskId, section.items.map { it.file!! }, response.isActiveEmp)
                } else {
                    postEvent()
                    sendTodoNotice(response.isActiveEmp, response.taskId)
                    finish()
                }
            }// 不需要预设
        }
    }


    fun showPreSelDialogWithAll() {
        val preSelMobileModel = preSelModel!!
        // The dialog is created through the router and shown with mustSelectAll true, so every
        // preset step has to be filled.
        val fragment = ARouter.getInstance()
                .build("/flow/presel")
                .withParcelable("Model", preSelMobileModel)
                .withBoolean("mustSelectAll", true)
                .navigation() as DialogFragment
        fragment.show(supportFragmentManager, "BpmPreSelDialogFragment")
    }

    fun startPreSelect() {
        val preSelMobileModel = preSelModel!!

        val preEmpSteps  = (preSelMobileModel.preEmpSteps ?: mutableListOf()).toList()
        // Guarded again because this method is reachable only for a single preset step; any other
        // count returns silently.
        if (preEmpSteps.size != 1){
            return
        }
        val step = preEmpSteps.first()
        if (step.hasPreUser) {//预设群组或人员
            // No previous selection is handed over, so none may be left from an earlier opening.
            EventBus.getDefault().removeStickyEvent(ArrayList::class.java)
            // Group steps open the group page and person steps the user page. Both pass the same
            // template, task, token and step ids and return on request 9.
            if (step.isGroups) {//群组
                ARouter.getInstance()
                        .build("/flow/preGroupPage")
                        .withString("INTENT_TEMPLATE_ID", preSelMobileModel.templateId)
                        .withString("INTENT_TASK_ID", preSelMobileModel.taskId)
                        .withString("INTENT_TOKEN_ID", preSelMobileModel.tokenId)
                        .withString("INTENT_STEP_ID", step.elementId)
                        .withBoolean("INTENT_ALLOW_MULTIPLE", step.isAllowMultiple)
                        .withBoolean("INTENT_ALLOW_SEARCH", step.allowSearch)
                        .navigation(this, 9)
            } else {
                ARouter.getInstance()
                        .build("/flow/preUserPage")
                        .withString("INTENT_TEMPLATE_ID", preSelMobileModel.templateId)
                        .withString("INTENT_TASK_ID", preSelMobileModel.taskId)
                        .withString("INTENT_TOKEN_ID", preSelMobileModel.tokenId)
                        .withString("INTENT_STEP_ID", step.elementId)
                        .withBoolean("INTENT_ALLOW_MULTIPLE", step.isAllowMultiple)
                        .withBoolean("INTENT_ALLOW_SEARCH", step.allowSearch)
                        .navigation(this, 9)
                //预设人员
            }
        } else { // 没有预设人，选择
            // Without preset users the generic employee selector opens, also on request 9, so its
            // result goes through the same submission path.
            val selectEmpPath = "/widget/selectEmp"
            val postcard = ARouter.getInstance().build(selectEmpPath).withInt("selectType", 1)
            //不允许多选时只能选一人
            if (!step.isAllowMultiple) {
                postcard.withInt("maxEmpNum", 1)
            }
            postcard.navigation(this, 9)
        }
    }

    fun showPreSelDialog() {
        val preSelMobileModel = preSelModel!!
        // Same dialog as the multi-step case, but without mustSelectAll.
        val fragment = ARouter.getInstance().build("/flow/presel").withParcelable("Model", preSelMobileModel).navigation() as DialogFragment
        fragment.show(supportFragmentManager, "BpmPreSelDialogFragment")
    }

    /**
     * 校验必填项
     */
    fun validateModel(model: AddUpModel): Boolean {
        // right may be null, in which case every rule guarded by a right flag evaluates to false
        // and is skipped.
        val right: MeetingActionRight? = addUpDefault?.actionRight
        // Rules are checked in order and only the first failure is reported, so the user fixes one
        // problem per submit attempt.
        if (model.subject.isNullOrEmpty()) {
            UiUtils.showToastRes(this, R.string.mt_add_up_subject_placeholder)
            return false
        } else if (right?.IsShowOpenTime == true && model.roomTime.after(model.dateFrom)) {
            UiUtils.showToast(this, "开门时间必须少于会议开始时间")
            return false
        } else if (model.room == null) {
            UiUtils.showToastRes(this, R.string.mt_add_up_select_mt_room)
            return false
        } else if (model.amount == 0) {
            UiUtils.showToastRes(this, R.string.mt_add_up_input_number)
            return false
        } else if (right?.IsShowMeetingResponsible == true && model.responsible.isNullOrEmpty()) {
            UiUtils.showToastRes(this, R.string.mt_add_up_mt_responsible_placeholder)
            return false
        } else if (right?.NeedMentContent == true && model.content.isNullOrEmpty()) {
            UiUtils.showToastRes(this, R.string.mt_add_up_content_toast)
            return false
        } else if (model.purveyor.isNullOrEmpty()) {
            UiUtils.showToastRes(this, R.string.mt_add_up_phone_show)
            return false
        } else if (right?.NeedMeetingPhone == true && model.contactPhone.isNullOrEmpty()) {
            UiUtils.showToastRes(this, R.string.mt_add_up_phone_show)
            return false
        } else if (right?.NeedResources == true && model.resources.isEmpty()) {
            UiUtils.showToastRes(this, R.string.mt_add_up_resources_show)
            return false
        } else if (addUpDefault?.actionRight?.IsShowDepList == true && model.participateDep.isNullOrEmpty()) {
            UiUtils.showToastRes(this, R.string.mt_add_up_mt_show_dep_placeholder)
            return false
        }
        // When part types are listed, at least one must be checked.
        if (!model.partTypeList.isNullOrEmpty()) {
            val scope = model.partTypeList!!.filter {
                it.isChecked == true
            }
            if (scope.isEmpty()) {
                showShortToast("请选择与会人员分类")
                return false
            }
        }
        // Choosing yes for outside attendees requires at least one person added through request
        // 16.
        if (right?.canAddOtherPeople == true && model.isOtherAttend && model.mtOutUsers.isEmpty()) {
            showShortToast("请添加外来参会人员")
            return false
        }
        // The note, titled as a meeting description for this company code, is mandatory only for
        // that code.
        if (AvatarUtils.getCompanyCode(this) == "bjxh" ){
            if (model.note.isNullOrEmpty()) {
                showShortToast("请输入会议说明")
                return false
            }
        }
        return true
    }

    /**
     * 上传附件
     */
    fun uploadAttachments(id: String, attachments: List<File>, isActive: Boolean) {
        // Files are uploaded under the "BPM" category with a key built from "Meeting$" followed by
        // the task id; for example, id "42" gives "Meeting$42".
        AttachmentApi.uploadAttachments(this@MeetingAddUpActivity, attachments, "BPM", "Meeting\$$id")
                .subscribe(object : AttachmentSubscriber<OperationResult>(this@MeetingAddUpActivity) {
                    override fun onNext(operationResult: OperationResult) {
                        // Falls back to the generic success text when the server message is null
                        // or empty.
                        val message = if (operationResult.getMessage() == null || operationResult.getMessage().toString().isEmpty()) getString(R.string.operation_success) else operationResult.getMessage().toString()
                        showShortToast(message)
                        val intent = Intent("hf.iOffice.flow.Refresh")
                        sendBroadcast(intent)
                        sendTodoNotice(isActive, id)
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                })

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Single dispatch for every child screen. Each branch writes the returned value back into
        // the matching section item and refreshes the list; data or extras that are missing end
        // the call through the early returns.
        when (requestCode) {

            86445 -> {
                if (resultCode == Activity.RESULT_OK) {
                    @Suppress("UNCHECKED_CAST")
                    val beans: List<MtPartTypeBean> = data?.getSerializableExtra("keyIntentData") as? List<MtPartTypeBean>
                            ?: emptyList()
                    val partTypeSection = sectionAdapter.getSection("partType") as? PartTypeSection
                    // The section's types are replaced in place, so buildAddUpModel later sends
                    // the edited list.
                    partTypeSection?.types?.clear()
                    partTypeSection?.types?.addAll(beans)
                    partTypeSection?.refresh()
                }
            }

            2 -> {
                if (resultCode == Activity.RESULT_OK) {
                    data?.also {
                        // Material rows are replaced wholesale by the returned list; a missing
                        // extra leaves them as they were.
                        val materials = it.getParcelableArrayListExtra<ResourceListBean>("materials")
                                ?: return
                        val section = sectionAdapter.getSection("resource") as MaterialSection
                        section.updateItems(materials)
                        findViewById<RecyclerView>(R.id.recyclerView).adapter?.notifyDataSetChanged()
                    }
                }
            }
            3 -> {
                if (resultCode == Activity.RESULT_OK) {
                    data?.also {
                        val choice = it.getParcelableExtra<ChoiceBean>("choices") ?: return
                        val section = sectionAdapter.getSection("department") as SimpleSection<FormFieldItem>
                        // Request 3 is the department pick: item 0 takes the choice title as its
                        // value and the choice id as its type.
                        val department = section.items[0]
                        department.value = choice.title
                        department.type = choice.id
                        findViewById<RecyclerView>(R.id.recyclerView).adapter?.notifyDataSetChanged()
                    }
                }
            }
            4 -> {
                if (resultCode == Activity.RESULT_OK) {
                    data?.also {
                        val choice = it.getParcelableExtra<ChoiceBean>("choices") ?: return
                        val section = sectionAdapter.getSection("department") as SimpleSection<FormFieldItem>
                        // Request 4 is the urgency pick, written into item 1 of the department
                        // section.
                        val urgency = section.items[1]
                        urgency.value = choice.title
                        urgency.type = choice.id
                        findViewById<RecyclerView>(R.id.recyclerView).adapter?.notifyDataSetChanged()
                    }
                }
            }
            5 -> {
                if (resultCode == Activity.RESULT_OK) {
                    data?.also {
                        val choice = it.getParcelableExtra<ChoiceBean>("choices") ?: return
                        val section = sectionAdapter.getSection("information") as SimpleSection<FormFieldItem>
                        val videoMt = findInfoItem(section, getString(R.string.mt_add_up_video_mt))
                        if (videoMt != null) {
                            // The video row's value and type both follow the pick, so "是" later
                            // turns into isOnlineVideo true.
                            videoMt.value = choice.title
                            videoMt.type = choice.id
                        }
                        findViewById<RecyclerView>(R.id.recyclerView).adapter?.notifyDataSetChanged()
                    }
                }
            }
            6 -> {
                if (resultCode == Activity.RESULT_OK) {
                    data?.also {
                        val section = sectionAdapter.getSection("information") as SimpleSection<FormFieldItem>
                        val booking = it.getParcelableExtra<RoomBookingBean>("room") ?: return
                        // The booking becomes roomBooking, which buildAddUpModel turns into
                        // model.room; items.first() is the room row.
                        roomBooking = booking

                        section.items.first().value = booking.name
                        section.items.first().type = booking.bookingId

                        val startTime = findInfoItem(section, getString(R.string.mt_add_up_start_time))
                        if (startTime != null) {
                            // Start and end take the times chosen in the room picker; a missing
                            // extra blanks the field.
                            startTime.value = data.getStringExtra("dateFrom") ?: ""
                        }

                        val endTime = findInfoItem(section, getString(R.string.mt_add_up_end_time))
                        if (endTime != null) {
                            endTime.value = data.getStringExtra("dateTo") ?: ""
                        }

                        val number = findInfoItem(section, getString(R.string.mt_add_up_number))
                        if (number != null) {
                            val autoCal = findInfoItem(section, "选人自动计算")
                            if (autoCal != null) {
                                // With auto calculation off, the attendee count takes the room
                                // picker's "size" extra; with it on, the computed participant
                                // total is kept.
                                if (autoCal.value != "是") {
                                    number.value = data.getStringExtra("size") ?: ""
                                }
                            }

                        }


                        findInfoItem(section, getString(R.string.mt_add_up_room_size))?.apply {
                            // The capacity row shows the booking's status number and the location
                            // row its location.
                            value = booking.status.toString()
                        }
                        findInfoItem(section, getString(R.string.mt_add_up_location))?.apply {
                            value = booking.location
                        }
                        findViewById<RecyclerView>(R.id.recyclerView).adapter?.notifyDataSetChanged()
                    }
                }
            }
            10 -> {
                if (resultCode == Activity.RESULT_OK) {
                    data?.also {
                        val choice = it.getParcelableExtra<ChoiceBean>("choices") ?: return
                        val section = sectionAdapter.getSection("information") as SimpleSection<FormFieldItem>
                        val videoMt = findInfoItem(section, getString(R.string.mt_add_up_mt_type))
                        if (videoMt != null) {
                            videoMt.value = choice.title
                            videoMt.type = choice.id
                        }
                        findViewById<RecyclerView>(R.id.recyclerView).adapter?.notifyDataSetChanged()
                    }
                }
            }
            7 -> {
                if (resultCode == Activity.RESULT_OK) {
                    data?.also {
                        val section = sectionAdapter.getSection("contact") as SimpleSection<FormFieldItem>
                        val model = it.getSerializableExtra("SelectedEmployees") as? SelectModel
                                ?: return
                        // The selector was limited to one person, so the first employee becomes
                        // the contact: name into value, id into type, and mobile into the phone
                        // row.
                        val contactor = model.getEmployees()[0] as Employee
                        section.items[0].value = contactor.getName()
                        section.items[0].type = contactor.getId()
                        section.items[1].value = contactor.getMobile()
                        sectionAdapter.notifyDataSetChanged()
                    }
                }
            }
            8 -> {
                if (resultCode == Activity.RESULT_OK) {
                    data?.also {
                        val section = sectionAdapter.getSection("leaders") as ParticipantSection
                        val participants =
                                it.getParcelableArrayListExtra<ParticipantBean>("leaders") ?: return

                        val list = mutableListOf<ParticipantBean>()
                        participants.forEach { item ->
                            if (item.selected) {
                                list.add(item)
                            }
                        }
                        section.updateParticipants(list)

                        val informationSection =
                                sectionAdapter.getSection("information") as SimpleSection<FormFieldItem>
                        val autoCal = findInfoItem(informationSection, "选人自动计算")
                        if (autoCal != null) {
                            val autoCalStr = autoCal.value
                            if (autoCalStr == "是") {
                                val number = findInfoItem(informationSection, getString(R.string.mt_add_up_number))
                                if (number != null) {
                                    val participantSection = sectionAdapter.getSection("leaders") as ParticipantSection
                                    // With auto calculation on, the count is leaders plus selected
                                    // participants. For example, 2 leaders and 5 participants show
                                    // 7.
                                    val num = participantSection.participants.size + (selectModel?.getEmployees()?.size ?: 0)
                                    number.value = num.toString()
                                }
                            }
                        }

                        sectionAdapter.notifyDataSetChanged()
                    }
                }
            }

            11 -> {
                if (resultCode == Activity.RESULT_OK) {
                    data?.also {
                        // The new selection replaces selectModel, which is also what
                        // buildAddUpModel sends as model.users.
                        selectModel = it.getSerializableExtra("SelectedEmployees") as SelectModel
                        val employees = selectModel!!.getEmployees()
                        val list = employees?.map { employee ->
                            ParticipantBean(
                                    employee.getId(),
                                    employee.getName(),
                                    AvatarUtils.getAvatarUrl(NetworkCache.getInstance().getBaseUrl(this@MeetingAddUpActivity), employee.getId())
                            )

                        } ?: return

                        (sectionAdapter.getSection("participants") as ParticipantSection).updateParticipants(list)

                        val informationSection = sectionAdapter.getSection("information") as SimpleSection<FormFieldItem>
                        val autoCal = findInfoItem(informationSection, "选人自动计算")
                        if (autoCal != null) {
                            val autoCalStr = autoCal.value
                            if (autoCalStr == "是") {
                                val number = findInfoItem(informationSection, getString(R.string.mt_add_up_number))
                                if (number != null) {
                                    val participantSection = sectionAdapter.getSection("leaders") as ParticipantSection
                                    // Uses the freshly mapped list size, so the total reflects the
                                    // new selection; for example, 3 leaders and 4 people give 7.
                                    val num = participantSection.participants.size + list.size
                                    number.value = num.toString()
                                }
                            }
                        }


                        sectionAdapter.notifyDataSetChanged()

                    }
                }
            }

            12 -> {
                if (resultCode == Activity.RESULT_OK) {
                    data?.also {
                        val section = sectionAdapter.getSection("information") as SimpleSection<FormFieldItem>
                        val employee = it.getSerializableExtra("SelectedEmployees") as SelectModel
                        // Only the first picked organisation is used; with no positions the
                        // handler returns without changing the row.
                        val organize = employee.getPositions()?.run {
                            firstOrNull() ?: return
                        } ?: return
                        findInfoItem(section, getString(R.string.mt_add_up_mt_org))?.apply {
                            value = organize.getFullName()
                            type = organize.getID()
                        }
                        sectionAdapter.notifyDataSetChanged()
                    }
                }
            }

            13 -> {
                if (resultCode == Activity.RESULT_OK) {
                    data?.also {
                        val choice = it.getParcelableExtra<ChoiceBean>("choices") ?: return
                        val section = sectionAdapter.getSection("information") as SimpleSection<FormFieldItem>
                        val autoCal = findInfoItem(section, "选人自动计算")
                        if (autoCal != null) {
                            autoCal.value = choice.title
                            autoCal.type = choice.id
                        }
                        val number = findInfoItem(section, getString(R.string.mt_add_up_number))
                        if (number != null) {
                            val isAuto = choice.title == "是"
                            // Auto mode locks the count field and fills it with leaders plus
                            // participants. Switching auto off unlocks the field but leaves the
                            // last value in place.
                            number.isEnabled = !isAuto
                            if (isAuto) {
                                val leaderSection = sectionAdapter.getSection("leaders") as ParticipantSection
                                val num = leaderSection.participants.size + (selectModel?.getEmployees()?.size ?: 0)
                                number.value = num.toString()
                            }
                        }
                        findViewById<RecyclerView>(R.id.recyclerView).adapter?.notifyDataSetChanged()
                    }
                }
            }

            9 -> {
                if (resultCode != Activity.RESULT_OK || data == null) {
                    return
                }
                val selectedEntity = data.getSerializableExtra("SelectedEmployees") as SelectModel
                // All picked ids are joined with commas into one string sent as a single user
                // entry; for example, ids 5 and 9 become "5,9".
                val inputUsers = selectedEntity.getEmployees().map { it.getId() }.joinToString(",")
                val preSelMobileModel = preSelModel ?: return
                val sec = sectionAdapter.getSection("department") as SimpleSection<FormFieldItem>
                val templateId = sec.items[0].type

                val preEmpSteps  = (preSelMobileModel.preEmpSteps ?: mutableListOf()).toList()
                // The step id is the first preset person step's element id, or empty when there is
                // none.
                val stepId = if (preEmpSteps.isNullOrEmpty()) "" else preEmpSteps.first().elementId ?: ""

                val taskId = preSelMobileModel.taskId // 任务Id
                val fromActivityId = addUpResponse?.fromActivityId ?: ""
                val bpmId = if (TextUtils.isEmpty(preSelMobileModel.elementId)) "" else preSelMobileModel.elementId
                val stepIds = arrayListOf(stepId)
                val userIds = arrayListOf(inputUsers)
                // 提交
                val submit = TaskSelSubmit(templateId, taskId, fromActivityId, bpmId, stepIds, userIds)
                // The constructor's template argument, the department id, is replaced by the
                // pre-selection model's templateId before sending.
                submit.templateId = preSelMobileModel.templateId
                submitSelection(submit)
            }
            14 -> {
                if (resultCode == Activity.RESULT_OK) {
                    data?.also {
                        val choice = it.getParcelableExtra<ChoiceBean>("choices") ?: return
                        val section = sectionAdapter.getSection("information") as SimpleSection<FormFieldItem>
                        val select = findInfoItem(section, "外来人员参会")
                        if (select != null){
                            select.value = choice.title
                            select.type = choice.id
                        }
                        val otherSection = sectionAdapter.getSection("otherPeople")
                        // The outside-attendee section is shown only for yes (id 0). A missing
                        // section is skipped by the safe call.
                        otherSection?.setVisible(choice.id == 0)
                        findViewById<RecyclerView>(R.id.recyclerView).adapter?.notifyDataSetChanged()
                        if (choice.id == 0){
                            // Choosing yes shows a non-cancelable reminder of the details to enter
                            // for each outside attendee.
                            ConfirmDialogBuilder(this).setCancelable(false)
                                    .setMessage("请添加外来人员，内容包括姓名、职务、单位、电话")
                                    .show()
                        }
                    }
                }
            }
            15 -> {
                if (resultCode == Activity.RESULT_OK) {
                    data?.also {
                        val choice = it.getParcelableExtra<ChoiceBean>("choices") ?: return
                        val section = sectionAdapter.getSection("information") as SimpleSection<FormFieldItem>
                        val select = findInfoItem(section, "远程会议")
                        if (select != null){
                            select.value = choice.title
                            select.type = choice.id
                        }
                        findViewById<RecyclerView>(R.id.recyclerView).adapter?.notifyDataSetChanged()
                        if (choice.id == 0){
                            // Choosing remote shows a non-cancelable reminder to describe the
                            // meeting and prepare in advance.
                            ConfirmDialogBuilder(this).setCancelable(false)
                                    .setMessage("请简要说明会议情况，特殊需求请提前到场准备")
                                    .show()
                        }
                    }
                }
            }
            16 -> {
                if (resultCode == Activity.RESULT_OK) {
                    data?.also {
                        val section = sectionAdapter.getSection("otherPeople") as ParticipantsSection
                        val item = it.getSerializableExtra("otherPeople") as? MtOutUser
                        val index = it.getIntExtra("editIndex", -1)
                        // An editIndex of -1 means a new person is appended. A valid index with no
                        // person removes that row, and a valid index with a person replaces it.
                        if (item == null && index > -1) {
                            section.participants.removeAt(index)
                        }
                        if (item != null && index > -1) {
                            section.participants[index] = item
                        }
                        if (item != null && index == -1) {
                            section.participants.add(item)
                        }
                        sectionAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEven(even: DepartmentAdminHolder) {
        depList.clear()
        depList.addAll(even.departmentAdmins)

        val informationSection =
                sectionAdapter.getSection("information") as SimpleSection<FormFieldItem>
        // joinToString uses its default ", " separator, with AddUpOnEvenValueText rendering each
        // admin.
        val value = even.departmentAdmins.joinToString(transform = AddUpOnEvenValueText)
        val blockIt = findInfoItem(informationSection, getString(R.string.mt_add_up_mt_show_dep))
        blockIt?.value = value
        sectionAdapter.notifyDataSetChanged()
    }


    /**
     * 选择提交
     */
    fun submitSelection(submit: TaskSelSubmit) {
        // With no submit response there is no task to continue, so the selection is dropped.
        val addUpResponse = this.addUpResponse ?: return

        FlowTaskApi.checkTaskSelection(this@MeetingAddUpActivity, submit)
                .subscribe(object : AuthAwareObserver<BaseResponseModel<Boolean>>(this@MeetingAddUpActivity) {
                    override fun onNext(selectCompleteResponse: BaseResponseModel<Boolean>) {
                        super.onNext(selectCompleteResponse)
                        if (selectCompleteResponse.status > 0) {
                            val section = sectionAdapter
                                    .getSection("attachment") as AttachmentAddUpSection
                            if (section.items.isNotEmpty()) {
                                val fileList = ArrayList<File>()
                                for (item in section.items) {
                                    fileList.add(item.file!!)
                                }
                                uploadAttachments(addUpResponse.taskId, fileList, selectCompleteResponse.data!!)
                            } else {
                                postEvent()
                                sendTodoNotice(selectCompleteResponse.data!!, addUpResponse.taskId)
                                UiUtils.showToast(this@MeetingAddUpActivity, selectCompleteResponse.message)
                                finish()
                            }
                        } else {
                            UiUtils.showToast(this@MeetingAddUpActivity, selectCompleteResponse.message)
                        }
                    }
                })
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPreSetEvent(event: ApprovalIds) {
        val preSelMobileModel = preSelModel ?: return

        val sec = sectionAdapter.getSection("department") as SimpleSection<FormFieldItem>
        val templateId = sec.items[0].type

        val taskId = preSelMobileModel.taskId // 任务Id
        val fromActivityId = addUpResponse?.fromActivityId ?: ""
        val bpmId = if (TextUtils.isEmpty(preSelMobileModel.elementId)) "" else preSelMobileModel.elementId

        val submit = TaskSelSubmit(templateId, taskId, fromActivityId, bpmId, ArrayList(event.stepIds), ArrayList(event.empIds))
        submit.templateId = preSelMobileModel.templateId
        FlowTaskApi.submitTaskSelection(this@MeetingAddUpActivity, submit)
                .subscribe(object : AuthAwareObserver<BaseResponseModel<String>>(this@MeetingAddUpActivity) {
                    override fun onNext(baseResponseModel: BaseResponseModel<String>) {
                        // On success the screen shows the message, schedules the refresh and
                        // closes; on failure it only shows the message and stays open.
                        if (baseResponseModel.status > 0) {
                            UiUtils.showToast(this@MeetingAddUpActivity, baseResponseModel.message)
                            postEvent()
                            finish()
                        } else {
                            UiUtils.showToast(this@MeetingAddUpActivity, baseResponseModel.message)
                        }
                    }
                })
    }

    companion object {
        /**
         * Two entry points: newIntentById opens an existing meeting by id, while newIntentByDate
         * passes only a day string, so the load uses id 0 and the times are derived from that day.
         */
        fun newIntentById(context: Context, id: Int): Intent {
            val intent = Intent(context, MeetingAddUpActivity::class.java)
            intent.putExtra("id", id)
            return intent
        }

        fun newIntentByDate(context: Context, date: String): Intent {
            val intent = Intent(context, MeetingAddUpActivity::class.java)
            intent.putExtra("date", date)
            return intent
        }
    }
}
