package com.valdavo.iofficemx.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One page of a paged query: the page's items and the total count over all pages.
 */
@Keep
open class PagedQueryResponseModel<T> {
    @SerializedName("Items")
    val items: MutableList<T> = mutableListOf()

    @SerializedName("TotalCount")
    val totalCount: Int = 0
}
