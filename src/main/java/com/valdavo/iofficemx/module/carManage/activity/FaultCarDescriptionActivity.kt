/*
 * Shows and edits the accident record of a faulty car as a form. start posts the FaultContent
 * model as a sticky EventBus event, and each init method reads it back to build sections tagged
 * "date", "note" and "save" in one sectioned adapter. Picker results return through
 * onActivityResult under request codes 1 and 2. They are written into the date section's rows by
 * position. Saving collects the rows into a CarAccident, posts it as a plain event, drops the
 * sticky model and closes the screen.
 */
package com.valdavo.iofficemx.module.carManage.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import app.util.DateTimeHelper
import app.util.UiUtils

import app.archives.form.FooterFieldItem
import app.archives.form.FormFieldItem
import app.attachment.OperationButtonSection

import cn.rongcloud.sealmeeting.BR
import org.greenrobot.eventbus.EventBus

import com.valdavo.iofficemx.common.base.BaseActivity
import com.valdavo.iofficemx.common.utils.DatePickerType
import com.valdavo.iofficemx.common.widget.EmptyRecyclerView
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.common.widget.form.activity.FormSingleChoiceActivity
import com.valdavo.iofficemx.common.widget.form.bean.ChoiceBean
import section.SimpleSection
import com.valdavo.iofficemx.module.carManage.R
import com.valdavo.iofficemx.module.carManage.model.CarAccident
import com.valdavo.iofficemx.module.carManage.model.FaultContent

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FaultCarDescriptionActivity : BaseActivity() {

    companion object {

        /**
         * The model must be posted before the activity starts, because onCreate reads it back with
         * getStickyEvent and dereferences it.
         */
        fun start(context: Context, model: FaultContent) {
            val intent = Intent(context, FaultCarDescriptionActivity::class.java)
            // The model reaches the activity as a sticky event
            EventBus.getDefault().postSticky(model)
            context.startActivity(intent)
        }
    }

    /**
     * Sections are looked up later by their string tags and cast back to their item types, so the
     * tags used in addSection and getSection must match.
     */
    private val adapter = SectionedRecyclerViewAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fault_car_addup)
        title = "说明"
        findViewById<LoadingView>(R.id.loadingView).setStatus(LoadingView.LoadStatus.Loading)
        initViews()
    }

    /**
     * The sections are added in this order, date, note, then save, which fixes their order on
     * screen from top to bottom.
     */
    fun initViews() {
        initDateSection()
        initNoteSection()
        initSaveButton()
        findViewById<EmptyRecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<EmptyRecyclerView>(R.id.recyclerView).adapter = adapter
        adapter.notifyDataSetChanged()
    }

    /**
     * Reads the date section's rows by fixed position: 0 is the date text, 1 is the responsibility
     * type, and 2 and 3 are the driver and leader name and id. For the type, driver and leader,
     * the FormFieldItem.type field holds the id.
     */
    fun buildAccident(): CarAccident {
        val accident = CarAccident()
        val dateSection = adapter.getSection("date") as SimpleSection<FormFieldItem>
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        // The date is parsed only when the text is non-empty; otherwise accTime keeps
        // CarAccident's default. SimpleDateFormat.parse throws ParseException on text that does
        // not match yyyy-MM-dd.
        if (!(dateSection.items.get(0) as FormFieldItem).value.isNullOrEmpty()) {
            accident.accTime = formatter.parse((dateSection.items.get(0) as FormFieldItem).value)
        }
        accident.accType = (dateSection.items.get(1) as FormFieldItem).type
        accident.driver = (dateSection.items.get(2) as FormFieldItem).value
        accident.driverID = (dateSection.items.get(2) as FormFieldItem).type
        accident.leader = (dateSection.items.get(3) as FormFieldItem).value
        accident.leaderID = (dateSection.items.get(3) as FormFieldItem).type
        val noteSection = adapter.getSection("note") as SimpleSection<FooterFieldItem>
        accident.note = noteSection.items.get(0).value
        return accident
    }

    /**
     * Builds four rows whose order must stay in step with the indices used in buildAccident, the
     * click handler and onActivityResult.
     */
    fun initDateSection() {
        val faultContent = EventBus.getDefault().getStickyEvent(FaultContent::class.java)
        val items = ArrayList<FormFieldItem>()
        val section = SimpleSection(items, "", R.layout.widget_form_input, BR.inputModel)
        section.setHasHeader(false)
        val accident = faultContent.content.accident
        val date = if (accident == null) "" else DateTimeHelper.convertToString(accident.accTime, "yyyy-MM-dd")
        // accType is used as an index into rsponsibilitys, so it must be a valid position in that
        // list.
        val type = if (accident == null) "" else faultContent.need.rsponsibilitys[accident.accType]
        val driver = if (accident == null) "" else accident.driver
        val leader = if (accident == null) "" else accident.leader

        val dateBean = FormFieldItem(0, "事故日期", date, "")
        items.add(dateBean)
        val typeBean = FormFieldItem(0, "责任类型", type, "")
        if (accident != null) typeBean.type = accident.accType
        items.add(typeBean)
        val driverBean = FormFieldItem(0, "执勤司机", driver, "")
        if (accident != null) driverBean.type = accident.driverID
        items.add(driverBean)
        val leaderBean = FormFieldItem(0, "司机班长", leader, "")
        if (accident != null) leaderBean.type = accident.leaderID
        // The leader row always loses its icon, and the click handler has no branch for index 3.
        // The leader is therefore filled only by choosing a driver.
        leaderBean.clearIconRes()
        items.add(leaderBean)
        adapter.addSection("date", section)
        // In read-only mode, the remaining rows lose their icons and every click returns early at
        // the first line of the handler.
        if(!faultContent.content.canSave){
            driverBean.clearIconRes()
            dateBean.clearIconRes()
            typeBean.clearIconRes()
        }
        section.setOnItemClickListener { _, index ->
            if(!faultContent.content.canSave) return@setOnItemClickListener
            when(index) {
                // The picker opens on the current text, and the callback stores the chosen date in
                // the same yyyy-MM-dd pattern that buildAccident parses.
                0 -> { UiUtils.showDatePicker(this, DatePickerType.TYPE_YMD, dateBean.value) { date -> applyPickedDate(dateBean, "yyyy-MM-dd", this, date) } }
                1 ->{
                    val resArray = faultContent.need.rsponsibilitys
                    val allChoices = arrayListOf<ChoiceBean>()
                    // Each choice id is the title's position in the list, which matches how
                    // accType indexes rsponsibilitys; for example, the second entry gets id 1.
                    for((id, title) in resArray.withIndex()) {
                        allChoices.add(ChoiceBean(id, title, false))
                    }
                    // With no entries, a toast is shown and no chooser is opened.
                    if(allChoices.isEmpty()) {
                        showShortToast("暂无内容")
                        return@setOnItemClickListener
                    }
                    // The current type id is passed as the preselected choice; request code 1
                    // routes the answer to the type row.
                    startActivityForResult(FormSingleChoiceActivity.newIntent(this, "责任类型", allChoices, typeBean.type), 1)
                }
                2 ->{
                    val resArray = faultContent.need.drivers
                    val allChoices = arrayListOf<ChoiceBean>()
                    for(item in resArray) {
                        allChoices.add(ChoiceBean(item.id, item.name, false))
                    }
                    if(allChoices.isEmpty()) {
                        showShortToast("暂无内容")
                        return@setOnItemClickListener
                    }
                    // Driver choices carry the driver's own id rather than a list position;
                    // request code 2 routes the answer to the driver and leader rows.
                    startActivityForResult(FormSingleChoiceActivity.newIntent(this, "司机", allChoices, driverBean.type), 2)
                }
            }
        }
    }

    /**
     * Builds a single multi-line note item. The placeholder hint is set only when editing is
     * allowed, and the note text falls back to an empty string when there is no accident.
     */
    fun initNoteSection() {
        val faultContent = EventBus.getDefault().getStickyEvent(FaultContent::class.java)
        val footerItems = ArrayList<FooterFieldItem>()
        val nullString = ""

        val hintStr = if (faultContent.content.canSave) "请输入事故简述" else nullString
        val node = faultContent.content.accident?.note ?: nullString

        footerItems.add(FooterFieldItem(nullString, node, hintStr, false, faultContent.content.canSave))
        val section = SimpleSection(footerItems, "事故简述", R.layout.widget_form_multiple_input, BR.multipleInputModel)
        adapter.addSection("note", section)
    }

    /**
     * Without canSave, no button section is added, so a read-only screen never posts an accident.
     */
    fun initSaveButton() {
        val faultContent = EventBus.getDefault().getStickyEvent(FaultContent::class.java)
        if (faultContent.content.canSave) {
            val buttonSection = OperationButtonSection("保存")
            buttonSection.setOnButtonClick {
                val accident = buildAccident()
                EventBus.getDefault().post(accident)
                // Removing the sticky model after posting the result means a later getStickyEvent
                // no longer returns this model.
                EventBus.getDefault().removeStickyEvent(FaultContent::class.java)
                finish()
            }
            adapter.addSection("save", buttonSection)
        }
    }

    /**
     * Refreshes the whole adapter, because the bean is changed in place and the adapter is not
     * told which row changed.
     */
    private fun applyPickedDate(dateBean: FormFieldItem, format: String, activity: FaultCarDescriptionActivity, date: Date) {
        dateBean.value = DateTimeHelper.convertToString(date, format)
        activity.adapter.notifyDataSetChanged()
    }

    /**
     * Cancelled results, a null intent or a missing "choices" extra leave the form unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val section = adapter.getSection("date") as SimpleSection<FormFieldItem>
                val bean = section.items.get(1) as FormFieldItem
                val result = data.getParcelableExtra<ChoiceBean>("choices")
                result?.let {
                    bean.value = it.title
                    bean.type = it.id
                    adapter.notifyDataSetChanged()
                }
            }
        }else if(requestCode == 2){
            if (resultCode == Activity.RESULT_OK && data != null) {
                val faultContent = EventBus.getDefault().getStickyEvent(FaultContent::class.java)
                val section = adapter.getSection("date") as SimpleSection<FormFieldItem>
                val driverBean = section.items.get(2) as FormFieldItem
                val leaderBean = section.items.get(3) as FormFieldItem
                val result = data.getParcelableExtra<ChoiceBean>("choices")
                result?.let {
                    driverBean.value = it.title
                    driverBean.type = it.id
                    // Fill in the team leader of the chosen driver
                    faultContent.need.drivers.forEach { item->
                        if(item.id == driverBean.type){
                            leaderBean.type = item.leaderID
                            leaderBean.value = item.leader
                        }
                    }
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
}
