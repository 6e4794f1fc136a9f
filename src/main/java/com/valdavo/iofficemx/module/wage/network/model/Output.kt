/*
 * Gson model of one output listed under an account, read from the keys Id and Name.
 */
package com.valdavo.iofficemx.module.wage.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class Output {
    @SerializedName("Id")
    var id: Int = 0

    @SerializedName("Name")
    var name: String = ""
}
