package com.valdavo.iofficemx.module.task_manage.viewmodel

import android.app.Application
import android.text.InputType
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.AttachmentApi
import app.archives.form.AttachmentGroup
import app.archives.form.FooterFieldItem
import app.archives.form.FormFieldItem
import app.archives.form.ToggleItem
import app.network.AttachmentSubscriber
import app.network.AuthAwareObserver
import app.network.ProgressObserver
import app.task.TaskRepository
import app.util.formatDay
import attachment.AttachmentItem as Attachment
import com.google.gson.Gson
import com.valdavo.iofficemx.common.widget.LoadingView.LoadStatus
import com.valdavo.iofficemx.module.task_manage.R
import com.valdavo.iofficemx.module.task_manage.entity.ReportDeleteBean
import com.valdavo.iofficemx.module.task_manage.entity.ReportDetailBean
import com.valdavo.iofficemx.module.task_manage.ui.ReportTaskDetailActivity
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.OperationResult
import io.reactivex.disposables.Disposable
import com.valdavo.iofficemx.module.task_manage.entity.ReportTaskBean
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * Holds the report form for one task. It starts as a blank form, is replaced by loaded report
 * data, and also carries the submit/delete result, the load status and a message for the screen.
 */
class TaskDetailReportViewModel(
    application: Application
) : AndroidViewModel(application) {

    private val application: Application = application

    /**
     * Captured once at construction, so the default start and end dates stay the same for the
     * whole life of this ViewModel, even past midnight.
     */
    private var today: Date
    private var todayText: String

    private val submitResult: MutableLiveData<Boolean> = MutableLiveData()

    private val reportDetail: MutableLiveData<ReportDetailBean> = MutableLiveData()

    val loadStatus: MutableLiveData<LoadStatus> = MutableLiveData()

    val message: MutableLiveData<String> = MutableLiveData()

    var form: MutableLiveData<ReportTaskBean> = MutableLiveData()

    /**
     * A status of 2000 counts as success. Any other status posts false together with the server's
     * message.
     */
    fun deleteReport(deleteModel: ReportDeleteBean) {
        val observable =
            TaskRepository.deleteReport(application, deleteModel)

        observable.subscribe(object : ProgressObserver<ReportDeleteBean>(application) {
            private var received = false

            override fun onNext(reportBean: ReportDeleteBean) {
                super.onNext(reportBean)
                received = true
                if (reportBean.status == 2000) {
                    submitResult.postValue(true)
                } else {
                    submitResult.postValue(false)
                }
                message.setValue(reportBean.message)
                dismissProgress()
            }

            override fun onComplete() {
                super.onComplete()
                dismissProgress()
                if (!received) submitResult.postValue(true)
            }

            override fun onError(e: ApiException?) {
                super.onError(e)
                dismissProgress()
                submitResult.postValue(false)
                message.setValue(e!!.message)
            }
        })
    }


    /**
     * Blank form: start and end dates are today, both workloads are "0.0", unit codes are "0",
     * progress is 0 and there are no attachments. The load status starts as Gone because nothing
     * is being fetched.
     */
    init {

        today = Date()
        todayText = today.formatDay()

        val viewObject: ReportTaskBean = ReportTaskBean()
        viewObject.setTitle(FormFieldItem(0, "标题", "", "请输入标题"))
        viewObject.title.isEnabled = true
        viewObject.setStartTime(FormFieldItem("开始时间", getTodayText()))
        viewObject.setEndTime(FormFieldItem("结束时间", getTodayText()))
        viewObject.setPreWorkload(FormFieldItem("工作量", 0.0.toString()))
        // Workload fields accept decimal numbers, for example "1.5".
        viewObject.preWorkload.style = (InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        viewObject.setPreWorkUnit(FormFieldItem("工作量单位", "0"))
        viewObject.setRealWorkload(FormFieldItem("实际工作量", 0.0.toString()))
        viewObject.realWorkload.style = (InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        viewObject.setRealWorkUnit(FormFieldItem("实际工作量单位", "0"))
        viewObject.setProgress(ToggleItem("任务进度", 0, true))
        viewObject.setContent(FooterFieldItem("任务内容", "", "请输入"))
        val group: AttachmentGroup = AttachmentGroup(
            ArrayList(), true)
        viewObject.setAttachments(group)
        form.value = viewObject

        loadStatus.value = LoadStatus.Gone
    }

    fun getTodayText(): String {
        return todayText
    }

    /**
     * Loading is shown from subscription until a response or an error arrives.
     */
    fun loadReport(reportId: String) {
        val observable =
            TaskRepository.getReportDetail(application, reportId)
        observable.subscribe(object : AuthAwareObserver<ReportDetailBean>(application) {
            override fun onNext(reportBean: ReportDetailBean) {
                super.onNext(reportBean)
                // An empty subject is treated as a failed load. In that case the status becomes
                // Error and the form keeps its previous contents.
                if (reportBean.subject.isNotEmpty()) {
                    loadStatus.value = LoadStatus.Gone
                    form.value = toFormModel(reportBean)
                    reportDetail.value = reportBean
                } else {
                    loadStatus.value = LoadStatus.Error
                }
            }

            override fun onComplete() {
                super.onComplete()
                if (loadStatus.value != LoadStatus.Error) loadStatus.value = LoadStatus.Gone
            }

            override fun onError(e: ApiException?) {
                super.onError(e)
                loadStatus.value = LoadStatus.Error
            }

            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                loadStatus.value = LoadStatus.Loading
            }
        })
    }

    fun getSubmitResult(): LiveData<Boolean> {
        return submitResult
    }

    fun getReportDetail(): LiveData<ReportDetailBean> {
        return reportDetail
    }

    /**
     * Maps server unit codes to display names. Any other code, including a different letter case
     * such as "day", gives "".
     */
    private fun unitName(unit: String): String {
        when (unit) {
            "Day" -> return "天"
            "Hour" -> return "小时"
            "Week" -> return "周"
            "Month" -> return "月"
        }
        return ""
    }

    /**
     * A null date gives "" instead of throwing. Other dates are formatted as zero-padded
     * year-month-day.
     */
    private fun formatDate(date: Date?): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return if (date == null) "" else sdf.format(date)
    }

    /**
     * Unlike the blank form, the title has no hint here and the unit fields show display names
     * rather than codes.
     */
    private fun toFormModel(bean: ReportDetailBean): ReportTaskBean {
        val form = ReportTaskBean()

        form.setTitle(FormFieldItem("标题", bean.subject))
        form.title.isEnabled = true
        form.setStartTime(FormFieldItem("开始时间", formatDate(bean.startDate)))
        form.setEndTime(FormFieldItem("结束时间", formatDate(bean.endDate)))
        form.setPreWorkload(FormFieldItem("工作量", bean.preWorkload.toString()))
        val preWorkUnitName = unitName(bean.preWorkUnit)
        form.preWorkload.style = (InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        form.setPreWorkUnit(FormFieldItem("工作量单位", preWorkUnitName))
        form.setRealWorkload(FormFieldItem("实际工作量", bean.realWordload.toString()))
        val realWorkUnitName = unitName(bean.realWorkUnit)
        form.realWorkload.style = (InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        form.setRealWorkUnit(FormFieldItem("实际工作量单位", realWorkUnitName))
        form.setContent(
            FooterFieldItem(
                "任务内容",
                bean.content,
                "请输入"
            )
        )
        // The progress toggle starts from the report's state value.
        form.setProgress(ToggleItem("任务进度", bean.state, true))
        form.setAttachments(
            AttachmentGroup(bean.attachments.map {
                Attachment(it)
            }.toMutableList(), true))
        return form
    }

    /**
     * Only a 2000 status counts as success. Files are then uploaded against the id the server
     * returns; with no files, the success message is shown at once.
     */
    fun submitReport(subModel: ReportDetailBean, activity: ReportTaskDetailActivity) {
        val json = Gson().toJson(subModel)
        StringBuilder().append(json)
        val observable =
            TaskRepository.getReportDetailByModel(application, subModel)
        observable.subscribe(object : ProgressObserver<ReportDetailBean>(application) {
            override fun onNext(reportBean: ReportDetailBean) {
                super.onNext(reportBean)
                if (reportBean.status == 2000) {
                    submitResult.postValue(true)
                    
                    // Entries whose attachment is null are dropped. A null form or attachment
                    // group gives an empty list, so no upload is attempted.
                    val array: List<File> =
                        form.value?.attachments?.attachments
                            ?.filter { it.file != null }
                            ?.map { it.file!! }?.toList()
                            ?: mutableListOf()

                    if (array.isNotEmpty()) {
                        // 上传附件
                        uploadTaskFiles(reportBean.data.toString(), array, activity)
                    } else {
                        submitResult.postValue(true)
                        message.setValue(activity.getString(R.string.task_manage_report_add_new_success))
                    }
                    
                } else {
                    submitResult.postValue(false)
                    message.setValue(reportBean.message)
                }
                dismissProgress()
            }

            override fun onComplete() {
                super.onComplete()
                dismissProgress()
            }

            override fun onError(e: ApiException?) {
                super.onError(e)
                dismissProgress()
                submitResult.postValue(false)
            }
        })
    }

    /**
     * submitResult is already true when this runs. The success message appears only when the
     * upload emits a result.
     */
    private fun uploadTaskFiles(
        taskReportId: String,
        array: List<File>,
        activity: ReportTaskDetailActivity
    ) {
        val observable =
            AttachmentApi.uploadAttachments(application, array, "Task\$TaskInfo", "TaskInfo$$taskReportId")
        observable.subscribe(object : AttachmentSubscriber<OperationResult>(application) {
            override fun onNext(operationResult: OperationResult) {
                message.value = activity.getString(R.string.task_manage_report_add_new_success)
            }

        })
    }
}
