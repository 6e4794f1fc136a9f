/*
 * Loads one vehicle fault record by id, shows it as an editable form in a sectioned RecyclerView,
 * and submits the edited values back to the repository. Each group of rows is a section added to
 * the adapter under a string tag, and collectFault later finds the sections by those tags and
 * reads each row by its position. Vehicle and reason choices come back through onActivityResult,
 * dates come from a picker callback, and accident details arrive as a CarAccident EventBus event.
 * The loaded record is kept in faultContent, and its canSave flag decides whether rows respond to
 * taps and which buttons appear.
 */
package com.valdavo.iofficemx.module.carManage.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import app.util.DateTimeHelper
import app.util.UiUtils

import com.alibaba.android.arouter.launcher.ARouter

import com.valdavo.iofficemx.common.base.BaseActivity
import com.valdavo.iofficemx.common.utils.DatePickerType
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.common.widget.form.activity.FormSingleChoiceActivity
import com.valdavo.iofficemx.common.widget.form.bean.ChoiceBean
import app.archives.form.FormFieldItem
import app.archives.form.FooterFieldItem
import section.SimpleSection
import com.valdavo.iofficemx.module.carManage.R
import com.valdavo.iofficemx.module.carManage.model.CarAccident
import com.valdavo.iofficemx.module.carManage.model.CarUpdateFault
import com.valdavo.iofficemx.module.carManage.model.FaultContent
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.BaseResponseModel
import com.valdavo.iofficemx.network.model.OperationResult

import app.carmanage.model.FaultUpdateEvent
import app.carmanage.network.CarManageRepository
import app.attachment.OperationButtonSection
import app.network.AuthAwareObserver

import cn.rongcloud.sealmeeting.BR

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.android.synthetic.main.activity_fault_car_addup.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registers with EventBus in onCreate and unregisters in onDestroy, so it only receives
 * CarAccident events while it exists.
 */
class FaultCarAddUpActivity : BaseActivity() {

    companion object {
        /**
         * Pass id 0 to create a new fault record; any other id opens that record, and onCreate
         * shows a different title for it.
         */
        fun start(context: Context, id: Int) {
            val intent = Intent(context, FaultCarAddUpActivity::class.java)
            intent.putExtra("id",id)
            context.startActivity(intent)
        }
    }

    /**
     * Stays null until loadFault's onNext succeeds; collectFault, onAddSuccess and initTimeSection
     * all read it afterwards.
     */
    var faultContent: FaultContent? = null

    private var adapter: SectionedRecyclerViewAdapter = SectionedRecyclerViewAdapter()

