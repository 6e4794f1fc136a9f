/*
 * Holds one plate mapped from JSON by Gson: id, name, note, avatar, and view, subject and reply
 * totals, each paired with a PreMonth count. Since the class has a no-argument constructor, a key
 * that is missing from the JSON leaves the default below in place.
 */
package com.valdavo.iofficemx.module.forum_kotlin.network.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class PlateListBean {

        @SerializedName("Avatar")
        var avatar: String? = null

        /**
         * Unlike the other keys, this one is lowercase, so the JSON must spell it "check" exactly;
         * it stays false when the key is absent.
         */
        @SerializedName("check")
        var check: Boolean = false

        @SerializedName("ID")
        var iD: Int = 0

        /**
         * Typed Any? so Gson accepts whatever JSON value arrives here without a fixed shape.
         */
        @SerializedName("ImageID")
        var imageID: Any? = null

        @SerializedName("PreMonthReplyCount")
        var preMonthReplyCount: Int = 0

        @SerializedName("PreMonthSubjectCount")
        var preMonthSubjectCount: Int = 0

        @SerializedName("PreMonthViewCount")
        var preMonthViewCount: Int = 0

        @SerializedName("ReplyCount")
        var replyCount: Int = 0

        @SerializedName("SubjectCount")
        var subjectCount: Int = 0

        @SerializedName("ViewCount")
        var viewCount: Int = 0

        @SerializedName("Name")
        var name: String = ""

        @SerializedName("Note")
        var note: String = ""

}
