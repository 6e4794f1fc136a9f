/*
 * A request body that wraps one portlet submission under the key obj. The submission holds a
 * portlet id, a title and subtitle, detail text, a status and a list of source ids.
 */
package com.valdavo.iofficemx.module.portal.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class DistributionSubmitBean {
    @SerializedName("obj")
    var obj: DistributionSubmitData? = null

    class DistributionSubmitData {
        @SerializedName("PortletID")
        var portletId: Int? = 0

        @SerializedName("Title")
        var title: String? = ""

        @SerializedName("SubTitle")
        var subTitle: String? = ""

        @SerializedName("ContentDetail")
        var contentDetail: String? = ""

        /**
         * This is 2 unless set, and because it is a non-null Int it is always written.
         */
        @SerializedName("Status")
        var status: Int = 2

        /**
         * Starts empty rather than null, so Gson writes [] when no ids are added.
         */
        @SerializedName("srcIds")
        var srcIds: List<Int> = ArrayList()
    }
}
