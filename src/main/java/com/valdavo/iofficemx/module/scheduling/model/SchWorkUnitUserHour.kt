/*
 * Holds one user's total hours as a float, with id and name, mapped from JSON by Gson.
 */
package com.valdavo.iofficemx.module.scheduling.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class SchWorkUnitUserHour {
    @SerializedName("SumHours")
    var sumHours = 0f

    @SerializedName("UserID")
    var userID = 0

    @SerializedName("UserName")
    var userName = ""
}
