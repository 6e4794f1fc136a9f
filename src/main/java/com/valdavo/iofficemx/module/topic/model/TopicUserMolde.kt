/*
 * Gson payload pairing a meeting id with its TopicUserItem list, defaulting to zero and empty.
 */
package com.valdavo.iofficemx.module.topic.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 专题会议 参会 / 列席 人员
 */
@Keep
class TopicUserMolde() {

    @SerializedName("meetingID")
    val meetingID:Int = 0
    @SerializedName("lst")
    val lst: ArrayList<TopicUserItem> = arrayListOf()
}
