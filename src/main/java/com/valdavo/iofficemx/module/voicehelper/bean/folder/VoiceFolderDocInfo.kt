/*
 * Holds one personal folder entry parsed by Gson, which may be a folder or a document. Gson fills
 * the fields through their private setters. Callers then read derived values: createDateText
 * combines the creator with the creation time, isFolder is derived from docType, and youRes picks
 * the icon from isPrivate. Setting enableSemanticTimeFormat changes only how the time in
 * createDateText is rendered.
 */
package com.valdavo.iofficemx.module.voicehelper.bean.folder

import androidx.annotation.Keep
import app.util.DateTimeHelper
import com.google.gson.annotations.SerializedName
import com.valdavo.iofficemx.module.voicehelper.R
import java.util.Date

/**
 * 个人文件夹文件信息
 */
@Keep
class VoiceFolderDocInfo {
    /**
     * 文件名
     */
    @SerializedName("FolderDocName")
    val folderDocName: String = ""

    /**
     * 创建人
     */
    @SerializedName("CEmpName")
    val createEmpName: String = ""

    /**
     * 创建时间
     */
    @SerializedName("CDate")
    val createDate: Date = Date()

    /**
     * 是否格式化时间显示
     */
    var enableSemanticTimeFormat = true

    /**
     * 创建人及格式化后的创建时间
     */
    val createDateText: String
        get() {
            // Semantic formatting is chosen by default; otherwise the plain millisecond formatter
            // is used. Both work on the epoch millis of createDate.
            val time = if (enableSemanticTimeFormat) {
                DateTimeHelper.formatSemanticMillis(createDate.time)
            } else {
                DateTimeHelper.formatMillis(createDate.time)
            }

            // Three spaces separate the name from the time, so an empty creator name leaves the
            // text starting with spaces.
            return String.format("%s   %s", createEmpName, time)
        }

    /**
     * 创建人ID
     */
    @SerializedName("CEmpID")
    var createEmpID = 0
        private set

    /**
     * 文档类型，0为文件夹
     */
    @SerializedName("DocType")
    var docType = 0
        /**
         * A docType of 0 makes isFolder true, and any other value counts as a document.
         */
        private set

    // 是否是文件夹
    val isFolder: Boolean
        get() = docType == 0

    /**
     * 文件夹编号
     */
    @SerializedName("FolderCode")
    var folderCode: String? = null
        private set

    /**
     * 文件夹文档ID
     */
    @SerializedName("FolderDocID")
    var folderDocId = 0
        private set

    /**
     * 是否私有文档，默认为false
     */
    @SerializedName("IsPrivate")
    var isPrivate: Boolean = false
        private set

    /**
     * Gson fills this field from HiFolderID, and nothing in this class reads it.
     */
    @SerializedName("HiFolderID")
    var mHiFolderId = 0
        private set

    /**
     * 获取图标资源
     */
    val youRes: Int
        get() = if (isPrivate) {
            // Private entries get their own icon; all other entries show the arrow mipmap.
            R.mipmap.ic_voice_document_private
        } else {
            R.mipmap.arrow
        }
}
