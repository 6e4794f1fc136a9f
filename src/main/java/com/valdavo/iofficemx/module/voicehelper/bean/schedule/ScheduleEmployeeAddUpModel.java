/*
 * Pairs a schedule id with a recipient selection under JSON keys ScheduleID and Recipients, for a
 * request that adds or updates recipients.
 */
package com.valdavo.iofficemx.module.voicehelper.bean.schedule;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.valdavo.iofficemx.network.model.privilege.SelectModel;

@Keep
public class ScheduleEmployeeAddUpModel {
    @SerializedName("ScheduleID")
    private int scheduleId;
    @SerializedName("Recipients")
    private SelectModel selectModel;

    /**
     * Stores both values as given, with no null check on selectModel.
     */
    public ScheduleEmployeeAddUpModel(int scheduleId, SelectModel selectModel) {
        this.scheduleId = scheduleId;
        this.selectModel = selectModel;
    }
}
