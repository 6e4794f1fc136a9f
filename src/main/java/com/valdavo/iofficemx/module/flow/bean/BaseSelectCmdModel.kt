/*
 * Gson-mapped select command holding a button id, a data mapping string and a multi-select flag,
 * defaulting to empty or false.
 */
package com.valdavo.iofficemx.module.flow.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class BaseSelectCmdModel {

    @SerializedName("buttonId")
    val buttonId = ""

    @SerializedName("dataMapping")
    val dataMapping = ""

    @SerializedName("multiSelect")
    var isMultiSelect = false
}
