/*
 * Holds the option lists a car form offers, filled by Gson from the SerializedName keys; every
 * constructor parameter has a default, so a key missing from the JSON leaves an empty list rather
 * than null.
 */
package app.carmanage.model

import com.google.gson.annotations.SerializedName
import com.valdavo.iofficemx.module.carManage.model.CarInfoModel
import com.valdavo.iofficemx.module.carManage.model.DriverInfoModel

class CarFormOptions(
    @SerializedName("DriverInfoModels")
    var drivers: ArrayList<DriverInfoModel> = ArrayList(),
    @SerializedName("ReasonList")
    var reasonList: ArrayList<String> = ArrayList(),
    @SerializedName("CarInfoModels")
    var carInfos: ArrayList<CarInfoModel> = ArrayList(),
    @SerializedName("Rsponsibilitys")
    var rsponsibilitys: ArrayList<String> = ArrayList()
)
