/*
 * Backs a vacation-request screen: it loads the user's vacation balances into vacationList, checks
 * a filled-in request, saves it through VacationRepository, and then uploads any picked
 * attachments against the request's taskId. The screen observes loading, message and vacationList;
 * loading goes true when a request starts and false on its final callback. save calls validate
 * first, which writes the first failing check into message, so a rejected request never reaches
 * the network. The result of save goes to its onDone callback rather than to LiveData.
 */
package com.valdavo.iofficemx.module.flow.vacation.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.api.AttachmentApi
import attachment.AttachmentItem
import app.network.AttachmentSubscriber
import app.network.AuthAwareObserver
import com.valdavo.iofficemx.module.flow.vacation.bean.VacationDetailBean
import com.valdavo.iofficemx.module.flow.vacation.bean.VacationInfoBean
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.ArrayResponseModel
import com.valdavo.iofficemx.network.model.BaseResponseModel
import com.valdavo.iofficemx.network.model.OperationResult
import vacation.VacationRepository

class VacationViewModel(application: Application) : AndroidViewModel(application) {
    val vacationList = MutableLiveData<List<VacationInfoBean>>()
    val loading = MutableLiveData<Boolean>()
    val message = MutableLiveData<String>()

    /**
     * Fetches the balances for the current user; on error only loading is cleared, so vacationList
     * keeps its previous value.
     */
    fun loadVacationInfos() {
        loading.value = true
        VacationRepository.loadVacationListByUserId(context).subscribe(object : AuthAwareObserver<ArrayResponseModel<VacationInfoBean>>(context) {
            override fun onNext(arrayResponseModel: ArrayResponseModel<VacationInfoBean>) {
                loading.value = false
                vacationList.value = arrayResponseModel.data
            }

            override fun onError(ex: ApiException) {
                loading.value = false
            }
        })
    }

    /**
     * When validation fails, onDone is never invoked and the caller only sees message change.
     * Otherwise onDone gets false and null on a save error, or the saved data paired with the
     * upload outcome.
     */
    fun save(body: VacationDetailBean, vacation: VacationInfoBean?, files: List<AttachmentItem>, onDone: (result: Boolean, data: VacationDetailBean?) -> Unit) {
        if (!validate(body, vacation)) return
        loading.value = true
        VacationRepository.saveVacation(context, body).subscribe(object : AuthAwareObserver<BaseResponseModel<VacationDetailBean>>(context) {
            override fun onError(ex: ApiException) {
                loading.value = false
                onDone.invoke(false, null)
            }

            override fun onNext(response: BaseResponseModel<VacationDetailBean>) {
                if (files.isNotEmpty()) {
                    // loading stays true through the upload and is cleared only in its listener; a
                    // null taskId is sent as an empty string.
                    uploadFiles(files, body.taskId ?: "") {
                        loading.value = false
                        onDone.invoke(it, response.data)
                    }
                } else {
                    loading.value = false
                    onDone.invoke(true, response.data)
                }
            }
        })
    }

    private fun uploadFiles(list: List<AttachmentItem>, objectId: String, listener: (Boolean) -> Unit) {
        // Each attachment's file is unwrapped with !!, so every item passed here must carry a
        // file.
        val files = list.mapTo(ArrayList(list.size)) { it.file!! }
        AttachmentApi.uploadAttachments(context, files, "BPM\$Vacation", objectId)
            .subscribe(object : AttachmentSubscriber<OperationResult>(context) {
                override fun onNext(t: OperationResult) {
                    // Only status 2000 counts as a successful upload, as this upload's other callers read it.
                    if (t.status == 2000) {
                        listener.invoke(true)
                    } else {
                        listener.invoke(false)
                    }
                }

                override fun onError(e: ApiException) {
                    super.onError(e)
                    listener.invoke(false)
                }
            })
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so message names one missing
     * field at a time; outPlace and phone are required only when isOut is true.
     */
    fun validate(body: VacationDetailBean, vacation: VacationInfoBean?): Boolean {
        if (body.userName.isNullOrEmpty()) {
            message.value = "请选择申请人"
            return false
        }
        if (body.employHolidaysId == null || body.vacationId == null || vacation == null) {
            message.value = "请选择假期类别"
            return false
        }
        if (body.days.isNullOrEmpty()) {
            message.value = "请输入请假天数"
            return false
        }
        if (body.beginTime.isNullOrEmpty()) {
            message.value = "请选择开始时间"
            return false
        }
        if (body.endTime.isNullOrEmpty()) {
            message.value = "请选择结束时间"
            return false
        }
        if (body.remark.isNullOrEmpty()) {
            message.value = "请输入请假说明"
            return false
        }
        if (body.isOut == true) {
            if (body.outPlace.isNullOrEmpty()) {
                message.value = "请输入外出地点"
                return false
            }
            if (body.phone.isNullOrEmpty()) {
                message.value = "请输入联系电话"
                return false
            }
        }
        if (body.contactUserName.isNullOrEmpty()) {
            message.value = "请输入紧急替代人（非家属）"
            return false
        }
        if (body.contactPhone.isNullOrEmpty()) {
            message.value = "请输入紧急替代人联系电话"
            return false
        }
        if (body.contactMatter.isNullOrEmpty()) {
            message.value = "请输入紧急替代事项"
            return false
        }
        // Both values are parsed as floats, and a null or unparseable one counts as 0: with
        // unUsedDaysNumber "3" and days "4.5", 3 < 4.5 and the request is rejected, while days
        // "abc" counts as 0 and passes.
        if ((vacation.unUsedDaysNumber?.toFloatOrNull() ?: 0f) <
                (body.days?.toFloatOrNull() ?: 0f)) {
            message.value = "请假天数超过该假期可用天数"
            return false
        }

        return true
    }

    /**
     * Resolves to the application context on every read, so the observers and API calls above
     * receive it rather than an activity.
     */
    val context: Context
        get() = getApplication<Application>().applicationContext
}
