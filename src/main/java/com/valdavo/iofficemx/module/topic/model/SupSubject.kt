package com.valdavo.iofficemx.module.topic.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Gson model that pairs a subject id with its SubjectName.
 */
@Keep
class SupSubject {

    @SerializedName("ID")
    var id = 0

    @SerializedName("SubjectName")
    val subjectName: String = ""
}
