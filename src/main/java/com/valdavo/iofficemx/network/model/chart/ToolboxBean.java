/*
 * Chart toolbox settings: whether the toolbox is shown, and the FeatureBean listing its entries,
 * which is null when absent.
 */
package com.valdavo.iofficemx.network.model.chart;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public @Keep class ToolboxBean {
    @SerializedName("show")
    private boolean show;
    @SerializedName("feature")
    private FeatureBean feature;

    public FeatureBean getFeature() {
        return feature;
    }

    public boolean isShow() {
        return show;
    }

}
