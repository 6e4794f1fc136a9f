/*
 * Acts as a function over a vacation detail: it submits the flow to the first transition node with
 * the detail's title as the remark (empty if null), and does nothing when the node list is empty.
 */
package com.valdavo.iofficemx.module.flow.fragment

import com.valdavo.iofficemx.module.flow.bean.TransitionNode
import com.valdavo.iofficemx.module.flow.vacation.bean.VacationDetailBean

/** 请假详情回调，提交到第一个节点 */
class AddVacationCallback(
    private val nodes: ArrayList<TransitionNode>,
    private val fragment: BpmUdfFragment,
) : (VacationDetailBean) -> Unit {
    
    override fun invoke(vacationDetail: VacationDetailBean) {
        val node = nodes.firstOrNull()
        if (node != null) {
            fragment.flowSubmitWithRemark(node, vacationDetail.title ?: "")
        }
    }
}
