/*
 * Drives a screen that sends a flow task back to an earlier node: it loads candidate nodes and
 * handlers, builds the form sections, checks input, submits the rollback, and handles either a
 * handwritten signature upload or a CA sign job. Every result reaches the UI through the LiveData
 * fields, set from ProgressObserver callbacks on success or error. sectionList is shared state
 * read by fixed index, so initSections must run before validateSubmit, getSignature or
 * uploadSignature. The remark stored by validateSubmit is later used as the sign-job text by
 * submitWithSignJob.
 */
package com.valdavo.iofficemx.module.flow.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.util.BitmapEncoder
import app.util.UiUtils
import app.attachment.OperationButtonSection
import app.api.AttachmentApi
import app.flow.api.FlowRollbackApi
import app.flow.rollback.FlowRollbackSection
import app.flow.ui.FlowPageCallback
import app.archives.form.FooterFieldItem
import app.archives.form.FormFieldItem
import cn.rongcloud.sealmeeting.BR
import section.SimpleSection
import app.network.ProgressObserver
import app.network.AttachmentSubscriber
import app.network.api.BjcaSignApi
import net.error.ErrorResultMapper
import api.ApiClient
import common.callback.SignCallback
import common.callback.StringCallback
import com.valdavo.iofficemx.common.db.Preference
import com.valdavo.iofficemx.common.service.BjcaCossService
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.module.flow.R
import com.valdavo.iofficemx.module.flow.bean.FlowRollbackInfoBean
import com.valdavo.iofficemx.module.flow.bean.FlowRollbackSubmitBean
import com.valdavo.iofficemx.module.flow.network.bean.DealPeopleJsonBean
import com.valdavo.iofficemx.module.flow.network.bean.ElementNodeJsonBean
import com.valdavo.iofficemx.module.flow.section.FlowRollbackDealPeopleSection
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.BaseResponseModel
import com.valdavo.iofficemx.network.model.attachment.IoFileAtt
import com.valdavo.iofficemx.network.model.bjca.AddSignJob
import com.valdavo.iofficemx.network.model.bjca.AddSignJobResponse
import com.valdavo.iofficemx.network.model.setting.BjcaCoss
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection
import java.io.ByteArrayOutputStream
import java.util.ArrayList
import com.alibaba.android.arouter.launcher.ARouter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The remark on loginInfoRepository decides, inside SignJobCallback, whether the CA service
 * uploads a file or signs data.
 */
