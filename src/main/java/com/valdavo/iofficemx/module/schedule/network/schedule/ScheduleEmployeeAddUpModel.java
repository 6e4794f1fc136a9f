/*
 * Request body naming a schedule by id together with a recipient selection; the fields are only
 * written here, for Gson to serialize.
 */
package com.valdavo.iofficemx.module.schedule.network.schedule;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.valdavo.iofficemx.network.model.privilege.SelectModel;

@Keep
public class ScheduleEmployeeAddUpModel
{
    @SerializedName("ScheduleID")
    private int scheduleId;
    @SerializedName("Recipients")
    private SelectModel selectModel;

    public ScheduleEmployeeAddUpModel(int scheduleId, SelectModel selectModel)
    {
        this.scheduleId = scheduleId;
        this.selectModel = selectModel;
    }
}
