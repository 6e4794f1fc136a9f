/*
 * Holds a shift-adjustment record: source and target user, unit type and work date, plus group,
 * reason and abbreviations. SerializedName fixes the JSON keys, and @Keep preserves the class for
 * reflective Gson mapping.
 */
package com.valdavo.iofficemx.module.scheduling.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class AdjustmentAddModel {

    @SerializedName("GroupID")
    var groupID = 0

    @SerializedName("ToUnitTypeID")
    var toUnitTypeID = 0

    @SerializedName("ToUserID")
    var toUserID = 0

    @SerializedName("UnitTypeID")
    var unitTypeID = 0

    @SerializedName("GroupName")
    var groupName = ""

    @SerializedName("ToUserName")
    var toUserName = ""

    @SerializedName("Content")
    var content = ""

    /**
     * Both dates are plain strings here, unlike the list model, so their format is whatever the
     * caller writes.
     */
    @SerializedName("WorkDate")
    var workDate = ""

    @SerializedName("ToWorkDate")
    var toWorkDate = ""

    @SerializedName("ToAbbreName")
    var toAbbreName = ""

    @SerializedName("AbbreName")
    var abbreName = ""

}
