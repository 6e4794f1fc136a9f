/*
 * Base request body that carries only a meeting id, serialized by Gson under the Id key.
 */
package com.valdavo.iofficemx.module.meeting.network.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class BaseRequestModel {
    @SerializedName("Id")
    private int id;

    public BaseRequestModel(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

}
