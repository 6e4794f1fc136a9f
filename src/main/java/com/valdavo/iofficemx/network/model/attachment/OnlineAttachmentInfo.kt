/*
 * Gson model for an attachment's online preview: its preview type, whether to show it in location,
 * an optional watermark string and its address.
 */
package com.valdavo.iofficemx.network.model.attachment

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class OnlineAttachmentInfo {
    @SerializedName("PreviewType")
    var previewType: String? = null

    @SerializedName("ShowInLocation")
    var showInLocation: Boolean = false

    @SerializedName("WpsWatermark")
    var wpsWatermark: String? = null

    @SerializedName("Url")
    var url: String = ""
}
