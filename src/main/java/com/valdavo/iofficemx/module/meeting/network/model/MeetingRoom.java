/*
 * Gson maps the server's capitalized keys, such as Id and AvailableNum, onto the private fields,
 * and the getters expose them read-only. The constructor fills every field except contents. A room
 * built in code returns null from getContents, while a parsed room carries whatever Contents list
 * the server sent.
 */
package com.valdavo.iofficemx.module.meeting.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A meeting room: as found by the room search (with its bookings in contents) and as sent with a
 * booking.
 */
public class MeetingRoom {
    @SerializedName("Id")
    private int id;
    @SerializedName("Name")
    private String name;
    @SerializedName("Location")
    private String location;
    @SerializedName("AvailableNum")
    private int availableNum;
    @SerializedName("FlowTemplate")
    private String flowTemplate;
    /**
     * When the JSON has no Contents, this stays null rather than empty, so a caller iterating it
     * needs a null check.
     */
    @SerializedName("Contents")
    private List<MeetingDetail> contents;

    public MeetingRoom(int id, String name, String location, int availableNum, String flowTemplate) {
        this.id = id;
        this.name = name;
        this.location = location;
        this.availableNum = availableNum;
        this.flowTemplate = flowTemplate;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLocation() {
        return location;
    }

    public int getAvailableNum() {
        return availableNum;
    }

    public String getFlowTemplate() {
        return flowTemplate;
    }

    public List<MeetingDetail> getContents() {
        return contents;
    }
}
