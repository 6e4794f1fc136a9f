/*
 * Shows one circulation item and lets the user act on it: the detail is loaded from CirculationApi
 * by msgId and dbVersion, then rendered as header, attachment and discussion sections in a single
 * SectionedRecyclerViewAdapter. The loaded detail's actionRight flags decide which ChatUI menu
 * entries and action bar items appear, and every action handler reads the stored detail. Actions
 * such as confirm, mark, delete, recall, forward, favorite, upload and discuss each call one
 * CirculationApi or AttachmentApi method. On success they post an EventBus event so other screens
 * can refresh, and then either finish or update the sections in place. The activity also
 * subscribes to EventBus for push notifications and download progress, so registration in onCreate
 * must be matched by unregistration in onDestroy.
 */
package com.valdavo.iofficemx.module.circulation.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import androidx.core.view.MenuItemCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.attachment.AttachmentSection
import com.valdavo.gallery.library.MultiImageSelectorActivity
import app.api.AttachmentApi
import app.api.CirculationApi
import com.alibaba.android.arouter.launcher.ARouter
import com.valdavo.iofficemx.common.dialog.AttAddDialog
import com.valdavo.iofficemx.common.dialog.ListCallback
import com.valdavo.iofficemx.common.widget.ListMenuProvider
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.common.widget.actionSheet.ActionSheetDialogFragment
import com.valdavo.iofficemx.module.circulation.R
import com.valdavo.iofficemx.module.circulation.bean.DiscussionBean
import com.valdavo.iofficemx.module.circulation.databinding.CirculationActivityCirculationInfoBinding
import com.valdavo.iofficemx.module.circulation.fragment.ConfirmFragment
import com.valdavo.iofficemx.module.db.model.NotificationType
import com.valdavo.iofficemx.network.cache.NetworkCache
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.OperationResult
import com.valdavo.iofficemx.network.model.attachment.IoFileAtt
import com.valdavo.iofficemx.network.model.circulation.CirculationDetail
import com.valdavo.iofficemx.network.model.circulation.Discussion
import com.valdavo.iofficemx.network.model.privilege.SelectModel
import com.valdavo.widgets.chatUI.ChatUI
import com.valdavo.widgets.chatUI.ChatUIMenuItem
import app.download.DownloadRequest
import app.download.NamedItem
import app.model.primitive.CirIdList
import app.model.primitive.Depth
import app.model.primitive.Flagged
import app.model.primitive.ItemIndex
import app.model.primitive.Offset
import app.model.primitive.PageSize
import app.model.primitive.CirculationRefreshEvent
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import java.io.File
import java.util.Locale
import javax.inject.Inject
import app.flow.ui.FlowPageCallback
import app.network.AttachmentSubscriber
import app.network.AuthAwareObserver
import app.network.ProgressObserver
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import repository.AttachmentRepository
import repository.NotificationRepository
import setting.SettingRepository
import circulation.ui.CirculationBaseInfoSection
import circulation.ui.CirculationDiscussSection
import util.StorageUtils
import app.util.UiUtils
import io.reactivex.disposables.Disposable
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * Activity for one circulation item; the dependencies below are field-injected through the
 * Hilt-generated base class and are ready once super.onCreate returns.
 */
class CirculationInfoActivity : Hilt_CirculationInfoActivity() {
    private lateinit var binding: CirculationActivityCirculationInfoBinding
    /**
     * One adapter is kept for the activity's lifetime; sections are looked up by the keys
     * "Attachment" and "DiscussSection", so those strings must match everywhere they are used.
     */
    private val adapter = SectionedRecyclerViewAdapter()
    /**
     * Item id from the launching intent; stays 0 if the extra is missing, and every API call and
     * posted event uses it as is.
     */
    private var msgId = 0
    /**
     * 1 when the logged-in approver created the item (set at the end of each successful load),
     * otherwise 0; it selects delete versus move-to-recycle and controls the delete menu.
     */
    private var role = 0
    /**
     * Null until the first successful load; many handlers test it to tell a first load from a
     * reload, or skip work when nothing is loaded yet.
     */
    private var detail: CirculationDetail? = null // 详情
    /**
     * Passed to every API call together with msgId; the default "Buildin" also applies when the
     * intent carries no value.
     */
    private var dbVersion = "Buildin"

    @Inject
    lateinit var attachmentRepository: AttachmentRepository

    @Inject
    lateinit var loginInfoRepository: FlowPageCallback

    @Inject
    lateinit var ioLoginService: FlowPageCallback

    @Inject
    lateinit var notificationRepository: NotificationRepository


    @Inject
    lateinit var settingRepository: SettingRepository