@SuppressLint("CheckResult")
class FlowRollbackViewModel(var context: Application, private val loginInfoRepository: FlowPageCallback) :
    AndroidViewModel(context) {
    /**
     * Publishes the same list instance that getSection and the index reads use, so positions the
     * adapter shows match the indices used here.
     */
    val sections = MutableLiveData<ArrayList<StatelessSection>>()
    val elementNodes = MutableLiveData<List<ElementNodeJsonBean>>()
    val dealPeople = MutableLiveData<List<DealPeopleJsonBean>>()
    val submitResult = MutableLiveData<Int>()
    val errorMessage = MutableLiveData<String>()
    val loadStatus = MutableLiveData<LoadingView.LoadStatus>()
    /**
     * True while a rollback submit or sign-job request is in flight, and cleared in both onNext
     * and onError of each request.
     */
    val submitting = MutableLiveData<Boolean>()

    // section对应逻辑
    private val sectionList = arrayListOf<StatelessSection>()

    /**
     * Failure here shows up only as loadStatus Error, not through errorMessage; success sets the
     * nodes and leaves the status Gone.
     */
    fun loadElementNodes(token: String?, taskId: String?) {
        loadStatus.value = LoadingView.LoadStatus.Gone
        FlowRollbackApi.fetchElementNodes(context, token, taskId)
            .subscribe(object : ProgressObserver<BaseResponseModel<List<ElementNodeJsonBean>>>(context) {
                override fun onNext(t: BaseResponseModel<List<ElementNodeJsonBean>>) {
                    elementNodes.value = t.data
                    loadStatus.value = LoadingView.LoadStatus.Gone
                }

                override fun onError(e: ApiException) {
                    super.onError(e)
                    loadStatus.value = LoadingView.LoadStatus.Error
                }
            })
    }

    /**
     * Unlike loadElementNodes, a failure here is reported through errorMessage and loadStatus is
     * left unchanged.
     */
    fun loadDealPeople(token: String?, activityName: String?) {
        FlowRollbackApi.fetchDealPeople(context, token, activityName)
            .subscribe(object : ProgressObserver<BaseResponseModel<List<DealPeopleJsonBean>>>(context) {
                override fun onNext(t: BaseResponseModel<List<DealPeopleJsonBean>>) {
                    dealPeople.value = t.data
                }

                override fun onError(e: ApiException) {
                    super.onError(e)
                    errorMessage.value = e.errorMessage
                }
            })
    }

    /**
     * Appends four sections in a fixed order: node field at index 0, handler section at 1,
     * handwriting section at 2 and the confirm button at 3. validateSubmit, getSignature and
     * uploadSignature depend on index 2. Each call appends, and sectionList is not cleared in this
     * class.
     */
    fun initSections(bean: FlowRollbackInfoBean) {
        sectionList.add(
            SimpleSection(
                arrayListOf(
                    FormFieldItem(0, "节点", "选择节点", "")
                ),
                "",
                R.layout.widget_form_input,
                BR.inputModel
            )
        )
        sectionList.add(FlowRollbackDealPeopleSection())
        sectionList.add(FlowRollbackSection(bean.approveHandwriting))
        sectionList.add(OperationButtonSection("确定"))
        sections.value = sectionList
    }

    /**
     * The cast to T is unchecked, so a wrong type fails with ClassCastException where the caller
     * first uses the value as its concrete type.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getSection(position: Int): T {
        return sectionList[position] as T
    }

    /**
     * Does no validation of its own; validateSubmit is a separate call.
     */
    fun submit(submitBody: FlowRollbackSubmitBean) {
        submitRollback(submitBody)
    }

    // 提交回退任务
    private fun submitRollback(submitBody: FlowRollbackSubmitBean) {
        submitting.value = true
        FlowRollbackApi.submitRollback(context, submitBody)
            .subscribe(object : ProgressObserver<BaseResponseModel<Int>>(context) {
                override fun onNext(t: BaseResponseModel<Int>) {
                    submitting.value = false
                    submitResult.value = t.data
                }

                override fun onError(e: ApiException) {
                    super.onError(e)
                    submitting.value = false
                    errorMessage.value = e.errorMessage
                }
            })
    }

    /*****************************验证输入合法问题*****************************/
    fun validateSubmit(submitBody: FlowRollbackSubmitBean): Boolean {
        // Copies the remark from the first item of the section at index 2 even when a later check
        // fails. The hard casts throw if the section order from initSections changes.
        submitBody.remark =
            ((sectionList[2] as FlowRollbackSection).items[0] as FooterFieldItem).value

        // Checks run in order (node, then handlers), so only the first missing field is reported.
        if (submitBody.tokenId.isNullOrEmpty()) {
            errorMessage.value = "请选择回退节点"
            return false
        }

        if (submitBody.selUsers.isNullOrEmpty()) {
            errorMessage.value = "请选择处理人"
            return false
        }

        return true
    }

    fun getSignature(): String {
        //如果 手写签批被折叠 就不对手写签名进行赋值
        if (sectionList.size > 3) {
            val section = sectionList[2] as? FlowRollbackSection
            section?.let {
                // A collapsed handwriting section yields "", and a null encoding result also
                // becomes "".
                if (section.expanded) {
                    return BitmapEncoder.encodeToBase64(section.signaturePad?.signatureBitmap)
                        ?: ""
                }
                return ""
            } ?: return ""
        }
        return ""
    }

    fun uploadSignature(submitBody: FlowRollbackSubmitBean, callBack: StringCallback) {
        // An empty signature (collapsed section, sections not built, or nothing encoded) skips the
        // upload and reports success with "".
        if (getSignature().isEmpty()) {
            callBack.onSuccess("")
            return
        }
        val section = sectionList[2] as? FlowRollbackSection
        val outputSteam = ByteArrayOutputStream()
        // PNG is lossless, so Bitmap.compress ignores the quality value for this format.
        val compressionRate = 100    //这里用100，表示不压缩
        val signatureBitmap = section?.signaturePad?.signatureBitmap ?: return
        if (signatureBitmap.compress(
                Bitmap.CompressFormat.PNG,
                compressionRate,
                outputSteam
            )
        ) {
            // Uploads the PNG bytes under the "BPM" category, named after the task id, with the
            // token actor id as the file name.
            AttachmentApi.uploadBytes(
                context,
                outputSteam.toByteArray(),
                "BPM",
                "Sign${submitBody.taskId}",
                "${submitBody.tokenActorId}.png"
            ).subscribe(SignUploadCallback(callBack, context))
        } else {
            // A failed PNG compression is reported only through errorMessage.
            errorMessage.value = "上传签名图片失败!"
        }
    }

    /**
     * Turns an uploaded file into remark text: a visible note followed by a hidden font element
     * carrying "BPM" plus the file id. For fileId 42, the suffix is <font style="display:
     * none">BPM42</font>.
     */
    class SignUploadCallback(
        private val callBack: StringCallback,
        application: Application
    ) :
        AttachmentSubscriber<IoFileAtt>(application) {
        override fun onNext(t: IoFileAtt) {
            val str = "请参考手写签名"
            val end = " <font style=\"display: none\">BPM${t.fileId}</font>"
            callBack.onSuccess(str + end)
        }
    }

    /**
     * Starts a CA sign job. The request runs on the io scheduler and results are observed on the
     * main thread, where SignJobCallback updates LiveData. ErrorResultMapper turns stream errors
     * into a replacement stream. submitting is set here and cleared by SignJobCallback.
     */
    fun submitWithSignJob(
        context: Context,
        bjcaCoss: BjcaCoss,
        bean: FlowRollbackSubmitBean,
        callBack: SignCallback
    ) {
        // An empty remark falls back to a default rollback text, so the sign job always gets a
        // non-empty description.
        val remark = bean.remark.ifEmpty { "退回" }
        val signService = ApiClient.createService(context, BjcaSignApi::class.java)
        submitting.value = true
        signService.addSignJob(AddSignJob(remark, "执行退回操作"))
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(ErrorResultMapper())
            .subscribeOn(Schedulers.io())
            .subscribe(
                SignJobCallback(
                    context,
                    this,
                    bjcaCoss,
                    callBack
                )
            )
    }

    /**
     * Holds the view model to reset submitting, and the BjcaCoss settings to reach the active
     * server and app id.
     */
    class SignJobCallback(
        private val context: Context,
        private val model: FlowRollbackViewModel,
        private val coss: BjcaCoss,
        private val callBack: SignCallback
    ) :
        ProgressObserver<BaseResponseModel<AddSignJobResponse>>(context) {

        override fun onError(e: ApiException) {
            super.onError(e)
            model.submitting.value = false
        }

        override fun onNext(t: BaseResponseModel<AddSignJobResponse>) {
            super.onNext(t)
            model.submitting.value = false
            // A response without data shows the server message as a toast and stops, so no CA call
            // is made.
            if (t.data == null) {
                UiUtils.showToastSafe(context, t.message)
                return
            }
            // Reads the stored "CossMsspId" preference through property delegation, defaulting to
            // "" when none is saved.
            val cossMsspId: String by Preference(context, "CossMsspId", "")
            val signDataId = t.data.signDataId
            val service = ARouter.getInstance().navigation(BjcaCossService::class.java)
            val url = coss.getActiveServerUrl(context)
            // With no remark on loginInfoRepository, the service uploads a file for signDataId;
            // otherwise it signs the data with that remark. Both paths report through callBack.
            if (model.loginInfoRepository.remark.isEmpty()) {
                service.uploadFile(
                    context,
                    url,
                    coss.appId,
                    cossMsspId,
                    signDataId,
                    callBack
                )
            } else {
                service.signData(
                    context,
                    url,
                    coss.appId,
                    cossMsspId,
                    signDataId,
                    model.loginInfoRepository.remark,
                    callBack
                )
            }
        }
    }

    /** Told when CA signing fails. */
    interface Marker {
        fun error(context: Context?)
    }
}
