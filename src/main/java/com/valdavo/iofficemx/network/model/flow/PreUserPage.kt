/*
 * Holds lists of PreUser and PreGroupModel items plus an Int read from the capitalized JSON key
 * Total; all three are vars.
 */
package com.valdavo.iofficemx.network.model.flow

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class PreUserPage(
    @SerializedName("preUsers")
    var preUsers: ArrayList<PreUser>,
    @SerializedName("groups")
    var groups: ArrayList<PreGroupModel>,
    @SerializedName("Total")
    var total: Int
)
