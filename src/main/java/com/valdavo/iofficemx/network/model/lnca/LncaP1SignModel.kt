/*
 * Request body wrapping one string, sent under the JSON key content.
 */
package com.valdavo.iofficemx.network.model.lnca

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class LncaP1SignModel(
    @field:SerializedName("content") val content: String
)
