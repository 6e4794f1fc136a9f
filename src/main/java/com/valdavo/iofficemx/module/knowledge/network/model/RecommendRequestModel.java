/*
 * Request body sent as {"docId": id, "isAgree": value}, carrying the recommend value as an int
 * under the key isAgree.
 */
package com.valdavo.iofficemx.module.knowledge.network.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class RecommendRequestModel {
    @SerializedName("docId")
    private int mDocId;
    @SerializedName("isAgree")
    private int mRecommend;

    public RecommendRequestModel(int docId, int recommend) {
        this.mDocId = docId;
        this.mRecommend = recommend;
    }
}
