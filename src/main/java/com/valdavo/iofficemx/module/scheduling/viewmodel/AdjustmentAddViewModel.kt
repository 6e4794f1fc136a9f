/*
 * Backs the shift-swap request form. loadGroups fetches the groups and, on success, loads users
 * and today's work units with -1 as group id and work type. loadWorkUnits fills either workUnits
 * or replacementWorkUnits depending on workType. The form state lives in a sectioned adapter,
 * which buildModel reads by fixed positions into an AdjustmentAddModel; validate checks that model
 * and submit posts it, reporting through the loading, message and submitSuccess LiveData.
 */
package com.valdavo.iofficemx.module.scheduling.viewmodel

import android.app.Application
import android.os.Handler
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import org.greenrobot.eventbus.EventBus
import com.valdavo.iofficemx.module.scheduling.model.AdjustmentAddModel
import com.valdavo.iofficemx.module.scheduling.model.FinalScheduleGroup
import com.valdavo.iofficemx.module.scheduling.model.SchedulingItemUser
import com.valdavo.iofficemx.module.scheduling.model.SchedulingItemWorkUnit
import com.valdavo.iofficemx.network.model.ArrayResponseModel
import com.valdavo.iofficemx.network.model.OperationResult
import app.archives.form.FooterFieldItem
import app.archives.form.FormFieldItem
import app.util.DateTimeHelper
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import app.network.ProgressObserver
import app.scheduling.network.SchedulingRepository
import schedule.SchedulingRefreshEvent
import section.SimpleSection
import java.util.Date

class AdjustmentAddViewModel(application: Application) : AndroidViewModel(application) {
    val groupsLiveData = MutableLiveData<List<FinalScheduleGroup>>()
    /**
     * These are plain lists rather than LiveData: the callbacks clear and refill them in place,
     * and readers see the new contents without any notification.
     */
    val users = ArrayList<SchedulingItemUser>()
    val workUnits = ArrayList<SchedulingItemWorkUnit>()
    val replacementWorkUnits = ArrayList<SchedulingItemWorkUnit>()
    val loading = MutableLiveData<Boolean>()
    val message = MutableLiveData<String>()
    val submitSuccess = MutableLiveData<Boolean>()

    private val application = application

    /**
     * One instance is created per loadWorkUnits call. The workType it was created with decides
     * which list each response replaces: -1 means the original shift, and any other value means
     * the replacement shift.
     */
    private class WorkUnitListCallback(private val workType: Int,
                                       private val viewModel: AdjustmentAddViewModel,
                                       application: Application
    ) : ProgressObserver<ArrayResponseModel<SchedulingItemWorkUnit>>(application) {
        override fun onNext(t: ArrayResponseModel<SchedulingItemWorkUnit>) {
            super.onNext(t)
            if (workType == -1) {
                viewModel.workUnits.clear()
                viewModel.workUnits.addAll(t.data)
            } else {
                viewModel.replacementWorkUnits.clear()
                viewModel.replacementWorkUnits.addAll(t.data)
            }
        }
    }

    /**
     * Checks run in form order and stop at the first failure, so only one message is shown. -1
     * marks an unselected group, shift type, colleague or replacement type, and an empty reason
     * also fails.
     */
    fun validate(model: AdjustmentAddModel): Boolean {
        if (model.groupID == -1) {
            this.message.value = "请选择班组"
            return false
        }

        if (model.unitTypeID == -1) {
            this.message.value = "请选择班种类型"
            return false
        }

        if (model.toUserID == -1) {
            this.message.value = "请选择和谁调班"
            return false
        }

        if (model.toUnitTypeID == -1) {
            this.message.value = "请选择替换班种类型"
            return false
        }

        if (model.content.isEmpty()) {
            this.message.value = "请输入调班理由"
            return false
        }

        return true
    }

