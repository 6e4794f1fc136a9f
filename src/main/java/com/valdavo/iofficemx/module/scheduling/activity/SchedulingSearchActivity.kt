/*
 * Shows a week of schedules for the employees carried in the launching intent's selectModel extra.
 * Going to the previous week, the next week or a picked date moves the WeekView, rewrites the
 * label from its date and asks the view model to load schedules between the first and last dates
 * WeekLabels returns for that date. The view model's status LiveData drives both the loading
 * dialog and the list.
 */
package com.valdavo.iofficemx.module.scheduling.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.calendar.WeekLabels
import app.util.UiUtils
import com.valdavo.iofficemx.common.base.BaseActivity
import com.valdavo.iofficemx.common.dialog.LoadingDialogHelper
import com.valdavo.iofficemx.common.utils.DatePickerType
import com.valdavo.iofficemx.module.scheduling.R
import com.valdavo.iofficemx.module.scheduling.adapter.SchedulingAdapter
import com.valdavo.iofficemx.module.scheduling.view.weekView.WeekView
import com.valdavo.iofficemx.module.scheduling.viewmodel.SchedulingSearchViewModel
import com.valdavo.iofficemx.network.model.privilege.SelectModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@SuppressLint("NotifyDataSetChanged")
class SchedulingSearchActivity : BaseActivity() {
    val recyclerView: RecyclerView by lazy{
        findViewById(R.id.recyclerView)
    }

    val weekCalendar by lazy { findViewById<WeekView>(R.id.weekCalendar) }
    /**
     * Read on first use. The cast throws if the extra is absent or of another type, so the
     * activity must be started with a SelectModel under this key.
     */
    val selectModel by lazy { intent.getSerializableExtra("selectModel") as SelectModel }
    /**
     * Employee ids sent with every load request. They are computed once from selectModel and stay
     * fixed for the activity's life.
     */
    val userIds by lazy { selectModel.employees.map { it.id }.toList() }

    val loadingDialog by lazy { LoadingDialogHelper(this) }
    val viewModel by viewModels<SchedulingSearchViewModel>()


    /**
     * Loads the week shown when the screen opens, based on the WeekView's current date.
     */
    fun initData()
    {
        val day = weekCalendar.getCurrentDate()
        val dates = WeekLabels.getWeekDates(day)
        val startTime = dates.first()
        val endTime = dates.last()
        viewModel.loadSchedules(userIds,startTime,endTime, selectModel)
    }
    fun initView(){
       val tvYMW = findViewById<TextView>(R.id.tvYMW)
       tvYMW.text = WeekLabels.formatWeekLabel(weekCalendar.getCurrentDate())

       // Steps back one week, then reads the date back from the WeekView so the label and the
       // query follow the view's own state.
       findViewById<View>(R.id.imPre).setOnClickListener {
           weekCalendar.previousWeek()

           val day = weekCalendar.getCurrentDate()
           tvYMW.text = WeekLabels.formatWeekLabel(day)

           val dates = WeekLabels.getWeekDates(day)
           val startTime = dates.first()
           val endTime = dates.last()
           viewModel.loadSchedules(userIds,startTime,endTime, selectModel)
       }

       findViewById<View>(R.id.imNext).setOnClickListener {

           weekCalendar.nextWeek()
           val day = weekCalendar.getCurrentDate()
           tvYMW.text = WeekLabels.formatWeekLabel(weekCalendar.getCurrentDate())
           val dates = WeekLabels.getWeekDates(day)
           val startTime = dates.first()
           val endTime = dates.last()
           viewModel.loadSchedules(userIds,startTime,endTime, selectModel)
       }

       // Opens a year-month-day picker preset to the current date. The picked day becomes the
       // WeekView's date, and the schedules for that date are loaded.
       findViewById<View>(R.id.llTitleLayout).setOnClickListener { view ->

           val weekDate = weekCalendar.getCurrentDate()
           UiUtils.showDatePicker(this, DatePickerType.TYPE_YMD, viewModel.formatDate(weekDate)) { date ->
               weekCalendar.setCurrentDate(date)
               tvYMW.text = WeekLabels.formatWeekLabel(date)


               val dates = WeekLabels.getWeekDates(date)
               val startTime = dates.first()
               val endTime = dates.last()
               viewModel.loadSchedules(userIds,startTime,endTime, selectModel)
           }
       }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        title = "搜索结果"
        setContentView(R.layout.scheduling_activity_search)

        // Listeners and the status observer are set up before initData sends the first load
        // request.
        initView()
        observeStatus()
        initData()
    }



    fun observeStatus(){
        viewModel.status.observe(this){ status->
            if(status == SchedulingSearchViewModel.StatusEnum.Success){
                loadingDialog.dismiss()

                // On the first success this attaches a layout manager and an adapter holding
                // viewModel.groups. Later successes only redraw, so new results appear only if
                // that same list object is updated.
                if (recyclerView.adapter == null){
                    recyclerView.layoutManager = LinearLayoutManager(this)
                    recyclerView.adapter = SchedulingAdapter(this,viewModel.groups)

                }
                else{
                    recyclerView.adapter!!.notifyDataSetChanged()
                }

            }
            // An error only hides the dialog and leaves the previous rows in place.
            if (status == SchedulingSearchViewModel.StatusEnum.Error){
                loadingDialog.dismiss()
            }

            if (status == SchedulingSearchViewModel.StatusEnum.Loading){
                loadingDialog. show()
            }
        }
    }
}
