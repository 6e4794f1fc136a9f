/*
 * Reads a sort-permission answer from JSON; keys userId and allEdit fill userID and AllEdit, and
 * missing flags stay false.
 */
package com.valdavo.iofficemx.module.portal.network.model.article

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep

class HasRightOfSort {
    @SerializedName("userId")
    var userID: Int = 0
    @SerializedName("allEdit")
    var AllEdit: Boolean = false
    @SerializedName("hasRightOfSort")
    var hasRightOfSort: Boolean = false

}
