/*
 * Flow list categories, each paired with an integer code from 0 to 10.
 */
package com.valdavo.iofficemx.module.voicehelper.network.model

enum class
FlowModelType(val value: Int) {
    Todo(0),
    Underway(1),
    Finished(2),

    MyApply(3),
    ApproveApply(4),
    RejectedApply(5),
    MyApplyAndApproved(6),

    AllApprove(7),
    MyNotification(8),
    MyFocus(9),

    DraftBox(10);
}
