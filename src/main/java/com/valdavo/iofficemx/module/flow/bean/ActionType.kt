/*
 * Maps flow actions to integer codes; FlowMan and SignMan share code 1.
 */
package com.valdavo.iofficemx.module.flow.bean

enum class ActionType(val value: Int) {
    FlowMan(1), SignMan(1), Reject(2), AddSign(3), ComSign(4), RollBack(5), Sign(6), Abort(7), Save(8);
}
