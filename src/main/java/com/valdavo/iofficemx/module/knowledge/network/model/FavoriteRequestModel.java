/*
 * Request body that Gson serializes as {"docId": id, "favorite": flag}; it has no getters because
 * only serialization reads its fields.
 */
package com.valdavo.iofficemx.module.knowledge.network.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class FavoriteRequestModel {
    @SerializedName("docId")
    private int mDocId;
    @SerializedName("favorite")
    private boolean mFavorite;

    public FavoriteRequestModel(int docId, boolean favorite) {
        this.mDocId = docId;
        this.mFavorite = favorite;
    }
}
