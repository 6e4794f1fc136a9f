/*
 * Holds one post list item mapped from JSON by Gson: title, body, creator, plate, status, reply
 * and view counts, last-reply details, and IsTop, IsHot and IsNew flags. A key missing from the
 * JSON leaves the default below. Keys match PlateListDetailLisBean, but here attachments is never
 * null by default and TopFrom is untyped.
 */
package com.valdavo.iofficemx.module.forum_kotlin.network.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class PostListBean {
    @SerializedName("AttAchmentID")
    var attAchmentID: String = ""

    /**
     * Starts as an empty ArrayList, so it can be iterated without a null check when the key is
     * absent.
     */
    @SerializedName("Attachments")
    var attachments: List<Any?> = ArrayList()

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
     * The "File" key maps to file here; the detail bean names the same key files.
     */
    @SerializedName("File")
    var file: Any? = null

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

    /**
     * Text shown for the numeric status below, delivered as its own key rather than derived in
     * code.
     */
    @SerializedName("STATUSDesc")
    var sTATUSDesc: String = ""

    @SerializedName("Status")
    var status: Int = 0

    @SerializedName("Title")
    var title: String = ""

    @SerializedName("TopEnd")
    var topEnd: Any? = null

    /**
     * Typed Any? here, whereas the detail bean reads TopFrom as a String.
     */
    @SerializedName("TopFrom")
    var topFrom: Any? = null

    @SerializedName("ViewCount")
    var viewCount: Int = 0
}
