/*
 * Enumerates message categories, each with a fixed integer code returned by getValue(), where
 * NotificationTypeOthers is 0 and the rest are 1 to 3.
 */
package com.valdavo.iofficemx.module.db.model;

/**
 * 消息类型
 *
 */
public enum  NotificationType {
    NotificationTypeOthers(0),
    NotificationTypeFlow(1),
    NotificationTypeMsg(2),
    NotificationTypeSchedule(3);

    private int mValue;

    NotificationType(int value)
    {
        mValue = value;
    }

    public int getValue()
    {
        return mValue;
    }
}
