/*
 * Formats a DetailsDelayJsonBean as labelled lines for a delay request. It reads fields straight
 * from the wrapped bean through string templates, with no getters.
 */
package com.valdavo.iofficemx.supervise.bean

import com.valdavo.iofficemx.supervise.network.bean.DetailsDelayJsonBean

class DetailsDelayBean(private val bean: DetailsDelayJsonBean) : ItemTextBean() {
    override fun getSplicingText(): String {
        return "督办标题：${bean.title}" +
                "\n延期理由：${bean.reason}" +
                "\n计划开始时间：${bean.pBeginTime}" +
                "\n计划完成时间：${bean.pEndTime}" +
                "\n延迟时间：${bean.delayTime}" +
                "\n状态：${bean.statusDesc}"
    }
}
