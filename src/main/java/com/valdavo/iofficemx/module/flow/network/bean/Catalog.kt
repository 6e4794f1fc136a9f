/*
 * Maps one catalog entry from JSON, with its id, display name and a count, defaulting to empty and
 * zero.
 */
package com.valdavo.iofficemx.module.flow.network.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class Catalog {

    @SerializedName("CatalogId")
    var catalogId: String = ""

    @SerializedName("Name")
    var name: String = ""

    @SerializedName("Count")
    var count: Int = 0

}
