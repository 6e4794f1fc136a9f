/*
 * Gson pair of a mutable integer Id and string T.
 */
package com.valdavo.iofficemx.network.model.login

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class MtSignModel(
    @SerializedName("Id")
    var id: Int,

    @SerializedName("T")
    var t: String
)
