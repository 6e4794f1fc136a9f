/*
 * Wraps a DetailsReportJsonBean for display, with getters over its fields. Its joined text renders
 * the creation date as a day only.
 */
package com.valdavo.iofficemx.supervise.bean

import com.valdavo.iofficemx.supervise.network.bean.DetailsReportJsonBean

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DetailsReportBean(private val bean: DetailsReportJsonBean) : ItemTextBean() {
    fun getMilepost(): String=bean.milepost
    fun getContent(): String=bean.context
    fun getCreator(): String=bean.creator
    fun getTime(): Date?=bean.createDate
    fun getProgress(): Int =bean.progress
    fun getID(): Int =bean.id
    fun getTitle(): String =bean.title

    override fun getSplicingText(): String {
        return "里程碑：" + getMilepost() +
                "\n汇报内容：" + getContent() +
                "\n汇报人：" + getCreator() +
                "\n汇报时间：" + getTimeStr() +
                "\n进度：" + getProgress() + "%"
    }

    fun getTimeStr(): String {
        // A null createDate yields an empty string rather than reaching format.
        if (getTime() == null) {
            return ""
        }
        // Builds a new SimpleDateFormat on each call rather than sharing an instance that is not
        // thread-safe. The time of day is dropped.
        return SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(
            getTime()
        )
    }
}
