/*
 * Holds the department and date filters for a paged clock-in record list and runs the query for a
 * requested page. Both filters get defaults in init. A saved Bundle or the exposed LiveData can
 * replace them. loadRecords reads them only when it is called, so a change applies from the next
 * page load on.
 */
package com.valdavo.iofficemx.module.attendance.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import api.AttendanceApi
import com.valdavo.iofficemx.common.base.PageListViewModel
import com.valdavo.iofficemx.module.attendance.model.ClockInRecordModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.flow.ui.FlowPageCallback

/**
 * 打卡记录ViewModel
 */
class ClockInRecordViewModel(
	application: Application,
	userRepository: FlowPageCallback
) : PageListViewModel<ClockInRecordModel>(application) {

  private val organize: MutableLiveData<Organize> = MutableLiveData()
	private val date = MutableLiveData<Date>()

	init {
		// 默认显示当前日期
		date.value = Date()

		// 默认设置为当前用户第一个岗位所在的部门
		val depts = userRepository.approver.positions
		// When the user has no positions, the department stays unset and loadRecords then sends a
		// null path.
		if (depts.isNotEmpty()) {
			depts.first().run {
				organize.setValue(Organize(organizeId, organizeFullName, organizePath))
			}
		}
	}

	/**
	 * 恢复状态
	 */
	fun restoreState(savedInstanceState: Bundle?) {
		savedInstanceState?.run {
			(getSerializable("date") as? Date)?.let(date::setValue)
			(getSerializable("organize") as? Organize)?.let(organize::setValue)
		}
	}

	/**
	 * 获取打卡记录
	 */
	fun loadRecords(
		page: Int,
    onResult: (List<ClockInRecordModel>, Int) -> Unit,
    onError: () -> Unit
	) {
		val context = getApplication<Application>().applicationContext
		// The page size is fixed at 10. The date is sent as yyyy-MM-dd, or as an empty string when
		// no date is set.
		AttendanceApi.queryClockInRecords(context,
				organize.value?.path, formatDate(date.value),
				page, 10, searchText)
				.subscribe(ClockInRecordCallback(context, onResult, onError))
	}

	fun lastPathSegment(name: String): String {
		// For "a/b/c" this returns "c". A trailing slash yields "", because split keeps the empty
		// last piece.
		return name.split("/").run{
			if (isNotEmpty()) last() else ""
		}
	}

	fun getDate(): MutableLiveData<Date> {
		return date
	}

	fun getOrganize(): MutableLiveData<Organize> {
		return organize
	}

	fun formatDate(date: Date?): String {
		return if (date == null) "" else SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(
			date
		)
	}

}
