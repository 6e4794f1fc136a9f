/*
 * Gson-mapped settings for a data-source-driven select field: the source id, table, filter, where
 * clause, mapped and hidden columns, ordering, id and raw input parameters. All of these are
 * nullable strings that default to empty, and there is also a multi-select flag and a component
 * kind.
 */
package com.valdavo.iofficemx.module.flow.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class SelectDataSourceModel : Serializable {

    /**
     * 数据源id
     */
    @SerializedName("dataSourceId")
    val dataSourceId: String? = ""

    /**
     * 表名
     */
    @SerializedName("tableName")
    val tableName: String? = ""

    /**
     * 筛选敞亮名称
     */
    @SerializedName("filter")
    val filter: String? = ""

    /**
     * 筛选字段对应sql
     */
    @SerializedName("where")
    val where: String? = ""

    /**
     * 选择字段
     */
    @SerializedName("dataMapping")
    val dataMapping: String? = ""

    /**
     * 隐藏字段
     */
    @SerializedName("hideCol")
    val hideCol: String? = ""

    /**
     * 排序字段
     */
    @SerializedName("orderByString")
    val orderByString: String? = ""

    /**
     * id
     */
    @SerializedName("id")
    val id: String? = ""

    /**
     * 原始输入参数
     */
    @SerializedName("inputPara")
    val inputPara: String? = ""

    /**
     * 是否多选
     */
    @SerializedName("multsel")
    var isMultiSelect = false

    /**
     * 组件数据类别
     * 0: 动态下拉列表
     */
    @SerializedName("sysObjectType")
    var sysObjectType = 0

    companion object {
        /**
         * sysObjectType defaults to 0, which its own note names a dynamic drop-down list, so a
         * missing key selects that kind. An explicit JSON null on a string field replaces its
         * empty default with null.
         */
        private const val serialVersionUID: Long = 1L
    }
}
