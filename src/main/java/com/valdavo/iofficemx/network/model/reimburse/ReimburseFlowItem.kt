/*
 * One flow template entry; every parameter defaults to empty text, so a missing JSON key leaves
 * "".
 */
package com.valdavo.iofficemx.network.model.reimburse

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class ReimburseFlowItem(
    @SerializedName("TemplateID") var templateID: String = "",
    @SerializedName("TEMPLATENAME") var name: String = "",
    @SerializedName("BPMModeCode") var BPMModeCode: String = "")
