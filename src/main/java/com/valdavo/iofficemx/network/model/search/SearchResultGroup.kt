/*
 * Groups search result items under one title; items stays empty when the response omits "Items".
 */
package com.valdavo.iofficemx.network.model.search

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class SearchResultGroup {
    @SerializedName("Title")
    val title: String = ""

    @SerializedName("Items")
    val items: List<SearchResultItem> = mutableListOf()
}
