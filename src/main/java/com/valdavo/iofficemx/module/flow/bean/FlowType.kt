package com.valdavo.iofficemx.module.flow.bean

/**
 * 流程类型
 */
enum class FlowType(val value:Int) {
    /**
     * Each value is an explicit code from 0 to 10, independent of declaration order.
     */
    Todo(0),             //待办
    Underway(1),         //已办理
    Finished(2),         //办结
    MyApply(3),          //我的
    ApproveApply(4),     //待我审批
    RejectedApply(5),    //被退回
    MyApplyAndApproved(6),//待我审批/我的申请
    AllApprove(7),        //查阅
    MyNotification(8),   //通知
    MyFocus(9),          //关注
    DraftBox(10);         //草稿箱
}
