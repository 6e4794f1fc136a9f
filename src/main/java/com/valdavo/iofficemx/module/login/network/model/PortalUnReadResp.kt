/*
 * Gson model that pairs an ID with its unread count; both default to 0.
 */
package com.valdavo.iofficemx.module.login.network.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class PortalUnReadResp {
    @SerializedName("ID")
    var id = 0

    @SerializedName("UnReadCount")
    var unReadCount = 0
}
