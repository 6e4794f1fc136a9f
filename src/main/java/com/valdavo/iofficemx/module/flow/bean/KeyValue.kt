/*
 * A read-only Key/Value string pair. Both values start empty and only reflection-based
 * deserialization fills them.
 */
package com.valdavo.iofficemx.module.flow.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class KeyValue : Serializable {
    @SerializedName("Key")
    val key: String = ""

    @SerializedName("Value")
    val value: String = ""

    companion object {
        private const val serialVersionUID = 1L
    }
}
