/*
 * Gson-mapped person entry holding a user id, name and mobile number, all defaulting when keys are
 * missing.
 */
package com.valdavo.iofficemx.module.topic.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 专题会议 参会 / 列席 人员
 */
@Keep
class TopicUserItem() {

    @SerializedName("UserID")
    var userId:Int = 0
    @SerializedName("UserName")
    var userName:String = ""
    @SerializedName("Mobile")
    var mobile:String = ""


}
