/*
 * Confirmation request for a circulation. It adds a comment under Comment to the base Cirid and
 * Fdbv keys.
 */
package com.valdavo.iofficemx.network.model.circulation;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public @Keep class ConfirmRequestModel extends CirculationRequestModel {

    @SerializedName("Comment")
    private String mComment;

    public ConfirmRequestModel(int cirId, String fdbv, String comment) {
        super(cirId, fdbv);
        this.mComment = comment;
    }

}
