/*
 * Holds one progress report decoded by Gson. It links to a supervise item and a milestone through
 * their integer IDs and also carries the creator and the text. Serializable lets instances go
 * through Java serialization.
 */
package com.valdavo.iofficemx.supervise.network.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

@Keep
class DetailsReportJsonBean : Serializable {
    /**
     * Unlike the string times in the other beans, this is a Date, so Gson's date handling decides
     * which CreateDate text will parse.
     */
    @SerializedName("CreateDate")
    var createDate: Date? = null

    @SerializedName("CreatorID")
    var creatorID: Int = 0

    @SerializedName("ID")
    var id: Int = 0

    @SerializedName("MilepostID")
    var milepostID: Int = 0

    @SerializedName("Progress")
    var progress: Int = 0

    @SerializedName("SuperviseID")
    var superviseID: Int = 0

    @SerializedName("Title")
    var title: String = ""

    @SerializedName("Milepost")
    var milepost: String = ""

    @SerializedName("Context")
    var context: String = ""

    @SerializedName("Creator")
    var creator: String = ""
}
