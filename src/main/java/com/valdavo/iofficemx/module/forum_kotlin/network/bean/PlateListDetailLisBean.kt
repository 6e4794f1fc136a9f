/*
 * Holds one post entry mapped from JSON by Gson, with the same 25 keys as PostListBean: title,
 * body, creator, plate, status, counts, last reply, and IsTop, IsHot and IsNew flags. Missing keys
 * keep the defaults below. It differs from PostListBean in three places: attachments is nullable
 * with a null default, the "File" key maps to files, and TopFrom is read as a String.
 */
package com.valdavo.iofficemx.module.forum_kotlin.network.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class PlateListDetailLisBean {
    @SerializedName("AttAchmentID")
    var attAchmentID: String = ""

    /**
     * Nullable and null by default, so callers must null-check it. PostListBean defaults this to
     * an empty list instead.
     */
    @SerializedName("Attachments")
    var attachments: List<Any?>? = null

    @SerializedName("Avatar")
    var avatar: String? = null

    @SerializedName("Body")
    var body: String = ""

    @SerializedName("CreatorID")
    var creatorID: Int = 0

    @SerializedName("CreatorName")
    var creatorName: String = ""

    @SerializedName("CreatorTime")
    var creatorTime: String = ""

    /**
     * The "File" key lands in a property named files here, but in file in PostListBean.
     */
    @SerializedName("File")
    var files: Any? = null

    @SerializedName("ID")
    var iD: Int = 0

    @SerializedName("IsHot")
    var isHot: Boolean = false

    @SerializedName("IsNew")
    var isNew: Boolean = false

    @SerializedName("IsTop")
    var isTop: Boolean = false

    @SerializedName("LastChangeDiff")
    var lastChangeDiff: String = ""

    @SerializedName("LastReplyTime")
    var lastReplyTime: String = ""

    @SerializedName("LastReplyerID")
    var lastReplyerID: Int = 0

    @SerializedName("LastReplyerName")
    var lastReplyerName: String = ""

    @SerializedName("PlateID")
    var plateID: Int = 0

    @SerializedName("PlateName")
    var plateName: String = ""

    @SerializedName("ReplyCount")
    var replyCount: Int = 0

    @SerializedName("STATUSDesc")
    var sTATUSDesc: String = ""

    /**
     * A numeric status code; its readable text arrives separately in sTATUSDesc.
     */
    @SerializedName("Status")
    var status: Int = 0

    @SerializedName("Title")
    var title: String = ""

    @SerializedName("TopEnd")
    var topEnd: Any? = null

    /**
     * Typed String here while TopEnd stays Any?, so the two top-range keys are not read alike.
     */
    @SerializedName("TopFrom")
    var topFrom: String = ""

    @SerializedName("ViewCount")
    var viewCount: Int = 0
}
