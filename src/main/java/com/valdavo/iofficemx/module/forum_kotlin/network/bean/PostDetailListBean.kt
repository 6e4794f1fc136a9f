/*
 * Holds one forum post entry as read from JSON, with each constructor property bound to its JSON
 * key by Gson's SerializedName. The no-argument constructor fills every property with an empty or
 * zero value, so an instance exists before any data arrives. The Date properties stay as Date
 * objects, and the two formatter methods turn them into display text on demand. Attachment
 * describes each file listed under the post's Attachments key.
 */
package com.valdavo.iofficemx.module.forum_kotlin.network.bean

import androidx.annotation.Keep
import app.archives.form.AttachmentGroup
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Keep stops the Android shrinker from removing or renaming this class, since Gson matches
 * properties by reflection.
 */
@Keep
data class PostDetailListBean(
    @SerializedName("AttAchmentID")
    var attAchmentID: String,
    @SerializedName("Attachments")
    var attachments: List<Attachment>,
    @SerializedName("Body")
    var body: String,
    @SerializedName("Content")
    var content: String,
    @SerializedName("CreatorID")
    var creatorID: Int,
    @SerializedName("CreatorName")
    var creatorName: String,
    @SerializedName("CreatorTime")
    var creatorTime: Date,
    @SerializedName("File")
    var files: Any?,
    @SerializedName("ID")
    var iD: Int,
    @SerializedName("IsHot")
    var isHot: Boolean,
    @SerializedName("IsNew")
    var isNew: Boolean,
    @SerializedName("IsTop")
    var isTop: Boolean,
    @SerializedName("LastChangeDiff")
    var lastChangeDiff: String,
    @SerializedName("LastReplyTime")
    var lastReplyTime: Date,
    @SerializedName("LastReplyerID")
    var lastReplyerID: Int,
    @SerializedName("LastReplyerName")
    var lastReplyerName: String,
    @SerializedName("PlateID")
    var plateID: Int,
    @SerializedName("PlateName")
    var plateName: String,
    @SerializedName("ReplyCount")
    var replyCount: Int,
    @SerializedName("ReplyTime")
    var replyTime: Date,
    @SerializedName("ReplyerID")
    var replyerID: Int,
    @SerializedName("ReplyerName")
    var replyerName: String,
    @SerializedName("STATUSDesc")
    var sTATUSDesc: String,
    @SerializedName("Status")
    var status: Int,
    @SerializedName("StatusDesc")
    var statusDesc: String,
    @SerializedName("SubjectCreatorID")
    var subjectCreatorID: Int,
    @SerializedName("SubjectCreatorName")
    var subjectCreatorName: String,
    @SerializedName("SubjectID")
    var subjectID: Int,
    @SerializedName("SubjectTitle")
    var subjectTitle: String,
    @SerializedName("Title")
    var title: String,
    @SerializedName("TopEnd")
    var topEnd: Any?,
    @SerializedName("TopFrom")
    var topFrom: Any?,
    @SerializedName("ViewCount")
    var viewCount: Int,

    @SerializedName("Avatar")
    var avatar:String? = null
) {
    // Declared in the body, not the primary constructor, so the generated equals, hashCode, copy
    // and toString ignore it.
    var isZero:Int = 0
    // Reading this before something assigns it throws UninitializedPropertyAccessException, and
    // copy does not carry it over.
    lateinit var attachmentBean: AttachmentGroup
    // Arguments follow the primary constructor's order: files gets an empty string, avatar gets
    // null, and each Date is the time of construction. Gson uses a no-argument constructor when
    // one exists, so keys missing from the JSON keep these defaults.
    constructor() : this(
        "", arrayListOf(), "", "", 0, "", Date(),
        "", 0, false, false,
        false, "", Date(),
        0, "", 0, "",
        0, Date(), 0,
        "", "", 0, "",
        0, "", 0, "",
          "", "", "", 0,
        null
    )
    @Keep
    data class Attachment(
        @SerializedName("Attributes")
        var attributes: Any?,
        @SerializedName("CDate")
        var cDate: Date,
        @SerializedName("FileId")
        var fileId: Int,
        @SerializedName("FileName")
        var fileName: String,
        @SerializedName("FileSize")
        var fileSize: Double,
        @SerializedName("HashCode")
        var hashCode: String,
        @SerializedName("Mode")
        var mode: String,
        @SerializedName("UploaderId")
        var uploaderId: Int,
        @SerializedName("UploaderName")
        var uploaderName: String,
        @SerializedName("Url")
        var url: String
    )

    // Builds a new SimpleDateFormat on each call, because that class is not thread-safe to share.
    // The output is year-month-day and then 24-hour hour:minute in the device's default time zone.
    fun getReplyTimeString():String{
        return SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(replyTime)
    }
    // Same pattern and rules as getReplyTimeString, applied to lastReplyTime.
    fun getLastReplyTimeString():String{
        return SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(lastReplyTime)
    }
}
