/*
 * Shows one workflow task as an embedded web form. Once the task model arrives, history,
 * attachment and optional discussion tabs are added, along with menu and action-sheet entries that
 * send each approval action to the form fragment or to another screen. The form URL is built in
 * onCreate from the login repository and the Intent extras. taskDetailModel is the shared state:
 * until it is set, the process, more, urge and PDF items stay hidden and the option and action
 * handlers do nothing. Dialog callbacks keep the unsent remark in tempRemark, so the next dialog
 * or a save starts from it.
 */
package com.valdavo.iofficemx.module.flow.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import api.ApiClient
import app.crypto.CryptoUtil
import app.flow.api.FlowApi
import app.flow.injection.FlowActionSheet
import app.flow.ui.FlowPageCallback
import app.flow.TitledNumber
import app.jsbridge.FlowActionListener
import app.jsbridge.SelectCallbacks
import app.jsbridge.SignSubmitListener
import app.network.ProgressObserver
import com.valdavo.iofficemx.module.circulation.activity.CirculationAddUpActivity
import com.valdavo.iofficemx.module.flow.R
import com.valdavo.iofficemx.module.flow.bean.ActionType
import com.valdavo.iofficemx.module.flow.bean.FlowUrgeBody
import com.valdavo.iofficemx.module.flow.bean.TaskDetailModel
import com.valdavo.iofficemx.module.flow.bean.TransitionNode
import com.valdavo.iofficemx.module.flow.fragment.AddVacationCallback
import com.valdavo.iofficemx.module.flow.fragment.BpmAttachmentFragment
import com.valdavo.iofficemx.module.flow.fragment.BpmTaskHisFragment
import com.valdavo.iofficemx.module.flow.fragment.BpmUdfFragment
import com.valdavo.iofficemx.module.flow.fragment.FlowDiscussFragment
import com.valdavo.iofficemx.module.flow.fragment.ProcessDialogFragment
import com.valdavo.iofficemx.module.flow.fragment.SignDialogFragment
import com.valdavo.iofficemx.module.flow.network.bean.Favorite
import com.valdavo.iofficemx.module.flow.vacation.VacationFragment
import com.valdavo.iofficemx.module.flow.viewmodel.BpmViewModel
import com.valdavo.iofficemx.network.model.BaseResponseModel
import com.valdavo.iofficemx.network.model.privilege.SelectModel
import dagger.hilt.android.AndroidEntryPoint
import repository.NotificationRepository
import setting.SettingRepository
import java.util.Locale
import javax.inject.Inject

/**
 * 流程详情与审批：表单页（BpmUdfFragment）加载后报告任务模型，再加上流转历史、附件、讨论页签，
 * 菜单提供"处理"和其余动作权限（退回、会签、回退、加签、签办、暂存、关注、中止、关联、分发、转传阅、催办、导出PDF）。
 */
@AndroidEntryPoint
class BpmActivity : Hilt_BpmActivity(), SelectCallbacks, FlowActionListener, SignSubmitListener {

    /** 意见输入完成后的回调 */
    interface RemarkCallback {
        fun onRemark(mRemark: String)
    }

    companion object {
        const val REQUEST_PROCESS = 3

        /**
         * Any extra may be null. The URL builder turns a missing tokenId, flowMod or taskId into
         * empty text, and a missing taskName falls back to the flow_detail title.
         */
        fun createIntent(context: Context, tokenId: String?, flowMod: String?, taskId: String?, taskName: String?): Intent =
            Intent(context, BpmActivity::class.java)
                .putExtra("tokenId", tokenId)
                .putExtra("flowMod", flowMod)
                .putExtra("taskId", taskId)
                .putExtra("taskName", taskName)
    }

    /**
     * Its title supplies the server base that starts the form URL, and its approver supplies the
     * user name.
     */
    @Inject
    lateinit var loginInfoRepository: FlowPageCallback

    @Inject
    lateinit var notificationRepository: NotificationRepository

    @Inject
    lateinit var settingRepository: SettingRepository

    /** 已输入但未提交的意见 */
    var tempRemark = ""

    /** 是否允许手写意见 */
    var approveHandwriting = true

