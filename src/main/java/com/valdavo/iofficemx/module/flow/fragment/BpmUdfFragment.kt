/*
 * Runs the form page in a WebView, with the URL taken from the fragment arguments, and adds the
 * fragment itself as the page's JavaScript object named android. The page's script calls the
 * overridden bridge methods for pickers, attachments, handwriting, pre-selection, invoice OCR and
 * messages. Those calls arrive on the WebView's JavaScript thread, and most of them parse their
 * JSON argument and pass UI work to onUi. Answers go back to the page as javascript: URLs through
 * runScript. fieldId remembers which form control a later picker result belongs to, and
 * pendingSubject with pendingRemark carry a submit across the pre-selection dialog.
 */
package com.valdavo.iofficemx.module.flow.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.api.AttachmentApi
import app.baidu.ocr.BaiduOcrClient
import app.baidu.ocr.FlowScriptBuilder
import app.flow.api.VatInvoiceApi
import app.flow.ui.FlowPageCallback
import app.jsbridge.InvoiceInfoBridge
import app.jsbridge.SelectCallbacks
import app.jsbridge.SignSubmitListener
import app.jsbridge.WorkflowJsBridge
import app.model.ItemListHolder
import app.util.JsonUtils
import app.util.UiUtils
import callback.OnPreSelectListener
import com.alibaba.android.arouter.launcher.ARouter
import com.uuzuche.lib_zxing.activity.CaptureActivity
import com.valdavo.iofficemx.common.dialog.AttAddDialog
import com.valdavo.iofficemx.common.dialog.ListCallback
import com.valdavo.iofficemx.module.flow.R
import com.valdavo.iofficemx.module.flow.activity.FlowAddRelateActivity
import com.valdavo.iofficemx.module.flow.activity.FlowRollbackActivity
import com.valdavo.iofficemx.module.flow.activity.HFSignaturePad
import com.valdavo.iofficemx.module.flow.activity.SelectDataSourceActivity
import com.valdavo.iofficemx.module.flow.bean.ActionType
import com.valdavo.iofficemx.module.flow.bean.BaseSelectCmdModel
import com.valdavo.iofficemx.module.flow.bean.SelectDataSourceModel
import com.valdavo.iofficemx.module.flow.bean.SelectEmpCmdResponseModel
import com.valdavo.iofficemx.module.flow.bean.ShowDateTimeCmdModel
import com.valdavo.iofficemx.module.flow.bean.ShowQrCmdModel
import com.valdavo.iofficemx.module.flow.bean.TaskDetailModel
import com.valdavo.iofficemx.module.flow.bean.TransitionNode
import com.valdavo.iofficemx.module.flow.bean.UdfAlmeTixBean
import com.valdavo.iofficemx.module.flow.bean.UdfDataSearchItem
import com.valdavo.iofficemx.module.flow.utils.PDFHelper
import com.valdavo.iofficemx.module.flow.widget.ExtWebView
import com.valdavo.iofficemx.network.model.attachment.IoFileAtt
import com.valdavo.iofficemx.network.model.flow.PreSelMobileModel
import com.valdavo.iofficemx.network.model.privilege.Employee
import com.valdavo.iofficemx.network.model.privilege.SelectModel
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus
import repository.AttachmentRepository
import setting.SettingRepository
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

/**
 * 流程表单：加载服务器的表单网页（拟稿 Bpm/AddUp、审批 Bpm/Process），网页通过 JS 接口"android"调用原生功能
 * （选人、数据源、日期、扫码、附件、手写、预选下一步、发票识别），原生通过 javascript: 脚本提交流程。
 */
@AndroidEntryPoint
class BpmUdfFragment : Hilt_BpmUdfFragment(), WorkflowJsBridge, InvoiceInfoBridge, OnPreSelectListener {

    /**
     * The pickers are started on the host activity with these codes, and onActivityResult matches
     * them.
     */
    companion object {
        const val REQUEST_SELECT_EMP = 1018
        const val REQUEST_DATA_SOURCE = 1019
        const val REQUEST_QR = 1013
        const val REQUEST_ROLLBACK = 1020

        /**
         * The page URL is stored in the arguments bundle under "url", so it survives re-creation,
         * and onViewCreated reads it back with orEmpty().
         */
        fun newInstance(url: String) = BpmUdfFragment().apply {
            arguments = Bundle().apply { putString("url", url) }
        }
    }

    /**
     * Hilt sets these fields when the fragment attaches, and reading a lateinit field before that
     * throws.
     */
    @Inject
    lateinit var attachmentRepository: AttachmentRepository

