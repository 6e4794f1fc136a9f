/*
 * Builds the request body for saving a circulation message, which Gson serializes under the keys
 * in each SerializedName. The employee id and name go to the parent request model; everything else
 * is set once in the constructor and read back through getters or the public fields.
 */
package com.valdavo.iofficemx.network.model.circulation;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.valdavo.iofficemx.network.model.privilege.SelectModel;

import java.util.List;

@Keep
public class SaveRequestModel extends CirculationRequestModel {

    @SerializedName("AllowReply")
    private boolean mAllowReply;

    @SerializedName("Cc")
    public SelectModel cc;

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

    @SerializedName("AttachmentIds")
    public List<Integer> attachmentIds;

    @SerializedName("AutoConfirm")
    public boolean autoConfirm;

    @SerializedName("Bcc")
    public SelectModel bcc;

    @SerializedName("IsSecretSend")
    private boolean isSecretSend;

    /**
     * Arguments arrive in a different order from the field declarations: title and content follow
     * empName, and cc comes before recipients, so match call arguments by position with care. The
     * SelectModel and List arguments are stored as given, so later changes by the caller show up
     * when the body is serialized.
     */
    public SaveRequestModel(int empId, String empName, String title, String content, boolean allowReply,
                            SelectModel cc,
                            SelectModel recipients, boolean smsRemind, int status, List<Integer> attachmentIds,
                            boolean autoConfirm,
                            SelectModel bcc, boolean isSecretSend) {
        super(empId, empName);
        mAllowReply = allowReply;
        this.cc = cc;
        mContent = content;
        mRecipients = recipients;
        mSmsRemind = smsRemind;
        mStatus = status;
        mTitle = title;
        this.attachmentIds = attachmentIds;
        this.autoConfirm = autoConfirm;
        this.bcc = bcc;
        this.isSecretSend = isSecretSend;
    }

    public boolean getAllowReply() {
        return mAllowReply;
    }

    public SelectModel getBcc() {
        return bcc;
    }

    public SelectModel getCc() {
        return cc;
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

    public boolean isSecretSend() {
        return isSecretSend;
    }
}
