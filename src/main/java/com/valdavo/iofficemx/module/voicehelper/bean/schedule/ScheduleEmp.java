/*
 * Holds one schedule recipient with the schedule id, the recipient's id and name, read or sent as
 * JSON.
 */
package com.valdavo.iofficemx.module.voicehelper.bean.schedule;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 日程接收人
 *
 */
@Keep
public class ScheduleEmp implements Serializable {

    /**
     * Pins the serialized version; changing it breaks reading earlier serialized data.
     */
    private static final long serialVersionUID = 1L;

    @SerializedName("ID")
    private int mScheduleId; //日程ID
    @SerializedName("UserID")
    private int mEmpId;  //接收人ID
    @SerializedName("UserName")
    private String mEmpName;  //接收人名字

    /**
     * No setters exist, so values change only here or through JSON deserialization.
     */
    public ScheduleEmp(int mScheduleId, int mEmpId, String mEmpName) {
        this.mScheduleId = mScheduleId;
        this.mEmpId = mEmpId;
        this.mEmpName = mEmpName;
    }

    public int getEmpId(){
        return this.mEmpId;
    }

    public String getEmpName(){
        return this.mEmpName;
    }

}
