/*
 * Wraps a DetailsCancelJsonBean for display. Getters expose its fields, and getSplicingText joins
 * them into one labelled multi-line text for an item withdrawal.
 */
package com.valdavo.iofficemx.supervise.bean

import com.valdavo.iofficemx.supervise.network.bean.DetailsCancelJsonBean

class DetailsCancelBean(private val bean: DetailsCancelJsonBean) : ItemTextBean() {
    fun getLeader(): String = bean.leader
    fun getMaster(): String = bean.master
    fun getCLeader(): String = bean.cLeader
    fun getStatusDesc(): String = bean.statusDesc
    fun getContent(): String = bean.context
    fun getBeginTime(): String = bean.beginTime
    fun getEndTime(): String = bean.endTime
    fun getReason(): String = bean.reason
    fun getTitle(): String = bean.title

    override fun getSplicingText(): String {
        // Joins eight labelled lines with newline separators and no trailing newline, in the order
        // title, reason, begin, end, master, leader, cLeader, status.
        return "督办标题：" + getTitle() +
                "\n撤项理由：" + getReason() +
                "\n开始时间：" + getBeginTime() +
                "\n完成时间：" + getEndTime() +
                "\n承办人：" + getMaster() +
                "\n承办人领导：" + getLeader() +
                "\n协办人：" + getCLeader() +
                "\n流程状态：" + getStatusDesc()
    }

}
