/*
 * Carries a transaction ID and an OAuth URL, read from JSON under the keys transactionId and
 * oauthURL.
 */
package com.valdavo.iofficemx.network.model.linkSign

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class LinkSignOauth(
    @SerializedName("transactionId")
    val transactionId: String,
    @SerializedName("oauthURL")
    val oauthURL: String
)
