/*
 * Wraps one item's KeyValue list read from JSON. The list is empty rather than null when the key
 * is absent.
 */
package com.valdavo.iofficemx.module.flow.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class UdfDataSearchItem : Serializable {

    /**
     * KeyValue
     */
    @SerializedName("KeyValue")
    val keyValueList: List<KeyValue> = ArrayList()

    companion object {
        private const val serialVersionUID: Long = 1L
    }
}
