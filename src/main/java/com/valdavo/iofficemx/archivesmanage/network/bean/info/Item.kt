/*
 * Gson-mapped archive file record holding text fields and an Attachment list of AttachmentInfo;
 * attachment stays null when the key is missing.
 */
package com.valdavo.iofficemx.archivesmanage.network.bean.info

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class Item : Serializable {

    @SerializedName("ID")
    var id: Int = 0

    @SerializedName("RecordID")
    var recordID: Int = 0

    @SerializedName("FileContent")
    var fileContent: String = ""

    @SerializedName("AttachmentID")
    var attachmentID: String = ""

    @SerializedName("AttachmentCode")
    var attachmentCode: String = ""

    /**
     * The JSON keys mix casing (title, docyear and note are lowercase), and Gson matches names
     * case-sensitively, so these must stay exact.
     */
    @SerializedName("title")
    var title: String = ""

    @SerializedName("Arcmark")
    var arcmark: String = ""

    @SerializedName("docyear")
    var docyear: String = ""

    @SerializedName("note")
    var note: String = ""

    @SerializedName("Attachment")
    var attachment: List<AttachmentInfo>? = null

}
