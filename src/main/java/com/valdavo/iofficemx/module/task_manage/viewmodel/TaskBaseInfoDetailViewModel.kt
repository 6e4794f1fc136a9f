/*
 * Backs a task detail form. It starts with a blank form dated today and can replace it with one
 * built from a task fetched by id, publishing the result through formState and loadStatus.
 * Submitting reads the attachments from the current formState, so any picked files are uploaded
 * only after the server accepts the task and returns its id. Outcomes reach the screen through
 * submitResult and message, while focusTask reports success through a callback.
 */
package com.valdavo.iofficemx.module.task_manage.viewmodel

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import attachment.AttachmentItem
import com.valdavo.iofficemx.module.task_manage.entity.DetailModel
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.module.task_manage.R
import com.valdavo.iofficemx.module.task_manage.entity.FocusBean
import com.valdavo.iofficemx.module.task_manage.entity.SubmitModel
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.OperationResult
import app.archives.form.AttachmentGroup
import app.archives.form.FooterFieldItem
import app.archives.form.FormFieldItem
import app.archives.form.ToggleItem
import app.network.AttachmentSubscriber
import app.network.AuthAwareObserver
import app.network.ProgressObserver
import app.task.TaskRepository
import app.api.AttachmentApi
import app.util.formatDay
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The application is kept as context and passed to the repository calls.
 */
class TaskBaseInfoDetailViewModel(private val context: Application) : AndroidViewModel(context) {
    /**
     * Posted true once a submit, and any upload after it, finishes. Posted false when the server
     * rejects the submit or the request fails.
     */
    private val submitResultData = MutableLiveData<Boolean>()
    val submitResult: LiveData<Boolean>
        get() = submitResultData
    /**
     * Holds the raw SubmitModel from the last successful load and is only set by loadTask.
     */
    private val taskModelData = MutableLiveData<SubmitModel>()
    val taskModel: LiveData<SubmitModel>
        get() = taskModelData
    /**
     * Set to Gone at start and after a good load. Set to Error when the fetch fails or the fetched
     * task has no subject.
     */
    val loadStatus = MutableLiveData<LoadingView.LoadStatus>()
    val message = MutableLiveData<String>()
    val formState = MutableLiveData<DetailModel>()
    /**
     * Captured once when the view model is built, so dateText stays the same default start and end
     * date for its whole life.
     */
    private val createDate = Date()
    val dateText = createDate.formatDay()


    /**
     * Builds an empty form at construction so observers have something to render before any task
     * is loaded.
     */
    init {
        formState.value = DetailModel().apply {
            setSubject(
                FormFieldItem(
                    0,
                    "标题",
                    "",
                    "请输入标题"
                )
            )
            setManager(FormFieldItem("承办人", "请选取承办人"))
            setDepartment(FormFieldItem("承办科室", "请选取承办科室"))
            setStartDate(FormFieldItem("开始时间", dateText))
            setEndDate(FormFieldItem("结束时间", dateText))
            setImportant(FormFieldItem("重要任务", "否"))
            setContent(FooterFieldItem("任务内容", ""))
            setRemark(FooterFieldItem("任务备注", ""))
            setProgress(ToggleItem("任务进度", 0, true))
            setExecuteMembers(FormFieldItem("执行人", ""))
            executeMembers.apply {
                placeholder = "请选择"
            }
            setNotifyMembers(FormFieldItem("知会人", ""))
            notifyMembers.apply {
                placeholder = "请选择"
            }
            setAttachments(AttachmentGroup(mutableListOf(), true))
        }
        loadStatus.value = LoadingView.LoadStatus.Gone
    }


    /**
     * A response with a null or empty subject counts as a failed load and leaves the previous form
     * in place. formState is set directly while taskModel is posted, so the form may update before
     * taskModel does.
     */
    fun loadTask(taskId: String) {
        TaskRepository.getTaskDetail(context, taskId)
            .subscribe(object : AuthAwareObserver<SubmitModel>(context) {
                override fun onNext(t: SubmitModel) {
                    super.onNext(t)
                    if (t.subject.isNullOrEmpty()) {
                        loadStatus.value = LoadingView.LoadStatus.Error
                    } else {
                        loadStatus.value = LoadingView.LoadStatus.Gone
                        formState.value = buildFormState(t)
                        taskModelData.postValue(t)
                    }
                }

                override fun onError(e: ApiException) {
                    super.onError(e)
                    loadStatus.value = LoadingView.LoadStatus.Error
                }
            })
    }


    /**
     * Returns an empty string for null, otherwise the day in yyyy-MM-dd form. A new formatter is
     * made on each call.
     */
    fun formatDate(date: Date?): String {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return date?.let { dateFormat.format(it) } ?: ""
    }


