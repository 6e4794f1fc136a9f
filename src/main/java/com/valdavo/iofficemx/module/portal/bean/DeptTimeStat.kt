/*
 * A Gson-mapped count of entries for one department, keyed by that department's id and name.
 */
package com.valdavo.iofficemx.module.portal.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class DeptTimeStat(
    @SerializedName("Cnt")val cnt: Int,
    @SerializedName("DepID")val depID: String,
    @SerializedName("Name")val name: String
) {

    /**
     * Rebuilt from cnt on each read, so a cnt of 12 gives 总条数：12.
     */
    val cntStr: String
        get() = "总条数：$cnt"

}
