/*
 * Screen that fetches notice details for one meeting, lays them out as an editable sectioned form,
 * and submits either a notice or a circulation request. onCreate sets up the list, then
 * loadNoticeInfo fetches data and bindNoticeInfo builds the sections under string keys. Later,
 * buildNoticeModel and onActivityResult look sections up by those same keys and item positions, so
 * the keys and layout must stay in step. The selectedParticipants list is shared by the user
 * section, the picker result handler and the outgoing model. The revocation flag comes from the
 * intent and decides whether a confirm dialog is shown and whether refresh events are posted after
 * success.
 */
package com.valdavo.iofficemx.module.meeting.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.AvatarUtils
import app.util.UiUtils
import app.meeting.CheckableItem
import app.meeting.network.MeetingRepository
import app.attachment.OperationButtonSection
import app.network.AuthAwareObserver
import app.network.ProgressObserver
import api.ApiClient
import event.RefreshEvent
import app.meeting.MeetingRefreshEvent
import com.valdavo.iofficemx.common.base.BaseActivity
import com.valdavo.iofficemx.common.dialog.ConfirmDialogBuilder
import com.valdavo.iofficemx.common.dialog.ConfirmListener
import com.valdavo.iofficemx.common.widget.LoadingView
import cn.rongcloud.sealmeeting.BR
import app.archives.form.FormFieldItem
import app.archives.form.FooterFieldItem
import section.SimpleSection
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import com.valdavo.iofficemx.module.meeting.R
import app.meeting.section.SettingSection
import app.meeting.section.ParticipantSection
import com.valdavo.iofficemx.module.meeting.bean.ParticipantBean
import com.valdavo.iofficemx.module.meeting.network.model.SendCirculationModel
import com.valdavo.iofficemx.module.meeting.network.model.SendNoticeInfoModel
import com.valdavo.iofficemx.module.meeting.network.model.SendNoticeInfoReqModel
import com.valdavo.iofficemx.module.meeting.network.model.SendNoticeModel
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.BaseResponseModel
import com.valdavo.iofficemx.network.model.OperationResult
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus

/**
 * 发送会议通知
 */
class SendNotificationActivity : BaseActivity() {

    /**
     * Set in onNext before bindNoticeInfo runs, because setupUsersSection reads this field rather
     * than the bound argument.
     */
    var noticeInfo: SendNoticeInfoModel? = null
    val adapter = SectionedRecyclerViewAdapter()
    /**
     * One list instance that is handed to ParticipantSection and to SendNoticeModel; it is changed
     * in place, never reassigned, so every holder sees the same selection.
     */
    var selectedParticipants = ArrayList<ParticipantBean>()
    /**
     * Lazy so the intent is read on first use after creation, since an activity has no intent
     * while its fields are initialized; a missing extra gives 0.
     */
    val noticeId by lazy { intent.getIntExtra("id", 0) }
    val revocation by lazy { intent.getBooleanExtra("revocation", false) }

