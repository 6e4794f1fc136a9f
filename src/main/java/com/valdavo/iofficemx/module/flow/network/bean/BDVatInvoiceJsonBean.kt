package com.valdavo.iofficemx.module.flow.network.bean

import androidx.annotation.Keep

@Keep
class BDVatInvoiceJsonBean {

    /**
     * These field names are the JSON keys themselves, so renaming one stops Gson from filling it.
     */
    val log_id: Long = 0

    val words_result_num: Int = 0

    val direction: Int = 0

    val words_result: WordsResult? = null

    val kinds: String
        get() {
            val sb = StringBuilder()
            return sb.toString()
        }

    val goodsName: String
        get() {
            val sb = StringBuilder()
            return sb.toString()
        }

    val total: String
        get() {
            val sb = StringBuilder()
            sb.append("总价：")
            return sb.toString()
        }

    class WordsResult
}
