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

    @SerializedName("infos")
    var infos = mutableListOf<Info>()

    /**
     * Every submission carries exactly one Info built from the given bean. Both item_names and
     * service_name take goodsName, and kind takes kinds.
     */
    init {
        val onlyInfo = Info()
        bean.words_result
        // These nullable fields are set to null here instead of keeping their declared defaults.
        onlyInfo.buyer = null
        bean.words_result
        onlyInfo.buyer_tax_id = null
        bean.words_result
        onlyInfo.check_code = null
        onlyInfo.ciphertext = ""
        bean.words_result
        onlyInfo.code = null
        // The seal flag is always sent as 1 (sealed). It is not taken from the bean.
        onlyInfo.company_seal = 1  // 是否盖章
        bean.words_result
        onlyInfo.date = null
        bean.words_result
        onlyInfo.issuer = null
        onlyInfo.item_names = bean.goodsName
        onlyInfo.kind = bean.kinds
        bean.words_result
        onlyInfo.number = null
        onlyInfo.oil_mark = ""

        bean.words_result
        onlyInfo.pretax_amount = null
        onlyInfo.province = ""
        bean.words_result
        onlyInfo.receiptor = null
        bean.words_result
        onlyInfo.reviewer = null
        bean.words_result
        onlyInfo.seller = null
        bean.words_result
        onlyInfo.seller_tax_id = null
        onlyInfo.service_name = bean.goodsName
        bean.words_result
        onlyInfo.tax = null
        bean.words_result
        onlyInfo.total = null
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
