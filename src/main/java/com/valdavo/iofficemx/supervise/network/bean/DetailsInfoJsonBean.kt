/*
 * Groups three lists that Gson decodes from one response: label and value pairs, milestones, and
 * attachments. Each list starts empty, so a missing key gives an empty list.
 */
package com.valdavo.iofficemx.supervise.network.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class DetailsInfoJsonBean {
    @SerializedName("Items")
    var items: List<KeyValueJsonBean> = ArrayList()

    @SerializedName("Milepost")
    var milepost: List<MilepostJsonBean> = ArrayList()

    @SerializedName("AttachmentInfo")
    var attachment: List<AttachmentJsonBean> = ArrayList()

    /**
     * These fields are val, yet Gson still fills them, because it writes fields directly by
     * reflection.
     */
    class KeyValueJsonBean {
        @SerializedName("Key")
        val key: String = ""

        @SerializedName("Value")
        val value: String = ""
    }
}