    /**
     * This is a field because onActivityResult adds or removes the accident row in this same list
     * after the reason section has been built.
     */
    val reason = ArrayList<FormFieldItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fault_car_addup)
        // Registration happens before the load, so an accident event can update faultContent once
        // the record has arrived.
        EventBus.getDefault().register(this)
        loadingView.setStatus(LoadingView.LoadStatus.Loading)
        val id = intent.getIntExtra("id", 0)
        // A missing extra reads as 0, so a launch without an id also gets the add title.
        title = if (id == 0) getString(R.string.main_title_fault_add_up) else "故障详情"
        loadFault(id)
    }

    private fun loadFault(id: Int) {
        // If the response has no data, only a toast is shown and bindContent never runs, so the
        // adapter stays empty.
        CarManageRepository.getFault(this, id).subscribe(object : AuthAwareObserver<BaseResponseModel<FaultContent>>(this) {
            override fun onError(ex: ApiException) {
                super.onError(ex)
                showShortToast(ex.message)
            }

            override fun onNext(model: BaseResponseModel<FaultContent>) {
                super.onNext(model)
                model.data?.let {
                    faultContent = it
                    bindContent(it)
                } ?: showShortToast("无法获取数据")
            }
        })
    }

    /**
     * Sections appear in the order they are added: number, reason, time, fault note, then the
     * save, repair and scrap buttons. faultContent is already set when this runs, which
     * initTimeSection depends on.
     */
    private fun bindContent(content: FaultContent) {
        initNumberSection(content)
        initReasonSection(content)
        initTimeSection(content)
        initFaultNoteSection(content)
        initSaveButton(content)
        initServiceButton(content)
        initScrappedButton(content)
        // The layout manager and adapter are attached only after every section exists, and the
        // notify call makes the list draw them.
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    private fun initFaultNoteSection(fault: FaultContent) {
        val notes = ArrayList<FooterFieldItem>()
        // The hint text and the editable flag both follow canSave, so a read-only record shows an
        // empty, locked field.
        val remark = if (fault.content.canSave) "请输入损坏程度" else ""
        val faultIt = fault.content.faultNote?:""
        notes.add(FooterFieldItem("", faultIt, remark, false, fault.content.canSave))
        val section = SimpleSection(notes, "损坏程度", R.layout.widget_form_multiple_input, BR.multipleInputModel)
        adapter.addSection("faultnote", section)
    }

    //    车牌号，报账人
    private fun initNumberSection(fault: FaultContent) {
        // The vehicle row falls back to the last entry of carInfos only for a new record (ID 0)
        // with no car number. For example, with carInfos [A id 3, B id 7] it shows B and stores 7
        // as the row type. An existing record always keeps its own number and carID.
        val numbers = ArrayList<FormFieldItem>()
        val section = SimpleSection(numbers, "", R.layout.widget_form_input, BR.inputModel)
        section.setHasHeader(false)
        section.header.isDividerVisible = true
        var numberStr = ""
        var numberID = 0
        if(fault.content.carNumber.isNullOrEmpty()){
            if(fault.content.ID == 0){
                if(fault.need.carInfos.isNotEmpty()){
                    numberStr = fault.need.carInfos.last().carName
                    numberID = fault.need.carInfos.last().id
                }
            }else{
                numberStr = fault.content.carNumber
                numberID = fault.content.carID
            }
        }else{
            numberStr = fault.content.carNumber
            numberID = fault.content.carID
        }
        val numberBean = FormFieldItem(numberID, "车牌号", numberStr, "请输入标题")
        numbers.add(numberBean)
        // The reporter row is display only: its icon is cleared, it is not selected, and
        // onNumberItemClick ignores position 1.
        val manBean = FormFieldItem(fault.content.dirverID, "报账人", fault.content.dirver, "")
        manBean.clearIconRes()
        manBean.isSelected = false
        numbers.add(manBean)
        if (!fault.content.canSave) {
            numberBean.clearIconRes()
        }
        // The listener captures numberBean, so onActivityResult and collectFault read the same
        // item instance through items[0].
        section.setOnItemClickListener { _, position -> onNumberItemClick(fault, this, numberBean, position) }
        adapter.addSection("number", section)
    }

    private fun onNumberItemClick(fault: FaultContent, activity: FaultCarAddUpActivity, numberBean: FormFieldItem, position: Int) {
        // Read-only records ignore taps. Only the vehicle row opens the chooser, and it passes the
        // current car id so that id can be marked as the selection.
        if (!fault.content.canSave) return
        if (position == 0) {
            val choices = fault.need.carInfos.map {
                ChoiceBean(it.id, it.carName, false)
            }
            if (choices.isEmpty()) {
                activity.showShortToast("暂无内容")
                return
            }
            val intent = FormSingleChoiceActivity.newIntent(activity, "选择车辆", ArrayList(choices), numberBean.type)
            // Request code 1 sends the picked car to the first branch of onActivityResult.
            activity.startActivityForResult(intent, 1)
        }
    }

    private fun initReasonSection(fault: FaultContent) {
        val section = SimpleSection(reason, "", R.layout.widget_form_input, BR.inputModel)
        section.setHasHeader(false)

        // When the record has no reason, the last entry in reasonList is used as the default.
        val defaultReason = fault.need.reasonList.last()
        val reasonValue = fault.content.reason ?: defaultReason
        val reasonBean = FormFieldItem(0, "故障原因", reasonValue, "")
        reason.add(reasonBean)

        val carBean = FormFieldItem(0, "事故说明", "", "")
        // The accident row is added only when the starting reason equals the accident string, so
        // the list holds either one row or two.
        if (reasonBean.value == "交通事故(未申报)") {
            reason.add(carBean)
        }
        adapter.addSection("reason", section)
        if(!fault.content.canSave){
            reasonBean.clearIconRes()
        }
        // Unlike the number section, this section checks canSave only for position 0, so the
        // accident row still opens on a read-only record.
        section.setOnItemClickListener { _, position -> onReasonItemClick(fault, this, reasonBean, position) }
    }

    private fun onReasonItemClick(fault: FaultContent, activity: FaultCarAddUpActivity, reasonBean: FormFieldItem, position: Int) {
        if (position == 0) {
            if(!fault.content.canSave) return
            // Choice ids are list indexes, so reasonBean.type ends up holding an index.
            // collectFault submits only the reason text.
            val choices = fault.need.reasonList.mapIndexed { index: Int, name: String ->
                ChoiceBean(index, name, false)
            }
            if (choices.isEmpty()) {
                activity.showShortToast("暂无内容")
                return
            }
            val intent = FormSingleChoiceActivity.newIntent(activity, "选择原因", ArrayList(choices), reasonBean.type)
            activity.startActivityForResult(intent, 2)
        } else if (position == 1) {
            activity.faultContent?.let {
                // The whole loaded record is passed along, and the edited accident comes back as a
                // CarAccident event handled by onAddSuccess.
                FaultCarDescriptionActivity.start(activity, it)
            }
        }
    }

    private fun initTimeSection(fault: FaultContent) {
        val times = ArrayList<FormFieldItem>()
        val section = SimpleSection(times, "", R.layout.widget_form_input, BR.inputModel)
        section.setHasFooter(false)
        section.setHasHeader(false)

        // A record without a fault date shows today's date.
        val now = fault.content.faultDate ?: Date()
        val timeNow = DateTimeHelper.convertToString(now, "yyyy-MM-dd")
        val faultTimeBean = FormFieldItem(0, "故障日期", timeNow, "")
        faultTimeBean.isSelected = false
        times.add(faultTimeBean)

        // This reads the faultContent field rather than the parameter. The last-repair date comes
        // from the last carInfos entry, or today when that list is empty.
        val last = faultContent?.need?.carInfos?.lastOrNull()?.takeCareTime ?: Date()
        val lastTimeNow = DateTimeHelper.convertToString(last, "yyyy-MM-dd")
        val lastFaultTimeBean = FormFieldItem(0, "上次维修日期", lastTimeNow, "")
        lastFaultTimeBean.isSelected = false
        lastFaultTimeBean.clearIconRes()
        times.add(lastFaultTimeBean)
        adapter.addSection("time", section)
        if(!fault.content.canSave){
            faultTimeBean.clearIconRes()
            lastFaultTimeBean.clearIconRes()
        }
        // Only the fault date row opens a picker. The last-repair row changes only when a new
        // vehicle is chosen in onActivityResult.
        section.setOnItemClickListener { _, position -> onTimeItemClick(fault, this, faultTimeBean, "yyyy-MM-dd", position) }
    }

    private fun onTimeItemClick(fault: FaultContent, activity: FaultCarAddUpActivity, timeBean: FormFieldItem, format: String, position: Int) {
        if(!fault.content.canSave) return
        if (position == 0) {
            // The row's current text is passed to the picker as its starting value.
            UiUtils.showDatePicker(activity, DatePickerType.TYPE_YMD, timeBean.value) {
                applyPickedDate(timeBean, format, activity, it)
            }
        }
    }

    /**
     * The date is stored as a formatted string, and collectFault parses it back with the same
     * pattern.
     */
    private fun applyPickedDate(timeBean: FormFieldItem, format: String, activity: FaultCarAddUpActivity, date: Date) {
        val time = DateTimeHelper.convertToString(date, format)
        timeBean.value = time
        activity.adapter.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // These casts assume bindContent has already added the "number" and "time"
                // sections.
                val numberSection = adapter.getSection("number") as SimpleSection<FormFieldItem>
                val timeSection = adapter.getSection("time") as SimpleSection<FormFieldItem>
                val numberBean = numberSection.items[0]
                val result = data.getParcelableExtra<ChoiceBean>("choices")
                result?.let {
                    numberBean.value = it.title
                    // type holds the chosen car id, and collectFault submits it as carID.
                    numberBean.type = it.id
                    faultContent?.let {faultIt->
                        val lastTimeBean = timeSection.items[1]
                        // The last-repair row is refreshed from the car with the matching id; if
                        // no car matches, the old date stays.
                        faultIt.need.carInfos.find {carInfo->
                            carInfo.id == it.id
                        }?.let {carIt->
                            lastTimeBean.value = DateTimeHelper.convertToString(carIt.takeCareTime, "yyyy-MM-dd")
                        }
                    }
                    adapter.notifyDataSetChanged()
                }
            }
        } else if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val reasonSection = adapter.getSection("reason") as SimpleSection<FormFieldItem>
                val reasonBean = reasonSection.items[0]
                val result = data.getParcelableExtra<ChoiceBean>("choices")
                result?.let {
                    reasonBean.value = it.title
                    reasonBean.type = it.id
                    val carBean = FormFieldItem(0, "事故说明", "", "")
                    // 事故说明行只在交通事故时出现一次
                    if (reasonBean.value == "交通事故(未申报)") {
                        // The size checks keep at most one accident row. Choosing the accident
                        // reason twice still gives [reason, accident], and choosing any other
                        // reason afterwards gives [reason].
                        if (reason.size == 1) reason.add(carBean)
                    } else if (reason.size > 1) {
                        reason.removeAt(1)
                    }
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    private fun initSaveButton(fault: FaultContent) {
        // Only an editable record gets a save button.
        if (fault.content.canSave) {
            val save = OperationButtonSection("保存")
            save.setOnButtonClick {
                submit()
            }
            adapter.addSection("save", save)
        }
    }

    private fun initScrappedButton(fault: FaultContent) {
        // The repair and scrap buttons appear only for an existing record (ID not 0) that can be
        // saved.
        if(fault.content.ID != 0){
            if(fault.content.canSave){
                val scrapped = OperationButtonSection("报废")
                scrapped.setOnButtonClick {
                    // The scrap template id and the fault id are handed to the flow form route.
                    ARouter.getInstance().build("/flow/udfAddUp").withString("templateId",fault.scrapTemplateId).withString("outsideParams","faultId%3D${fault.content.ID}").navigation()
                }
                adapter.addSection("scrapped", scrapped)
            }
        }
    }

    private fun initServiceButton(fault: FaultContent) {
        if(fault.content.ID != 0){
            if(fault.content.canSave){
                val service = OperationButtonSection("维修")
                service.setOnButtonClick {
                    // Same route as the scrap button, but with the repair template id.
                    ARouter.getInstance().build("/flow/udfAddUp").withString("templateId",fault.repairTemplateId).withString("outsideParams","faultId%3D${fault.content.ID}").navigation()
                }
                adapter.addSection("service", service)
            }
        }
    }

    /**
     * Checks run in order: reason, fault note, then, for the accident reason, an accident with a
     * driver and a note. The first failing check shows a toast and stops the save.
     */
    fun submit() {
        val upFaultBean = collectFault()
        if (upFaultBean.reason.isNullOrEmpty()) {
            showShortToast("请先选择故障原因")
            return
        }
        if(upFaultBean.faultNote.isNullOrEmpty()){
            showShortToast("请先输入损坏程度")
            return
        }
        if (upFaultBean.reason == "交通事故(未申报)") {
            if (upFaultBean.accident == null) {
                showShortToast("请先输入故障说明相关信息")
                return
            }else{
                if(upFaultBean.accident!!.driver.isNullOrEmpty()){
                    showShortToast("请先选择执勤司机")
                    return
                }
                if(upFaultBean.accident!!.note.isNullOrEmpty()){
                    showShortToast("请先输入事故简述")
                    return
                }
            }
        }
        CarManageRepository.updateFault(this, upFaultBean).subscribe(object : AuthAwareObserver<OperationResult>(this) {
            override fun onNext(model: OperationResult) {
                super.onNext(model)
                // Only a status of 2000 counts as success. Success posts FaultUpdateEvent for
                // other subscribers and closes this screen; any other status shows the server's
                // message.
                if (model.status == 2000) {
                    showShortToast("提交成功")
                    EventBus.getDefault().post(FaultUpdateEvent())
                    finish()
                } else {
                    showShortToast(model.message)
                }
            }

            override fun onError(ex: ApiException) {
                super.onError(ex)
                showShortToast(ex.message)
            }
        })
    }

    /**
     * Builds the request from the loaded record plus the current rows, read by section tag and row
     * position. It needs bindContent to have run first.
     */
    private fun collectFault(): CarUpdateFault {
        val upFaultBean = CarUpdateFault()
        faultContent?.let {
            // The accident comes from the loaded record, which may have been replaced by
            // onAddSuccess.
            upFaultBean.accident = it.content.accident
            it.content.accidentID?.let {id->
                upFaultBean.accidentID = id
            }
            it.content.ID?.let {id->
                upFaultBean.ID = id
            }
        }

        val numberSection = adapter.getSection("number") as SimpleSection<FormFieldItem>
        upFaultBean.carNumber = numberSection.items[0].value
        upFaultBean.carID = numberSection.items[0].type

        val timeSection = adapter.getSection("time") as SimpleSection<FormFieldItem>
        // 故障时间 yyyy-MM-dd 格式
        val timeFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        // An empty date string is skipped and leaves that field at its default. A non-empty one is
        // parsed with the same yyyy-MM-dd pattern used for display.
        if(!timeSection.items[0].value.isNullOrEmpty()){
            upFaultBean.faultDate = timeFormat.parse(timeSection.items[0].value)
        }
        if(!timeSection.items[1].value.isNullOrEmpty()){
            upFaultBean.preRepairDate = timeFormat.parse(timeSection.items[1].value)
        }

        // 故障原因
        val reasonSection = adapter.getSection("reason") as SimpleSection<FormFieldItem>
        // Only the text of the first row is sent; the accident row is not read here.
        upFaultBean.reason = reasonSection.items[0].value

        val reasonFaultSection = adapter.getSection("faultnote") as SimpleSection<FooterFieldItem>
        // The damage note is read from the value of the single footer item in the "faultnote"
        // section.
        upFaultBean.faultNote = reasonFaultSection.items[0].value

        faultContent?.let {
            // Driver fields are copied unchanged from the loaded record because the reporter row
            // cannot be edited.
            upFaultBean.dirver = it.content.dirver
            upFaultBean.dirverID = it.content.dirverID
        }

        return upFaultBean
    }

    // 修改上报事故返回值
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddSuccess(carNote: CarAccident) {
        // Replaces the accident on the loaded record so the next submit sends it. The event does
        // nothing if no record has loaded yet.
        faultContent?.content?.accident = carNote
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the registration in onCreate.
        EventBus.getDefault().unregister(this)
    }
}
