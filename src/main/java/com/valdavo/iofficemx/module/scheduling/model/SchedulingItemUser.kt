/*
 * Holds a user's id, code and name, mapped from JSON by Gson through fixed SerializedName keys.
 */
package com.valdavo.iofficemx.module.scheduling.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class SchedulingItemUser {
    @SerializedName("UserID")
    var userID = 0

    @SerializedName("UserCode")
    var userCode = ""

    @SerializedName("UserName")
    var userName = ""
}
