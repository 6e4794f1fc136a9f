package com.valdavo.iofficemx.module.voicehelper.bean.flow

/**
 * Values run from 0 to 10 in declaration order, so each one equals its ordinal.
 */
enum class VoiceFlowType(val value: Int) {
    Todo(0), // 待办
    Underway(1), // 在办
    Finished(2), // 已办
    MyApply(3), // 我的申请
    ApproveApply(4), // 待我审批
    RejectedApply(5), // 驳回再办
    MyApplyAndApproved(6), // 我的申请和已办
    AllApprove(7), // 全部审批
    MyNotification(8),
    MyFocus(9), // 我关注的
    DraftBox(10); // 草稿箱
}
