/*
 * Turns one OCR-recognised VAT invoice result into the payload that Gson serialises for submission
 * to the flow module. The constructor copies the result's words_result block, plus its top-level
 * goodsName and kinds, into a single Info record in infos. The constructor never sets modeCode or
 * templateID, so they keep their empty-string defaults until a caller assigns them. @Keep on both
 * classes stops code shrinking from removing or renaming the fields that Gson reads by reflection.
 */
package com.valdavo.iofficemx.module.flow.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.valdavo.iofficemx.module.flow.network.bean.BDVatInvoiceJsonBean

@Keep
class VatInvoiceSubmitBean(bean: BDVatInvoiceJsonBean) {
    @SerializedName("BPMModeCode")
    var modeCode: String? = "" // 表单的流程模式代码

    @SerializedName("TemplateID")
    var templateID: String? = ""

    /**
     * Every constructed bean starts with exactly one entry here, the record built in init.
     */
    @SerializedName("infos")
    var infos = mutableListOf<Info>()

    init {
        val onlyInfo = Info()
        // Taken from the recognized fields; fields the OCR did not return stay null.
        val words = bean.words_result
        onlyInfo.buyer = words?.purchaserName
        onlyInfo.buyer_tax_id = words?.purchaserRegisterNum
        onlyInfo.check_code = words?.checkCode
        // ciphertext, oil_mark and province are never read from the OCR result and are always sent
        // as empty strings.
        onlyInfo.ciphertext = ""
        onlyInfo.code = words?.invoiceCode
        // The seal flag is always set to 1, whatever the recognised invoice shows.
        onlyInfo.company_seal = 1  // 是否盖章
        onlyInfo.date = words?.invoiceDate
        onlyInfo.issuer = words?.noteDrawer
        // The same goodsName value fills both item_names and service_name.
        onlyInfo.item_names = bean.goodsName
        onlyInfo.kind = bean.kinds
        onlyInfo.number = words?.invoiceNum
        onlyInfo.oil_mark = ""

        onlyInfo.pretax_amount = words?.totalAmount
        onlyInfo.province = ""
        onlyInfo.receiptor = words?.payee
        onlyInfo.reviewer = words?.checker
        onlyInfo.seller = words?.sellerName
        onlyInfo.seller_tax_id = words?.sellerRegisterNum
        onlyInfo.service_name = bean.goodsName
        onlyInfo.tax = words?.totalTax
        onlyInfo.total = words?.amountInFiguers
        infos?.add(onlyInfo)
    }

    @Keep
    class Info {
        /**
         * 购买方名称
         */
        var buyer: String? = ""

        /**
         * 购买方纳税人识别号
         */
        var buyer_tax_id: String? = ""

        /**
         * 校验码
         */
        var check_code: String? = ""

        /**
         * 密文
         */
        var ciphertext: String = ""

        /**
         * 发票代码
         */
        var code: String? = ""

        /**
         * 是否盖章 0 没盖私章 1 盖了私章
         */
        var company_seal = 1

        /**
         * 开票日期
         */
        var date: String? = ""

        /**
         * 开票人
         */
        var issuer: String? = ""

        /**
         * 货物及服务名称
         */
        var item_names: String = ""

        /**
         * 发票类型
         */
        var kind: String = ""

        /**
         * 发票号码
         */
        var number: String? = ""

        /**
         * 成品油标识
         */
        var oil_mark: String = ""

        /**
         * 不含税金额
         */
        var pretax_amount: String? = ""

        /**
         * 省份
         */
        var province: String = ""

        /**
         * 收款人
         */
        var receiptor: String? = ""

        /**
         * 复核
         */
        var reviewer: String? = ""

        /**
         * 销售方名称
         */
        var seller: String? = ""

        /**
         * 销售方纳税人识别号
         */
        var seller_tax_id: String? = ""

        /**
         * 服务名称
         */
        var service_name: String = ""

        /**
         * 发票税额
         */
        var tax: String? = ""

        /**
         * 发票票面总金额
         */
        var total: String? = ""


    }
}
