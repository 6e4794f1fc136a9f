/*
 * Shows the details of one schedule. It takes a Schedule, or a bare id, from the launching intent
 * and fetches the full detail through ScheduleService. It then fills a sectioned RecyclerView with
 * the header, rate, finish state, options, reminder rows and attachments. initViews only runs from
 * loadSchedule's onNext, after mSchedule has been replaced, and it reads the menu that
 * onCreateOptionsMenu stored. Deleting goes action sheet, then deleteSchedule, then
 * reloadAndFinish, which broadcasts a calendar reload and the close action that ScheduleReceiver
 * turns into finish(). DownloadRequest events with priority 100 refresh the attachment statuses.
 */
package com.valdavo.iofficemx.module.schedule.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.common.widget.actionSheet.ActionSheetDialogFragment
import com.valdavo.iofficemx.module.schedule.R
import app.ui.schedule.ScheduleOptionsAdapter
import cn.rongcloud.sealmeeting.BR
import com.valdavo.iofficemx.module.schedule.network.schedule.Schedule
import com.valdavo.iofficemx.module.schedule.network.schedule.ScheduleEmp
import com.valdavo.iofficemx.network.model.OperationResult

import dagger.hilt.android.AndroidEntryPoint

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import io.reactivex.disposables.Disposable

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import app.archives.form.FooterFieldItem
import app.archives.form.FormFieldItem


import kotlinx.android.synthetic.main.activity_schedule_content.*

import section.SimpleSection

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import app.attachment.AttachmentSection

import repository.AttachmentRepository

import app.schedule.ScheduleService

import app.download.DownloadRequest

import app.network.AuthAwareObserver
import app.network.ProgressObserver

@AndroidEntryPoint
class ScheduleContentActivity : Hilt_ScheduleContentActivity() {

    /**
     * Holds the intent's Schedule at first, then the detail fetched in loadSchedule. initViews
     * dereferences it with !! in several places, so it must be non-null before initViews runs.
     */
    var mSchedule: Schedule? = null
    /**
     * Set in onCreateOptionsMenu. If initViews runs before the menu exists, this is null and the
     * edit item's visibility is left untouched.
     */
    var menu: Menu? = null
    /**
     * A single adapter for the whole screen. Sections are added in order, so the order of the
     * addSection calls in initViews is the order shown on screen.
     */
    private val adapter = SectionedRecyclerViewAdapter()

    @Inject
    lateinit var repository: AttachmentRepository
    /**
     * One list shared with the options section through setEmployees and handed to
     * ScheduleCreatActivity when editing. It is filled from mSchedule.scheduleEmps inside
     * initViews.
     */
    private val scheduleEmps = ArrayList<ScheduleEmp>()


    fun initData() {
        this.title = resources.getString(R.string.scheduleDetail)
        mSchedule = intent.getSerializableExtra(INTENT_SCHEDULE) as? Schedule
        // Prefers the id of the passed Schedule and otherwise reads the "id" int extra. If neither
        // exists, -1 is passed to loadSchedule unchanged.
        val scheduleId: Int = mSchedule?.scheduleId ?: intent.getIntExtra("id", -1)
        loadSchedule(scheduleId)
    }


