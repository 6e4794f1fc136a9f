/*
 * Request body that Gson writes with DateFrom, DateTo and Size keys. It is built in one step by
 * the constructor, and its public fields can still be changed afterwards.
 */
package com.valdavo.iofficemx.module.meeting.network.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

@Keep
public class RoomRequestModel {
    public RoomRequestModel(Date dateFrom, Date dateTo, int size) {
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.size = size;
    }

    @SerializedName("DateFrom")
    public Date dateFrom;
    @SerializedName("DateTo")
    public Date dateTo;
    @SerializedName("Size")
    public int size;
}
