/*
 * Gson model of six integer counters; each defaults to 0 and has a private setter, so code outside
 * the class can read the counts but not change them.
 */
package com.valdavo.iofficemx.module.login.network.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class TodoSummary {
    @SerializedName("flowToDoCount")
    var flowToDoCount: Int = 0
        private set

    @SerializedName("mtToDayCount")
    var mtToDayCount: Int = 0
        private set

    @SerializedName("scheduleToDayCount")
    var scheduleToDayCount: Int = 0
        private set

    @SerializedName("hrCount")
    var hrCount: Int = 0
        private set

    @SerializedName("circulationUnReadCount")
    var circulationUnReadCount: Int = 0
        private set

    /**
     * This is the only key here that starts with a capital letter, and it must match the server's
     * spelling exactly because Gson matches keys case-sensitively.
     */
    @SerializedName("PortalUnReadCount")
    var portalUnReadCount: Int = 0
        private set
}
