/*
 * Holds a title and a list of milestones that Gson decodes from JSON; the list is empty when
 * Mileposts is absent.
 */
package com.valdavo.iofficemx.supervise.network.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class DetailsUrgeAddJsonBean {
    @SerializedName("Title")
    var title: String = ""

    @SerializedName("Mileposts")
    var mileposts: List<MilepostJsonBean> = ArrayList()
}
