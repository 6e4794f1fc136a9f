/*
 * Describes a file by id, target code, extension, name and type name, and it does not implement
 * Serializable. targetType defaults to 0, which is none of the listed targets 1 to 3.
 */
package com.valdavo.iofficemx.module.flow.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class TransferFile {
    /**
     * Id
     */
    @SerializedName("ID")
    var id: Int = 0

    /**
     * 文件目标
     * 1：主体
     * 2：附件
     * 3：正文
     */
    @SerializedName("TargetType")
    var targetType: Int = 0

    @SerializedName("Extension")
    var extension: String = ""

    /**
     * 文件名称
     */
    @SerializedName("FileName")
    var fileName: String = ""

    /**
     * 类型名称
     */
    @SerializedName("TypeName")
    var typeName: String = ""

}
