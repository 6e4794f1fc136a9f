/*
 * Bundles one report with its milestones and attachments. Both lists start empty, so missing keys
 * give empty lists.
 */
package com.valdavo.iofficemx.supervise.network.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class DetailsReportEditJsonBean {
    /**
     * Nullable, so this stays null when the response has no Report key.
     */
    @SerializedName("Report")
    var report: DetailsReportJsonBean? = null

    @SerializedName("Mileposts")
    var mileposts: List<MilepostJsonBean> = ArrayList()

    @SerializedName("Attachment")
    var attachment: List<AttachmentJsonBean> = ArrayList()
}
