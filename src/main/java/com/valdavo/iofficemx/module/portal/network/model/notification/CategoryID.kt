/*
 * Maps each message category to the integer code it carries, from 0 for Default to 8 for Meeting.
 */
package com.valdavo.iofficemx.module.portal.network.model.notification

/**
 * 消息类型
 */
enum class CategoryID(val value: Int) {
    Default(0),
    Workflow(1),
    Circulation(2),
    Portal(3),
    Immediately(4),
    Forum(5),
    Survey(6),
    Schedule(7),
    Meeting(8);

}
