/*
 * Gson-mapped sign-off record; the Str helpers prepend fixed labels to fields for display.
 */
package com.valdavo.iofficemx.module.doc.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class DocTrackHandoutModel (
    @SerializedName("UserName") var userName: String?,
    @SerializedName("Dep") var dep: String?,
    @SerializedName("Status") var status: String?,
    @SerializedName("Time") var time: String?,
    @SerializedName("Remark") var remark: String?
) {
    fun depStr() = "签收部门：$dep"

    /**
     * A null or empty remark shows a fixed placeholder label instead of the value.
     */
    fun remarkStr() = if (remark.isNullOrEmpty()) "备注：无" else "备注：$remark"

    fun userNameStr() = "签收人：$userName"
}
