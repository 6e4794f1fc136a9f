/*
 * Holds one day of a schedule as Gson reads it: the day number, that day's car schedules and its
 * leader entries, each list empty until the JSON supplies it.
 */
package app.carmanage.model

import com.google.gson.annotations.SerializedName
import com.valdavo.iofficemx.module.carManage.model.CarScheduleListModel
import com.valdavo.iofficemx.module.carManage.model.CarScheduleSquadLeader

class CarScheduleDay {

    @SerializedName("Day")
    var day = 0

    @SerializedName("CarSchedules")
    var carSchedules: ArrayList<CarScheduleListModel> = ArrayList()

    @SerializedName("LeaderModel")
    var leaderModels: ArrayList<CarScheduleSquadLeader> = ArrayList()
}