    companion object {
        /**
         * The extra keys "id" and "revocation" must match the lazy reads of noticeId and
         * revocation.
         */
        fun createIntent(context: Context, id: Int, revocation: Boolean): Intent {
            val intent = Intent(context, SendNotificationActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("revocation", revocation)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.meeting_simple_recyclerview)
        initViews()
        loadNoticeInfo()
    }

    fun initViews() {
        setTitle("发送会议通知")
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // Hides the soft keyboard as soon as the user starts dragging the list, so form inputs
        // don't stay focused while scrolling.
        findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    UiUtils.hideKeyboardForActivity(this@SendNotificationActivity)
                }
            }
        })
        findViewById<LoadingView>(R.id.loadingView).setBackgroundColor(ContextCompat.getColor(this, R.color.widget_background))
    }

    /**
     * Sends id and revocation; the loading view shows Loading on subscribe and Gone on complete,
     * while an error shows the Error state and makes the list INVISIBLE.
     */
    fun loadNoticeInfo() {
        val reqModel = SendNoticeInfoReqModel(noticeId, revocation)
        MeetingRepository.sendNoticeInfo(this, reqModel)
                .subscribe(object : AuthAwareObserver<BaseResponseModel<SendNoticeInfoModel>>(this) {
                    override fun onComplete() {
                        super.onComplete()
                        findViewById<LoadingView>(R.id.loadingView).setStatus(LoadingView.LoadStatus.Gone)
                        findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
                    }

                    override fun onError(e: ApiException) {
                        super.onError(e)
                        findViewById<LoadingView>(R.id.loadingView).setStatus(LoadingView.LoadStatus.Error)
                        findViewById<RecyclerView>(R.id.recyclerView).visibility = View.INVISIBLE
                    }

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        findViewById<LoadingView>(R.id.loadingView).setStatus(LoadingView.LoadStatus.Loading)
                    }

                    override fun onNext(response: BaseResponseModel<SendNoticeInfoModel>) {
                        super.onNext(response)
                        // Must come before bindNoticeInfo, since the user section builds its
                        // defaults from this field.
                        noticeInfo = response.data
                        bindNoticeInfo(response.data)
                    }
                })
    }

    fun bindNoticeInfo(response: SendNoticeInfoModel) {
        // Clears earlier sections so a second bind doesn't add duplicate keys.
        adapter.removeAllSections()

        // 标题
        val titleList = mutableListOf<FormFieldItem>()
        // A single item; buildNoticeModel reads items[0].value of this section as the title.
        titleList.add(FormFieldItem(0, "标题", response.title, "请输入标题", 1))
        val titleSection = SimpleSection(titleList, getString(R.string.mt_add_up_contactor),
                R.layout.widget_form_input, BR.inputModel)
        titleSection.setHasHeader(false)
        adapter.addSection("title", titleSection)

        // 内容
        val contentList = mutableListOf<FooterFieldItem>()
        contentList.add(FooterFieldItem("", response.content, getString(R.string.mt_add_up_content_placeholder)))
        val contentSection = SimpleSection(contentList, getString(R.string.mt_add_up_content),
                R.layout.widget_form_multiple_input, BR.multipleInputModel)
        adapter.addSection("content", contentSection)

        // 设置
        setupSettingSection()

        // 用户
        setupUsersSection()

        // Sections are added in display order: title, content, settings, users, circulation
        // button, send button.
        setupCirculationSection()
        // 发送按钮
        setupSendSection()

        adapter.notifyDataSetChanged()
    }

    /**
     * buildNoticeModel reads the settings by index, so index 0 is the SMS option (checked by
     * default) and index 1 is the notify-admin option (unchecked by default).
     */
    fun setupSettingSection() {
        val settingSection = SettingSection(this, "设置")
        val items = settingSection.settings
        items.add(CheckableItem("发送短信", true))
        items.add(CheckableItem("知会管理员", false))
        adapter.addSection("setting", settingSection)
        // Any toggle redraws the whole adapter rather than a single row.
        settingSection.onToggle = { _: ImageView, _: Int ->
            adapter.notifyDataSetChanged()
        }
    }

    fun setupUsersSection() {
        // 默认选择的参会人员
        val serverUrl = ApiClient.getBaseUrl(this)
        // Users on the no-receipt list become the default selection; a null list gives an empty
        // selection.
        val defaultParticipants = noticeInfo?.noReceiList?.map {
            val avatarUrl = AvatarUtils.getAvatarUrl(serverUrl, it.userId)
            return@map ParticipantBean(it.userId, it.userName, avatarUrl)
        } ?: mutableListOf()
        // Appends to the shared list that the section below displays.
        selectedParticipants.addAll(ArrayList(defaultParticipants))

        val participantsSection = ParticipantSection(selectedParticipants,
                "选择人员（默认已选未回执的人员）")
        participantsSection.buttonText = getString(R.string.select)
        // Opens the picker with every user: no-receipt users first, then receipt users, each
        // marked selected if its userId is already in selectedParticipants. For example, if user 7
        // is selected and appears in receiList, that entry arrives pre-checked. The result comes
        // back to onActivityResult under request code 1.
        participantsSection.headerClickListener = { _ ->
            // 未回执和已回执的人员都列出，已选的保持勾选
            val noReceipts = noticeInfo?.noReceiList?.map {
                // Matches by userId only, scanning the current selection once for each listed
                // user.
                val selected = selectedParticipants.any { item -> item.userId == it.userId }
                return@map ParticipantBean(it.userId, it.userName,
                        AvatarUtils.getAvatarUrl(serverUrl, it.userId), selected = selected)
            } ?: mutableListOf()
            val items = ArrayList(noReceipts)
            val receipts = noticeInfo?.receiList?.map {
                val selected = selectedParticipants.any { item -> item.userId == it.userId }
                return@map ParticipantBean(it.userId, it.userName,
                        AvatarUtils.getAvatarUrl(serverUrl, it.userId), selected = selected)
            } ?: mutableListOf()
            items.addAll(ArrayList(receipts))
            // 列表
            val intent = LeaderListActivity.createIntent(this, items)
            startActivityForResult(intent, 1)
        }
        adapter.addSection("user", participantsSection)
    }

    /**
     * In revocation mode the send is gated behind a confirm dialog; otherwise it sends at once.
     */
    fun setupSendSection() {
        val sendSection = OperationButtonSection("发送")
        sendSection.setOnButtonClick { _ ->
            if (revocation) {
                val confirmDialog = ConfirmDialogBuilder(this).setTitle("是否撤销会议且发送消息通知？")
                confirmDialog.setConfirmListener(object : ConfirmListener {
                    override fun onConfirm() {
                        sendNotice()
                    }
                })
                confirmDialog.show()
            } else sendNotice()
        }
        adapter.addSection("save", sendSection)
    }

    /**
     * Same confirm gating as the send button, but for circulation.
     */
    fun setupCirculationSection() {
        val CircSection = OperationButtonSection("转传阅")
        CircSection.setOnButtonClick { _ ->
            if (revocation) {
                val confirmDialog = ConfirmDialogBuilder(this).setTitle("是否撤销会议且转传阅？")
                confirmDialog.setConfirmListener(object : ConfirmListener {
                    override fun onConfirm() {
                        sendCirculation()
                    }
                })
                confirmDialog.show()
            } else sendCirculation()
        }
        adapter.addSection("cir", CircSection)
    }

    /**
     * Stops before any network call when validate fails; validate itself shows the toast.
     */
    fun sendNotice() {
        val sendNoticeModel = buildNoticeModel()
        if (!validate(sendNoticeModel)) return

        MeetingRepository.sendNotice(this, sendNoticeModel)
                .subscribe(object : ProgressObserver<OperationResult>(this) {
                    override fun onNext(response: OperationResult) {
                        super.onNext(response)
                        // A status above 0 counts as success and closes the screen; in revocation
                        // mode two refresh events are posted first so other listeners can reload.
                        // A non-empty server message is shown as a toast whether or not the call
                        // succeeded.
                        if (response.status > 0) {
                            if(revocation){
                                EventBus.getDefault().post(RefreshEvent())
                                EventBus.getDefault().post(MeetingRefreshEvent())
                            }
                            finish()
                        }
                        if (response.message.isNotEmpty()) {
                            UiUtils.showToastSafe(this@SendNotificationActivity, response.message)
                        }
                    }
                })
    }

    fun sendCirculation() {
        // Only the id and revocation flag are sent; the form fields and the chosen recipients are
        // not part of this request.
        val sendNoticeModel = SendCirculationModel(noticeId, revocation)

        MeetingRepository.sendCirculation(this, sendNoticeModel)
                .subscribe(object : ProgressObserver<OperationResult>(this) {
                    override fun onNext(response: OperationResult) {
                        super.onNext(response)
                        if (response.status > 0) {
                            if(revocation){
                                EventBus.getDefault().post(RefreshEvent())
                                EventBus.getDefault().post(MeetingRefreshEvent())
                            }
                            finish()
                        }
                        if (response.message.isNotEmpty()) {
                            UiUtils.showToastSafe(this@SendNotificationActivity, response.message)
                        }
                    }
                })
    }
    /**
     * Request code 1 matches the picker launched from the user section header.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // 更新参会人
        if (requestCode == 1 && resultCode == RESULT_OK && intent != null) {
            val participantSection = adapter.getSection("user") as ParticipantSection
            val participants = intent.getParcelableArrayListExtra<ParticipantBean>("leaders")
            if (participants != null) {
                // This local list shadows the field; the field is reached through this below.
                val selectedParticipants = arrayListOf<ParticipantBean>()
                // Keeps only the entries the picker returned as selected.
                participants.forEach {
                    if (it.selected) {
                        selectedParticipants.add(it)
                    }
                }
                participantSection.updateParticipants(selectedParticipants)

                adapter.notifyDataSetChanged()

                // Clears and refills the shared list instead of replacing it, so
                // ParticipantSection and later models keep pointing at the same instance.
                this.selectedParticipants.clear()
                this.selectedParticipants.addAll(selectedParticipants)
            }
        }
    }

    /**
     * Reads the current values back out of the sections by key and position, which relies on the
     * layout built in bindNoticeInfo; the casts fail if a key holds another section type.
     */
    fun buildNoticeModel(): SendNoticeModel {
        val titleSection = adapter.getSection("title") as SimpleSection<FormFieldItem>
        val title = titleSection.items[0].value

        val contentSection = adapter.getSection("content") as SimpleSection<FooterFieldItem>
        val content = contentSection.items[0].value

        val settingSection = adapter.getSection("setting") as SettingSection
        val isSendSms = settingSection.settings[0].getIsChecked()
        val isKnow = settingSection.settings[1].getIsChecked()

        // Passes the shared selectedParticipants list itself as the recipient list.
        return SendNoticeModel(noticeId, title, content, isSendSms, isKnow,
                selectedParticipants, revocation)
    }

    /**
     * Checks run in order (title, then the model's message field, then recipients), and only the
     * first failure is shown.
     */
    fun validate(model: SendNoticeModel): Boolean {
        if (model.title.isEmpty()) {
            showShortToast("请输入标题")
            return false
        }
        if (model.message.isEmpty()) {
            showShortToast("请输入内容")
            return false
        }
        // Fails only when the recipient list is present and empty; a null list passes.
        if (model.participants?.isEmpty() == true) {
            showShortToast("请选择接收人")
            return false
        }
        return true
    }
}
