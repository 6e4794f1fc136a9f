/*
 * A discussion post payload: a task id and its content, both required at construction.
 */
package com.valdavo.iofficemx.module.flow.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class FlowDiscussBody(@SerializedName("TaskId") var taskId: String, @SerializedName("Content") var content: String) : Serializable
