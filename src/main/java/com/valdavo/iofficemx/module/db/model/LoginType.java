/*
 * Enumerates the login methods, each carrying a fixed integer code from 0 to 3 that getValue()
 * returns.
 */
package com.valdavo.iofficemx.module.db.model;

/**
 * 登录方式
 *
 */
public enum LoginType {
    LoginTypeNoPwd(0), LoginTypePwd(1), LoginTypeGesture(2), LoginTypeFingerPrint(3);

    private int mValue;

    LoginType(int value)
    {
        mValue = value;
    }

    public int getValue()
    {
        return mValue;
    }
}
