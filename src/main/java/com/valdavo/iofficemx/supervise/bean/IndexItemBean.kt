/*
 * Adapts an IndexItemJsonBean for a list row. Each accessor prefixes a Chinese label to one field,
 * and getSplicingText stacks those labelled strings into eight lines.
 */
package com.valdavo.iofficemx.supervise.bean

import com.valdavo.iofficemx.supervise.network.bean.IndexItemJsonBean

/**
 * 督办列表项
 */
class IndexItemBean(private val bean: IndexItemJsonBean) : ItemTextBean() {
    override fun getSplicingText(): String {
        // Labels come from the accessors, not from this method, so changing one accessor changes
        // both its own value and this text.
        return "" +
                statusDesc + "\n" +
                getTitle() + "\n" +
                getContent() + "\n" +
                getBeginTime() + "\n" +
                getEndTime() + "\n" +
                getDirector() + "\n" +
                getLeader() + "\n" +
                getCoLeader()
    }

    /**
     * ID is the raw id with no label and is not part of the joined text.
     */
    val ID: Int
        get() = bean.id
    val statusDesc: String
        get() = "状态：" + bean.statusDesc
    fun getTitle(): String {
        return "标题：" + bean.title
    }

    fun getContent(): String {
        return "内容：" + bean.context
    }

    fun getBeginTime(): String {
        return "开始时间：" + bean.pBeginTime
    }

    fun getEndTime(): String {
        return "完成时间：" + bean.pEndTime
    }

    fun getDirector(): String {
        return "承办人：" + bean.director
    }

    fun getLeader(): String {
        return "承办领导：" + bean.leader
    }

    fun getCoLeader(): String {
        return "协办人：" + bean.coLeader
    }

}
