/*
 * Holds one organization position of an employee and splits its slash-separated full name into
 * parts: getOrganizeName takes the text before the first slash, getDepartmentPath the text after
 * it, and getLastOrganizeName the final segment.
 */
package com.valdavo.iofficemx.network.model.privilege;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import app.crypto.StringUtils;

/**
 * See {@link Employee#getPosition(int)}, {@link Employee#getPositions()}
 */
@Keep
public class Position implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("OrganizePath")
    private String mOrganizePath;

    @SerializedName("Job")
    private String mJob;

    @SerializedName("OrganizeFullName")
    private String mOrganizeFullName;

    @SerializedName("OrganizeId")
    private int mOrganizeId;

    /**
     * For "A/B/C" this returns "B/C"; with no slash, or when StringUtils.isEmpty reports the full
     * name empty, it returns "".
     */
    public String getDepartmentPath() {
        if (StringUtils.isEmpty(mOrganizeFullName)) {
            return "";
        } else {
            if (mOrganizeFullName.contains("/")) {
                int firstIndex = getOrganizeFullName().indexOf("/");
                return mOrganizeFullName.substring(firstIndex + 1);
            } else {
                return "";
            }
        }
    }

    public String getJob() {
        return mJob;
    }

    public String getLastOrganizeName() {
        if (mOrganizeFullName == null) {
            return "";
        }
        // split drops trailing empty strings, so "A/B/" gives "B", and a name made only of slashes
        // gives an empty array, which falls to the else branch and returns the name itself.
        String[] strs = mOrganizeFullName.split("/");
        if (strs.length > 0) {
            return strs[strs.length - 1];
        } else {
            return mOrganizeFullName;
        }
    }

    public String getOrganizeFullName() {
        return mOrganizeFullName;
    }

    public int getOrganizeId() {
        return mOrganizeId;
    }

    /**
     * For "A/B/C" this returns "A"; a name without a slash comes back whole, and a null name gives
     * "".
     */
    public String getOrganizeName() {
        if (mOrganizeFullName == null) {
            return "";
        }
        if (mOrganizeFullName.contains("/")) {
            int firstIndex = getOrganizeFullName().indexOf("/");
            return mOrganizeFullName.substring(0, firstIndex);
        } else {
            return mOrganizeFullName;
        }
    }

    public String getOrganizePath() {
        return mOrganizePath;
    }

    public void setmOrganizeFullName(String mOrganizeFullName) {
        this.mOrganizeFullName = mOrganizeFullName;
    }

}
