/*
 * Gson request body that pairs Base64 source content (Data) with its description (Desc) for one
 * signing job.
 */
package com.valdavo.iofficemx.network.model.bjca

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class AddSignJob(
    //原文Base64
    @SerializedName("Data")
    val data: String,

    //原文描述
    @SerializedName("Desc")
    val desc: String,
)
