/*
 * Gson-mapped card response: CardItems under Items plus TotalCount, with items null when the key
 * is absent.
 */
package com.valdavo.iofficemx.archivesmanage.network.bean.card

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class TreeCardBean {

    @SerializedName("Items")
    var items: List<CardItems>? = null

    @SerializedName("TotalCount")
    var totalCount: Int = 0

}
