/*
 * Holds the pending-item counters of a to-do summary, filled by Gson from their camelCase keys;
 * any key missing from the JSON leaves its count at zero.
 */
package com.valdavo.iofficemx.module.portal.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class TodoSummary {
    @SerializedName("flowToDoCount")
    var flowToDoCount = 0
        private set

    @SerializedName("scheduleToDayCount")
    var scheduleToDayCount = 0
        private set

    @SerializedName("mtToDayCount")
    var mtToDayCount = 0
        private set

    @SerializedName("circulationUnReadCount")
    var circulationUnReadCount = 0
        private set
}