    /**
     * Assigned in onCreate. The submit, export and forwarded-result paths below all go through
     * this one instance.
     */
    private lateinit var udfFragment: BpmUdfFragment
    /**
     * Null until the first setTaskDetailModel. Whether it is null decides whether the extra tabs
     * have been added yet.
     */
    private var taskDetailModel: TaskDetailModel? = null
    private val bpmViewModel by viewModels<BpmViewModel>()
    /**
     * A missing extra becomes empty text. It is read lazily, first during the URL build in
     * onCreate.
     */
    private val taskId by lazy { intent.getStringExtra("taskId").orEmpty() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("taskName") ?: getString(R.string.flow_detail)
        addButton?.visibility = View.GONE
        // The form tab starts alone. The other tabs are added in setTaskDetailModel once the task
        // is known.
        udfFragment = BpmUdfFragment.newInstance(buildProcessUrl())
        udfFragment.setBpmUdfListener(this)
        initTabBar(arrayListOf<Fragment>(udfFragment), arrayListOf(getString(R.string.flow_tab_form)))
        // Each value the view model emits opens CirculationAddUpActivity, with that value as the
        // circulationId extra.
        bpmViewModel.progress.observe(this) { circulationId ->
            startActivity(Intent(this, CirculationAddUpActivity::class.java).putExtra("circulationId", circulationId))
        }
    }

    override fun onPageChange(currentIndex: Int) {
    }

    /** 审批表单地址，校验码与拟稿页相同：md5(timeSpan + token) */
    private fun buildProcessUrl(): String {
        // timeSpan goes into the URL alongside securityCode, so the same hash can be recomputed
        // from it and the token. The token itself is not sent.
        val timeSpan = "${System.currentTimeMillis()}"
        // Dashes are removed and the result is lowercased; for example, if md5Dashed returned
        // "AB-CD", securityCode would be "abcd".
        val securityCode = CryptoUtil.md5Dashed(timeSpan + ApiClient.getToken(this)).replace("-", "").lowercase(Locale.getDefault())
        // Null extras and a null approver become empty text here, and the user name is
        // URI-encoded, so characters such as & or a space cannot split the query.
        return String.format(
            "%s/Bpm/Process?securityCode=%s&timeSpan=%s&userName=%s&taskId=%s&tokenId=%s&flowMod=%s",
            loginInfoRepository.title, securityCode, timeSpan, Uri.encode(loginInfoRepository.approver?.userName.orEmpty()),
            taskId, intent.getStringExtra("tokenId").orEmpty(), intent.getStringExtra("flowMod").orEmpty()
        )
    }

    override fun startLoadData() {
        // The lambda handed to the progress dialog is what stops the form fragment's loading.
        showProgressDialog { udfFragment.stopLoading() }
    }

    override fun finishLoadData() {
        dismissProgressDialog()
    }

    /**
     * The dialog is dismissed here too, so a failed load does not leave it showing.
     */
    override fun onError() {
        dismissProgressDialog()
        showShortToast(R.string.toast_operation_fail)
    }

