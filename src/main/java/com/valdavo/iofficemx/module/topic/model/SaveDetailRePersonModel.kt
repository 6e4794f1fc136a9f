/*
 * Gson body that wraps a list of person rows under Persons; with no argument it holds an empty
 * list.
 */
package com.valdavo.iofficemx.module.topic.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class SaveDetailRePersonModel(

    /**
     * Persons
     */
    @SerializedName("Persons")
    val persons: List<TopicDetailRePersonModel> = emptyList()
)
