package com.valdavo.iofficemx.module.flow.network.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class BDVatInvoiceJsonBean {

    /**
     * These field names are the JSON keys themselves, so renaming one stops Gson from filling it.
     */
    val log_id: Long = 0

    val words_result_num: Int = 0

    val direction: Int = 0

    val words_result: WordsResult? = null

    /** The invoice type, e.g. "专用发票"; empty when nothing was recognized. */
    val kinds: String
        get() {
            val sb = StringBuilder()
            sb.append(words_result?.invoiceType ?: "")
            return sb.toString()
        }

    /** The goods/service names of all rows, joined with ",". */
    val goodsName: String
        get() {
            val sb = StringBuilder()
            words_result?.commodityName?.forEach { row ->
                if (sb.isNotEmpty()) sb.append(",")
                sb.append(row.word ?: "")
            }
            return sb.toString()
        }

    val total: String
        get() {
            val sb = StringBuilder()
            sb.append("总价：")
            sb.append(words_result?.amountInFiguers ?: "")
            return sb.toString()
        }

    /** The recognized fields of a VAT invoice, under the keys of the OCR service's vat_invoice reply. */
    @Keep
    class WordsResult {
        @SerializedName("InvoiceType") val invoiceType: String? = null
        @SerializedName("InvoiceCode") val invoiceCode: String? = null
        @SerializedName("InvoiceNum") val invoiceNum: String? = null
        @SerializedName("InvoiceDate") val invoiceDate: String? = null
        @SerializedName("CheckCode") val checkCode: String? = null
        @SerializedName("PurchaserName") val purchaserName: String? = null
        @SerializedName("PurchaserRegisterNum") val purchaserRegisterNum: String? = null
        @SerializedName("SellerName") val sellerName: String? = null
        @SerializedName("SellerRegisterNum") val sellerRegisterNum: String? = null
        /** Amount before tax. */
        @SerializedName("TotalAmount") val totalAmount: String? = null
        @SerializedName("TotalTax") val totalTax: String? = null
        /** Amount including tax (the key's spelling is the service's). */
        @SerializedName("AmountInFiguers") val amountInFiguers: String? = null
        @SerializedName("Payee") val payee: String? = null
        @SerializedName("Checker") val checker: String? = null
        @SerializedName("NoteDrawer") val noteDrawer: String? = null
        @SerializedName("CommodityName") val commodityName: List<Row>? = null
    }

    /** One row of a multi-row field. */
    @Keep
    class Row {
        @SerializedName("row") val row: String? = null
        @SerializedName("word") val word: String? = null
    }
}
