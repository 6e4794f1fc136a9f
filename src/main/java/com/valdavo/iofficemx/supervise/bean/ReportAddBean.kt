/*
 * Builds the Gson request body for adding a progress report from a ReportDetailViewModel. The init
 * block copies the values once.
 */
package com.valdavo.iofficemx.supervise.bean

import app.supervise.viewmodel.ReportDetailViewModel

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class ReportAddBean(bean: ReportDetailViewModel) {

    @SerializedName("Title")
    open var title = ""

    @SerializedName("Milepost")
    open var milepost = ""

    @SerializedName("Context")
    open var context = ""

    @SerializedName("Progress")
    open var progress: Int? = 0

    @SerializedName("MilepostID")
    open var milepostID = 0

    @SerializedName("SuperviseID")
    open var superviseID = 0

    init {
        bean.run {
            // The labelled receiver is required because a bare title inside run means the view
            // model's property.
            this@ReportAddBean.title = title
            milepostID = currentMilepostId
            milepost = milepostName
            context = content
            // progress becomes null when the observable holds no value.
            progress = progressObservable.get() as Int?
            superviseID = superviseId
        }
    }
}
