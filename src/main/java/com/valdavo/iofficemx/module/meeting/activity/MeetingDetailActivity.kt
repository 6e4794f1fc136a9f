/*
 * Loads one meeting by its id extra, shows it as sections in a single adapter, and builds the menu
 * actions from the same detail. showDetail stores the detail, rebuilds every section, refills the
 * actions, then invalidates the options menu so onCreateOptionsMenu can hand the actions to the
 * popup provider. Each screen started for a result that returns RESULT_OK, and ending the meeting,
 * both lead back to loadDetail, which rebuilds everything from the server's fresh copy.
 */
package com.valdavo.iofficemx.module.meeting.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.core.view.MenuItemCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.attachment.AttachmentSection
import app.flow.ui.FlowPageCallback
import app.meeting.network.MeetingRepository
import app.meeting.section.MeetingDetailSection
import app.meeting.section.ParticipantSection
import app.network.ProgressObserver
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.module.meeting.R
import com.valdavo.iofficemx.module.meeting.bean.ParticipantBean
import com.valdavo.iofficemx.module.meeting.fragment.VocationInputDialog
import com.valdavo.iofficemx.module.meeting.network.model.MeetingDetail
import com.valdavo.iofficemx.module.meeting.network.model.Participant
import com.valdavo.iofficemx.module.meeting.widget.MeetingDetailProvider
import com.valdavo.iofficemx.network.model.OperationResult
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import model.DeskPopupItemModel
import repository.AttachmentRepository
import setting.SettingRepository
import javax.inject.Inject

/**
 * 会议详情: times, room and content, participants, attachments; the action menu opens the
 * participant list, leave request, reply statistics, notices and the edit screen.
 */
class MeetingDetailActivity : Hilt_MeetingDetailActivity() {

    /**
     * Passed to AttachmentSection when the detail has attachments.
     */
    @Inject
    lateinit var attachmentRepository: AttachmentRepository

    @Inject
    lateinit var loginInfoRepository: FlowPageCallback

    /**
     * A second FlowPageCallback, filled by injectNetworkService, while loginInfoRepository is
     * filled by injectSecondaryNetworkService.
     */
    @Inject
    lateinit var ioLoginService: FlowPageCallback

    @Inject
    lateinit var settingRepository: SettingRepository

    /**
     * One adapter for all sections; showDetail empties and refills it on every load.
     */
    val adapter = SectionedRecyclerViewAdapter()
    /**
     * The last loaded detail, null until the first load; openParticipants does nothing while it is
     * null.
     */
    private var detail: MeetingDetail? = null
    /**
     * Lazy, because the intent can only be read once the activity exists. A missing extra gives 0,
     * which is still sent to the server.
     */
    private val meetingId by lazy { intent.getIntExtra("id", 0) }
    /**
     * Menu labels paired with their handlers. The popup shows the labels in this order, and a tap
     * at position i runs handler i, so labels and handlers must come from this one list.
     */
    private val actions = ArrayList<Pair<DeskPopupItemModel, () -> Unit>>()

    companion object {
        // The screen reads only this Int id extra.
        fun createIntent(context: Context, id: Int): Intent =
            Intent(context, MeetingDetailActivity::class.java).putExtra("id", id)
    }

    /**
     * The RecyclerView is wired before loadDetail, so sections appear as soon as the first
     * response arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_meeting_detail)
        title = "会议详情"
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@MeetingDetailActivity)
            adapter = this@MeetingDetailActivity.adapter
        }
        loadDetail()
    }

    /**
     * ProgressObserver's own onNext runs first. The loading view is hidden only on success.
     */
    private fun loadDetail() {
        MeetingRepository.getMeetingContent(this, meetingId)
            .subscribe(object : ProgressObserver<MeetingDetail>(this) {
                override fun onNext(t: MeetingDetail) {
                    super.onNext(t)
                    findViewById<LoadingView>(R.id.loadingView).setStatus(LoadingView.LoadStatus.Gone)
                    showDetail(t)
                }
            })
    }

    /**
     * Null user names and reasons become empty strings, the third argument is always an empty
     * string, and leader marks entries from the leader list.
     */
    private fun toBean(participant: Participant, leader: Boolean) =
        ParticipantBean(participant.userId, participant.userName ?: "", "", participant.signTime,
            leader, participant.isSelect, participant.isCancel, participant.reason ?: "")