    @Inject
    lateinit var loginInfoRepository: FlowPageCallback

    @Inject
    lateinit var settingRepository: SettingRepository

    /** 百度 OCR 令牌，首次识别时获取 */
    var accessToken = ""

    /** 当前手写签批的目标图片 */
    var tempUdfAlmeTixBean: UdfAlmeTixBean? = null

    /** 网页报告新的流程附件时通知宿主 */
    var onBpmFileListener: ((List<IoFileAtt>) -> Unit)? = null

    /**
     * Every use of this field is null-safe, so without a listener the page still works but load
     * and error events are not reported.
     */
    private var listener: SelectCallbacks? = null
    /**
     * showMsg compares this value with a fixed label to decide whether to open
     * FlowAddRelateActivity after success.
     */
    private var flowRelate = ""
    /**
     * Assigned only inside onUi by setTaskDetailModel. While it is null, currentTaskId() returns
     * an empty id and selRollBackNode does nothing.
     */
    private var taskDetailModel: TaskDetailModel? = null

    /** 等待原生结果的表单控件 */
    private var fieldId = ""
    /**
     * Saved by flowSubmitWithRemark so that onPreSelectSelected can submit again with the same
     * step and remark after the pre-selection dialog closes.
     */
    private var pendingSubject = ""
    private var pendingRemark = ""

    fun setBpmUdfListener(listener: SelectCallbacks) {
        this.listener = listener
    }

