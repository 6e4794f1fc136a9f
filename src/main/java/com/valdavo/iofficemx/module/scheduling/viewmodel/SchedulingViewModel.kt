/*
 * Loads a group's members and their week of work units, then exposes one schedule group per member
 * along with loading, empty, date and selected-user state as observable values. loadUsers must run
 * first: on success it stores users and chains into loadWorkUnits, which matches each work unit to
 * a user by userID, so groups follow the order of users. loadUsers sets the loading flag, and
 * whichever request ends the chain clears it. showDatePicker pushes the picked date into date for
 * the screen to react to.
 */
package com.valdavo.iofficemx.module.scheduling.viewmodel

import android.app.Application
import android.content.Context
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.calendar.WeekLabels
import app.network.AuthAwareObserver
import app.scheduling.SchedulingWorkGroup
import app.scheduling.network.SchedulingRepository
import app.util.DateTimeHelper
import app.util.UiUtils
import com.valdavo.iofficemx.common.utils.DatePickerType
import com.valdavo.iofficemx.module.scheduling.model.SchedulingItemUser
import com.valdavo.iofficemx.module.scheduling.model.SchedulingItemWorkUnit
import com.valdavo.iofficemx.network.cache.NetworkCache
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.ArrayResponseModel
import java.util.Calendar
import java.util.Date

class SchedulingViewModel(context: Application) : AndroidViewModel(context) {
    private var app = context

    /**
     * Filled by loadUsers and read by loadWorkUnits; calling loadWorkUnits on its own groups
     * against whatever users held last.
     */
    var users = ArrayList<SchedulingItemUser>()
    var groups = ObservableArrayList<SchedulingWorkGroup>()

    var loading = MutableLiveData<Boolean>()
    var empty = MutableLiveData<Boolean>()

    var date = MutableLiveData<Date>()

    private var selectedUserId = MutableLiveData<Int>()

    fun formatDate(date: Date): String {
        return DateTimeHelper.convertToString(date, "yyyy-MM-dd")
    }

    fun getSelectedUserId(): Int {
        // -1 stands for no selection while the LiveData has no value yet.
        return selectedUserId.value ?: -1
    }

    fun getSelectedUserIdLive(): MutableLiveData<Int> {
        return selectedUserId
    }

    fun loadUsers(groupId: Int, date: String) {
        loading.value = true
        SchedulingRepository
                .getGroupUsers(groupId, app)
                .subscribe(object : AuthAwareObserver<ArrayResponseModel<SchedulingItemUser>>(app) {
                    override fun onNext(t: ArrayResponseModel<SchedulingItemUser>) {
                        super.onNext(t)
                        users.clear()
                        users.addAll(t.data)

                        // Chains the week request; loading stays true until that request completes
                        // or fails.
                        loadWorkUnits(groupId, date)

                        empty.value = users.isEmpty()
                    }

                    override fun onError(apiException: ApiException) {
                        super.onError(apiException)
                        loading.value = false
                    }
                })
    }

    fun getEmptyLive(): MutableLiveData<Boolean> {
        return empty
    }

    fun getDateLive(): MutableLiveData<Date> {
        return date
    }

    fun getLoadingLive(): MutableLiveData<Boolean> {
        return loading
    }


    fun loadWorkUnits(groupId: Int, date: String) {
        SchedulingRepository
                .getWeekWorkUnits(app, groupId, date)
                .subscribe(object : AuthAwareObserver<ArrayResponseModel<SchedulingItemWorkUnit>>(app) {
                    override fun onNext(t: ArrayResponseModel<SchedulingItemWorkUnit>) {
                        super.onNext(t)

                        // The new groups are built in a separate list and then swapped in with
                        // clear and addAll, so the loop never touches the observable groups list
                        // while matching users.
                        val _groups = ArrayList<SchedulingWorkGroup>()
                        val currentUserId = NetworkCache.getInstance().getUserInfo(context).id
                        for (user in users) {
                            _groups.add(SchedulingWorkGroup(t.data.filter { schedule ->
                                schedule.userID == user.userID
                            },
                                    if (currentUserId == user.userID) {
                                        "★${user.userName}"
                                    } else {
                                        user.userName
                                    }))
                        }

                        groups.clear()
                        groups.addAll(_groups)
                    }

                    // On success, loading ends here rather than in onNext.
                    override fun onComplete() {
                        super.onComplete()
                        loading.value = false
                    }

                    override fun onError(apiException: ApiException) {
                        super.onError(apiException)
                        loading.value = false
                    }
                })
    }

    fun showDatePicker(context: Context, date: Date) {
        // Example: if the week of the given date runs from 29 March to 4 April, 1 April is the
        // first day of a month within it and becomes the picker's default; when no week date is a
        // first of month, the given date is used.
        val weeks = WeekLabels.instance.getWeekDates(date)
        // One Calendar is reused to read the day of month of each week date in turn.
        val c = Calendar.getInstance()
        val firstOrNull = weeks.firstOrNull {
            c.time = it
            val day = c.get(Calendar.DAY_OF_MONTH)
            return@firstOrNull day == 1
        }
        val defaultDate = if (firstOrNull != null) {
            DateTimeHelper.convertToString(firstOrNull, "yyyy-MM-dd")
        } else {
            DateTimeHelper.convertToString(date, "yyyy-MM-dd")
        }

        UiUtils.showDatePicker(context, DatePickerType.TYPE_YMD, defaultDate) {
            // Writing date is how the chosen day reaches observers of getDateLive.
            this@SchedulingViewModel.date.value = it
        }
    }
}
