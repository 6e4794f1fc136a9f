/*
 * Holds the state of a new-task form and submits it. init builds a DetailModel with its fields,
 * required flags, placeholders and both dates set to today's formatted day. It then publishes the
 * model in formData and hides the loading view. submit sends a SubmitModel through TaskRepository,
 * and SubmitObserver checks the returned status. When the form holds attachment files, they are
 * uploaded under the returned task id through UploadObserver before success is reported. Results
 * reach the screen only through submitResult and message, so callers observe those LiveData and
 * get no return value.
 */
package com.valdavo.iofficemx.module.task_manage.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.AttachmentApi
import com.valdavo.iofficemx.module.task_manage.entity.DetailModel
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.module.task_manage.R
import com.valdavo.iofficemx.module.task_manage.entity.SubmitModel
import com.valdavo.iofficemx.module.task_manage.ui.TaskManageAddDetailActivity
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.OperationResult
import app.archives.form.AttachmentGroup
import app.archives.form.FooterFieldItem
import app.archives.form.FormFieldItem
import app.archives.form.ToggleItem
import java.io.File
import java.util.ArrayList
import java.util.Date
import app.network.AttachmentSubscriber
import app.network.ProgressObserver
import app.task.TaskRepository
import app.util.formatDay

class TaskAddViewModel(context: Application) : AndroidViewModel(context) {

    /**
     * Private writable source for submitResult. Only the nested observers write it, and they use
     * postValue.
     */
    private val _submitResult = MutableLiveData<Boolean>()
    val submitResult: LiveData<Boolean>
        get() = _submitResult
    val loadStatus = MutableLiveData<LoadingView.LoadStatus>()
    val message = MutableLiveData<String>()
    val formData = MutableLiveData<DetailModel>()


    private val createDate = Date()
    /**
     * Computed once from the creation moment of the view model, so the default start and end dates
     * are the same day.
     */
    var createTime = createDate.formatDay()
    /**
     * A buffer that is cleared and refilled with the chosen files on every successful submit, then
     * handed to the upload.
     */
    private val attachments: MutableList<File> = ArrayList()
    private val application = context

    init {
        val detail = DetailModel().apply {
            // subject uses the constructor with a leading 0 and the isRequired named argument. The
            // other fields set isRequired after construction.
            subject = FormFieldItem(0, "标题", "", isRequired = true).also {
                it.placeholder = "请输入标题"
            }
            manager = FormFieldItem("承办人", "").also {
                it.isRequired = true
                it.placeholder = "请选取承办人"
            }
            department = FormFieldItem("承办科室", "").also {
                it.placeholder = "请选取承办科室"
            }
            startDate = FormFieldItem("开始时间", createTime).also {
                it.isRequired = true
            }
            endDate = FormFieldItem("结束时间", createTime).also {
                it.isRequired = true
            }
            important = FormFieldItem("重要任务", "否")
            content = FooterFieldItem("任务内容", "", "请输入", isRequired = true)
            remark = FooterFieldItem("任务备注", "", "请输入")
            progress = ToggleItem("任务进度", 0, true)
            executeMembers = FormFieldItem("执行人", "").also {
                it.placeholder = "请选择"
            }
            notifyMembers = FormFieldItem("知会人", "").also {
                it.placeholder = "请选择"
            }
            attachments = AttachmentGroup()
        }
        formData.value = detail
        loadStatus.value = LoadingView.LoadStatus.Gone
    }


    fun submit(subModel: SubmitModel, activity: TaskManageAddDetailActivity) {
        TaskRepository.submitTask(activity, subModel).subscribe(SubmitObserver(activity, this))
    }
    private fun uploadAttachments(taskId: String, files: List<File>, activity: TaskManageAddDetailActivity) {
        // The escaped dollar signs keep a literal "$" in both strings. The owner string becomes
        // "TaskInfo$" followed by the task id, for example "TaskInfo$42" for id 42.
        AttachmentApi.uploadAttachments(activity, files, "Task\$TaskInfo", "TaskInfo\$$taskId")
                .subscribe(UploadObserver(activity, this))
    }

    class SubmitObserver(private val activity: TaskManageAddDetailActivity, private val model: TaskAddViewModel) : ProgressObserver<SubmitModel>(activity) {

        override fun onNext(t: SubmitModel) {
            super.onNext(t)
            // 2000 is the only status treated as success. Any other status posts false and shows
            // the server's message.
            if (t.status == 2000) {
                val attachments = model.formData.value?.attachments?.attachments ?: ArrayList()
                model.attachments.clear()
                // Entries whose file is null are dropped by mapNotNull, so only real files are
                // uploaded.
                model.attachments.addAll(attachments.mapNotNull { it.file })
                if (model.attachments.isNotEmpty()) {
                    model.uploadAttachments(t.taskId.toString(), model.attachments, activity)
                } else {
                    // With no files, success is reported right away. submitResult is updated with
                    // postValue, while message is set directly with setValue, so message changes
                    // on the calling thread first.
                    model._submitResult.postValue(true)
                    model.message.value = activity.getString(R.string.task_manage_action_add_task_success)
                }
            } else {
                model._submitResult.postValue(false)
                model.message.value = t.message
            }
            dismissProgress()
        }

        override fun onComplete() {
            super.onComplete()
            dismissProgress()
        }

        /**
         * A failure posts false and leaves message as it was.
         */
        override fun onError(exception: ApiException) {
            super.onError(exception)
            dismissProgress()
            model._submitResult.postValue(false)
        }
    }

    class UploadObserver(private val activity: TaskManageAddDetailActivity, private val model: TaskAddViewModel) : AttachmentSubscriber<OperationResult>(activity) {
        override fun onNext(t: OperationResult) {
            // A null or empty server message counts as success: the success text is shown and true
            // is posted. A non-empty message is shown as it is, and submitResult is not changed.
            var message: String? = t.message
            if (t.message.isNullOrEmpty()) {
                message = activity.getString(R.string.task_manage_action_add_task_success)
                model._submitResult.postValue(true)
            }
            model.message.value = message
        }
    }

}
