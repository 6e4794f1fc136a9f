/*
 * Groups a catalog's ID and name with its FlowTemplate list, which is read from the JSON key Items
 * rather than templates.
 */
package com.valdavo.iofficemx.network.model.flow

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class SelBpmKindModel {
    @SerializedName("Items")
    val templates: List<FlowTemplate> = ArrayList()

    @SerializedName("CatalogId")
    val catalogId: String = ""

    @SerializedName("CatalogName")
    val catalogName: String = ""
}