    override fun setTaskDetailModel(taskDetailModel: TaskDetailModel) {
        // first is read before the field is replaced. Tabs and the vacation form are added only
        // for the first model; later models only update the field, the handwriting flag and the
        // menu.
        val first = this.taskDetailModel == null
        this.taskDetailModel = taskDetailModel
        approveHandwriting = taskDetailModel.approveHandwriting
        if (first) {
            // The attachment fragment also receives the whole task model, and it reaches the form
            // through BpmAddOtherPagersCallback.
            val attachmentFragment = BpmAttachmentFragment.newInstance(taskDetailModel.attachmentModel)
            attachmentFragment.taskDetail = taskDetailModel
            udfFragment.onBpmFileListener = BpmAddOtherPagersCallback(attachmentFragment)
            // Each fragment added is paired with a title added in the same order, so tab titles
            // stay aligned with their pages.
            fragments.add(BpmTaskHisFragment.newInstance(taskDetailModel.taskHisList, taskId))
            tabTitles.add(getString(R.string.flow_tab_history))
            fragments.add(attachmentFragment)
            tabTitles.add(getString(R.string.flow_tab_attachment))
            if (taskDetailModel.flowActionModel.uiModel.actionRight.discuss) {
                fragments.add(FlowDiscussFragment.newInstance(taskId))
                tabTitles.add(getString(R.string.flow_tab_discuss))
            }
            initTabBar(fragments, tabTitles)
            // 请假流程：经办人在表单上方填写请假单，保存后提交到第一个流转节点
            if (taskDetailModel.flowActionModel.flRefModel.flowMod == "Vacation" && taskDetailModel.flowActionModel.interfaceModel.isActiveEmp) {
                VacationFragment.start(this, R.id.bizFrameLayout, taskId).callback =
                    AddVacationCallback(taskDetailModel.flowActionModel.uiModel.transitionList, udfFragment)
            }
        }
        // Menu visibility depends on the model, so the menu is refreshed for every model, not only
        // the first.
        invalidateOptionsMenu()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.flow_menu_bpm, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Copied into a local so the null check smart-casts across the lines below. With no model,
        // the process, more, urge and PDF items are all hidden.
        val model = taskDetailModel
        val right = model?.flowActionModel?.uiModel?.actionRight
        // a tab's own menu (the history's step switch) may stand in place of these
        menu.findItem(R.id.action_process)?.isVisible = model != null && model.flowActionModel.interfaceModel.isActiveEmp &&
                model.flowActionModel.uiModel.transitionList.isNotEmpty()
        // More appears only if at least one grid action exists. Urge and PDF follow their own
        // flags, and a null right hides all three.
        menu.findItem(R.id.action_more)?.isVisible = right != null && right.getGridItems(this).isNotEmpty()
        menu.findItem(R.id.action_urge)?.isVisible = right?.isUrge == true
        menu.findItem(R.id.action_pdf)?.isVisible = right?.isShowPdfOutput == true
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Before the task arrives, every item goes to the default handling.
        val model = taskDetailModel ?: return super.onOptionsItemSelected(item)
        val ref = model.flowActionModel.flRefModel
        when (item.itemId) {
            R.id.action_process -> ShowProcessDialogAction(model, this, model.flowActionModel.uiModel.actionRight, ref.taskName.orEmpty()).invoke()
            R.id.action_more -> FlowActionSheet.show(this, model.flowActionModel.uiModel.actionRight.getGridItems(this), BpmActivityMenuItemCallback(this))
            // The urge body is filled from the current task's flow reference fields.
            R.id.action_urge -> FlowUrgeActivity.start(this, FlowUrgeBody().apply {
                taskId = ref.taskId
                taskName = ref.taskName
                serialNumber = ref.serialNumber
                actorID = ref.tokenActorId
                taskStatus = ref.taskStatus
            })
            R.id.action_pdf -> udfFragment.exportPdf()
            else -> return super.onOptionsItemSelected(item)
        }
        // True is returned only for the four handled ids; other ids return through super in the
        // else branch.
        return true
    }

    /** 动作权限（见 ActionRight.getGridItems），按图标区分 */
    fun handleActionRight(item: TitledNumber) {
        val model = taskDetailModel ?: return
        val ref = model.flowActionModel.flRefModel
        val right = model.flowActionModel.uiModel.actionRight
        when (item.number) {
            // Falls back to the screen title when the task has no name.
            R.drawable.ic_flow_action_right__distribution_48dp -> DistributionActivity.start(this, ref.taskId, model.attachmentModel.objectId, ref.taskName ?: title.toString())
            // Reject requires a comment only when needApproveComment is set.
            R.drawable.ic_flow_action_right_reject_black_48dp -> showRemarkDialog(ActionType.Reject, right.needApproveComment)
            // Both recall icons and the abort icon submit as ActionType.Abort, with the comment
            // optional.
            R.drawable.ic_flow_action_right_token_recall_48dp,
            R.drawable.ic_flow_action_right_flow_recall_48dp,
            R.drawable.ic_flow_action_right_abort_48dp -> showRemarkDialog(ActionType.Abort, false)
            // The result comes back to onActivityResult as REQUEST_ROLLBACK.
            R.drawable.ic_flow_action_right_roll_back_black_48dp -> FlowRollbackActivity.start(this, model, BpmUdfFragment.REQUEST_ROLLBACK)
            R.drawable.ic_flow_action_right_com_sign_black_48dp -> showSignDialog(ActionType.ComSign)
            R.drawable.ic_flow_action_right_add_sign_black_48dp -> showSignDialog(ActionType.AddSign)
            R.drawable.ic_flow_action_right_sign_black_48dp -> showSignDialog(ActionType.Sign)
            // Save submits straight away with the pending remark and no handwriting, without
            // opening a dialog.
            R.drawable.ic_flow_action_right_save_black_48dp -> udfFragment.actionSubmit(ActionType.Save, tempRemark, "")
            // The unstart icon adds a favorite and the start icon removes one. Each passes the
            // string id of the toast to show.
            R.drawable.ic_flow_action_right_unstart_48dp -> FlowApi.addFavorite(this, Favorite(ref.taskId, ref.tokenId.orEmpty(), ref.flowMod.orEmpty()))
                .subscribe(FavoriteObserver(this, R.string.bpm_start))
            R.drawable.ic_flow_action_right_start_48dp -> FlowApi.removeFavorite(this, Favorite(ref.taskId, ref.tokenId.orEmpty(), ref.flowMod.orEmpty()))
                .subscribe(FavoriteObserver(this, R.string.bpm_unstart))
            R.drawable.ic_flow_action_right_add_relate_black_48dp -> startActivity(Intent(this, FlowRelateActivity::class.java).putExtra("taskId", ref.taskId))
            R.drawable.ic_flow_action_right_transmit_cir_black_48dp -> bpmViewModel.startCirculationAddUp(this, model.attachmentModel.objectId)
            R.drawable.flow_action_right_notify_black_48dp -> showSignDialog(ActionType.ComSign)
        }
    }

