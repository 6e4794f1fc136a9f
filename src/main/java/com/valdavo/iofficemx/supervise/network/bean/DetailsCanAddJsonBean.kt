/*
 * Holds one flag read from the JSON key CanAdd; it stays false when that key is missing.
 */
package com.valdavo.iofficemx.supervise.network.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class DetailsCanAddJsonBean {
    @SerializedName("CanAdd")
    var canAdd: Boolean = false
}
