/*
 * Gson-mapped tree node that refers to its parent through ParentID; it is Serializable so a node
 * can be passed whole.
 */
package com.valdavo.iofficemx.archivesmanage.network.bean.tree

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class TreeItems : Serializable {

    @SerializedName("ID")
    var id: Int = 0

    /**
     * IsLeaf is an Int rather than a Boolean, so Gson expects a JSON number here.
     */
    @SerializedName("IsLeaf")
    var isLeaf: Int = 0

    @SerializedName("Name")
    var name: String = ""

    @SerializedName("KindMark")
    var kindMark: String = ""

    @SerializedName("ParentID")
    var ParentID: Int = 0

    @SerializedName("FondID")
    var fondID: Int = 0

    @SerializedName("PowerID")
    var powerID: String = ""

    @SerializedName("Admin")
    var admin: Int = 0
}