    /**
     * The task name is empty when there is no model. The dialog opens with the unsent remark.
     */
    private fun showRemarkDialog(type: ActionType, needComment: Boolean) {
        val tokenName = taskDetailModel?.flowActionModel?.flRefModel?.taskName.orEmpty()
        ProcessDialogFragment(type, tempRemark, this, tokenName, approveHandwriting, needComment)
            .show(supportFragmentManager, "flowProcess")
    }

    private fun showSignDialog(type: ActionType) {
        // Each edit in the sign dialog is written back to tempRemark, so the text survives closing
        // and reopening the dialog.
        SignDialogFragment(type, tempRemark, this, approveHandwriting).apply {
            onRemarkChanged = { tempRemark = it }
        }.show(supportFragmentManager, "flowSign")
    }

    override fun onRemarkTextChanged(remark: String) {
        tempRemark = remark
    }

    /**
     * The submit callbacks below pass remark and handwriting unchanged to the form fragment, which
     * performs the submit.
     */
    override fun onSubmitNodeAndRemark(remark: String, node: TransitionNode, handwriting: String) {
        udfFragment.flowSubmitWithRemark(node, remark, handwriting)
    }

    override fun onSubmitRemark(remark: String, actionType: ActionType, handwriting: String) {
        udfFragment.actionSubmit(actionType, remark, handwriting)
    }

    /**
     * Com-sign goes through ComSignSubmitAction with the whole selection, while sign and add-sign
     * pass only the chosen employees.
     */
    override fun onComSignSubmit(remark: String, selectModel: SelectModel, handwriting: String) {
        ComSignSubmitAction(udfFragment, remark, selectModel, handwriting).invoke()
    }

    override fun onSignSubmit(remark: String, selectModel: SelectModel, handwriting: String) {
        udfFragment.signSubmit(ActionType.Sign, remark, selectModel.employees, handwriting)
    }

    override fun onAddSignSubmit(remark: String, selectModel: SelectModel, handwriting: String) {
        udfFragment.signSubmit(ActionType.AddSign, remark, selectModel.employees, handwriting)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Results for requests the form fragment started are passed on to it.
            BpmUdfFragment.REQUEST_SELECT_EMP, BpmUdfFragment.REQUEST_DATA_SOURCE, BpmUdfFragment.REQUEST_QR ->
                udfFragment.onActivityResult(requestCode, resultCode, data)
            // SignDialogFragment starts its people picker from this activity (request 1021)
            1021 -> supportFragmentManager.fragments.filterIsInstance<SignDialogFragment>()
                .forEach { it.onActivityResult(requestCode, resultCode, data) }
            // A successful rollback closes this screen and passes RESULT_OK to the caller; any
            // other result leaves it open.
            BpmUdfFragment.REQUEST_ROLLBACK -> if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    /** 关注/取消关注的结果提示 */
    class FavoriteObserver(private val activity: BpmActivity, private val actionRes: Int) :
        ProgressObserver<BaseResponseModel<Int>>(activity) {
        /**
         * The base observer's handling runs first. The toast text comes from the string id given
         * at construction, so one class serves both adding and removing.
         */
        override fun onNext(t: BaseResponseModel<Int>) {
            super.onNext(t)
            activity.showShortToast(activity.getString(actionRes))
        }
    }
}
