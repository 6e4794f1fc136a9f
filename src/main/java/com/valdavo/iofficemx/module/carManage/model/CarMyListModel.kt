/*
 * Represents one entry in a user's list of vehicle records: expenses, trips and maintenance.
 * Getters turn its fields into display text. Every date getter uses the same steps: a null date
 * gives empty text; otherwise the date is formatted as yyyy-MM-dd, and when
 * enableSemanticTimeFormat is true that string is also passed to DateTimeHelper.toSemanticDate
 * with false. Set the flag before reading the text getters, because each call reads it again.
 */
package com.valdavo.iofficemx.module.carManage.model

import androidx.annotation.Keep

import app.util.DateTimeHelper

import com.google.gson.annotations.SerializedName

import java.util.Date

@Keep
class CarMyListModel(
        @SerializedName("OpenLink")
        var openLink: String = "",
        @SerializedName("BeginTime")
        var beginTime: Date? = Date(),
        @SerializedName("Creator")
        var creator: String = "",
        @SerializedName("FlowID")
        var flowID: String = "",
        @SerializedName("CarNum")
        var carNum: String = "",
        //用途  0保险,1税费,2罚款,3加油
        @SerializedName("PayType")
        var payType: Int = 0,
        //时间
        @SerializedName("PayDate")
        var payDate: Date? = Date(),
        //费用
        @SerializedName("Cost")
        var cost: Double = 0.0,
        @SerializedName("TakeCareTime")
        var takeCareTime: Date? = Date(),
        @SerializedName("NextTakeCareTime")
        var nextTakeCareTime: Date? = Date(),
        @SerializedName("CreatDate")
        var creatDate: Date? = Date(),
        //车牌号
        @SerializedName("CarNumber")
        var carNumber: String = "",
        @SerializedName("StartLocation")
        var startLocation: String = "",
        @SerializedName("Location")
        var location: String = "",
        //是否允许语义化时间文本格式（对象内部自行处理）
        var enableSemanticTimeFormat: Boolean = true
) {
    /**
     * Maps the payType codes 0 to 3 to labels for insurance, tax, fine and fuel.
     */
    fun getUsege(): String {
        when (payType) {
            0 -> {
                return "用途:保险"
            }
            1-> {
                return "用途:税费"
            }
            2-> {
                return "用途:罚款"
            }
            3-> {
                return "用途:加油"
            }
        }
        // Any other code, such as 4 or -1, gives an empty string rather than a label.
        return ""
    }

    //金额
    fun getCostText(): String {
        // Uses Kotlin's default Double formatting, so a cost of 50.0 shows as "￥ 50.0".
        return "￥ $cost"
    }

    //车牌号
    fun getCarNumberText(): String {
        // carNum is preferred; carNumber is used only when carNum is empty, so the two JSON keys
        // can fill the same text.
        return if (carNum.isNotEmpty()) carNum else carNumber
    }

    //创建时间
    fun getCreatorDateText(): String {
        // Copying the mutable property into a local val lets Kotlin smart-cast it to non-null in
        // the branches below.
        val creatDate = creatDate
        val text = if (creatDate == null) {
            ""
        } else if (enableSemanticTimeFormat) {
            DateTimeHelper.toSemanticDate(DateTimeHelper.formatDate(creatDate, "yyyy-MM-dd"), false)
        } else {
            DateTimeHelper.formatDate(creatDate, "yyyy-MM-dd")
        }
        // The leading space is always added, so a null creatDate returns " ".
        return " $text"
    }

    //开始时间
    fun getBeginTimeText(): String {
        // Local copy for the smart cast, as in getCreatorDateText.
        val beginTime = beginTime
        val text = if (beginTime == null) {
            ""
        } else if (enableSemanticTimeFormat) {
            DateTimeHelper.toSemanticDate(DateTimeHelper.formatDate(beginTime, "yyyy-MM-dd"), false)
        } else {
            DateTimeHelper.formatDate(beginTime, "yyyy-MM-dd")
        }
        // A null beginTime returns a single space.
        return " $text"
    }

    //上次保养时间
    fun getTakeCareTimeText(): String {
        val takeCareTime = takeCareTime
        val text = if (takeCareTime == null) {
            ""
        } else if (enableSemanticTimeFormat) {
            DateTimeHelper.toSemanticDate(DateTimeHelper.formatDate(takeCareTime, "yyyy-MM-dd"), false)
        } else {
            DateTimeHelper.formatDate(takeCareTime, "yyyy-MM-dd")
        }
        // When takeCareTime is null, only the label and the trailing space after the colon remain.
        return "上次保养时间： $text"
    }

    //下次保养时间
    fun getNextTakeCareTimeText(): String {
        val nextTakeCareTime = nextTakeCareTime
        val text = if (nextTakeCareTime == null) {
            ""
        } else if (enableSemanticTimeFormat) {
            DateTimeHelper.toSemanticDate(DateTimeHelper.formatDate(nextTakeCareTime, "yyyy-MM-dd"), false)
        } else {
            DateTimeHelper.formatDate(nextTakeCareTime, "yyyy-MM-dd")
        }
        // Same null handling as the last-maintenance text: the label stays and the date part is
        // empty.
        return "下次保养时间： $text"
    }

    //付款时间
    fun getPayDateText(): String {
        val payDate = payDate
        val text = if (payDate == null) {
            ""
        } else if (enableSemanticTimeFormat) {
            DateTimeHelper.toSemanticDate(DateTimeHelper.formatDate(payDate, "yyyy-MM-dd"), false)
        } else {
            DateTimeHelper.formatDate(payDate, "yyyy-MM-dd")
        }
        // A null payDate returns a single space.
        return " $text"
    }
}
