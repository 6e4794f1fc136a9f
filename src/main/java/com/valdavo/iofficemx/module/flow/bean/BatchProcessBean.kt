/*
 * Holds a batch process payload, mapped to JSON keys by Gson: source task, template, attachment
 * ids, drafters and target title. Every field starts non-null, even the nullable title, which
 * starts empty.
 */
package com.valdavo.iofficemx.module.flow.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class BatchProcessBean {
    @SerializedName("SrcTaskId")
    var srcTaskId: String = ""

    @SerializedName("TemplateId")
    var templateId: String = ""

    @SerializedName("AttachmentIds")
    var attachmentIds: MutableList<Int> = arrayListOf()

    @SerializedName("Drafters")
    var drafters: MutableList<Drafters> = arrayListOf()

    @SerializedName("TargetTitle")
    var targetTitle: String? = ""

    @Keep
    class Drafters {
        @SerializedName("ID")
        var id: Int = 0

        @SerializedName("Name")
        var name: String = ""
    }
}
