/*
 * Request body that carries a circulation id and an Fdbv string, which Gson writes as Cirid and
 * Fdbv. Both values are set once, in the constructor.
 */
package com.valdavo.iofficemx.module.voicehelper.network.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class CirculationRequestModel {

    @SerializedName("Cirid")
    private int mCirId;

    @SerializedName("Fdbv")
    private String mFdbv;

    public CirculationRequestModel(int cirId, String fdbv) {
        mCirId = cirId;
        mFdbv = fdbv;
    }

}
