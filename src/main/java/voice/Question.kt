/*
 * Gson question record, with JSON question_ws mapped to questionWs; both default empty.
 */
package voice

import com.google.gson.annotations.SerializedName

data class Question(
        @SerializedName("question")
        val question: String = "",
        @SerializedName("question_ws")
        val questionWs: String = ""
)
