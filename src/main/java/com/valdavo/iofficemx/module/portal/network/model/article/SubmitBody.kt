/*
 * Wraps a SubmitData under key obj together with the sendMessageState flag; obj stays null until
 * set.
 */
package com.valdavo.iofficemx.module.portal.network.model.article

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep

class SubmitBody {
    @SerializedName("sendMessageState")
 var sendMessageState: Boolean = false

    @SerializedName("obj")
 var obj: SubmitData? = null
}
