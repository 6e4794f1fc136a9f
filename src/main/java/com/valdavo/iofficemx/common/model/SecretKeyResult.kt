/*
 * Gson model for the Mode, Key and Secret JSON fields; each keeps its default when the JSON lacks
 * it, and @Keep stops R8 from stripping the class.
 */
package com.valdavo.iofficemx.common.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class SecretKeyResult {
    @SerializedName("Mode")
    val mode: String = ""

    @SerializedName("Key")
    val key: String = ""

    @SerializedName("Secret")
    val secret: String = ""
}
