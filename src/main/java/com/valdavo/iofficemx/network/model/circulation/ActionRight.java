/*
 * Permission flags for one circulation message. They say whether the user may delete, forward,
 * download or upload attachments, confirm, reconfirm, add recipients, edit or discuss, and add
 * auto-confirm and secret-send flags and a maximum employee count. The class is Serializable so it
 * can be passed whole. Most flags map to JSON keys, but mMaxEmpValue and mEdit carry no
 * @SerializedName and are assigned in this class only by the nine-argument constructor.
 */
package com.valdavo.iofficemx.network.model.circulation;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 操作权限
 */

@SuppressWarnings("unused")
public @Keep class ActionRight implements Serializable {
    private static final long serialVersionUID = 1L;
    @SerializedName("CanDelMsg")
    private boolean mDelMsg = false;
    @SerializedName("CanForward")
    private boolean mForward = false;
    /**
     * The no-argument constructor resets this true initializer to false. The true value survives
     * only through the four-argument constructor.
     */
    @SerializedName("CanDownAtt")
    private boolean mDownAtt = true;
    private int mMaxEmpValue;
    @SerializedName("CanConfirmMsg")
    private boolean mConfirmMsg;
    @SerializedName("CanReconfirmMsg")
    private boolean mReConfirmMsg;
    @SerializedName("CanAddEmp")
    private boolean mAddEmp;
    @SerializedName("CanUploadAtt")
    private boolean mUploadAtt;
    private boolean mEdit;
    @SerializedName("AutoConfirm")
    private boolean autoConfirm = false;
    @SerializedName("IsSecretSend")
    private boolean isSecretSend = false;
    @SerializedName("CanDiscuss")
    private boolean canDiscuss;

    /**
     * Sets every flag except canDiscuss to false, which undoes mDownAtt's true initializer;
     * canDiscuss is already false by default. CirculationDetail.getActionRight() uses this
     * constructor when MsgActionRight is missing, so a missing block allows nothing.
     */
    public ActionRight() {
        super();
        mAddEmp = false;
        mConfirmMsg = false;
        mDelMsg = false;
        mDownAtt = false;
        mForward = false;
        mReConfirmMsg = false;
        mUploadAtt = false;
        mEdit = false;
        autoConfirm = false;
        isSecretSend = false;
    }

    /**
     * Sets only the four given flags; the rest keep their initializers. mDownAtt therefore stays
     * true, delete, forward and edit stay false, and mMaxEmpValue is 0.
     */
    public ActionRight(boolean p_confirmMsg, boolean p_reConfirmMsg,
                       boolean p_addEmp, boolean p_uploadAtt) {
        super();
        this.mConfirmMsg = p_confirmMsg;
        this.mReConfirmMsg = p_reConfirmMsg;
        this.mAddEmp = p_addEmp;
        this.mUploadAtt = p_uploadAtt;
    }

    /**
     * Sets nine values but not canDiscuss, autoConfirm or isSecretSend. These stay false until the
     * setters or Gson change them.
     */
    public ActionRight(boolean p_delMsg, boolean p_forward, boolean p_downAtt,
                       int p_maxEmpValue, boolean p_confirmMsg, boolean p_reConfirmMsg,
                       boolean p_addEmp, boolean p_uploadAtt, boolean p_edit) {
        super();
        this.mDelMsg = p_delMsg;
        this.mForward = p_forward;
        this.mDownAtt = p_downAtt;
        this.mMaxEmpValue = p_maxEmpValue;
        this.mConfirmMsg = p_confirmMsg;
        this.mReConfirmMsg = p_reConfirmMsg;
        this.mAddEmp = p_addEmp;
        this.mUploadAtt = p_uploadAtt;
        this.mEdit = p_edit;
    }

    public int getMaxEmpValue() {
        return mMaxEmpValue;
    }

    public boolean isAutoConfirm() {
        return autoConfirm;
    }

    public boolean isCanAddEmp() {
        return mAddEmp;
    }

    public boolean isCanConfirmMsg() {
        return mConfirmMsg;
    }

    public boolean isCanDelMsg() {
        return mDelMsg;
    }

    public boolean isCanDiscuss() {
        return canDiscuss;
    }

    public boolean isCanEdit() {
        return mEdit;
    }

    public boolean isCanDownAtt() {
        return mDownAtt;
    }

    public boolean isCanForward() {
        return mForward;
    }

    public boolean isCanReConfirmMsg() {
        return mReConfirmMsg;
    }

    public boolean isCanUploadAtt() {
        return mUploadAtt;
    }

    public boolean isSecretSend() {
        return isSecretSend;
    }

    public void setCanDiscuss(boolean canDiscuss) {
        this.canDiscuss = canDiscuss;
    }

    public void setSecretSend(boolean secretSend) {
        this.isSecretSend = secretSend;
    }

}
