package com.valdavo.iofficemx.module.flow.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 增值税识别请求体
 */
@Keep
class VatInvoiceFlowBody(
    @SerializedName("kind")
    var kind: String = "",
    @SerializedName("itemNames")
    var itemNames: String = "",
)
