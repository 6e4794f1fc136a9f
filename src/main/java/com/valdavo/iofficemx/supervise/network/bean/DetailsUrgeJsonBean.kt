/*
 * Holds one urge record decoded by Gson. It is linked to a supervise item and a milestone by their
 * IDs, with the title, text and creator kept as strings.
 */
package com.valdavo.iofficemx.supervise.network.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class DetailsUrgeJsonBean {
    @SerializedName("ID")
    var id: Int = 0

    @SerializedName("MilepostID")
    var milepostID: Int = 0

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

    /**
     * The key is spelled CreatDate, exactly as written here, and the value stays a raw string.
     */
    @SerializedName("CreatDate")
    var creatDate: String = ""
}
