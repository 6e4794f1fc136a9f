/*
 * One field of a wage record: Name identifies it (for example WgsDate), Desc is the label shown
 * and Value is its text.
 */
package com.valdavo.iofficemx.module.wage.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class OutputField : Serializable {
    @SerializedName("Name")
    var name: String = ""

    @SerializedName("Desc")
    var desc: String = ""

    @SerializedName("Value")
    var value: String = ""
}
