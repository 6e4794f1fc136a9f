/*
 * Request to add recipients to a circulation. It sends a SelectModel under Recipients along with
 * the base Cirid and Fdbv keys.
 */
package com.valdavo.iofficemx.network.model.circulation;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.valdavo.iofficemx.network.model.privilege.SelectModel;

@SuppressWarnings("unused")
public @Keep class EmpAddUpRequestModel extends CirculationRequestModel {

    @SerializedName("Recipients")
    private SelectModel mRecipients;

    public EmpAddUpRequestModel(int cirId, String name, SelectModel recipients) {
        // The name argument is the value the base class sends under Fdbv.
        super(cirId, name);
        this.mRecipients = recipients;
    }

}
