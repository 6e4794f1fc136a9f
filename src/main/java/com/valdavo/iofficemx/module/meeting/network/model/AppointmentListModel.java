/*
 * Read-only form of one appointment entry parsed by Gson: private fields are filled by reflection
 * from the listed keys and exposed through getters. With no setters, values change only by parsing
 * again.
 */
package com.valdavo.iofficemx.module.meeting.network.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

@Keep
public class AppointmentListModel {

    @SerializedName("EndTime")
    private Date endTime;
    @SerializedName("FlowId")
    private String flowId;
    @SerializedName("Id")
    private int id;
    @SerializedName("RoomName")
    private String roomName;
    @SerializedName("StartTime")
    private Date startTime;
    /**
     * Kept as the raw integer from the payload; this class gives it no meaning.
     */
    @SerializedName("Status")
    private int status;
    @SerializedName("Subject")
    private String subject;

    public Date getEndTime() {
        return endTime;
    }

    public String getFlowId() {
        return flowId;
    }

    public int getId() {
        return id;
    }

    public String getRoomName() {
        return roomName;
    }

    public Date getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public String getSubject() {
        return subject;
    }

}