    fun initViews() {
        loadingView.setBackgroundColor(ContextCompat.getColor(this, R.color.widget_background))

        /**
         * 标题
         */
        val headSection = SimpleSection<Schedule?>(
            items = arrayListOf(mSchedule),
            title = "",
            layoutRes = R.layout.layout_schedule_content_head,
            type = BR.schedule
        )
        // Formats to minute precision in the device locale and uses the current time when fromDate
        // is null.
        val locale = Locale.getDefault()
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", locale)
        headSection.values = arrayListOf(sdf.format(mSchedule?.fromDate ?: Date()))
        headSection.itemTypes = arrayListOf(BR.serialNumber)
        adapter.addSection(headSection)


        // Adds the rate section only when rate is non-null and non-empty, which is why the !!
        // below cannot fail.
        if (mSchedule?.rate.isNullOrEmpty().not()) {
            val rateSection = SimpleSection<FooterFieldItem>(
                items = arrayListOf(
                    FooterFieldItem(
                        "",
                        mSchedule?.rate!!,
                        getString(R.string.schedule_rate_placeholder),
                        true
                    )
                ),
                title = getString(R.string.schedule_rate),
                layoutRes = R.layout.widget_form_multiple_input,
                type = BR.multipleInputModel
            )
            adapter.addSection(rateSection)
        }


        val scheduleFinishArray = resources.getStringArray(R.array.scheduleFinishArray)
        // Picks index 1 only when isFinish is true. A false value or a null schedule gives index
        // 0.
        val finishStr =
            if (mSchedule?.isFinish == true) scheduleFinishArray[1] else scheduleFinishArray[0]
        val scheduleFinishItem =
            FormFieldItem(0, getString(R.string.schedule_rate), finishStr, "").apply {
                clearIconRes()
            }
        val scheduleFinishDatas =
            ArrayList<FormFieldItem>().apply { add(scheduleFinishItem) }
        adapter.addSection(
            SimpleSection(
                scheduleFinishDatas, getString(R.string.scheduleSetting),
                R.layout.widget_form_input,
                BR.inputModel
            ).apply {
                setHasHeader(false)
            })


        //remindMinute
        val settedStr = resources.getStringArray(R.array.scheduleSelectTimeArray)
        val settedValues = resources.getIntArray(R.array.scheduleSelectTimeValuesArray)
        var remindMinuteStr = getString(R.string.scheduleNull)
        // Maps remindMinute to a label by its position in two parallel arrays. If no value
        // matches, the label stays scheduleNull; if a value appears twice, the last match wins.
        settedValues.forEachIndexed { index, value ->
            if (mSchedule?.remindMinute == value) {
                remindMinuteStr = settedStr[index]
            }
        }

        //remindTimes
        var remindTimesStr = getString(R.string.scheduleNull)
        // A non-zero count is shown with the 次 suffix, so 3 becomes "3次".
        if (mSchedule?.remindTimes != 0) {
            remindTimesStr = "" + mSchedule?.remindTimes + "次"
        }

        val datas = ArrayList<FormFieldItem>()

        val settingSection = ScheduleOptionsAdapter(
            this, mSchedule,
            getString(R.string.scheduleSetting),
            R.layout.section_chedule_creat_emp_go_out,
            BR.schedule,
            editable = false,
            scheduleEmps
        )
        settingSection.apply {
            setHasHeader(false)
            setHasFooter(false)
        }
        // Registered under a key so the section can be fetched again further down to receive the
        // employee list.
        adapter.addSection(SECTION_SETTING_STROKE, settingSection)



        val remindItem = FormFieldItem(
            2,
            getString(R.string.scheduleRemind), remindMinuteStr, ""
        )

        val smsItem = FormFieldItem(
            3,
            getString(R.string.SMSRemind), remindTimesStr, ""
        )
        remindItem.clearIconRes()
        smsItem.clearIconRes()
        datas.add(remindItem)
        // The SMS reminder row is only listed when a reminder minute is set, that is, non-zero.
        if (mSchedule?.remindMinute != 0) {
            datas.add(smsItem)
        }
        adapter.addSection(
            SimpleSection(
                datas, "",
                R.layout.widget_form_input,
                BR.inputModel
            ).apply {
                setHasFooter(false)
            }
        )


        //provide employees
        scheduleEmps.addAll(mSchedule?.scheduleEmps as ArrayList<ScheduleEmp>)
        (adapter.getSection(SECTION_SETTING_STROKE) as ScheduleOptionsAdapter).setEmployees(
            scheduleEmps
        )


        // The attachment section exists only when there are files. Its key "Attachment" is what
        // onMessage looks up.
        if (mSchedule?.ioFileAttArr?.size!! > 0) {
            //add AttachmentSection
            AttachmentSection(this, repository, mSchedule?.ioFileAttArr!!).apply {
                setOnHeaderClickListener {
                    // Toggles the header's expansion and then refreshes everything so the
                    // section's rows appear or disappear.
                    header.isExpanded = !header.isExpanded
                    adapter.notifyDataSetChanged()
                }
                setHasHeader(false)
            }.let {
                adapter.addSection("Attachment", it)
            }
        }


        //注册数据
        recyclerView.layoutManager = LinearLayoutManager(this)
        // The layout manager is set before the adapter, then a full refresh shows every section
        // added above.
        recyclerView.adapter = adapter
        adapter.notifyDataSetChanged()


        val item = menu?.findItem(R.id.action_edit)
        item?.apply {
            // A finished schedule never shows the edit action; otherwise the action follows the
            // edit right from getmActionRight.
            isVisible = if (mSchedule!!.isFinish) {
                false
            } else {
                mSchedule?.getmActionRight()?.ismEdit()!!
            }
        }


        //删除日程
        if (mSchedule?.getmActionRight()?.isCanDelete!!) {
            delete.visibility = View.VISIBLE
        } else {
            // When delete is not allowed, the list's bottom margin is set to 0 and the delete
            // button is hidden.
            val layoutParams = recyclerView.layoutParams as RelativeLayout.LayoutParams
            layoutParams.bottomMargin = 0
            recyclerView.layoutParams = layoutParams
            delete.visibility = View.GONE
        }
        delete.setOnClickListener {
            showDeleteDialog()
        }
    }


