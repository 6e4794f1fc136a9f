package com.valdavo.iofficemx.module.portal.network.model.article

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Answer to a submitted article: the id of the new portlet content.
 */
@Keep
class SubmitResponse {
    @SerializedName("ID")
    var id: Int = 0
}
