/*
 * Gson-mapped file payload: the file's text under FileContent and its attachment list under
 * Attachments, both empty by default.
 */
package com.valdavo.iofficemx.archivesmanage.network.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.valdavo.iofficemx.archivesmanage.network.bean.info.AttachmentInfo

@Keep
class FileContentBean {

    /**
     * 附件信息列表
     */
    @SerializedName("Attachments")
    val attachments: MutableList<AttachmentInfo> = mutableListOf()

    /**
     * 文件内容
     * */
    @SerializedName("FileContent")
    val content = ""
}
