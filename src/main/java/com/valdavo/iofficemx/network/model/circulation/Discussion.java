/*
 * One reply in a circulation's discussion thread, holding the author's id and name, HTML content
 * and creation time. Its id stays 0 for replies built locally.
 */
package com.valdavo.iofficemx.network.model.circulation;

import android.text.Html;
import android.text.Spanned;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

/**
 * 沟通提交参数
 */

public @Keep class Discussion implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Stamps the reply with the device's current time. The mDiscussionId initializer still runs
     * before this body, even though it is declared below.
     */
    public Discussion(int empId, String name, String content) {
        this.mEmpId = empId;
        this.mName = name;
        this.mContent = content;
        this.mCreateDate = Calendar.getInstance().getTime();
    }

    @SerializedName("DiscussionId")
    private int mDiscussionId = 0;

    @SerializedName("EmpId")
    private int mEmpId;

    @SerializedName("Name")
    private String mName;

    @SerializedName("Content")
    private String mContent;

    @SerializedName("CDate")
    private Date mCreateDate;

    /**
     * Keeps the given date as passed, including null.
     */
    public Discussion(int empId, String name, String content, Date cdate) {
        this.mEmpId = empId;
        this.mName = name;
        this.mContent = content;
        this.mCreateDate = cdate;
    }

    public String getContent() {
        return mContent;
    }

    public Date getCreateDate() {
        return mCreateDate;
    }

    public int getEmpId() {
        return mEmpId;
    }

    /**
     * Null content is rendered as an empty Spanned instead of passing null to Html.fromHtml.
     */
    public Spanned getHtmlContent() {
        if (mContent == null) {
            return Html.fromHtml("");
        } else {
            return Html.fromHtml(mContent);
        }
    }

    public int getId() {
        return mDiscussionId;
    }

    public String getName() {
        return mName;
    }

}
