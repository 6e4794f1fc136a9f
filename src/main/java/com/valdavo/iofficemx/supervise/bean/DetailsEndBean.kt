/*
 * Formats a DetailsEndJsonBean as eight newline-separated lines, each a Chinese label followed by
 * its value.
 */
package com.valdavo.iofficemx.supervise.bean

import com.valdavo.iofficemx.supervise.network.bean.DetailsEndJsonBean

class DetailsEndBean(private val bean: DetailsEndJsonBean) : ItemTextBean() {
    override fun getSplicingText(): String {
        // Labels here carry no colon, so each label and its value run together.
        return "督办标题${bean.title}" +
                "\n结项理由${bean.reason}" +
                "\n计划开始时间${bean.beginTime}" +
                "\n计划完成时间${bean.endTime}" +
                "\n承办人${bean.master}" +
                "\n承办领导${bean.leader}" +
                "\n协办人${bean.cLeader}" +
                "\n流程状态${bean.statusDesc}"
    }
}
