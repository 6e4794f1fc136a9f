/*
 * Backs the task closing screen. init seeds a MoreBean form with today's date as the finish time,
 * a fixed default for the finished field and an empty, enabled summary. closeTask sends a
 * CloseBean through TaskRepository. A response with status 2000 posts true to submitResult and
 * broadcasts two EventMessage events on the default EventBus for other subscribers; any other
 * status posts false. In onNext the server message is set for either status, while onError only
 * posts false.
 */
package com.valdavo.iofficemx.module.task_manage.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.archives.form.FooterFieldItem
import app.archives.form.FormFieldItem
import app.network.ProgressObserver
import app.task.TaskRepository
import app.util.formatDay
import org.greenrobot.eventbus.EventBus
import com.google.gson.Gson
import com.valdavo.iofficemx.module.task_manage.entity.CloseBean
import com.valdavo.iofficemx.network.exception.ApiException
import event.EventMessage
import com.valdavo.iofficemx.module.task_manage.entity.MoreBean
import java.util.Date

class TaskMoreViewModel(
    application: Application
) : AndroidViewModel(application) {

    private val application: Application = application

    /**
     * todayText is computed once in init, so getTodayText keeps returning the day the view model
     * was created.
     */
    private var today: Date
    private var todayText: String

    private val submitResult: MutableLiveData<Boolean> = MutableLiveData()

    val message: MutableLiveData<String> = MutableLiveData()

    var form: MutableLiveData<MoreBean> = MutableLiveData()

    fun closeTask(subModel: CloseBean) {
        val json = Gson().toJson(subModel)
        StringBuilder().append(json)
        val observable =
            TaskRepository.closeTask(application, subModel)
        observable.subscribe(object : ProgressObserver<CloseBean>(application) {
            override fun onNext(reportBean: CloseBean) {
                super.onNext(reportBean)
                if (reportBean.status == 2000) {
                    submitResult.postValue(true)
                    // Both events are posted only on status 2000, first with code 2 and then with
                    // code 1.
                    EventBus.getDefault().post(EventMessage(2, true))
                    EventBus.getDefault().post(EventMessage(1, true))
                } else {
                    submitResult.postValue(false)
                }
                dismissProgress()
                // setValue means onNext must run on the main thread. submitResult, sent above with
                // postValue, reaches observers after this message.
                message.setValue(reportBean.message)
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
     * Runs after the property initializers above it, so form already exists when it is assigned.
     */
    init {
        today = Date()
        todayText = today.formatDay()

        val viewObject: MoreBean = MoreBean()
        viewObject.setFinishTime(FormFieldItem("完成时间", getTodayText()))
        viewObject.setFinished(FormFieldItem("是否完成", "否"))
        viewObject.setSummary(FooterFieldItem("任务总结", ""))
        viewObject.summary.isEnabled = true
        form.value = viewObject
    }

    fun getTodayText(): String {
        return todayText
    }

    fun getSubmitResult(): LiveData<Boolean> {
        return submitResult
    }

}
