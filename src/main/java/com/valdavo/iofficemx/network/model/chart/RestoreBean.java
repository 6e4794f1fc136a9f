/*
 * Chart option read by Gson that holds only the show flag; a missing key leaves it false.
 */
package com.valdavo.iofficemx.network.model.chart;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public @Keep class RestoreBean {
    @SerializedName("show")
    private boolean show;

    public boolean isShow() {
        return show;
    }
}
