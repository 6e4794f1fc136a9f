/*
 * Base circulation request that sends the circulation id under Cirid and a string under Fdbv. The
 * discussion, confirm and add-recipient requests extend it.
 */
package com.valdavo.iofficemx.network.model.circulation;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public @Keep class CirculationRequestModel {

    @SerializedName("Cirid")
    private int mCirId;
    @SerializedName("Fdbv")
    private String mFdbv;

    public CirculationRequestModel(int cirId, String fdbv) {
        super();
        this.mCirId = cirId;
        this.mFdbv = fdbv;
    }

}