    /**
     * Order matters: the binding must exist before initViews, msgId and dbVersion must be read
     * before getMsgInfo, and EventBus is registered before the first load starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.circulation_detail)
        binding = CirculationActivityCirculationInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        msgId = intent.getIntExtra(INTENT_ID, 0)
        dbVersion = intent.getStringExtra(INTENT_DB_VERSION) ?: "Buildin"
        EventBus.getDefault().register(this)
        initViews()
        getMsgInfo()
        // Marks notifications of the message type keyed by msgId as read as soon as the screen
        // opens.
        clearNotification()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate so the bus holds no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this)
    }

    private fun clearNotification() {
        notificationRepository.markReadByType(
            msgId.toString(), NotificationType.NotificationTypeMsg
        )
    }

    /**
     * Sets up a vertical list bound to the shared adapter, wires the loading view's reload button,
     * and configures the reply bar; the sections themselves are added only when data arrives.
     */
    private fun initViews() {
        binding.recyclerView.layoutManager = LinearLayoutManager(
            this, LinearLayoutManager.VERTICAL, false
        )
        binding.recyclerView.adapter = adapter
        binding.loadingView.setReloadListener { onReloadClick(it) }
        // 新增一行回复栏
        setupChatUI()
    }

    private fun onReloadClick(view: View) {
        getMsgInfo()
    }

