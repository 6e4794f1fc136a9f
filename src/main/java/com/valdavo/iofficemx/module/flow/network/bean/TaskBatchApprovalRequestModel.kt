/*
 * Gson request body that sends the token ids packed into one string under the key TokenIds.
 */
package com.valdavo.iofficemx.module.flow.network.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class TaskBatchApprovalRequestModel(
    @SerializedName("TokenIds")
    val TokenIds: String
)
