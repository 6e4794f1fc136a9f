/*
 * Result of signing a file: the signed data, signature image and certificate file as base64, plus
 * certificate serial, DN, validity and issuer.
 */
package com.valdavo.iofficemx.network.model.linkSign

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field is a string, including signTime and timestamp, unlike the Int timestamp sent in
 * LinkSignSignBody.
 */
@Keep
class LinkSignSignData(
    @SerializedName("fileCode")
    val fileCode: String,
    // 签名后的原始文件数据base64
    @SerializedName("signedData")
    val signedData: String,
    // 签名的时间戳
    @SerializedName("signTime")
    val signTime: String,
    @SerializedName("certSN")
    val certSN: String,
    @SerializedName("certDN")
    val certDN: String,
    @SerializedName("certStartTime")
    val certStartTime: String,
    @SerializedName("certEndTime")
    val certEndTime: String,
    @SerializedName("certIssuer")
    val certIssuer: String,
    // 签名图片base64
    @SerializedName("signatureImg")
    val signatureImg: String,
    // 证书文件base64
    @SerializedName("signCERT")
    val signCERT: String,
    // 时间戳
    @SerializedName("timestamp")
    val timestamp: String
)
