/*
 * Toolbox entry holding a show flag and the list of chart type names it offers. Unlike most chart
 * beans here, both values can be replaced after parsing through setters.
 */
package com.valdavo.iofficemx.network.model.chart;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public @Keep class MagicTypeBean {
    @SerializedName("show")
    private boolean show;
    @SerializedName("type")
    private List<String> type;

    public List<String> getType() {
        return type;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public void setType(List<String> type) {
        this.type = type;
    }
}
