/*
 * Maps one flow element by type, id, name and prefix. It is Serializable, and checked holds a
 * selection flag set on the client.
 */
package com.valdavo.iofficemx.module.flow.network.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class ElementNodeJsonBean : Serializable {
    @SerializedName("ElementType")
    var elementType: Int = 0
    @SerializedName("ElementId")
    var elementId: String = ""
    @SerializedName("ElementName")
    var elementName: String = ""
    @SerializedName("sPrefix")
    var sPrefix: String = ""

    var checked: Boolean = false
}
