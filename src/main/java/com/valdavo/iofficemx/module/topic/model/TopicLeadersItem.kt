/*
 * Groups TopicDetailsItem entries under one leader as Gson fills them; leaderID's private setter
 * blocks outside writes.
 */
package com.valdavo.iofficemx.module.topic.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class TopicLeadersItem() {

    @SerializedName("LeaderID")
    var leaderID:Int = 0
        private set
    @SerializedName("LeaderName")
    val leaderName:String = ""
    @SerializedName("Details")
    val details:ArrayList<TopicDetailsItem> = arrayListOf()

}
