/*
 * Request body linking one task, by id, to the list of associated ids under AssoIds.
 */
package com.valdavo.iofficemx.module.flow.network.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FlowAssociationBody(
        @SerializedName("TaskId")
        val taskId: String,

        @SerializedName("AssoIds")
        val assoIds: List<String>
)
