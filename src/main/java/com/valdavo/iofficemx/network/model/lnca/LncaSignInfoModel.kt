/*
 * Request body sending random, ID type, ID number and phone number strings under keys that match
 * the property names.
 */
package com.valdavo.iofficemx.network.model.lnca

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class LncaSignInfoModel(
    @field:SerializedName("random") val random: String,
    @field:SerializedName("idType") val idType: String,
    @field:SerializedName("idNo") val idNo: String,
    @field:SerializedName("phoneNo") val phoneNo: String
)
