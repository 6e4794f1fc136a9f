/*
 * Gson record of one entry in Semantic.slots, holding integer begin and end values and name, value
 * and normValue strings, all defaulting to zero or empty.
 */
package voice

import com.google.gson.annotations.SerializedName

data class Slot(
        @SerializedName("begin")
        val begin: Int = 0,
        @SerializedName("end")
        val end: Int = 0,
        @SerializedName("name")
        val name: String = "",
        @SerializedName("normValue")
        val normValue: String = "",
        @SerializedName("value")
        val value: String = ""
)