    // 加载分组
    fun loadGroups() {
        SchedulingRepository.getGroupList(this.application).subscribe(object : ProgressObserver<ArrayResponseModel<FinalScheduleGroup>>(this.application) {
            override fun onNext(t: ArrayResponseModel<FinalScheduleGroup>) {
                super.onNext(t)
                groupsLiveData.value = t.data

                // When data is null the safe call yields null rather than 0, so no message is
                // shown.
                if (groupsLiveData.value?.size == 0) {
                    message.value = "暂无可用分组!"
                }

                // 加载可用作息分组用户
                loadUsers(-1)

                // 加载当天作息类型
                loadWorkUnits(DateTimeHelper.convertToString(Date(), "yyyy-MM-dd"), -1, -1)
            }
        })
    }

    // 加载可用作息分组用户
    fun loadUsers(groupId: Int) {
        SchedulingRepository.getGroupUsers(groupId, this.application).subscribe(object : ProgressObserver<ArrayResponseModel<SchedulingItemUser>>(this.application) {
            override fun onNext(t: ArrayResponseModel<SchedulingItemUser>) {
                super.onNext(t)
                users.clear()
                users.addAll(t.data)
            }
        })
    }

    /**
     * Reads fields by fixed position in the "info" section: 0 group, 1 work date, 2 shift type, 3
     * colleague, 4 target date, 5 replacement shift type. Each FormFieldItem's type holds the id
     * and its value holds the display text. The casts fail if the section's order or item classes
     * change. The reason comes from item 0 of the "content" section.
     */
    fun buildModel(adapter: SectionedRecyclerViewAdapter): AdjustmentAddModel {
        val model = AdjustmentAddModel()
        val info = adapter.getSection("info") as SimpleSection<*>

        info.items[0].let { (it as FormFieldItem).let{
            model.groupID = it.type
            model.groupName = it.value

        } }
        info.items[2].let { (it as FormFieldItem).let{
            model.unitTypeID = it.type
            model.abbreName = it.value}
        }
        info.items[3].let { (it as FormFieldItem).let{
            model.toUserName = it.value
            model.toUserID = it.type}
        }
        info.items[5].let { (it as FormFieldItem).let{
            model.toUnitTypeID = it.type
            model.toAbbreName = it.value}
        }
        info.items[1].let { (it as FormFieldItem).let{
            model.workDate = it.value}
        }
        info.items[4].let { (it as FormFieldItem).let{
            model.toWorkDate = it.value}
        }
        (adapter.getSection("content") as SimpleSection<*>).items[0].let { (it as FooterFieldItem).let{
            model.content = it.value}
        }
        return model
    }

    /**
     * 加载当前选择日期下，该分组下，可用作息类型
     * @param date 选择日期
     * @param workType  为-1时结果存入workUnits，否则存入replacementWorkUnits
     * @param shiftGroupID 分组Id
     */
    fun loadWorkUnits(date: String, workType: Int, shiftGroupID: Int) {
        // The workType is sent with the request and is also handed to the callback, which uses it
        // to pick the target list.
        SchedulingRepository.getDayWorkUnits(this.application, date, workType, shiftGroupID).subscribe(WorkUnitListCallback(workType, this, this.application))
    }

    /**
     * 提交数据
     */
    fun submit(model: AdjustmentAddModel) {
        // Reset to false in onComplete or onError below.
        this.loading.value = true

        // 提交数据
        SchedulingRepository.addAdjustment(this.application, model).subscribe(object : ProgressObserver<OperationResult>(this.application) {
            override fun onNext(t: OperationResult) {
                super.onNext(t)
                // A status of 0 is a rejection and shows the server's message; any other status
                // counts as success.
                if (t.status == 0) {
                    message.value = t.message
                } else {
                    message.value = "申请成功！"
                    submitSuccess.value = true

                    // Handler() binds to the calling thread's Looper, and LiveData.value must be
                    // set on the main thread, so this observer must deliver on the main thread.
                    // The refresh event goes out one second after a success.
                    Handler().postDelayed({
                        EventBus.getDefault().post(SchedulingRefreshEvent())
                    }, 1000)
                }
            }

            override fun onComplete() {
                super.onComplete()
                loading.value = false
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                loading.value = false
            }
        })
    }
}
