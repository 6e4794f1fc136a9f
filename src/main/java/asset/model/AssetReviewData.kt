/*
 * Carries an asset's form items and result types, remembers which result is picked, and writes the
 * items with the picked text as JSON.
 */
package asset.model

import androidx.annotation.Keep
import app.util.JsonUtils

/**
 * 固定资产盘点：资产的表单信息与可选的盘点结果（v2/AssetReview/GetFixedAsset）。
 */
@Keep
class AssetReviewData {
    var formItems: List<FormItem>? = null
    var types: List<TypeItem>? = null

    /** 选中的盘点结果，-1 为未选 */
    var selectedIndex: Int = -1

    fun selectIndex(index: Int) {
        selectedIndex = index
    }

    /** 回填到流程表单的值：资产信息加上选中的盘点结果 */
    fun toFormFieldJson(resultText: String): String {
        // Null items become an empty list.
        return JsonUtils.toJson(mapOf("FormItems" to formItems.orEmpty(), "Result" to resultText))
    }

    @Keep
    class FormItem(val title: String?, val value: String?)

    @Keep
    class TypeItem(val name: String?)
}