    fun setFlowRelate(flowRelate: String) {
        this.flowRelate = flowRelate
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.flow_webview_fragment, container, false)
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ExtWebView>(R.id.webView).run {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.allowFileAccess = false
            // The interface is added before loadUrl because WebView gives the page a new
            // JavaScript object only on a later page load.
            addJavascriptInterface(this@BpmUdfFragment, "android")
            webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    // Page start and finish are passed on to the host as the start and end of
                    // loading.
                    listener?.startLoadData()
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    listener?.finishLoadData()
                }
            }
            loadUrl(arguments?.getString("url").orEmpty())
        }
    }

    /** Scripts may come from the JS thread, so they always run on the UI thread. */
    private fun runScript(script: String) {
        // The script is dropped if the activity or view is gone. Calls from one thread reach the
        // page in call order, and signSubmit relies on that order.
        activity?.runOnUiThread { view?.findViewById<ExtWebView>(R.id.webView)?.loadUrl(script) }
    }

    private fun onUi(block: (FragmentActivity) -> Unit) {
        // isAdded is checked again on the UI thread because the fragment may be detached between
        // the bridge call and the moment the posted block runs.
        activity?.let { act -> act.runOnUiThread { if (isAdded) block(act) } }
    }

    fun stopLoading() {
        view?.findViewById<ExtWebView>(R.id.webView)?.stopLoading()
    }

    fun flowSubmit(node: TransitionNode) {
        flowSubmitWithRemark(node, "")
    }

    /** 提交到所选步骤；网页需要预选下一步经办人时回调 getPreSel */
    fun flowSubmitWithRemark(node: TransitionNode, remark: String, handWriteData: String = "") {
        // A null toActivityId becomes an empty step id.
        pendingSubject = node.toActivityId.orEmpty()
        pendingRemark = remark
        // The handwriting field is filled before the submit script runs, so the page's submit can
        // read it.
        if (handWriteData.isNotEmpty()) runScript(FlowScriptBuilder.setFieldValueScript("Handwriting", handWriteData))
        // If the page needs the next handlers chosen, it calls getPreSel, and the submit continues
        // in onPreSelectSelected with the values saved above.
        runScript(FlowScriptBuilder.flowSubmitScript(pendingSubject, remark))
    }

    fun flowDraftSubmit(node: TransitionNode) {
        pendingSubject = node.toActivityId.orEmpty()
        // The draft script takes no step id, but the step is still saved for a later pre-selection
        // answer.
        runScript(FlowScriptBuilder.flowSaveDraftScript())
    }

    fun comSignSubmit(remark: String, employee: Employee, handWriteData: String) {
        // Wraps the single employee in a one-element list for signSubmit.
        signSubmit(ActionType.ComSign, remark, listOf(employee), handWriteData)
    }

    /** 会签、签办、加签：先写意见与手写，再交给网页的 flowSign */
    fun signSubmit(type: ActionType, remark: String, employees: List<Employee>, handWriteData: String) {
        // Both fields are written before flowSign, even when they are empty, and runScript keeps
        // that order.
        runScript(FlowScriptBuilder.setFieldValueScript("Remark", remark))
        runScript(FlowScriptBuilder.setFieldValueScript("Handwriting", handWriteData))
        // flowSign receives type.value, while actionSubmit sends the ordinal instead.
        runScript(FlowScriptBuilder.flowSignScript(employees, type.value))
    }

    /** 退回、中止、签办意见等不经步骤选择的动作 */
    fun actionSubmit(type: ActionType, remark: String, handWriteData: String) {
        // Backslashes, quotes and line breaks are escaped so the text stays inside the quoted literals.
        val js = { s: String -> s.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r") }
        // For example, the remark it's fine with ordinal 2 and no handwriting gives
        // javascript:flowAction(2,'it\'s fine','').
        runScript(String.format(Locale.getDefault(), "javascript:flowAction(%d,'%s','%s')", type.ordinal, js(remark), js(handWriteData)))
    }

    /** 导出 PDF：把当前表单网页交给服务器转换 */
    fun exportPdf() {
        // evaluateJavascript returns the result JSON-encoded as a quoted string, so JsonUtils
        // decodes it back to the raw HTML. The callback runs on the UI thread and is skipped once
        // the context is gone.
        view?.findViewById<ExtWebView>(R.id.webView)?.evaluateJavascript("document.documentElement.outerHTML") { html ->
            context?.let { PDFHelper.selectHtmlToPDF(it, JsonUtils.fromJson(html, String::class.java), "") }
        }
    }

    fun ocrBDVatInvoice(context: Context, token: String, paths: List<String>) {
        // Both outcomes go through onUi, so the progress dialog from getInvoiceInfo is closed on
        // success and on failure while the fragment is added. On success, the results go as JSON
        // to the control named by fieldId.
        BaiduOcrClient.recognizeInvoices(token, paths, { results ->
            onUi {
                dismissProgressDialog()
                runScript(FlowScriptBuilder.setFieldValueScript(fieldId, JsonUtils.toJson(results)))
            }
        }, {
            onUi {
                dismissProgressDialog()
                UiUtils.showToastSafe(context, "发票识别失败")
            }
        })
    }

    override fun onError() {
        onUi { listener?.onError() }
    }

    override fun selectEmp(arg: String) {
        // selectType 1 picks employees and 2 picks departments. Both share REQUEST_SELECT_EMP and
        // the same result handling.
        openSelector(arg, 1)
    }

    override fun selectDep(arg: String) {
        openSelector(arg, 2)
    }

    private fun openSelector(arg: String, selectType: Int) {
        val model = JsonUtils.fromJson(arg, BaseSelectCmdModel::class.java)
        // fieldId is set before the picker opens so the result lands in this control, and a second
        // request before the result arrives replaces it.
        fieldId = model.buttonId
        onUi { act ->
            val postcard = ARouter.getInstance().build("/widget/selectEmp").withInt("selectType", selectType)
            // Single-select limits the picker to one person, and multi-select leaves the picker's
            // own limit.
            if (!model.isMultiSelect) postcard.withInt("maxEmpNum", 1)
            postcard.navigation(act, REQUEST_SELECT_EMP)
        }
    }

    /**
     * An unknown signType falls back to ActionType.Sign. The dialog opens only if the host
     * activity implements SignSubmitListener.
     */
    override fun sign(signType: Int) {
        onUi { act ->
            val type = ActionType.values().firstOrNull { it.value == signType } ?: ActionType.Sign
            (act as? SignSubmitListener)?.let {
                // Handwriting is offered unless taskDetailModel says false, and a missing model
                // counts as true.
                SignDialogFragment(type, "", it, taskDetailModel?.approveHandwriting ?: true)
                    .show(parentFragmentManager, "SignDialogFragment")
            }
        }
    }

    override fun addSign() {
        // Goes through sign with AddSign's value, so it uses the same lookup and dialog.
        sign(ActionType.AddSign.value)
    }

    override fun uploadAttFile(arg: String) {
        onUi { act ->
            AttAddDialog.showActionSheet(act, parentFragmentManager, ListCallback { paths ->
                for (path in paths) {
                    val file = File(path)
                    // Each chosen file is uploaded on its own under the current task id, and its
                    // callback gets the file and the page's argument.
                    AttachmentApi.uploadAttachment(act, file, "BPM", currentTaskId())
                        .subscribe(FileUrlCallback(file, arg, this, act))
                }
            }, false)
        }
    }

    override fun onBpmFile(arg: String) {
        // Parsed on the JavaScript thread and given to the listener on the UI thread. Without a
        // listener the list is dropped.
        val files = JsonUtils.fromJson(arg, Array<IoFileAtt>::class.java).toList()
        onUi { onBpmFileListener?.invoke(files) }
    }

    override fun getPreSel(arg: String) {
        val model = JsonUtils.fromJson(arg, PreSelMobileModel::class.java)
        onUi {
            // This fragment is the dialog's listener, so the choice comes back through
            // onPreSelectSelected.
            BpmPreSelDialogFragment.newInstance(model).also { it.setListener(this) }
                .show(parentFragmentManager, "BpmPreSelDialogFragment")
        }
    }

    override fun onPreSelectSelected(stepIds: List<String>, receiverIds: List<String>) {
        // Reuses the step and remark saved by flowSubmitWithRemark, and the last argument is the
        // number of steps, for example 2 when two step ids are given.
        runScript(FlowScriptBuilder.taskSelSubmitScript(pendingSubject, pendingRemark, stepIds, receiverIds, "false", stepIds.size))
    }

    /** 网页处理完成的提示：提示后上传待传附件（拟稿时）或直接关闭页面 */
    override fun showMsg(arg: String) {
        onUi { act ->
            UiUtils.showToastSafe(act, arg)
            // RESULT_OK is set before either finishing or uploading, so the caller sees success on
            // both paths.
            act.setResult(Activity.RESULT_OK)
            // This is an exact match on the label passed to setFlowRelate.
            if (flowRelate == "关联流程") {
                startActivity(Intent(act, FlowAddRelateActivity::class.java).putExtra("taskId", currentTaskId()))
            }
            // Pending files come from the sticky ItemListHolder on EventBus. Entries without a
            // file are skipped, and a missing sticky event means nothing is uploaded.
            val files = EventBus.getDefault().getStickyEvent(ItemListHolder::class.java)?.list?.mapNotNull { it.file }.orEmpty()
            if (files.isEmpty()) {
                act.finish()
            } else {
                // concatMap uploads the files one at a time in list order, and takeLast(1) passes
                // on only the last result. FinishAfterUploadCallback therefore sees one value
                // after all uploads, so three files give three uploads and one callback. An error
                // in any upload ends the chain with that error.
                Observable.fromIterable(files)
                    .concatMap { AttachmentApi.uploadAttachment(act, it, "BPM", currentTaskId()) }
                    .takeLast(1)
                    .subscribe(FinishAfterUploadCallback(this, act))
            }
        }
    }

    override fun showAlert(arg: String) {
        onUi { act -> AlertDialog.Builder(act).setMessage(arg).setPositiveButton(android.R.string.ok, null).show() }
    }

    override fun openAttachment(arg: String) {
        val att = JsonUtils.fromJson(arg, IoFileAtt::class.java)
        onUi { act ->
            showProgressDialog()
            AttachmentApi.getAttachment(act, "BPM", att.fileId)
                .subscribe(AttachmentCallback(this, OpenAttachmentCallback(act, this), arg, act))
        }
    }

    /** 手写签批：画板图片上传后由 SignatureImageCallback 显示到网页 */
    override fun showJinGeShouXieBan(arg: String) {
        // Kept in a field so it can be read when OK is pressed in the dialog, and a new request
        // replaces it.
        tempUdfAlmeTixBean = JsonUtils.fromJson(arg, UdfAlmeTixBean::class.java)
        onUi { act ->
            val content = layoutInflater.inflate(R.layout.flow_dialog_handwriting, null)
            val pad = content.findViewById<HFSignaturePad>(R.id.signature)
            AlertDialog.Builder(act).setView(content)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    if (!pad.isEmpty) {
                        // The timestamp in the name keeps one signature from overwriting another
                        // in the cache directory.
                        val file = File(act.cacheDir, "handwriting_${System.currentTimeMillis()}.png")
                        // The quality value has no effect for PNG, which is lossless. use closes
                        // the stream before the upload starts.
                        FileOutputStream(file).use { pad.transparentSignatureBitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                        // The image is uploaded under the bean's objectId, not the task id.
                        AttachmentApi.uploadAttachment(act, file, "BPM", tempUdfAlmeTixBean?.objectId.orEmpty())
                            .subscribe(SignatureImageCallback(file.path, this, act))
                    }
                }.show()
        }
    }

    override fun setTaskDetailModel(arg: String) {
        val model = JsonUtils.fromJson(arg, TaskDetailModel::class.java)
        // Assigned on the UI thread, so later reads inside onUi blocks see the new model.
        onUi {
            taskDetailModel = model
            listener?.setTaskDetailModel(model)
        }
    }

    override fun selectFromDataSource(modelJson: String) {
        val model = JsonUtils.fromJson(modelJson, SelectDataSourceModel::class.java)
        onUi { act ->
            act.startActivityForResult(Intent(act, SelectDataSourceActivity::class.java)
                .putExtra(SelectDataSourceActivity.INTENT_MODEL, model), REQUEST_DATA_SOURCE)
        }
    }

    override fun showDateAndTimePicker(modelJson: String) {
        val model = JsonUtils.fromJson(modelJson, ShowDateTimeCmdModel::class.java)
        // The output format depends on model.type: 1 gives HH:mm, 2 gives yyyy-MM-dd, and anything
        // else gives both, so a quarter past nine with type 1 is written as 09:15.
        val type = model.getDateType()
        onUi { act ->
            UiUtils.showDatePicker(act, type, model.value) { date ->
                val pattern = when (model.type) {
                    1 -> "HH:mm"
                    2 -> "yyyy-MM-dd"
                    else -> "yyyy-MM-dd HH:mm"
                }
                runScript(FlowScriptBuilder.setDateTimeValueScript(model.id, SimpleDateFormat(pattern, Locale.getDefault()).format(date)))
            }
        }
    }

    override fun selRollBackNode(arg: String) {
        // Without a task detail model the request is ignored.
        onUi { act -> taskDetailModel?.let { FlowRollbackActivity.start(act, it, REQUEST_ROLLBACK) } }
    }

    override fun showQr(modelJson: String) {
        // Only buttonId is kept, and the scan result is later written to that control through
        // REQUEST_QR.
        fieldId = JsonUtils.fromJson(modelJson, ShowQrCmdModel::class.java).buttonId
        onUi { act -> act.startActivityForResult(Intent(act, CaptureActivity::class.java), REQUEST_QR) }
    }

    /** 发票识别：选图后先取百度 OCR 令牌（服务器下发 key/secret），再识别，结果写回表单控件 pluginParam */
    override fun getInvoiceInfo(pluginParam: String) {
        // pluginParam is used as the id of the control that receives the recognition result.
        fieldId = pluginParam
        onUi { act ->
            AttAddDialog.showActionSheet(act, parentFragmentManager, ListCallback { paths ->
                showProgressDialog()
                // While accessToken is empty, a key is requested from the server first, and
                // OcrInvoiceObserver receives the paths to carry on. Otherwise recognition starts
                // at once with the stored token.
                if (accessToken.isEmpty()) {
                    VatInvoiceApi.fetchSecretKey(act).subscribe(OcrInvoiceObserver(act, this, paths))
                } else {
                    ocrBDVatInvoice(act, accessToken, paths)
                }
            }, false)
        }
    }

    /** The host forwards the results of the pickers started on the activity (see the request codes). */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or missing data leaves the form unchanged.
        if (resultCode != Activity.RESULT_OK || data == null) return
        when (requestCode) {
            REQUEST_SELECT_EMP -> {
                val employees = (data.getSerializableExtra("SelectedEmployees") as? SelectModel)?.employees.orEmpty()
                // Ids and names are joined in the same order, so the n-th id matches the n-th
                // name. For example, employees 7 "A" and 9 "B" give id "7,9" and name "A,B".
                val model = SelectEmpCmdResponseModel(employees.joinToString(",") { it.id.toString() }, employees.joinToString(",") { it.name })
                runScript(FlowScriptBuilder.setObjectScript(fieldId, model))
            }
            REQUEST_DATA_SOURCE -> {
                @Suppress("UNCHECKED_CAST")
                val items = data.getSerializableExtra(SelectDataSourceActivity.INTENT_RETURN_MODEL) as? List<UdfDataSearchItem> ?: return
                runScript(FlowScriptBuilder.setDataSourceScript(data.getStringExtra(SelectDataSourceActivity.INTENT_RETURN_PID).orEmpty(), items))
            }
            // The scanner's text goes to the control saved by showQr, and a missing result is
            // written as empty text.
            REQUEST_QR -> runScript(FlowScriptBuilder.setQrResultScript(fieldId, data.getStringExtra("result_string").orEmpty()))
        }
    }

    /**
     * Any link in the chain may be null, and any missing part gives an empty id.
     */
    private fun currentTaskId(): String = taskDetailModel?.flowActionModel?.flRefModel?.taskId.orEmpty()
}
