/*
 * Describes an authorization result read from JSON: its status, the user, the certificate's DN,
 * serial number and validity, the authorization key and window, and an ID card. Every field except
 * the Int authTime and expireTime is a string, so dates arrive unparsed.
 */
package com.valdavo.iofficemx.network.model.linkSign

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class LinkSignOauthStatus(
    // 1已授权, 0未授权
    @SerializedName("oauthStatus")
    val oauthStatus: String,
    @SerializedName("userId")
    val userId: String,
    @SerializedName("userName")
    val userName: String,
    @SerializedName("certDN")
    val certDN: String,
    @SerializedName("certSN")
    val certSN: String,
    @SerializedName("certStartTime")
    val certStartTime: String,
    @SerializedName("certEndTime")
    val certEndTime: String,
    // 授权密钥
    @SerializedName("authKEY")
    val authKEY: String,

    @SerializedName("authStartTime")
    val authStartTime: String,

    @SerializedName("authEndTime")
    val authEndTime: String,

    // 授权时间
    @SerializedName("authTime")
    val authTime: Int,
    // 过期时间
    @SerializedName("expireTime")
    val expireTime: Int,
    @SerializedName("idcard")
    val idCard: String,
    @SerializedName("transactionId")
    val transactionId: String
)
