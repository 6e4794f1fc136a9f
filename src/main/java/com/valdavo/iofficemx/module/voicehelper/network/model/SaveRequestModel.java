/*
 * Extends the circulation request with the content of a message to save: title, content, cc,
 * recipients, reply and SMS flags, status and attachment ids. Gson writes the inherited Cirid and
 * Fdbv in the same JSON object as these fields. Every value comes from the constructor, and
 * attachmentIds is the only one that stays public and writable afterwards.
 */
package com.valdavo.iofficemx.module.voicehelper.network.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.valdavo.iofficemx.network.model.privilege.SelectModel;

import java.util.List;

@Keep
public class SaveRequestModel extends CirculationRequestModel {

    /**
     * Public and non-final, so callers can replace the list after construction. The constructor
     * keeps the reference it is given.
     */
    @SerializedName("AttachmentIds")
    public List<Integer> attachmentIds;

    @SerializedName("AllowReply")
    private boolean mAllowReply;
    @SerializedName("Cc")
    private String mCc;
    @SerializedName("Content")
    private String mContent;
    @SerializedName("Recipients")
    private SelectModel mRecipients;
    @SerializedName("SmsRemind")
    private boolean mSmsRemind;
    @SerializedName("Status")
    private int mStatus;
    @SerializedName("Title")
    private String mTitle;

    /**
     * Each argument maps to exactly one serialized field, and the id and fdbv go to the
     * superclass.
     */
    public SaveRequestModel(int cirId, String fdbv, String title, String content, boolean allowReply, String cc, SelectModel recipients, boolean smsRemind, int status, List<Integer> attIds) {
        super(cirId, fdbv);

        mAllowReply = allowReply;
        mCc = cc;
        mContent = content;
        mRecipients = recipients;
        mSmsRemind = smsRemind;
        mStatus = status;
        mTitle = title;
        attachmentIds = attIds;
    }

    public boolean getAllowReply() {
        return mAllowReply;
    }

    public String getCc() {
        return mCc;
    }

    public String getContent() {
        return mContent;
    }

    public SelectModel getRecipients() {
        return mRecipients;
    }

    public boolean getSmsRemind() {
        return mSmsRemind;
    }

    public int getStatus() {
        return mStatus;
    }

    public String getTitle() {
        return mTitle;
    }

}
