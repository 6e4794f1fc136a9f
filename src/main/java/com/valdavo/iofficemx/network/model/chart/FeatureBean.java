/*
 * Groups a chart toolbox's optional features: the magic-type switch, restore and save-as-image.
 * Each is read from its own key and is null when that key is absent.
 */
package com.valdavo.iofficemx.network.model.chart;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public @Keep class FeatureBean {
    @SerializedName("magicType")
    private MagicTypeBean magicType;
    @SerializedName("restore")
    private RestoreBean restore;
    @SerializedName("saveAsImage")
    private SaveAsImageBean saveAsImage;

    public MagicTypeBean getMagicType() {
        return magicType;
    }

    public RestoreBean getRestore() {
        return restore;
    }

    public SaveAsImageBean getSaveAsImage() {
        return saveAsImage;
    }

}
