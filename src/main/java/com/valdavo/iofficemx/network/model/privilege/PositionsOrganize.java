/*
 * Describes one organization node as Gson reads it, with its id, names, path, parent link, child
 * flag and employee count. Only the constructor and setPath write fields from code; setPath lets a
 * caller replace the path after parsing.
 */
package com.valdavo.iofficemx.network.model.privilege;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class PositionsOrganize implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("BpmId")
    private String mBpmId;

    @SerializedName("Code")
    private String mCode;

    @SerializedName("FullName")
    private String mFullName;

    @SerializedName("ID")
    private int mId;

    @SerializedName("Name")
    private String mName;

    /**
     * Typed as Object, so Gson keeps whatever the JSON holds: a number arrives as a Double by
     * default, a string as a String, and null stays null, so callers must check the type before
     * use.
     */
    @SerializedName("ParentID")
    private Object mParentId;

    @SerializedName("Path")
    private String mPath;

    @SerializedName("HasChild")
    private boolean mHasChild;

    @SerializedName("OrganizeCategoryID")
    private int mOrganizeCategoryId;

    @SerializedName("Status")
    private boolean mStatus;

    @SerializedName("Level")
    private int mLevel;

    @SerializedName("EmployeeNumbers")
    private int employeeCount;

    @SerializedName("Phone")
    private String Phone;

    public PositionsOrganize(int mId, String mName) {
        this.mId = mId;
        this.mName = mName;
    }

    @NonNull
    public String getBpmID() {
        // Stores "" in place of null to keep the NonNull promise; the other string getters may
        // return null.
        if (mBpmId == null) mBpmId = "";
        return mBpmId;
    }

    public String getCode() {
        return mCode;
    }

    public int getEmployeeCount() {
        return employeeCount;
    }

    public String getFullName() {
        return mFullName;
    }

    public int getID() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public Object getParentId() {
        return mParentId;
    }

    public String getPath() {
        return mPath;
    }

    public String getPhone() {
        return Phone;
    }

    public boolean hasChild() {
        return mHasChild;
    }

    public boolean isStatus() {
        return mStatus;
    }

    public void setPath(String path) {
        mPath = path;
    }
}
