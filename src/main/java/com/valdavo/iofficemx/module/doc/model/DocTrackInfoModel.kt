/*
 * Gson-mapped document summary; being Serializable lets it travel in a fragment's Bundle, and the
 * Str helpers prepend fixed labels for display.
 */
package com.valdavo.iofficemx.module.doc.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class DocTrackInfoModel(
    @SerializedName("ID") var id: Int = 0,
    @SerializedName("Code") var code: String? = "",
    @SerializedName("FormID") var formID: String? = "",
    @SerializedName("Status") var status: String? = "",
    @SerializedName("Title") var title: String? = "",
    @SerializedName("ModeCode") var modeCode: String? = ""
): Serializable {

    /**
     * The fragment loads its trail using this code.
     */
    fun codeStr() = "条码：$code"

    fun titleStr() = "标题：$title"
}
