/*
 * Gson semantic record holding an entrypoint, an intent, a float score defaulting to 0 and its
 * Slot list, empty when absent.
 */
package voice

import com.google.gson.annotations.SerializedName

data class Semantic(
        @SerializedName("entrypoint")
        val entrypoint: String = "",
        @SerializedName("intent")
        val intent: String = "",
        @SerializedName("score")
        val score: Float = 0f,
        @SerializedName("slots")
        val slots: List<Slot> = emptyList()
)
