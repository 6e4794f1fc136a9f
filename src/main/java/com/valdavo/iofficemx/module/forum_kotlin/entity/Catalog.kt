/*
 * Holds one catalog entry mapped from JSON by Gson: its name, a string id and a count.
 */
package com.valdavo.iofficemx.module.forum_kotlin.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class Catalog(
    @SerializedName("Name")
    var name: String,
    @SerializedName("CatalogId")
    var catalogId: String,
    @SerializedName("Count")
    var count: Int
)
