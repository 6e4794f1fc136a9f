/*
 * Maps one handler of a flow step, with result, actor, token, sign type and receive and open
 * times, and derives display strings from them; checked is local selection state with no mapped
 * key.
 */
package com.valdavo.iofficemx.module.flow.network.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Keep
class DealPeopleJsonBean {

    var checked: Boolean = false

    @SerializedName("RESULT")
    var result: String = ""

    @SerializedName("ActorID")
    var actorID: String = ""

    @SerializedName("ActorName")
    var actorName: String = ""

    @SerializedName("ReceiveTime")
    var receiveTime: Date? = null

    @SerializedName("OpenTime")
    var openTime: Date? = null

    @SerializedName("TokenID")
    var tokenID: String = ""

    @SerializedName("SignType")
    var signType: String = ""


    /**
     * 查阅人的名字显示
     */
    val actorNameStr: String
        get() {
            return actorName
        }


    /**
     * 时间
     */
    val timeStr: String
        get() {
            // Shows the date with hours and minutes, or empty when receiveTime is null; a new
            // SimpleDateFormat is built on each read.
            return if (receiveTime == null)
                ""
            else
                SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(receiveTime)
        }

    /**
     * 开封时间
     */
    val openTimeStr: String
        get() {
            // When openTime is null only the label is returned, otherwise the label followed by
            // the day alone.
            return if (openTime == null)
                "开封时间："
            else
                "开封时间：" + SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(openTime)
        }

    /**
     * 到达时间
     */
    val receiveTimeStr: String
        get() {
            // Same shape as openTimeStr, using receiveTime.
            return if (receiveTime == null)
                "到达时间："
            else
                "到达时间：" + SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(receiveTime)
        }

    /**
     * 审批结果
     */
    val resultStr: String
        get() {
            return result
        }
}