    /**
     * removeAllSections makes a reload replace the sections instead of adding a second copy. The
     * section lists participants only, because leaders are passed on solely to the participant
     * screen. Attachments get a section only when the list is non-empty. The final
     * invalidateOptionsMenu rebuilds the menu from the fresh actions.
     */
    private fun showDetail(model: MeetingDetail) {
        detail = model
        adapter.removeAllSections()
        adapter.addSection("detail", MeetingDetailSection(model))
        val participants = ArrayList(model.participants.map { toBean(it, false) })
        adapter.addSection("participants", ParticipantSection(participants, getString(R.string.mt_detail_participants)).apply {
            buttonText = "查看"
            headerClickListener = { openParticipants() }
        })
        if (!model.attachments.isNullOrEmpty()) {
            adapter.addSection("Attachment", AttachmentSection(this, attachmentRepository, model.attachments))
        }
        adapter.notifyDataSetChanged()
        buildActions(model)
        invalidateOptionsMenu()
    }

    /**
     * Six entries are always added, and the leave entry only when actionRight.askForLeave is true:
     * with it the menu has seven entries, leave second. Both notification screens use request code
     * 2 and the edit screen 3, but onActivityResult ignores the code.
     */
    private fun buildActions(model: MeetingDetail) {
        actions.clear()
        actions.add(DeskPopupItemModel("参会人员", R.drawable.ic_svg_circulation_add_theme_24dp) to ::openParticipants)
        if (model.actionRight?.askForLeave == true) {
            actions.add(DeskPopupItemModel("请假", R.drawable.ic_svg_circulation_add_theme_24dp) to {
                VocationInputDialog().apply { setRecordId(meetingId) }.show(supportFragmentManager, "vocation")
            })
        }
        actions.add(DeskPopupItemModel("回执统计", R.drawable.ic_svg_circulation_add_theme_24dp) to {
            startActivity(MeetingReceiptActivity.createIntent(this, meetingId))
        })
        actions.add(DeskPopupItemModel("发送通知", R.drawable.ic_svg_circulation_add_theme_24dp) to {
            startActivityForResult(SendNotificationActivity.createIntent(this, meetingId, false), 2)
        })
        actions.add(DeskPopupItemModel("撤销会议", R.drawable.ic_svg_circulation_add_theme_24dp) to {
            startActivityForResult(SendNotificationActivity.createIntent(this, meetingId, true), 2)
        })
        actions.add(DeskPopupItemModel("附件编辑", R.drawable.ic_svg_circulation_add_theme_24dp) to {
            startActivityForResult(MeetingEditActivity.createIntent(this, model), 3)
        })
        // On success, shows the server's message and reloads, so the screen reflects the ended
        // meeting.
        actions.add(DeskPopupItemModel("结束会议", R.drawable.ic_svg_circulation_add_theme_24dp) to {
            MeetingRepository.setMeetingFinished(this, meetingId)
                .subscribe(object : ProgressObserver<OperationResult>(this) {
                    override fun onNext(t: OperationResult) {
                        super.onNext(t)
                        showShortToast(t.message)
                        loadDetail()
                    }
                })
        })
    }

    /**
     * Both lists are built fresh from the stored detail, and canAdd is false when actionRight is
     * missing.
     */
    private fun openParticipants() {
        val model = detail ?: return
        val leaders = ArrayList(model.leaders.map { toBean(it, true) })
        val participants = ArrayList(model.participants.map { toBean(it, false) })
        val canAdd = model.actionRight?.CanAddMeetingUser ?: false
        startActivityForResult(ParticipantsListActivity.getIntentBuilder(this, meetingId, participants, leaders, canAdd), 1)
    }

    /**
     * Before the first detail arrives, actions is empty and no menu is inflated. The
     * invalidateOptionsMenu call in showDetail brings control back here once actions exist.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (actions.isEmpty()) return super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_meeting_detail, menu)
        // built on this screen: its popup dims this activity's window
        val provider = MeetingDetailProvider(this)
        MenuItemCompat.setActionProvider(menu.findItem(R.id.action_more), provider)
        provider.setMenuItems(ArrayList(actions.map { it.first }))
        // index is a position among the labels set on the line above, so it indexes actions
        // directly.
        provider.setItemClickListener { _, index -> actions[index].second() }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * requestCode is not checked: the participants (1), notice (2) and edit (3) screens all cause
     * a reload on RESULT_OK, and any other result keeps the current view.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            loadDetail()
        }
    }
}
