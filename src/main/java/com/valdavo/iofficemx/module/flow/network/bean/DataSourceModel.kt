/*
 * Bundles the parameters of a data source query, such as table, mapping, ordering, paging, filter
 * and search text, into JSON under keys equal to the property names.
 */
package com.valdavo.iofficemx.module.flow.network.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * No defaults are declared, so a caller must supply all thirteen values; pageIndex and pageSize
 * select one page of results.
 */
@Keep
class DataSourceModel (
    @SerializedName("dataSourceId")
    var dataSourceId: String,

    @SerializedName("tableName")
    var tableName: String,

    @SerializedName("dataMapping")
    var dataMapping: String,

    @SerializedName("orderByString")
    var orderByString: String,

    @SerializedName("pageIndex")
    var pageIndex: Int,

    @SerializedName("pageSize")
    var pageSize: Int,

    @SerializedName("where")
    var where: String,

    @SerializedName("hideCol")
    var hideCol: String,

    @SerializedName("filter")
    var filter: String,

    @SerializedName("mulSel")
    var mulSel: Boolean,

    @SerializedName("sysObjectType")
    var sysObjectType: Int,

    @SerializedName("inputPara")
    var inputPara: String,

    @SerializedName("searchValue")
    var searchValue: String)
