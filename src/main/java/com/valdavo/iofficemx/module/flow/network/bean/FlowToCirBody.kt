/*
 * Gson request body carrying a task id, token id and title under the keys TaskId, TokenId and
 * Title.
 */
package com.valdavo.iofficemx.module.flow.network.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class FlowToCirBody(
    @SerializedName("TaskId")
    val taskId: String,
    @SerializedName("TokenId")
    val tokenId: String,
    @SerializedName("Title")
    val title: String
)
