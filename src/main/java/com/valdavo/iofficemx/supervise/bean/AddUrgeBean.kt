/*
 * Turns an UrgeDetailViewModel into a Gson request body for adding an urge. The id comes from
 * remindCount, and the init block copies the rest of the fields once.
 */
package com.valdavo.iofficemx.supervise.bean

import app.supervise.viewmodel.UrgeDetailViewModel

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class AddUrgeBean(bean: UrgeDetailViewModel) {
    @SerializedName("ID")
    open var id = bean.remindCount

    @SerializedName("Title")
    open var title = ""

    @SerializedName("MilepostID")
    open var milepostID = 0

    @SerializedName("Milepost")
    open var milepost: String? = ""

    @SerializedName("Context")
    open var context = ""

    @SerializedName("IsSMS")
    open var isSMS = false

    @SerializedName("Isonce")
    open var isonce = false

    @SerializedName("SuperviseID")
    open var superviseID = 0

    init {
        bean.run {
            // The labelled receiver is needed because inside run a bare title names the view
            // model's property.
            this@AddUrgeBean.title = title
            milepostID = currentMilepostId
            milepost = noteObservable.get() as String?
            context = warningMessage
            isSMS = showUrgeButton
            // Both isSMS and isonce copy showUrgeButton, so they always match.
            isonce = showUrgeButton
            superviseID = superviseId
        }
    }
}
