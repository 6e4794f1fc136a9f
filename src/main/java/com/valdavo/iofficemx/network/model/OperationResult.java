/*
 * Result of a delete or similar operation, read from the Status, Message and DetailMessage keys.
 */
package com.valdavo.iofficemx.network.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * 删除、操作等返回结果
 */

public @Keep class OperationResult {

    @SerializedName("Status")
    private int status;
    @SerializedName("Message")
    private String message;
    @SerializedName("DetailMessage")
    private String detailMessage;

    /**
     * Builds a result locally. detailMessage is not set here, so getDetailMessage() returns null
     * unless Gson filled it.
     */
    public OperationResult(int status, String message) {
        this.status = status;
        this.message = message;
    }

    public String getDetailMessage() {
        return detailMessage;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

}
