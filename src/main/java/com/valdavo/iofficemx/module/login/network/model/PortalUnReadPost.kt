/*
 * Gson request body that lists integer ids under the key Ids; the list starts empty.
 */
package com.valdavo.iofficemx.module.login.network.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class PortalUnReadPost {
    @SerializedName("Ids")
    var ids: List<Int> = ArrayList()
}
