/*
 * Group id and name; the scheduling fragment receives these over EventBus and stores groupID as
 * its selected id.
 */
package com.valdavo.iofficemx.module.scheduling.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class FinalScheduleGroup {
    @SerializedName("GroupID")
    var groupID = 0
    @SerializedName("GroupName")
    var groupName = ""
}
