/*
 * Gson model of one work-page module with an id, mode code, value, title, logo address, Show flag
 * and a string flag; a missing key keeps an empty string, 0 or true.
 */
package com.valdavo.iofficemx.module.login.network.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class WorkModuleModel {
    @SerializedName("Id")
    var id: Int = 0

    @SerializedName("ModeCode")
    var modeCode: String = ""

    @SerializedName("Value")
    var value: String = ""

    @SerializedName("Title")
    var title: String = ""

    /**
     * 模块logo地址
     */
    @SerializedName("Logo")
    var logo: String = ""

    /**
     * Defaults to true, so a missing Show key reads as true.
     */
    @SerializedName("Show")
    var show: Boolean = true

    @SerializedName("Flag")
    var flag: String = ""


}
