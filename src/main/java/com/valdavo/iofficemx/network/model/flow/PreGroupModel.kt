/*
 * Named group of preset users, read from the lowercase JSON keys preUsers and groupName.
 */
package com.valdavo.iofficemx.network.model.flow

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class PreGroupModel(
    @SerializedName("preUsers")
    var preUsers: ArrayList<PreUser>,
    @SerializedName("groupName")
    var groupName: String,
)
