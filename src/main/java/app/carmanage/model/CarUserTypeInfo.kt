/*
 * Carries the user's car rights, maintenance count and template id from the UserType reply,
 * keeping the defaults when a key is absent.
 */
package app.carmanage.model

import com.google.gson.annotations.SerializedName
import com.valdavo.iofficemx.module.carManage.model.CarRight

class CarUserTypeInfo(
    @SerializedName("CarRight")
    var carRight: CarRight = CarRight(),
    @SerializedName("MaintenanceCount")
    var maintenanceCount: Int = 0,
    @SerializedName("Template")
    var templateId: String = ""
)
