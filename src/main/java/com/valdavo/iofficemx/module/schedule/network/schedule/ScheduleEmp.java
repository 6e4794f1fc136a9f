/*
 * Links one employee to a schedule by id and name, is mapped to and from JSON, and is serializable
 * together with its parent Schedule.
 */
package com.valdavo.iofficemx.module.schedule.network.schedule;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class ScheduleEmp implements Serializable
{

    private static final long serialVersionUID = 1L;

    /**
     * Mapped to the key ID, like Schedule's own id; no getter exposes it.
     */
    @SerializedName("ID")
    private int mScheduleId;
    @SerializedName("UserID")
    private int mEmpId;
    @SerializedName("UserName")
    private String mEmpName;

    public ScheduleEmp(int scheduleId, int empId, String empName)
    {
        mScheduleId = scheduleId;
        mEmpId = empId;
        mEmpName = empName;
    }

    public int getEmpId()
    {
        return mEmpId;
    }

    public String getEmpName()
    {
        return mEmpName;
    }
}
