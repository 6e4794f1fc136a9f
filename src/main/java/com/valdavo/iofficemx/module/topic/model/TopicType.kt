/*
 * Maps each topic stage to an Int code; value runs 0 to 7 in declaration order.
 */
package com.valdavo.iofficemx.module.topic.model

enum class TopicType(val value: Int) {

    /**
     * 草稿箱
     */
    Draft(0),

    /**
     * 申请
     */
    Apply(1),

    /**
     * 审定
     */
    Approval(2),

    /**
     * 待上会
     */
    Waiting(3),

    /**
     * 上会
     */
    Meeting(4),

    /**
     * 同意
     */
    Agree(5),

    Finish(6),

    /**
     * 未通过
     */
    Fail(7);
}
