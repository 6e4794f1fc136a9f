/*
 * Gson fills these two integer settings from JSON by field reflection. @Keep stops shrinking from
 * breaking that mapping.
 */
package com.valdavo.iofficemx.network.model.setting;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class MobileSetting {

    @SerializedName("GestureLockInterval")
    private int gestureLockInterval;
    /**
     * The JSON key LockType fills loginType.
     */
    @SerializedName("LockType")
    private int loginType;

    public int getGestureLockInterval() {
        return gestureLockInterval;
    }

    public int getLoginType() {
        return loginType;
    }

}
