/*
 * Read-only error body that Gson fills from the ErrorCode, ErrorMessage and DetailMessage keys.
 * There are no setters or constructor arguments, so the values come only from parsing, and a
 * missing key leaves 0 or null.
 */
package com.valdavo.iofficemx.network.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * 错误描述
 */
public @Keep class ErrorModel {

    @SerializedName("ErrorCode")
    private int errorCode;
    @SerializedName("ErrorMessage")
    private String errorMessage;
    @SerializedName("DetailMessage")
    private String detailMessage;

    public String getDetailMessage() {
        return detailMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
