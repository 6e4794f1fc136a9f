/*
 * Gson model of an account: its id, its name and the outputs that can be chosen under it.
 */
package com.valdavo.iofficemx.module.wage.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class Account {
    @SerializedName("Id")
    var id: Int = 0

    @SerializedName("Name")
    var name: String = ""

    @SerializedName("Outputs")
    var outputs: List<Output> = ArrayList()
}