    /**
     * Maps a fetched task onto a fresh DetailModel. Text fields fall back to empty strings, except
     * department, which falls back to the placeholder text shown in the else branch.
     */
    private fun buildFormState(model: SubmitModel): DetailModel {
        return DetailModel().apply {
            setSubject(
                FormFieldItem(
                    0,
                    "标题",
                    model.subject ?: "",
                    "请输入标题"
                )
            )
            setManager(FormFieldItem("承办人", model.managerName ?: ""))
            setDepartment(FormFieldItem("承办科室", model.managerDepName ?: "请选择"))
            val startDate = model.startDate
            val endDate = model.endDate
            setStartDate(FormFieldItem("开始时间", formatDate(startDate)))
            setEndDate(FormFieldItem("结束时间", formatDate(endDate)))
            setImportant(FormFieldItem("重要任务", if (model.isImportant) "是" else "否"))
            setContent(FooterFieldItem("任务内容", model.content))
            setRemark(FooterFieldItem("任务备注", model.remark ?: ""))
            setProgress(ToggleItem("任务进度", model.progress, true))
            // Names are joined with a comma after each one, then the last comma is cut off:
            // members A and B give "A,B," and then "A,B". The cut only runs when the list is
            // non-empty, so the index never goes negative.
            val executors = StringBuilder()
            val executeMembers = mutableListOf<SubmitModel.ExecuteMember>()
            if (!model.executeMembers.isNullOrEmpty()) {
                model.executeMembers!!.forEach {
                    executeMembers.add(SubmitModel.ExecuteMember("", 0, it.memberId, it.name))
                    executors.append(it.name)
                    executors.append(",")
                }
                // drop the trailing separator
                executors.replace(executors.length - 1, executors.length, "")

            }
            setExecuteMembers(FormFieldItem("执行人", executors.toString()))
            // Builds the notify names the same way as the executor names above.
            val notifyDies = StringBuilder()
            val notifyMembers = mutableListOf<SubmitModel.NotifyMember>()
            if (!model.notifyMembers.isNullOrEmpty()) {
                model.notifyMembers!!.forEach {
                    notifyMembers.add(SubmitModel.NotifyMember("", 0, it.memberId, it.name))
                    notifyDies.append(it.name)
                    notifyDies.append(",")
                }
                notifyDies.replace(notifyDies.length - 1, notifyDies.length, "")
            }
            setNotifyMembers(FormFieldItem("知会人", notifyDies.toString()))
            setAttachments(AttachmentGroup(model.attachments.map {
                AttachmentItem(
                    it
                )
            }.toMutableList(), true))
            // When the task's actionRight does not allow saving, the editable parts of the form
            // are hidden or switched off after they are filled.
            if (!model.actionRight.save) {
                subject.isVisible = false
                manager.isSelected = false
                department.isVisible = false
                getStartDate().isVisible = false
                important.isVisible = false
                getEndDate().isVisible = false
                remark.isFooterVisible = false
                content.isFooterVisible = false
                progress.isChecked = false
                attachments.isExpanded = false
            }
        }
    }


    /**
     * Submits the task. When the response status is 2000, success is reported right away if there
     * are no local files, or only after they upload.
     */
    fun submitTask(subModel: SubmitModel, activity: Activity) {
        TaskRepository.submitTask(activity, subModel)
            .subscribe(object : ProgressObserver<SubmitModel>(activity) {
                override fun onNext(t: SubmitModel) {
                    super.onNext(t)
                    //设置上传
                    if (t.status == 2000) {
                        // Only attachments whose file is non-null are collected for upload.
                        val files = mutableListOf<File>()
                        formState.value?.attachments?.attachments?.forEach {
                            val file = it.file
                            if (file != null) {
                                files.add(file)
                            }
                        }
                        if (files.isNotEmpty()) {
                            uploadFiles(t.taskId.toString(), files, activity)
                        } else {
                            message.value = activity.getString(R.string.task_manage_action_success)
                            submitResultData.postValue(true)
                        }
                    } else {
                        // Any other status reports failure and shows the server's message.
                        submitResultData.postValue(false)
                        message.value = t.message
                    }
                    dismissProgress()
                }

                override fun onComplete() {
                    super.onComplete()
                    dismissProgress()
                }

                // Failure here posts false but sets no message.
                override fun onError(e: ApiException) {
                    super.onError(e)
                    dismissProgress()
                    submitResultData.postValue(false)
                }
            })

    }

    /**
     * Marks the task as focused. onSuccess runs only from onNext, after the success message is
     * posted, so a failed request never calls it.
     */
    fun focusTask(focusBean: FocusBean,onSuccess:()->Unit){
        TaskRepository.focusTask(context,focusBean)
            .subscribe(object :ProgressObserver<FocusBean>(context){
                override fun onNext(t:FocusBean){
                    super.onNext(t)
                    message.postValue("操作成功！")
                    onSuccess()
                }
            })
    }

    /**
     * 附件上传
     **/
    private fun uploadFiles(id: String, files: List<File>, activity: Activity) {
        // Uploads the files tagged with the new task id. Only onNext is overridden, so a failed
        // upload posts no submit result from this code.
        AttachmentApi.uploadAttachments(activity, files, "Task\$TaskInfo", "TaskInfo\$${id}")
            .subscribe(object : AttachmentSubscriber<OperationResult>(activity) {
                override fun onNext(t: OperationResult) {
                    submitResultData.postValue(true)
                    message.value = activity.getString(R.string.task_manage_action_success)
                }
            })
    }


}
