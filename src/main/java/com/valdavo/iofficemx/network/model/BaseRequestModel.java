/*
 * Holds an id, an employee id and a user name, which Gson writes under the Id, EmpId and UserName
 * keys. Callers set the public fields directly.
 */
package com.valdavo.iofficemx.network.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * BaseRequestModel
 */
@SuppressWarnings("unused")
public @Keep class BaseRequestModel {

    @SerializedName("Id")
    public int mId;
    @SerializedName("EmpId")
    public int mEmpId;
    @SerializedName("UserName")
    public String mUserName;

    public BaseRequestModel() {
    }

}
