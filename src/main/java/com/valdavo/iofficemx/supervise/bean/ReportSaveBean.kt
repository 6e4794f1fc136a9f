/*
 * Builds the Gson request body for saving a report from a ReportDetailViewModel. Beyond the add
 * body, it also carries the report id, creator, creator id, creation date and attachment ids.
 */
package com.valdavo.iofficemx.supervise.bean

import app.supervise.viewmodel.ReportDetailViewModel

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.util.Date

@Keep
class ReportSaveBean(bean: ReportDetailViewModel) {

    @SerializedName("Title")
    open var title = ""

    @SerializedName("Milepost")
    open var milepost = ""

    @SerializedName("Context")
    open var context = ""

    @SerializedName("Progress")
    open var progress: Int? = 0

    @SerializedName("Creator")
    open var creator = ""

    @SerializedName("MilepostID")
    open var milepostID = 0

    @SerializedName("SuperviseID")
    open var superviseID = 0

    @SerializedName("CreatorID")
    open var creatorID = 0

    @SerializedName("ID")
    open var id = 0

    @SerializedName("AttachmentID")
    open var attachmentID = ArrayList<Int>()

    /**
     * createDate is read from the view model in the property initializer, before init runs.
     */
    @SerializedName("CreateDate")
    open var createDate: Date? = bean.createDate

    init {
        bean.run {
            // creator and title both clash with view-model properties inside run, so each needs
            // the labelled receiver.
            this@ReportSaveBean.creator = creator
            id = reportId
            this@ReportSaveBean.title = title
            milepostID = currentMilepostId
            milepost = milepostName
            context = content
            progress = progressObservable.get() as Int?
            superviseID = superviseId
            creatorID = creatorId
            // attachmentID is replaced by the list from getAttachmentIds, so its empty default is
            // never sent.
            attachmentID = getAttachmentIds()
        }
    }
}
