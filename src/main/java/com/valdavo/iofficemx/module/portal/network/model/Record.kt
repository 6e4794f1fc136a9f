/*
 * Carries one read receipt, a user and the time they read, and formats that time for display on
 * request.
 */
package com.valdavo.iofficemx.module.portal.network.model

import androidx.annotation.Keep
import app.util.DateTimeHelper
import com.google.gson.annotations.SerializedName
import java.util.Date

@Keep
class Record() {
    var enableSemanticTimeFormat: Boolean = true

    @SerializedName("Id")
    var id = 0
        private set

    @SerializedName("UserId")
    var userId = 0
        private set

    @SerializedName("UserName")
    val userName = ""

    @SerializedName("ReadDate")
    val readDate: Date = Date()
    /**
     * Recomputed on every access, so flipping enableSemanticTimeFormat changes the next result;
     * readDate defaults to construction time when the JSON has no ReadDate.
     */
    val readDateText: String
        get() = if (enableSemanticTimeFormat) {
            DateTimeHelper.convertToSemanticTime(readDate.time)
        } else {
            DateTimeHelper.convertToString(readDate)
        }

    var avatarUrl: String = ""
}
