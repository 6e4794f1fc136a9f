/*
 * Request body pairing source data with signed content under the capitalized keys SourceData and
 * OrgSignContent.
 */
package com.valdavo.iofficemx.network.model.lnca

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class LncaVerifyInfoModel(
    @field:SerializedName("SourceData") val sourceData: String,
    @field:SerializedName("OrgSignContent") val orgSignContent: String
)
