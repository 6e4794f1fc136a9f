/*
 * One field of an archive record as Gson maps it: a display name and its value, both empty strings
 * by default.
 */
package com.valdavo.iofficemx.archivesmanage.network.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class FieldsKeyValueBean : Serializable {

    /**
     * 字段中文名称
     * */
    @SerializedName("name")
    val name = ""

    /**
     * 值
     * */
    @SerializedName("value")
    val value = ""
}
