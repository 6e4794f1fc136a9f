/*
 * Gson model of an extra group with an ID, a title and a type, plus a list of Child rows; every
 * field is nullable, so an absent key stays null.
 */
package com.valdavo.iofficemx.module.login.network.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class UpcomingAdditional {
    @SerializedName("Children")
    var children: List<Child>? = null

    @SerializedName("ID")
    var id: String? = null

    @SerializedName("Title")
    var title: String? = null

    @SerializedName("Type")
    var type: String? = null

    /**
     * One row of the group, with a text, an urgency value and a count; its Int? fields stay null
     * rather than 0 when their keys are missing.
     */
    @Keep
    class Child {
        @SerializedName("Text")
        var text: String? = null

        @SerializedName("Urgent")
        var urgent: Int? = null

        @SerializedName("TodoCount")
        var todoCount: Int? = null
    }
}
