/*
 * Request to post a discussion entry on a circulation. It sends the text under Content along with
 * the base Cirid and Fdbv keys.
 */
package com.valdavo.iofficemx.network.model.circulation;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public @Keep class AddDiscussionRequestModel extends CirculationRequestModel {

    @SerializedName("Content")
    private String mContent;

    public AddDiscussionRequestModel(int cirId, String fdbv, String mContent) {
        super(cirId, fdbv);
        this.mContent = mContent;
    }

}