    /**
     * Styles the send button with the theme primary color and rounded corners, points voice
     * recording at the record directory with the "msg" tag, and routes recorded files to
     * uploadRecord.
     */
    private fun setupChatUI() {
        val drawable = GradientDrawable().apply {
            setColor(UiUtils.getPrimaryColor(this@CirculationInfoActivity))
            cornerRadius = UiUtils.dpToPx(resources.getDimension(R.dimen.corner), this@CirculationInfoActivity).toFloat()
        }
        binding.chatUI.setBtnSendDiscussionBackground(drawable)
        binding.chatUI.setRecordData(StorageUtils.getRecordDir(this), "msg") { s: String, s1: String, l: Long -> uploadRecord(s, s1, l) }

        binding.chatUI.setChatUIListener(object : ChatUI.ChatUIListener {
            @SuppressLint("CheckResult")
            override fun askForPermission(): Boolean {
                // Starts as false and is set only inside the subscriber callback of the permission
                // request.
                var res = false
                RxPermissions(this@CirculationInfoActivity)
                    .request(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe {
                            granted -> res = granted
                    }
                return res
            }

            override fun sendDiscussionListener(discuss: String) {
                // Trimming with it <= ' ' removes spaces and control characters, so input such as
                // "  \n" counts as empty and only shows a toast.
                if (discuss.trim { it <= ' ' }.isEmpty()) {
                    showShortToast(R.string.circulation_input_not_null)
                } else {
                    // Disabling send here stops a second tap while the request is being built;
                    // sendDiscussion re-enables it when the request completes or fails.
                    binding.chatUI.setSendEnable(false)
                    sendDiscussion(discuss)
                }
            }
        })
    }

    // 上传文件
    @SuppressLint("CheckResult")
    private fun pickFile() {
        // Opens the attachment picker sheet and uploads only the first selected path.
        AttAddDialog.showActionSheet(this@CirculationInfoActivity, supportFragmentManager, object : ListCallback {
            override fun onFilesSelected(files: List<String>) {
                val file = File(files[0])
                uploadAttachment(file)
            }
        }, true)
    }

    @SuppressLint("CheckResult")
    private fun pickPicture() {
        // Asks for camera and storage access; the picker opens either way, and the result only
        // decides whether the camera option is shown.
        RxPermissions(this).request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
            .subscribe(this::onCameraPermission)
    }

    /**
     * Dispatches a ChatUI menu tap by the item id stored in the list built by updateActionButtons;
     * i indexes that same list, and the grid is hidden first so it does not stay open behind the
     * next screen.
     */
    private fun onMenuItemSelected(items: ArrayList<ChatUIMenuItem>, view: AdapterView<*>, view1: View, i: Int, l: Long) {
        binding.chatUI.setAttGridViewVisibility(false)
        // Ids mix string and drawable resource ids because updateActionButtons stores a string id
        // for notify, forward and confirm, and a drawable id for picture and file; both sides must
        // agree.
        val resId = items[i].getItemId()
        if (resId == R.string.circulation_confirm) { // 确认
            showConfirmDialog()
        } else if (resId == R.string.circulation_menu_notify) { // 通知
            openSelectEmp()
        } else if (resId == R.string.circulation_menu_transmit) { // 转发
            forward()
        } else if (resId == R.drawable.ic_svg_circulation_menu_picture) { // 图片
            pickPicture()
        } else if (resId == R.drawable.ic_svg_circulation_menu_file) { // 文件
            pickFile()
        }
    }

    /**
     * Loads or reloads the detail and rebuilds every section from it; addMembers, the member list
     * result and pushed notifications call this again.
     */
    fun getMsgInfo() {
        binding.loadingView.setStatus(LoadingView.LoadStatus.Loading)
        CirculationApi.getCirculationDetail(this, msgId, dbVersion, true, 0, false)
            .subscribe(object : AuthAwareObserver<CirculationDetail>(this@CirculationInfoActivity) {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // The first load shows the LoadingView; reloads after detail exists use the
                    // progress dialog instead. onComplete and onError dismiss the dialog under the
                    // same condition.
                    if (detail != null) {
                        showProgressDialog()
                    }
                }

                override fun onNext(dat: CirculationDetail) {
                    super.onNext(dat)
                    // Hides the loading view on every success, including reloads that used the
                    // progress dialog.
                    binding.loadingView.setStatus(LoadingView.LoadStatus.Gone)
                    detail = dat
                    // Clearing first keeps a reload from stacking a second copy of each section.
                    adapter.removeAllSections()
                    // add header
                    val headerSection = CirculationBaseInfoSection(detail!!)
                    adapter.addSection(headerSection)

                    // add attachment
                    if (detail!!.ioFileAttArr.size > 0) {
                        val attSection = AttachmentSection(this@CirculationInfoActivity, attachmentRepository, detail!!.ioFileAttArr)
                        attSection.setOnHeaderClickListener {
                            // Toggles expansion and redraws the whole adapter because the header
                            // state changes how many rows the section shows.
                            attSection.getHeader().setExpanded(!attSection.getHeader().isExpanded())
                            adapter.notifyDataSetChanged()
                        }
                        adapter.addSection("Attachment", attSection)
                    }
                    // add discussion
                    if (detail!!.msgDiscussList.size > 0) {
                        val ds = detail!!.msgDiscussList
                        // Each Discussion is copied into a DiscussionBean that also carries the
                        // semantic time format setting.
                        val list: MutableList<DiscussionBean> = ArrayList(ds.size)
                        for (d in ds) {
                            val bean = DiscussionBean(d.empId, d.name, d.content, d.createDate)
                            bean.enableSemanticTimeFormat = enableSemanticTimeFormat
                            list.add(bean)
                        }
                        addDiscussionSection(list)
                    }
                    adapter.notifyDataSetChanged()

                    // update buttons
                    updateActionButtons()

                    // 自动确认
                    if (dat.actionRight.isAutoConfirm) {
                        // When the server marks this item as auto-confirm, a CirIdList with only
                        // this id is posted so listeners can treat it as confirmed.
                        val cirList = CirIdList(listOf(msgId))
                        EventBus.getDefault().post(cirList)
                    }

                    // For example, an approver id of 12 and a detail empId of 12 gives role 1; any
                    // other pair gives 0.
                    role = if (ioLoginService.approver.id == dat.empId) {
                        1
                    } else {
                        0
                    }
                }

                override fun onError(e: ApiException) {
                    super.onError(e)
                    // A failed reload also switches the loading view to its error state, even
                    // though older content was shown before.
                    binding.loadingView.setStatus(LoadingView.LoadStatus.Error)
                    if (detail != null) {
                        dismissProgressDialog()
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                    if (detail != null) {
                        dismissProgressDialog()
                    }
                }
            })
    }

    /**
     * Evaluated once on first use; only the exact setting value "true" enables favorites, and a
     * missing setting counts as disabled.
     */
    private val enableFavorite by lazy {
        val employee = loginInfoRepository.approver
        val userName = employee.userName
        val setting = settingRepository.getSetting(userName, "MoaSetting", "ShowFavoriteCirculation")
        setting?.value == "true"

    }
    /**
     * Defaults to enabled: a missing setting or an empty value gives true, "true" gives true, and
     * any other value such as "false" gives false.
     */
    private val enableSemanticTimeFormat: Boolean by lazy {
        val employee = loginInfoRepository.approver
        val userName = employee.userName
        val setting = settingRepository.getSetting(userName, "MoaSetting", "SemanticTimeFormat")
        val temp = setting?.value ?: ""
        temp.isEmpty() || temp == "true"
    }

    /**
     * Needs a loaded detail; applies its actionRight flags to the reply bar, builds the ChatUI
     * menu, and asks for the action bar menu to be prepared again.
     */
    private fun updateActionButtons() {
        val actionRight = detail!!.actionRight

        // 上传附件
        if (!actionRight.isCanUploadAtt) {
            // Voice recording is switched off when attachments cannot be uploaded, since
            // recordings are sent as attachments.
            binding.chatUI.disabledRecord()
        }
        // 评阅（备注）
        val editText = binding.chatUI.findViewById<EditText>(R.id.etDiscuss)
        // The reply field is looked up inside ChatUI by its id; when discussion is not allowed it
        // is disabled and given a fixed hint.
        editText.isEnabled = actionRight.isCanDiscuss
        editText.hint = if (actionRight.isCanDiscuss) "" else "当前不能评论"

        // 隐藏评阅布局
        if (actionRight.isCanConfirmMsg || actionRight.isCanReConfirmMsg || actionRight.isCanDiscuss || actionRight.isCanUploadAtt && detail!!.status != 3 || actionRight.isCanAddEmp) {
            binding.chatUI.visibility = View.VISIBLE
            // 添加菜单
            val list = ArrayList<ChatUIMenuItem>()
            // Picture and file entries use the same status check as the visibility test above, so
            // the bar is never shown for upload alone at status 3.
            if (actionRight.isCanUploadAtt && detail!!.status != 3) {
                list.add(ChatUIMenuItem(this, R.drawable.ic_svg_circulation_menu_picture, R.drawable.ic_svg_circulation_menu_picture, R.string.image))
                list.add(ChatUIMenuItem(this, R.drawable.ic_svg_circulation_menu_file, R.drawable.ic_svg_circulation_menu_file, R.string.file))
            }
            if (actionRight.isCanAddEmp) {
                list.add(ChatUIMenuItem(this, R.string.circulation_menu_notify, R.drawable.ic_svg_circulation_menu_notice, R.string.circulation_menu_notify))
            }
            if (actionRight.isCanForward) {
                list.add(ChatUIMenuItem(this, R.string.circulation_menu_transmit, R.drawable.ic_svg_circulation_menu_transmit, R.string.circulation_menu_transmit))
            }
            if (actionRight.isCanConfirmMsg) {
                list.add(ChatUIMenuItem(this, R.string.circulation_confirm, R.drawable.ic_svg_circulation_menu_confirm, R.string.circulation_confirm))
            }
            // The listener passes the same list so onMenuItemSelected can map the tapped position
            // back to its item id.
            binding.chatUI.initFuncGridView(list) { view, view1, i, l -> onMenuItemSelected(list, view, view1, i, l) }
        } else binding.chatUI.visibility = View.GONE

        // update actionbar menu
        invalidateOptionsMenu()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_msg_detail, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // All four items are hidden first, so before the detail loads the menu shows none of them.
        val star = menu.findItem(R.id.action_start)
        star.isVisible = false

        val mark = menu.findItem(R.id.action_msg_mark)
        mark.isVisible = false

        val delete = menu.findItem(R.id.action_delete)
        delete.isVisible = false

        val person = menu.findItem(R.id.action_msg_person)
        person.isVisible = false
        if (detail != null) {
            star.setIcon(if (detail!!.isFavorite) R.drawable.ic_star else R.drawable.ic_star_border)
            star.setTitle(if (detail!!.isFavorite) "取消收藏" else "收藏")
            // The star icon and title follow the current favorite flag, but the item is shown only
            // when the favorite setting is enabled.
            star.isVisible = enableFavorite
            val empId = detail!!.empId
            // Compared with the cached user id rather than the approver used for role; when they
            // match, the mark menu stays hidden.
            val isCharger = empId == NetworkCache.getInstance().getUserInfo(this).id
            if (!isCharger) { //主办人没有标记菜单
                mark.isVisible = true
                // Index 0 of this list is always mark-read and index 1 exists only when confirming
                // is allowed; onMarkMenuItemClick relies on that order.
                val list = ArrayList<String>()
                list.add(getString(R.string.circulation_action_mark_read))
                if (detail!!.actionRight.isCanConfirmMsg) { // 可不可以拆封
                    list.add(getString(R.string.circulation_action_mark_unseal))
                }
                val p = ListMenuProvider(this, R.drawable.ic_svg_circulation_mark_white_20dp, list, 1)
                p.setOnItemClickListener { view, i -> onMarkMenuItemClick(view, i) }
                MenuItemCompat.setActionProvider(mark, p)
            }

            // 新增到 右上角菜单
            if (role == 0 || role == 1 && detail!!.actionRight.isCanDelMsg) {
                delete.isVisible = true
            }

            person.isVisible = true
        }
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Maps the mark menu position built in onPrepareOptionsMenu to an action; any other position
     * is ignored.
     */
    private fun onMarkMenuItemClick(view: View, i: Int) {
        when (i) {
            0 ->  // 已阅
                markRead("已阅")

            1 ->  // 待确认
                markUnconfirmed()
        }
    }

    private fun onCameraPermission(granted: Boolean) {
        // The gallery picker returns the chosen paths as "select_result" under request code 3.
        startActivityForResult(Intent(this, MultiImageSelectorActivity::class.java)
            .putExtra("show_camera", granted).putExtra("max_select_count", 9).putExtra("select_count_mode", 1), 3)
    }

    /**
     * Only the member list branch with a loaded detail consumes the event; the other branches
     * still fall through to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.action_msg_person) { // 选择人员
            if (detail != null) {
                openMemberList()
                return true
            }
        } else if (id == R.id.action_delete) {
            showDeleteConfirmDialog()
        } else if (id == R.id.action_start && detail != null) {
            // Requests the opposite of the current favorite state; setFavorite updates the detail
            // only after the server succeeds.
            val newStatus = !detail!!.isFavorite
            setFavorite(newStatus)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Does nothing when there is no detail or msgSerId is 0, because the favorite calls use
     * msgSerId rather than msgId.
     */
    private fun setFavorite(favorite: Boolean) {
        val msgSerId = if (detail == null) 0 else detail!!.msgSerId
        if (msgSerId == 0) return
        if (favorite) { // 收藏
            CirculationApi.removeCirculation(this, msgSerId)
                .subscribe(object : ProgressObserver<OperationResult>(this@CirculationInfoActivity) {
                    override fun onNext(dat: OperationResult) {
                        // Favorite calls treat status 2000 as success, unlike the other operations
                        // here, which check for 1.
                        if (dat.status == 2000) {
                            EventBus.getDefault().post(Flagged(favorite, msgSerId))
                            // Stores the new flag on the detail so onPrepareOptionsMenu, triggered
                            // by the invalidate call, redraws the star from it.
                            if (detail != null) detail!!.setFavorite(favorite)
                            invalidateOptionsMenu()
                        }
                    }
                })
        } else { // 取消收藏
            CirculationApi.deleteCirculation(this, msgSerId)
                .subscribe(object : ProgressObserver<OperationResult>(this@CirculationInfoActivity) {
                    override fun onNext(dat: OperationResult) {
                        if (dat.status == 2000) {
                            EventBus.getDefault().post(Flagged(favorite, msgSerId))
                            if (detail != null) detail!!.setFavorite(favorite)
                            invalidateOptionsMenu()
                        }
                    }
                })
        }
    }

    private fun forward() {
        // Fetches the item as a model, sets its receivers from msgId, and opens the compose screen
        // with it under request code 6.
        CirculationApi.getCirculationByModel(this, msgId, dbVersion).subscribe(object : ProgressObserver<CirculationDetail>(this@CirculationInfoActivity) {
            override fun onNext(dat: CirculationDetail) {
                super.onNext(dat)
                val intent = Intent(
                    this@CirculationInfoActivity, CirculationAddUpActivity::class.java
                )
                val extras = Bundle()
                dat.setReceiverByCirId(msgId) // 准备转发对象
                extras.putSerializable("info", dat)
                intent.putExtras(extras)
                startActivityForResult(intent, 6)
            }
        })
    }

    /**
     * The member screen gets id, dbVersion and, when adding is allowed or the detail has no rights
     * yet, an addEmp flag; request code 7 reloads on return.
     */
    private fun openMemberList() {
        val intent = Intent(this@CirculationInfoActivity, CirculationMemberActivity::class.java)
        intent.putExtra("id", msgId)
        intent.putExtra("dbVersion", dbVersion)
        val canAddEmp = detail?.actionRight?.isCanAddEmp ?: true
        if (canAddEmp) {
            intent.putExtra("addEmp", true) // 允许添加参与人
        }
        startActivityForResult(intent, 7)
    }

    /**
     * Role 0 offers a move to recycle and role 1 a delete; only the first sheet entry (position 0)
     * acts.
     */
    private fun showDeleteConfirmDialog() {
        val title = if (role == 0) "移至回收站" else getString(R.string.circulation_delete_title)
        val list = ArrayList<String>()
        list.add(if (role == 0) "确认" else getString(R.string.delete))
        val dialog = ActionSheetDialogFragment.newInstance(title, list)
        dialog.itemStyle = Color.RED
        dialog.setOnItemClickListener { position: Int ->
            if (position == 0) {
                if (role == 0) {
                    moveToRecycle()
                }
                if (role == 1) {
                    delete()
                }
            }
        }
        dialog.show(supportFragmentManager, "DeleteDialog")
    }

    private fun delete() {
        // For favorited items the deleteCirculation request is joined with the submit through flatMap.
        // Success is judged on status 1 of the result delivered to onNext.
        if (detail != null && detail!!.isFavorite) { // 如果是收藏状态
            // Both observables are created up front; flatMap subscribes to the submit call only
            // after the first call emits, so a failure in the first skips the submit.
            val f = CirculationApi.deleteCirculation(this, msgId)
            val l = CirculationApi.submitCirculation(this, msgId, dbVersion)
            showProgressDialog()
            f.flatMap { l }.subscribe(object : AuthAwareObserver<OperationResult>(this@CirculationInfoActivity) {
                override fun onNext(operationResult: OperationResult) {
                    dismissProgressDialog()
                    if (operationResult.status == 1) {
                        // On success a PageSize carrying msgId is posted before the screen closes,
                        // so listeners can drop the item.
                        EventBus.getDefault().post(PageSize(msgId))
                        finish()
                    } else showShortToast(R.string.toast_operation_fail)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    dismissProgressDialog()
                    showShortToast(R.string.toast_operation_fail)
                }
            })
        } else {
            // Non-favorite path: only the submit call runs, and ProgressObserver shows the
            // progress dialog.
            CirculationApi.submitCirculation(this, msgId, dbVersion).subscribe(object : ProgressObserver<OperationResult>(this@CirculationInfoActivity) {
                override fun onNext(dat: OperationResult) {
                    super.onNext(dat)
                    if (dat.status == 1) {
                        EventBus.getDefault().post(PageSize(msgId))
                        finish()
                    } else {
                        showShortToast(R.string.toast_operation_fail)
                    }
                }

                override fun onError(e: ApiException) {
                    super.onError(e)
                    showShortToast(R.string.toast_operation_fail)
                }
            })
        }
    }

    /**
     * Same flow as delete but ending with recallCirculation; a favorited item first goes through
     * deleteCirculation, chained with flatMap.
     */
    private fun moveToRecycle() {
        if (detail != null && detail!!.isFavorite) { // 如果是收藏状态
            val f = CirculationApi.deleteCirculation(this, msgId)
            val l = CirculationApi.recallCirculation(this, msgId, dbVersion)
            showProgressDialog()
            f.flatMap { l }.subscribe(object : AuthAwareObserver<OperationResult>(this@CirculationInfoActivity) {
                override fun onNext(operationResult: OperationResult) {
                    dismissProgressDialog()
                    if (operationResult.status == 1) {
                        EventBus.getDefault().post(PageSize(msgId))
                        finish()
                    } else showShortToast(R.string.toast_operation_fail)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    dismissProgressDialog()
                    showShortToast(R.string.toast_operation_fail)
                }
            })
        } else {
            CirculationApi.recallCirculation(this, msgId, dbVersion).subscribe(object : ProgressObserver<OperationResult>(this@CirculationInfoActivity) {
                override fun onNext(dat: OperationResult) {
                    super.onNext(dat)
                    if (dat.status == 1) {
                        EventBus.getDefault().post(PageSize(msgId))
                        finish()
                    } else {
                        showShortToast(R.string.toast_operation_fail)
                    }
                }

                override fun onError(e: ApiException) {
                    super.onError(e)
                    showShortToast(R.string.toast_operation_fail)
                }
            })
        }
    }

    /**
     * Sends the given content as the confirm text; on status 1 a CirIdList with this id is posted
     * and the screen closes.
     */
    private fun markRead(content: String) {
        CirculationApi.confirmCirculation(this, msgId, dbVersion, content)
            .subscribe(object : ProgressObserver<OperationResult>(this@CirculationInfoActivity) {
                override fun onNext(dat: OperationResult) {
                    super.onNext(dat)
                    if (dat.status == 1) {
                        EventBus.getDefault().post(CirIdList(listOf(msgId)))
                        finish()
                    } else {
                        val message = dat.message
                        // Shows the server message when there is one and falls back to the generic
                        // failure text when it is empty.
                        if (message.isEmpty()) {
                            showShortToast(R.string.toast_operation_fail)
                        } else {
                            showShortToast(dat.message)
                        }
                    }
                }
            })
    }

    /**
     * On status 1 posts an Offset with msgId and closes; any other status only shows a toast.
     */
    private fun markUnconfirmed() {
        CirculationApi.returnCirculation(this, msgId, dbVersion).subscribe(
            object : ProgressObserver<OperationResult>(this@CirculationInfoActivity) {
                override fun onNext(dat: OperationResult) {
                    super.onNext(dat)
                    if (dat.status == 1) {
                        EventBus.getDefault().post(Offset(msgId))
                        finish()
                    } else {
                        showShortToast(R.string.toast_operation_fail)
                    }
                }
            }
        )
    }

    /**
     * The confirm dialog cannot be dismissed by tapping outside or pressing back; it gets msgId
     * and dbVersion to do its own request.
     */
    private fun showConfirmDialog() {
        val fragment = ConfirmFragment.newInstance(msgId, dbVersion)
        fragment.isCancelable = false
        fragment.show(supportFragmentManager, "ConfirmFragment")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(item: NamedItem) { // 推送过来的通知，刷新界面
        // Exact match: the modeId (name), less a "Buildin&" prefix as routeNotification reads it,
        // must equal msgId. On a match the item is reloaded, the list scrolls to its end and the
        // notification record with item.id is deleted.
        if (item.name.substringAfter("Buildin&") == msgId.toString()) {
            getMsgInfo()
            // Scrolls using the item count read at once, before the reload started above has
            // rebuilt the sections.
            binding.recyclerView.smoothScrollToPosition(adapter.itemCount)
            notificationRepository.markReadById(item.id)
        }
    }

    /**
     * Runs on the main thread and only for priority 100, so statuses are updated there alongside
     * section reloads, and the adapter is notified.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(request: DownloadRequest) {
        if (request.priority != 100) return
        // Looks the section up by key, so nothing happens when this item has no attachments yet.
        val attachmentSection = adapter.getSection("Attachment")
        if (attachmentSection is AttachmentSection) {
            attachmentSection.updateFileStatuses()
            runOnUiThread(Runnable { this.refreshAdapter() })
        }
    }

    fun refreshAdapter() {
        adapter.notifyDataSetChanged()
    }

    /**
     * Uploads under the "Circulation" module with a token of dbVersion and msgId joined by "_";
     * for example "Buildin" and 42 give "Buildin_42".
     */
    private fun uploadAttachment(file: File) {
        val token = String.format(Locale.getDefault(), "%s_%s", dbVersion, msgId)
        AttachmentApi.uploadAttachment(this, file, "Circulation", token)
            .subscribe(object : AttachmentSubscriber<IoFileAtt>(this@CirculationInfoActivity) {
                override fun onNext(att: IoFileAtt) {
                    // An ItemIndex with msgId is posted on each successful upload.
                    EventBus.getDefault().post(ItemIndex(msgId))
                    if (detail != null) {
                        // When there were no files, the section is created around the same list
                        // the detail holds and appended after any existing sections, so the add
                        // below shows up in it.
                        if (detail!!.ioFileAttArr.size == 0) {
                            val section = AttachmentSection(
                                this@CirculationInfoActivity, attachmentRepository, detail!!.ioFileAttArr
                            )
                            section.setOnHeaderClickListener {
                                section.getHeader().setExpanded(!section.getHeader().isExpanded())
                                adapter.notifyDataSetChanged()
                            }
                            adapter.addSection("Attachment", section)
                        }
                        // New files go to index 0, so the newest upload is listed first; the
                        // header count and models are then set from the full list and the header
                        // is expanded.
                        detail!!.ioFileAttArr.add(0, att)
                        val s = adapter.getSection("Attachment") as AttachmentSection
                        s.getHeader().setExpanded(true)
                        s.getHeader().setCount(detail!!.ioFileAttArr.size)
                        s.setModels(detail!!.ioFileAttArr)
                        adapter.notifyDataSetChanged()
                    }
                }
            })
    }

    /**
     * Builds the file path by joining the record directory string and the given path directly.
     */
    fun uploadRecord(path: String, token: String, size: Long) {
        uploadAttachment(File(StorageUtils.getRecordDir(this) + path))
    }

    /**
     * Adds the discussion section only if none exists; when one is already there the list is
     * ignored, so updates go through setDiscusses instead.
     */
    private fun addDiscussionSection(list: List<DiscussionBean>) {
        val discussionSection = adapter.getSection("DiscussSection")
        if (discussionSection == null) {
            val discussSection = CirculationDiscussSection(list)
            discussSection.setOnHeaderClickListener {
                discussSection.getHeader().setExpanded(!discussSection.getHeader().isExpanded())
                adapter.notifyDataSetChanged()
            }
            adapter.addSection("DiscussSection", discussSection)
        }
    }

    /**
     * Posts the text; on status 1 it adds a local Discussion for the current user instead of
     * reloading, then clears the input, hides the keyboard and scrolls to the end.
     */
    private fun sendDiscussion(discuss: String) {
        CirculationApi.addDiscussion(this, msgId, dbVersion, discuss).subscribe(object : ProgressObserver<OperationResult>(this) {
            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                // Send stays disabled while the request runs and is re-enabled in onComplete or onError.
                binding.chatUI.setSendEnable(false)
            }

            override fun onNext(dat: OperationResult) {
                super.onNext(dat)
                if (dat.status == 1) {
                    // A Depth carrying msgId is posted so other screens can learn that a reply was
                    // added.
                    EventBus.getDefault().post(Depth(msgId))
                    if (detail != null) {
                        val me = NetworkCache.getInstance().getUserInfo(this@CirculationInfoActivity)
                        val d = Discussion(me.id, me.name, discuss)
                        detail!!.msgDiscussList.add(d)
                        // The whole bean list is rebuilt from the detail's discussions, the new
                        // one included, so the section always mirrors msgDiscussList.
                        val ds = detail!!.msgDiscussList
                        val list: MutableList<DiscussionBean> = ArrayList(ds.size)
                        for (ds_ in ds) {
                            val bean = DiscussionBean(ds_.empId, ds_.name, ds_.content, ds_.createDate)
                            bean.enableSemanticTimeFormat = enableSemanticTimeFormat
                            list.add(bean)
                        }
                        val section = adapter.getSection("DiscussSection")
                        if (section == null) {
                            addDiscussionSection(list)
                        } else {
                            (section as CirculationDiscussSection).setDiscusses(list)
                        }
                        adapter.notifyDataSetChanged()
                    }
                    binding.chatUI.clearInputText()
                    UiUtils.hideKeyboardForActivity(this@CirculationInfoActivity)

                    // scroll to bottom for auto-size discussion erea
                    binding.recyclerView.smoothScrollToPosition(adapter.itemCount)
                } else {
                    showShortToast(R.string.toast_operation_fail) //发表评论失败
                }
            }

            override fun onComplete() {
                super.onComplete()
                binding.chatUI.setSendEnable(true)
            }

            override fun onError(e: ApiException) {
                super.onError(e)
                binding.chatUI.setSendEnable(true)
            }
        })
    }

    /**
     * Hides the menu grid and opens the employee picker route with selectType 1; the result
     * arrives under request code 8 as "SelectedEmployees".
     */
    private fun openSelectEmp() {
        binding.chatUI.setAttGridViewVisibility(false)
        ARouter.getInstance().build("/widget/selectEmp")
            .withInt("selectType", 1)
            .navigation(this, 8)
    }

    /**
     * Adds the chosen employees to this item; on status 1 the detail is reloaded so the sections
     * and rights reflect the new members.
     */
    private fun addMembers(model: SelectModel) {
        CirculationApi.addEmployees(this, msgId, dbVersion, model)
            .subscribe(object : ProgressObserver<OperationResult>(this) {
                override fun onNext(operationResult: OperationResult) {
                    super.onNext(operationResult)
                    if (operationResult.status == 1) {
                        getMsgInfo()
                    } else {
                        showShortToast(R.string.toast_operation_fail)
                    }
                }
            })
    }

    /**
     * Request codes: 3 is the image picker, 6 the forward screen, 7 the member list and 8 the
     * employee picker; results other than RESULT_OK are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            3 -> if (resultCode == RESULT_OK) {
                if (data != null) {
                    val strings = data.getStringArrayListExtra("select_result")
                        ?: return                //获取选择的文件，只上传第一个
                    // An empty result list uploads nothing.
                    if (strings.isEmpty()) return
                    val file = File(strings[0])
                    uploadAttachment(file)
                }
            }

            // Posts CirculationRefreshEvent so lists reload, then closes.
            6 ->                //转发返回 关闭界面，刷新列表
                if (resultCode == RESULT_OK) {
                    val event = CirculationRefreshEvent()
                    EventBus.getDefault().post(event)
                    finish()
                }

            7 ->                //新增参与人
                if (resultCode == RESULT_OK) {
                    getMsgInfo()
                }

            8 ->                //新增参与人
                if (resultCode == RESULT_OK && data != null) {
                    // The extra is cast to SelectModel without a check, so the picker must return
                    // that type under this key.
                    val model = data.getSerializableExtra(
                        "SelectedEmployees"
                    ) as SelectModel

                    addMembers(model)
                }
        }
    }

    companion object {
        /**
         * Intent extra keys read in onCreate; a caller must supply both or the defaults apply (0
         * and "Buildin").
         */
        const val INTENT_ID = "id"
        const val INTENT_DB_VERSION = "dbVersion"
    }

}
