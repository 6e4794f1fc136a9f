/*
 * Open, fully mutable Gson model holding an Id, a UserId, Provider and ProviderId strings and a
 * Remark, each defaulting to zero or empty.
 */
package com.valdavo.iofficemx.network.model.privilege

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
open class PriUserExternalInfo (
        @SerializedName("Id") var id: Int = 0,
        @SerializedName("UserId") var userId: Int = 0,
        @SerializedName("Provider") var provider: String = "",
        @SerializedName("ProviderId") var providerId: String = "",
        @SerializedName("Remark") var remark: String = ""
){}
