/*
 * Holds boolean permissions read by Gson from an actionRight object, with one property per key
 * such as Save or Focus. A key missing from the JSON leaves its property at false.
 */
package com.valdavo.iofficemx.module.task_manage.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

//"actionRight":{
// "Save":false,
// "Delete":false,
// "HasReport":false,
// "Reset":false,
// "AddExecuteMember":false,
// "AddNotifyMember":false,
// "UnFocus":false,
// "Focus":true,
// "Close":false}
@Keep
class ActionRight {
    /**
     * Each annotation string must match the JSON key's exact case, for example "Save" and not
     * "save".
     */
    @SerializedName("Save")
    var save = false

    @SerializedName("Delete")
    var delete = false

    @SerializedName("HasReport")
    var hasReport = false

    @SerializedName("Reset")
    var reset = false

    @SerializedName("AddExecuteMember")
    var addExecuteMember = false

    @SerializedName("AddNotifyMember")
    var addNotifyMember = false

    @SerializedName("UnFocus")
    var unFocus = false

    @SerializedName("Focus")
    var focus = false

    @SerializedName("Close")
    var close = false
}
