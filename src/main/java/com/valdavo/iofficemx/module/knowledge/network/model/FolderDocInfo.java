/*
 * Describes one entry in a folder listing, parsed by Gson from JSON keys like "FolderDocID" and
 * "CDate". An entry can be either a folder or a document.
 */
package com.valdavo.iofficemx.module.knowledge.network.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

@Keep
public class FolderDocInfo {
    /**
     * Parsed into a Date by whichever Gson instance reads this JSON; a missing "CDate" key leaves
     * it null.
     */
    @SerializedName("CDate")
    private Date mCreateDate;
    @SerializedName("CEmpID")
    private int mCreateEmpId;
    @SerializedName("CEmpName")
    private String mCreateEmpName;
    @SerializedName("DocType")
    private int mDocType;
    @SerializedName("FolderCode")
    private String mFolderCode;
    @SerializedName("FolderDocID")
    private int mFolderDocId;
    @SerializedName("FolderDocName")
    private String mFolderDocName;
    @SerializedName("HiFolderID")
    private int mHiFolderId;
    @SerializedName("IsPrivate")
    private boolean mPrivate;
    @SerializedName("IsHideCreateDate")
    private boolean isHideCreateDate;

    public Date getCreateDate() {
        return this.mCreateDate;
    }

    public int getCreateEmpID() {
        return this.mCreateEmpId;
    }

    public String getCreateEmpName() {
        return this.mCreateEmpName;
    }

    public int getDocType() {
        return this.mDocType;
    }

    public String getFolderCode() {
        return this.mFolderCode;
    }

    public int getFolderDocId() {
        return this.mFolderDocId;
    }

    public String getFolderDocName() {
        return this.mFolderDocName;
    }

    /**
     * Four doc types count as folders: 0, -1, -2 and -3. For example, 0 gives true and 5 gives
     * false, so any new folder type must be added here.
     */
    public boolean isFolder() {
        return this.mDocType == 0 || this.mDocType == -1 || this.mDocType == -2 || this.mDocType == -3;
    }

    public boolean isHideCreateDate() {
        return this.isHideCreateDate;
    }

    public boolean isPrivate() {
        return this.mPrivate;
    }

    /**
     * The setters let callers build or adjust an entry by hand; changing the doc type also changes
     * what isFolder reports.
     */
    public void setDocType(int docType) {
        this.mDocType = docType;
    }

    public void setFolderDocId(int folderDocId) {
        this.mFolderDocId = folderDocId;
    }

    public void setFolderDocName(String folderDocName) {
        this.mFolderDocName = folderDocName;
    }
}
