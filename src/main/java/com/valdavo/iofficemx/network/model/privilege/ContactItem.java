/*
 * Carries one contact's id, name, department and position from JSON; the field initializers give 0
 * and empty strings when a key is absent, and the name and position getters also turn a null into
 * "" without storing it.
 */
package com.valdavo.iofficemx.network.model.privilege;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class ContactItem {
    @SerializedName("Id")
    private int mId = 0;
    @SerializedName("Name")
    private String mName = "";
    @SerializedName("Department")
    private String mDepartment = "";
    @SerializedName("Position")
    private String mPosition = "";

    public String getDepartment() {
        return mDepartment;
    }

    public int getId() {
        return mId;
    }

    public String getName() {
        return mName == null ? "" : mName;
    }

    public String getPosition() {
        return mPosition == null ? "" : mPosition;
    }
}
