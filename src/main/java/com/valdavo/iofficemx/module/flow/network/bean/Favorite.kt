/*
 * Holds a favorited task with its token, flow mode and memo; every constructor argument defaults
 * to empty, so Favorite() builds a blank entry.
 */
package com.valdavo.iofficemx.module.flow.network.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 收藏的Bean
 * **/
@Keep
class Favorite(taskID: String = "", tokenID: String = "", flowMod: String = "", memo: String = "") {
    @SerializedName("TaskID")
    var taskID: String = taskID

    @SerializedName("TokenID")
    var tokenID: String = tokenID

    @SerializedName("FlowMod")
    var flowMod: String = flowMod

    @SerializedName("Memo")
    var memo: String = memo
}
