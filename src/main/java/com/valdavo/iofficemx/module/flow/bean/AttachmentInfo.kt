/*
 * Describes one attachment as returned by the server, with fields mapped by Gson from its keys. It
 * is Serializable with a fixed version id.
 */
package com.valdavo.iofficemx.module.flow.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class AttachmentInfo : Serializable {
    @SerializedName("Id")
    var fileId: Int = 0
        private set

    @SerializedName("FileName")
    val fileName: String = ""

    @SerializedName("Extension")
    val extension: String = ""

    @SerializedName("Size")
    var size: Int = 0
        private set

    /**
     * This is a value read from the response and is separate from the hashCode() method inherited
     * from Any.
     */
    @SerializedName("HashCode")
    val hashCode: String = ""

    @SerializedName("UploaderName")
    val uploaderName: String = ""

    private val fullName: String
        get() = fileName + extension

    companion object {

        /**
         * 反序列化需要
         */
        private const val serialVersionUID = 1L
    }
}
