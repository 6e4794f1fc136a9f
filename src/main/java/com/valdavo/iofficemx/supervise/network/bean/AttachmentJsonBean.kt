/*
 * Describes one attached file in the form the server's JSON uses. Gson fills each field by its
 * @SerializedName key, and @Keep stops code shrinking from renaming these fields.
 */
package com.valdavo.iofficemx.supervise.network.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class AttachmentJsonBean {
    @SerializedName("ID")
    var fileId: Int = 0

    @SerializedName("Size")
    var fileSize: Long = 0

    @SerializedName("FileName")
    var fileName: String = ""

    @SerializedName("UploaderName")
    var postEmpName: String = ""

    @SerializedName("HashCode")
    var hashCode: String = ""

    /**
     * Gson builds the object through its no-argument constructor, so this starting value stays
     * when the JSON has no Mode key.
     */
    @SerializedName("Mode")
    var mode: String = "BPM"

    @SerializedName("Url")
    var url: String = ""
}
