/*
 * Runs a VAT invoice reimbursement screen and reports its results to the UI only through LiveData
 * fields. loadSections publishes four sections built over lists that this view model fills.
 * recognizeImages gets a Baidu OCR token once, through OcrCallback when none is cached.
 * uploadAndRecognize then turns each OCR reply into a ListState and, while no flow is chosen, asks
 * for flow info that LoadFlowCallback stores in addUpInfo. submit posts the last parsed invoice
 * with the chosen flow's codes, handleSubmitResult chains the attachment upload, and
 * SubmitCallback shows the outcome.
 */
package com.valdavo.iofficemx.module.flow.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.flow.api.VatInvoiceApi
import app.attachment.AttachmentAddUpSection
import app.attachment.OperationButtonSection
import cn.rongcloud.sealmeeting.BR
import com.google.gson.Gson
import com.valdavo.iofficemx.common.model.SecretKeyResult
import com.valdavo.iofficemx.module.flow.R
import com.valdavo.iofficemx.module.flow.bean.VatInvoiceSubmitBean
import com.valdavo.iofficemx.module.flow.network.bean.BDVatInvoiceJsonBean
import com.valdavo.iofficemx.module.flow.section.VatInvoiceSection
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.BaseResponseModel
import com.valdavo.iofficemx.network.model.OperationResult
import com.valdavo.iofficemx.network.model.reimburse.ReimburseAddUpInfo
import app.archives.form.FormFieldItem
import app.flow.ListState
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import app.flow.ui.FlowPageCallback
import attachment.AttachmentItem
import app.baidu.ocr.BaiduOcrClient
import io.reactivex.Observable
import io.reactivex.ObservableSource
import section.SimpleSection
import app.network.AttachmentSubscriber
import app.network.AuthAwareObserver
import app.api.AttachmentApi

/**
 * VAT invoice reimbursement page with 4 sections: form, invoices, attachments and the submit button.
 * Invoice images are recognized by Baidu OCR before the flow info is loaded.
 */
class VatInvoiceViewModel(private val loginInfoRepository: FlowPageCallback) : ViewModel() {

    // Baidu OCR access token, fetched once and then reused
    private var accessToken: String = ""
    /**
     * Written by LoadFlowCallback. submit reads flowItems from it at the index held in
     * formItems[0].type, so it must be loaded before a flow can be submitted.
     */
    var addUpInfo: ReimburseAddUpInfo? = null
    /**
     * Holds the last OCR reply that had words_result. submit returns without any message while
     * this is null.
     */
    private var invoiceJson: BDVatInvoiceJsonBean? = null

    /**
     * These fields are updated with setValue, which LiveData only allows on the main thread, so
     * every callback that writes them must run there.
     */
    val pages = MutableLiveData<List<Section>>()
    val ocrDone = MutableLiveData<Unit>()
    val addUpInfoData = MutableLiveData<ReimburseAddUpInfo>()
    val loading = MutableLiveData<Boolean>()
    val toastMessage = MutableLiveData<String>()
    val submitSuccess = MutableLiveData<Unit>()

    // Attachments uploaded after a successful submit
    val expenseItems: MutableList<AttachmentItem> = ArrayList()

    // Recognized invoices
    val invoices: MutableList<ListState> = ArrayList()

    /** Last number given to a recognized invoice (ListState.count). */
    private var invoiceCount = 0

    // FormFieldItem list for form section
    val formItems: MutableList<FormFieldItem> = ArrayList()

    /**
     * The list order is the display order, and the form section must come first because later code
     * treats formItems[0] as the flow field.
     */
    fun loadSections() {
        val list: MutableList<Section> = ArrayList()
        list.add(buildFormSection())
        list.add(buildInvoiceSection())
        list.add(buildExpenseSection())
        list.add(buildSubmitButton())
        pages.value = list
    }

    /** Form section with the flow selector and the current user as handler */
    fun buildFormSection(): SimpleSection<FormFieldItem> {
        // This entry must be index 0. uploadAndRecognize checks its value to decide whether to
        // load flow info, and submit uses its type as the flow index.
        formItems.add(FormFieldItem(0, "流程", "", "选择流程"))
        val name = loginInfoRepository.approver.name
        val approverItem = FormFieldItem(0, "经办人", name, "")
        approverItem.clearIconRes()
        formItems.add(approverItem)
        return SimpleSection(formItems, "", R.layout.widget_form_input, BR.inputModel)
    }

