package com.valdavo.iofficemx.network.model.privilege;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * Write-only request body. It has no getters, and Gson reads the private fields by reflection.
 */
@Keep
public class UpdatePwdModel {
    @SerializedName("OriPassword")
    private String mOldPwd;

    @SerializedName("NewPassword")
    private String mNewPwd;

    /**
     * The type value is sent as given, with no range check here.
     */
    @SerializedName("Type")
    private int mType;

    /**
     * The SMS code the user typed, checked by the server (empty when no code is asked for).
     */
    @SerializedName("SmsCode")
    private String mSmsCode;

    public UpdatePwdModel(String mOldPwd, String mNewPwd, int mType, String mSmsCode) {
        this.mOldPwd = mOldPwd;
        this.mNewPwd = mNewPwd;
        this.mType = mType;
        this.mSmsCode = mSmsCode;
    }
}
