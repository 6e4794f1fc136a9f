/*
 * Request body for signing a file: it pairs the user account, transaction ID and authorization key
 * with the file name and its base64 contents, stamped with an Int timestamp.
 */
package com.valdavo.iofficemx.network.model.linkSign

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class LinkSignSignBody(
    // 用户账号
    @SerializedName("userId")
    val userId: String,
    // 事物id
    @SerializedName("transactionId")
    val transactionId: String,
    // 授权密钥
    @SerializedName("authKEY")
    val authKEY: String,
    // 原文件名
    @SerializedName("fileName")
    val fileName: String,
    // 原文件数据base64格式
    @SerializedName("data")
    val data: String,
    // 时间戳
    @SerializedName("timestamp")
    val timestamp: Int
)