    fun buildInvoiceSection(): VatInvoiceSection {
        return VatInvoiceSection(invoices)
    }

    fun buildExpenseSection(): AttachmentAddUpSection {
        // The same expenseItems list is read by handleSubmitResult, which uploads only the entries
        // that have a file.
        val section = AttachmentAddUpSection(expenseItems)
        section.header.isLineVisible = false
        return section
    }

    fun buildSubmitButton() = OperationButtonSection("提交")

    /**
     * Recognizes the invoice images with Baidu OCR and, if the flow is not chosen yet,
     * loads the flow info for the first invoice.
     */
    private fun uploadAndRecognize(context: Context, token: String, paths: List<String>) {
        // The first lambda receives one JSON string per recognized reply, and the second handles
        // failure of the whole batch.
        BaiduOcrClient.recognizeInvoices(token, paths, { jsonList ->
            val startSize = invoices.size
            for (json in jsonList) {
                // Each recognized invoice overwrites the last one, so only the final invoice's JSON is
                // kept and later submitted.
                val parsed = Gson().fromJson(json, BDVatInvoiceJsonBean::class.java)
                // A reply without words_result (an error reply) adds no invoice. count numbers the
                // invoices so an edited one can be matched back.
                parsed?.words_result?.let { words ->
                    invoiceJson = parsed
                    invoices.add(ListState().also {
                        // An empty goodsName falls back to invoiceType, so goodsName "" with a
                        // type X shows X, and a missing type shows "".
                        it.text = parsed.goodsName.ifEmpty { words.invoiceType ?: "" }
                        it.note = words.amountInFiguers ?: ""
                        // The pre-increment starts numbering at 1 and never reuses a number in
                        // this view model.
                        it.count = ++invoiceCount
                    })
                }
            }

            // This fires on every successful OCR callback, even when no reply could be parsed.
            ocrDone.value = Unit

            if (invoices.isNotEmpty()) {
                // Example: 3 paths that add 2 invoices give 2 < 3, so the warning is shown while
                // the parsed invoices are kept.
                if (invoices.size - startSize < paths.size) {
                    toastMessage.value = "存在无法识别的发票"
                }
                // This takes the first invoice in the whole list, not the first of this batch.
                val invoiceSubject = invoices[0].text
                // Flow info is fetched only while the flow field (the first form item) is still
                // empty, and LoadFlowCallback then clears the spinner; otherwise it is cleared here.
                if (formItems[0].value.isEmpty()) {
                    // A fixed type string is sent with the invoice text as the content for the
                    // flow lookup.
                    loadFlowInfo(context, "其他", invoiceSubject)
                } else {
                    loading.value = false
                }
            } else {
                loading.value = false
                toastMessage.value = "识别发票失败，请稍后重试"
            }
        }, { exceptions ->
            loading.value = false
            toastMessage.value = "识别发票失败，请稍后重试"
        })
    }

    fun recognizeImages(context: Context, paths: List<String>) {
        // Set before either branch. Each later branch clears it, either directly or in a callback.
        loading.value = true
        if (accessToken.isEmpty()) {
            // OcrCallback fetches the key pair, converts it to a token, caches the token and then
            // continues with uploadAndRecognize.
            VatInvoiceApi.fetchSecretKey(context).subscribe(OcrCallback(context, this, paths))
        } else {
            uploadAndRecognize(context, accessToken, paths)
        }
    }

    private fun loadFlowInfo(context: Context, type: String, content: String) {
        VatInvoiceApi.fetchAddUpInfo(context, type, content).subscribe(LoadFlowCallback(context, this))
    }

