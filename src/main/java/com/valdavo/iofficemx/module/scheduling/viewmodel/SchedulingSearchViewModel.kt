/*
 * Fetches work-unit schedules for a chosen set of employees over a date range and regroups them
 * per employee for display. loadSchedules sends the request through SchedulingRepository and fills
 * groups in its success callback. It reports progress through status, which becomes Loading before
 * the request and Success or Error when it ends, so observers should read groups only after
 * Success.
 */
package com.valdavo.iofficemx.module.scheduling.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.network.AuthAwareObserver
import app.scheduling.SchedulingWorkGroup
import app.scheduling.network.SchedulingRepository
import app.util.DateTimeHelper
import com.valdavo.iofficemx.module.scheduling.model.SchedulingItemWorkUnit
import com.valdavo.iofficemx.network.cache.NetworkCache
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.ArrayResponseModel
import com.valdavo.iofficemx.network.model.privilege.SelectModel
import java.util.Date

class SchedulingSearchViewModel(context: Application) : AndroidViewModel(context) {
    private var app = context

    /**
     * Rebuilt only on a successful response, so after an Error it still holds the groups from the
     * last success.
     */
    val groups: MutableList<SchedulingWorkGroup> = ArrayList()
    val status = MutableLiveData<StatusEnum>()

    fun formatDate(date: Date): String {
        return DateTimeHelper.convertToString(date, "yyyy-MM-dd")
    }

    fun loadSchedules(userIds: List<Int>,
                      first: Date,
                      last: Date,
                      selectModel: SelectModel) {

        // Joins the IDs with commas, so [3, 7] becomes "3,7"; an empty list gives an empty string.
        val userIdString = userIds.joinToString(",")
        status.value = StatusEnum.Loading
        SchedulingRepository
                .getWorkUnitDetails(app, userIdString,
                        formatDate(first),
                        formatDate(last))
                .subscribe(object: AuthAwareObserver<ArrayResponseModel<SchedulingItemWorkUnit>>(app) {
                    override fun onNext(t: ArrayResponseModel<SchedulingItemWorkUnit>) {
                        groups.clear()
                        val currentUserId = NetworkCache.getInstance().getUserInfo(context).id
                        // Builds one group per employee in selectModel order, including employees
                        // with no matching schedule, who get an empty list; the current user's
                        // title gets a star prefix, as in "★" followed by the name.
                        for (employee in selectModel.employees) {
                            val schedules = t.data
                                    .filter { model -> model.userID == employee.id }
                            val title = if (currentUserId == employee.id) {
                                "★${employee.name}"
                            } else {
                                employee.name
                            }
                            groups.add(SchedulingWorkGroup(schedules, title))
                        }
                        status.value = StatusEnum.Success
                    }

                    override fun onError(e: ApiException) {
                        status.value = StatusEnum.Error
                    }

                })
    }

    enum class StatusEnum {
        Loading,
        Success,
        Error
    }
}
