/*
 * Gson payload that saves one signature result: data type and key, signature value, certificate,
 * signed source content and the SignDataId of the pending item, all as non-null strings.
 */
package com.valdavo.iofficemx.network.model.bjca

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class SaveSignData(

    ///数据类型
    @SerializedName("DataType")
    val dataType: String,

    ///数据Key
    @SerializedName("DataKey")
    val dataKey: String,

    ///签名值
    @SerializedName("SignValue")
    val signValue: String,

    ///签名证书
    @SerializedName("Cert")
    val cert: String,

    ///签名原文
    @SerializedName("InData")
    val inData: String,

    ///待签名项Id
    @SerializedName("SignDataId")
    val signDataId: String,

    )
