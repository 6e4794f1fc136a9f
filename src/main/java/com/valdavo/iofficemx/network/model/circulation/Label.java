/*
 * Recipient label with an employee's id, name, status and an HTML comment. getLabelType() shifts
 * the status up by one, and the comment getters treat a null comment as empty.
 */
package com.valdavo.iofficemx.network.model.circulation;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

public @Keep class Label {

    @SerializedName("EmpId")
    private int mEmpId;

    @SerializedName("Name")
    private String mName;

    @SerializedName("Status")
    private int status;


    @SerializedName("Comment")
    private String comment;

    public Label(int empId, String name, int status) {
        this.mEmpId = empId;
        this.mName = name;
        this.status = status;
    }
    public Label(int empId, String name, int status,String comment) {
        this.mEmpId = empId;
        this.mName = name;
        this.status = status;
        this.comment = comment;
    }

    /**
     * Leaves status at 0, so getLabelType() returns 1 and the comment reads as empty.
     */
    public Label(int empId, String name) {
        this.mEmpId = empId;
        this.mName = name;
    }

    public String getComment() {
        return comment==null?"":comment;
    }

    public int getEmpId() {
        return mEmpId;
    }
    public Spanned getHtmlComment() {
        return  Html.fromHtml(getComment());
    }
    public int getLabelType() {
        // Status 0 gives 1 and status 2 gives 3. The value is not range-checked.
        return status+1;
    }

    public String getName() {
        return mName;
    }

    public int getStatus() {
        return status;
    }
    public boolean isCommentEmpty(){
        return TextUtils.isEmpty(getComment());
    }

    /**
     * Both flags return false for every label, whatever its status.
     */
    public boolean isLabeled() {
        return false;
    }
    public boolean isUnSealFlag() {
        return false;
    }
}
