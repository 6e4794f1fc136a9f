/*
 * Builds the duty schedule for one date as a list of groups, each led by a synthetic header row.
 * loadDuty first filters the cached staffList by date and groups any matches without a network
 * call. When nothing matches, it fetches from StaffUnitApi, replaces the cache with the response
 * and groups that response. groupByTeam publishes its result into dutyGroups and emptyState.
 */
package com.valdavo.iofficemx.module.staffunit.viewModel

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import api.StaffUnitApi
import app.network.ProgressObserver
import app.util.DateTimeHelper
import com.valdavo.iofficemx.module.staffunit.model.StaffUnitUserDetailModel

class AllDutyViewModel(context: Application): AndroidViewModel(context) {
    /**
     * Cache of the most recent getDutyList response only; each fetch clears it and refills it, so
     * rows from earlier requests are not kept.
     */
    private var staffList = arrayListOf<StaffUnitUserDetailModel>()

    private var mApplication = context

    //值班安排List
    val dutyGroups: ObservableList<List<StaffUnitUserDetailModel>> = ObservableArrayList()

    /**
     * Set to true when grouping yields no groups, including when every row has a staffType other
     * than 1 or 2.
     */
    val emptyState = MutableLiveData<Boolean>()

    /**
     * 加载--值班安排数据
     */
    fun loadDuty(strDate: String) {
        // A date with cached rows is served from the cache; a date with none triggers a request on
        // every call.
        val filterList = filterByDate(strDate)

        if (filterList.isNotEmpty()) groupByTeam(filterList)

        else {
            // The whole response is grouped here without filtering by strDate; later calls for
            // that date can then be served from the cache.
            StaffUnitApi.getDutyList(mApplication, strDate).subscribe(object :
                ProgressObserver<List<StaffUnitUserDetailModel>>(mApplication) {
                override fun onNext(response: List<StaffUnitUserDetailModel>) {
                    super.onNext(response)
                    staffList.clear()
                    staffList.addAll(response)
                    groupByTeam(response)
                }
            })
        }
    }

    /**
     * Matches a row only when strDate equals its staffDay formatted as yyyy-MM-dd, for example
     * "2021-05-18", by exact string equality.
     */
    fun filterByDate(strDate: String?): List<StaffUnitUserDetailModel> {
        val list = arrayListOf<StaffUnitUserDetailModel>()
        staffList.forEach {
            if (strDate == DateTimeHelper.formatDate(it.staffDay, "yyyy-MM-dd")) list.add(it)
        }
        return list
    }

    //分组
    fun groupByTeam(array: List<StaffUnitUserDetailModel>) {
        val groupsArray = arrayListOf<List<StaffUnitUserDetailModel>>()
        //staffType 为 1 的归为一组
        val type1Rows = arrayListOf<StaffUnitUserDetailModel>()
        array.forEach {
            if (it.staffType == 1) type1Rows.add(it)
        }
        if (type1Rows.isNotEmpty()) {
            val type1Group = ArrayList(type1Rows)
            //组头
            val header = StaffUnitUserDetailModel().apply {
                teamName = type1Rows.first().teamName
                teamPhone = type1Rows.first().teamPhone
                indexFirst = true
                staffType = type1Rows.first().staffType
            }
            type1Group.add(0, header)
            groupsArray.add(type1Group)
        }

        //staffType 为 2 的按 teamId 分组
        val teamIds = arrayListOf<Int>()
        array.forEach { staffUnitUserDetailModel ->
            if (staffUnitUserDetailModel.staffType == 2 && !teamIds.contains(staffUnitUserDetailModel.teamId)) {
                teamIds.add(staffUnitUserDetailModel.teamId)
            }
        }
        teamIds.forEach { team ->
            val teamArray = array.filter { it.staffType == 2 && it.teamId == team }
            if (teamArray.isNotEmpty()) {
                val teamGroup = ArrayList(teamArray)
                //组头
                val header = StaffUnitUserDetailModel().apply {
                    teamName = teamArray.first().teamName
                    teamPhone = teamArray.first().teamPhone
                    indexFirst = true
                    staffType = teamArray.first().staffType
                }
                teamGroup.add(0, header)
                groupsArray.add(teamGroup)
            }
        }

        // The groups are replaced together before emptyState is set, so observers of emptyState
        // see the list already updated.
        dutyGroups.clear()
        dutyGroups.addAll(groupsArray)

        emptyState.value = dutyGroups.isEmpty()
    }

}