    companion object {
        /**
         * It takes the model explicitly because it lives in the companion object. Only status 2000
         * with at least one file starts an upload, keyed by the returned message: message 123
         * gives FnaBudget$Apply$123. Any other case emits a copy of the status and message.
         */
        fun handleSubmitResult(model: VatInvoiceViewModel, context: Context, result: OperationResult): ObservableSource<OperationResult> {
            if (result.status == 2000) {
                val items = model.expenseItems.filter { it.file != null }.map { it.file }
                if (items.isNotEmpty()) {
                    return AttachmentApi.uploadAttachments(context, items, "FnaBudget", "FnaBudget\$Apply\$${result.message}")
                }
            }
            return Observable.just(OperationResult(result.status, result.message))
        }
    }

    fun submit(context: Context) {
        if (invoices.isEmpty()) {
            toastMessage.value = "请添加报销事项"
            return
        }
        // Without a parsed invoice the submit stops quietly, even though invoices is not empty.
        val bean = invoiceJson?.let { VatInvoiceSubmitBean(it) } ?: return
        // The flow field's type doubles as the position in addUpInfo.flowItems.
        val currentTypeIdx = formItems[0].type
        bean.templateID = addUpInfo?.flowItems?.get(currentTypeIdx)?.templateID
        bean.modeCode = addUpInfo?.flowItems?.get(currentTypeIdx)?.BPMModeCode

        val templateID = bean.templateID
        val modeCode = bean.modeCode
        // This also catches a null addUpInfo, because then both codes are null.
        if (templateID.isNullOrEmpty() || modeCode.isNullOrEmpty()) {
            toastMessage.value = "请选择流程"
            return
        }

        // Whatever handleSubmitResult emits, either the upload result or the copied submit result,
        // is what SubmitCallback receives.
        VatInvoiceApi.submitVatInvoice(context, bean).flatMap { result ->
            handleSubmitResult(this, context, result)
        }.subscribe(SubmitCallback(context, this))
    }

    /**
     * Handles the server's OCR key and secret. Its onError reports the server message and stops
     * the spinner.
     */
    class OcrCallback(
        private val context: Context,
        private val model: VatInvoiceViewModel,
        private val paths: List<String>
    ) : AuthAwareObserver<BaseResponseModel<SecretKeyResult>>(context) {

        override fun onError(ex: ApiException) {
            model.loading.value = false
            model.toastMessage.value = ex.errorMessage
        }

        override fun onNext(t: BaseResponseModel<SecretKeyResult>) {
            // A response with null data is not handled here. Only blank or missing fields are
            // checked.
            val key = t.data.key
            val secret = t.data.secret
            if (key.isNullOrEmpty() || secret.isNullOrEmpty()) {
                model.loading.value = false
                model.toastMessage.value = "请在服务器配置key和Secret"
                return
            }
            // The token is stored on the model, so later calls to recognizeImages skip this key
            // exchange.
            BaiduOcrClient.getAccessToken(context, key, secret, { accessToken ->
                model.accessToken = accessToken
                model.uploadAndRecognize(context, model.accessToken, paths)
            }, { exception ->
                model.loading.value = false
                model.toastMessage.value = "识别发票失败，请稍后重试"
            })
        }
    }

    /**
     * Ends the spinner started by recognizeImages when the OCR step went on to load flow info.
     */
    class LoadFlowCallback(
        private val context: Context,
        private val model: VatInvoiceViewModel
    ) : AuthAwareObserver<BaseResponseModel<ReimburseAddUpInfo>>(context) {

        override fun onNext(response: BaseResponseModel<ReimburseAddUpInfo>) {
            model.loading.value = false
            // addUpInfo is stored before the LiveData fires, so observers that read
            // model.addUpInfo see the new data.
            model.addUpInfo = response.data
            model.addUpInfoData.value = response.data
        }

        override fun onError(error: Throwable) {
            model.loading.value = false
            model.toastMessage.value = "获取流程失败，请稍后重试"
        }
    }

    /**
     * Status 2000 here means either the upload result or the copied submit result, depending on
     * whether any attachment file existed.
     */
    class SubmitCallback(
        private val context: Context,
        private val model: VatInvoiceViewModel
    ) : AttachmentSubscriber<OperationResult>(context) {

        override fun onNext(t: OperationResult) {
            if (t.status == 2000) {
                model.submitSuccess.value = Unit
                model.toastMessage.value = "提交成功"
            } else {
                model.toastMessage.value = "提交失败，请稍后重试"
            }
        }
    }
}