    fun reloadAndFinish() {
        //刷新列表
        val reloadIntent = Intent("hf.iOffice.Schedule.ReloadCalendar")
        // Asks listeners of this action to reload their calendar.
        sendBroadcast(reloadIntent)

        val closeIntent = Intent(ActionScheduleContent)
        // This action is also in ScheduleReceiver's filter, so this activity and any other
        // registered instance finish on receiving it.
        sendBroadcast(closeIntent)


        // Finishes right away instead of waiting for its own close broadcast.
        this.finish()
    }


    companion object {
        const val SECTION_SETTING_STROKE = "SECTION_SETTING_STROKE"
        const val INTENT_SCHEDULE = "Schedule"
        private const val ActionScheduleContent = "hf.iOffice.Schedule.ScheduleContent"

        /**
         * Puts the schedule as a serializable extra. With a null schedule, initData finds no "id"
         * extra either and loads id -1.
         */
        fun launch(context: Context, schedule: Schedule?) {
            val intent = Intent(context, ScheduleContentActivity::class.java)
            intent.putExtra(INTENT_SCHEDULE, schedule)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_schedule_content)
        initData()
        // The receiver is registered after initData, so close broadcasts are handled while the
        // detail is still loading.
        registerScheduleReceiver()

        // Paired with unregister in onDestroy so DownloadRequest events stop reaching a destroyed
        // activity.
        EventBus.getDefault().register(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.menu = menu
        // Inflating here provides R.id.action_edit, which initViews looks up through the stored
        // menu.
        menuInflater.inflate(R.menu.menu_schedule_content, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()

        EventBus.getDefault().unregister(this)
    }

    /**
     * This runs on the main thread, so the status update and the adapter refresh happen there
     * alongside section reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: DownloadRequest) {
        // Only events with priority 100 refresh attachments; all others are ignored.
        if (event.priority != 100) return
        (adapter.getSection("Attachment") as? AttachmentSection)?.let {
            it.updateFileStatuses()
            runOnUiThread {
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_edit -> {
                // Passes the current schedule together with the shared employee list to the
                // editor. Every item still falls through to super.
                ScheduleCreatActivity.startWithEmployees(this, mSchedule, scheduleEmps)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    fun registerScheduleReceiver() {
        val mScheduleReceiver = ScheduleReceiver()
        val intentFilter = IntentFilter()
        intentFilter.addAction(ActionScheduleContent)
        // The filter holds only the close action, matching the check in ScheduleReceiver.
        registerReceiver(mScheduleReceiver, intentFilter)
    }

    fun deleteSchedule() {
        // Does nothing while mSchedule is null.
        mSchedule?.let { schedule ->
            ScheduleService.deleteSchedule(this, schedule.scheduleId)
                .subscribe(object : ProgressObserver<OperationResult>(this) {
                    override fun onNext(response: OperationResult) {
                        super.onNext(response)
                        // Status 1 is taken as success and leads to reloadAndFinish. Any other
                        // status shows the server's message and keeps the screen open.
                        if (response.status == 1) {
                            reloadAndFinish()
                        } else {
                            showShortToast(response.message)
                        }
                    }
                })
        }
    }

    fun showDeleteDialog() {
        val actionItems = ArrayList<String>()
        // Only one action is offered, so index 0 in the click listener is this delete entry.
        actionItems.add("删除")
        ActionSheetDialogFragment.newInstance(getString(R.string.isDeleteSchedule), actionItems)
            .apply {
                setOnItemClickListener {
                    // Any other index, or dismissing the sheet, leaves the schedule untouched.
                    if (it == 0) {
                        deleteSchedule()
                    }
                }
            }
            .show(supportFragmentManager, "ScheduleContentActivity")
    }


    fun loadSchedule(scheduleId: Int) {
        // The callbacks drive the loading view: onSubscribe shows Loading, onNext stores the
        // schedule and builds the views, onComplete hides the loading view and onError shows
        // Error.
        ScheduleService.getScheduleDetail(this, scheduleId)
            .subscribe(object : AuthAwareObserver<Schedule>(this) {
                override fun onNext(schedule: Schedule) {
                    super.onNext(schedule)

                    // The fetched detail replaces the intent's Schedule before initViews reads it.
                    this@ScheduleContentActivity.mSchedule = schedule
                    initViews()
                }

                override fun onComplete() {
                    super.onComplete()

                    loadingView.setStatus(LoadingView.LoadStatus.Gone)
                }

                override fun onError(error: Throwable) {
                    super.onError(error)

                    loadingView.setStatus(LoadingView.LoadStatus.Error)
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)

                    loadingView.setStatus(LoadingView.LoadStatus.Loading)
                }
            })
    }


    /**
     * 日程
     */
    inner class ScheduleReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            // Compares the action again even though the filter already limits delivery to this
            // action.
            if (intent.action == ActionScheduleContent) {
                this@ScheduleContentActivity.finish()
            }
        }
    }

}
