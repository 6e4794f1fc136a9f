/*
 * Mutable holder for an invoice: code, name, an integer total and a list of items. Each item has a
 * name, a string value and an integer count, and every field defaults to empty or zero.
 */
package app.invoice.model

class Invoice {

    /**
     * 代码
     */
    var code: String = ""

    /**
     * 名称
     */
    var name: String = ""

    /**
     * 合计
     */
    var total = 0

    /**
     * 发票项目列表
     */
    var items: MutableList<InvoiceItem> = mutableListOf()

    /**
     * 发票项目
     */
    class InvoiceItem {

        /**
         * 名
         */
        var name= ""

        /**
         * 值
         */
        var value: String= ""

        /**
         * 数量
         */
        var count = 0

    }


}
