/*
 * Gson answer record: each property reads the JSON key named in its SerializedName annotation, and
 * absent keys keep the defaults of empty strings and an empty Question.
 */
package voice

import com.google.gson.annotations.SerializedName

data class Answer(
        @SerializedName("answerType")
        val answerType: String = "",
        @SerializedName("emotion")
        val emotion: String = "",
        @SerializedName("question")
        val question: Question = Question(),
        @SerializedName("text")
        val text: String = "",
        @SerializedName("topicID")
        val topicID: String = "",
        @SerializedName("type")
        val type: String = ""
)
