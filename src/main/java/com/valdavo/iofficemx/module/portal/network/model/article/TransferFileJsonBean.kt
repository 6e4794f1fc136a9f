/*
 * Describes one file listed under TransferFiles: its id, name, extension, type name and numeric
 * target type, each defaulting to zero or empty.
 */
package com.valdavo.iofficemx.module.portal.network.model.article

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep

class TransferFileJsonBean {
   @SerializedName("ID")
   var id: Int = 0
   @SerializedName("FileName")
   var fileName: String = ""
   @SerializedName("Extension")
   var extension: String = ""
   @SerializedName("TypeName")
   var typeName: String = ""
   @SerializedName("TargetType")
   var targetType: Int = 0
}
