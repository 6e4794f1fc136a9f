/*
 * Extends the network attachment model with display-only values for an attachment row: a status
 * icon and its visibility, a readable size, a file-type icon and whether the file type can be
 * opened online.
 */
package com.valdavo.iofficemx.common.model

import android.annotation.SuppressLint
import android.view.View
import app.util.FileDeleter
import app.util.StringUtils
import app.util.UiUtils
import com.valdavo.iofficemx.common.R
import com.valdavo.iofficemx.network.model.attachment.IoFileAtt

/**
 * Suppresses lint's Parcelable CREATOR check for this subclass.
 */
@SuppressLint("ParcelCreator")
class AttachmentSectionModel(id: Int,
                             fileName: String,
                             size: Long,
                             postEmpName: String,
                             hashCode: String,
                             mode: String,
                             url: String,
                             isScanSign: Boolean = false,
                             isFlow: Boolean = true,
                             isDigitalDocRecord: Boolean = false) : IoFileAtt(id, fileName, size, postEmpName, hashCode, mode, url, null, isScanSign, isFlow, isDigitalDocRecord) {

    /**
     * Row state starts with the status icon hidden and the download drawable selected.
     */
    var fileStatusVisible: Int = View.GONE
    var fileStatusResId: Int = R.drawable.ic_svg_attachment_download

    val fileSize: String
    get() {
        // If formatting throws, the raw byte count is shown instead; for example, 2048 becomes
        // "2048".
        return try {
            FileDeleter.formatFileSize(size)
        }catch (ignore: Exception){
            size.toString()
        }
    }

    val fileTypeResId: Int get(){
        return UiUtils.getFileIconRes(fileName)
    }
    val isCanOpenOnLine: Boolean
        get() {
            val suffix = FileDeleter.getFileExtension(fileName).lowercase()
            // The extension is lowercased first, so "Report.PDF" gives "pdf" and returns true; an
            // empty extension returns false.
            return !StringUtils.isEmpty(suffix) && (suffix == "doc" || suffix == "docx" || suffix == "xls" || suffix == "xlsx" || suffix == "ppt" || suffix == "pptx" || suffix == "pdf")
        }
}
