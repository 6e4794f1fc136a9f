/*
 * Holds one message entry as Gson fills it from the JSON keys linkTarget, Content and TargetUrl,
 * falling back to zero and empty strings.
 */
package com.valdavo.iofficemx.module.portal.network.model.notification

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class MessageItem {

    @SerializedName("linkTarget")
    var linkTarget: Int = 0

    @SerializedName("Content")
    var content: String = ""

    @SerializedName("TargetUrl")
    var targetUrl: String = ""
}
