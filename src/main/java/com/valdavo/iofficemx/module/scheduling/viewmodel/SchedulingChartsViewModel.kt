/*
 * Holds the week shown by the hours chart and that week's data. currentDate holds the week's first
 * day and can be moved by whole weeks, reset to the current week or set from a date picker.
 * formatDate builds the week-start string and loadChartData fetches the per-user hours into
 * chartData.
 */
package com.valdavo.iofficemx.module.scheduling.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.calendar.WeekLabels
import com.valdavo.iofficemx.common.utils.DatePickerType
import com.valdavo.iofficemx.module.scheduling.model.SchWorkUnitUserHour
import com.valdavo.iofficemx.network.model.ArrayResponseModel
import app.util.DateTimeHelper
import app.util.UiUtils
import app.network.ProgressObserver
import app.scheduling.network.SchedulingRepository
import java.util.Calendar
import java.util.Date

class SchedulingChartsViewModel (application: Application) : AndroidViewModel(application) {
    val chartData = MutableLiveData<List<SchWorkUnitUserHour>>()
    val selectedUser = MutableLiveData<Int>()
    val currentDate = MutableLiveData<Date>()
    private val application = application

    /**
     * -1 stands for no selected user.
     */
    fun getSelectedUserId(): Int {
        return selectedUser.value ?: -1
    }

    fun formatDate(time: Date): String {
        return DateTimeHelper.convertToString(DateTimeHelper.getWeekStartDate(time), "yyyy-MM-dd")
    }

    /**
     * Covers the start day plus six more, so a week starting on the 1st reads from the 1st to the
     * 7th of that month.
     */
    fun formatWeekRange(): String {
        return "${DateTimeHelper.convertToString(currentDate.value, "yyyy-MM-dd")} - " +
                "${DateTimeHelper.convertToString(DateTimeHelper.addDays(currentDate.value, 6), "yyyy-MM-dd")}"
    }

    fun loadChartData(date: String, userId: Int) {
        SchedulingRepository.getWeekSumHours(this.application, date, userId).subscribe(object : ProgressObserver<ArrayResponseModel<SchWorkUnitUserHour>>(this.application) {
            override fun onNext(t: ArrayResponseModel<SchWorkUnitUserHour>) {
                super.onNext(t)
                chartData.value = t.data
            }
        })
    }

    fun resetToToday() {
        currentDate.value = DateTimeHelper.getWeekStartDate(Date())
    }

    /**
     * Adds 7 days without snapping, so currentDate must already hold a week start, as resetToToday
     * and the picker callback ensure.
     */
    fun nextWeek() {
        currentDate.value = DateTimeHelper.addDays(currentDate.value, 7)
    }

    fun previousWeek() {
        currentDate.value = DateTimeHelper.minusDays(currentDate.value, 7)
    }

    /**
     * Needs currentDate to be set first, since it is dereferenced with !!. If the week contains
     * the first day of a month, as days 29, 30, 31, 1, 2, 3, 4 do, the picker opens on that 1st;
     * otherwise it opens on the week start. The picked day is snapped back to its week start.
     */
    fun pickDate(context: Context) {
        // 本周中若有某月1号，则以其为默认日期
        val weekDates = WeekLabels.getWeekDates(currentDate.value!!)
        val calendar = Calendar.getInstance()
        val selection:Date? = weekDates.find {
            calendar.time = it
            val day = calendar.get(Calendar.DAY_OF_MONTH)

            return@find day == 1
        }

        val defaultDate =
                if (null == selection) DateTimeHelper.convertToString(currentDate.value, "yyyy-MM-dd")
                else DateTimeHelper.convertToString(selection, "yyyy-MM-dd")

        UiUtils.showDatePicker(
                context,
                DatePickerType.TYPE_YMD,
                defaultDate
        ) {
            currentDate.value = DateTimeHelper.getWeekStartDate(it)
        }
    }
}
