/*
 * One Gson-mapped trail entry; tag and title derive display text from type.
 */
package com.valdavo.iofficemx.module.doc.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class DocTrackLocusModel {
    /**
     * Has no SerializedName, so Gson maps it by field name; only the type -1 tag shows it.
     */
    var turnCount: Int = 0

    @SerializedName("Type")
    var type: Int? = 0

    @SerializedName("Dep")
    var dep: String? = ""

    @SerializedName("UserName")
    var userName: String? = ""

    @SerializedName("Time")
    var time: String? = ""

    /**
     * Starts true; the fragment flips it for type 2 entries.
     */
    var show: Boolean = true

    fun tag(): CharSequence = when (type) {
        1 -> "录入"
        3 -> "分发"
        -1 -> "流转（$turnCount）"
        else -> ""
    }

    /**
     * Other types join dep and userName with two spaces, so dep "A" with a null userName gives "A
     * ".
     */
    fun title() = when (type) {
        -2 -> "完成"
        -1 -> ""
        else -> (if (dep.isNullOrEmpty()) "" else dep) + "  " + (if (userName.isNullOrEmpty()) "" else userName)
    }
}
