/*
 * Gson-mapped tree response: TreeItems under Items plus TotalCount, with items null when the key
 * is absent.
 */
package com.valdavo.iofficemx.archivesmanage.network.bean.tree

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class TreeBean {

    @SerializedName("Items")
    var items: List<TreeItems>? = null

    @SerializedName("TotalCount")
    var totalCount: Int = 0
}
