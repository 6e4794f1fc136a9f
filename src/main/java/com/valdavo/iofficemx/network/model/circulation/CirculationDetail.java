/*
 * Details of one circulation notice as Gson reads them: sender, dates, subject, content,
 * recipients, copy and blind-copy users, attachments, discussion replies and the permission block.
 * Most getters replace a missing value with an empty default and store it in the field. Later
 * calls therefore return that same object, and changes made to a returned list persist in this
 * detail. getAttCount() and getReplyCount() build on these lazy getters, so they return 0 when the
 * array is absent instead of failing.
 */
package com.valdavo.iofficemx.network.model.circulation;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.valdavo.iofficemx.network.model.attachment.IoFileAtt;
import com.valdavo.iofficemx.network.model.privilege.SelectModel;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.crypto.StringUtils;

/**
 * 通知详情实体类
 */

public @Keep class CirculationDetail implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("MsgSerId")
    private int mMsgSerId;

    @SerializedName("EmpName")
    private String mEmpName;

    @SerializedName("EmpId")
    private int mEmpId;

    @SerializedName("CDate")
    private Date mCreateDate;

    @SerializedName("HumanizationCDate")
    private String mHumanizationCDate;

    @SerializedName("Bsecret")
    private boolean mSecret;

    @SerializedName("Status")
    private int mStatus;

    @SerializedName("Subject")
    private String mSubject;

    @SerializedName("Content")
    private String mContent;

    @SerializedName("MsgActionRight")
    private ActionRight mActionRight;

    @SerializedName("MsgRecipientEmpIDs")
    private String mRecipientEmpIds;

    @SerializedName("MsgDiscussList")
    private List<Discussion> mDiscussList;

    @SerializedName("Recipients")
    private SelectModel mSelectModel;

    @SerializedName("CopyUsers")
    private SelectModel copyUsers;

    @SerializedName("BccUsers")
    private SelectModel bccUsers;

    @SerializedName("FromDepName")
    private String mFromDepName;

    @SerializedName("IoFileAttArr")
    private ArrayList<IoFileAtt> mIoFileAttArr;

    @SerializedName("IsFavorite")
    private boolean isFavorite;

    private int receiverByCirId;


    public ActionRight getActionRight() {
        // A new ActionRight has every flag false, so a response without MsgActionRight allows no
        // operations.
        if (mActionRight == null) {
            mActionRight = new ActionRight();
        }
        return mActionRight;
    }

    public int getAttCount() {
        return getIoFileAttArr().size();
    }

    public SelectModel getBccUsers() {
        // The empty model is stored, so later calls return the same instance rather than a new one
        // each time.
        if (bccUsers == null) {
            bccUsers = new SelectModel(new ArrayList<>(),new ArrayList<>());
        }
        return bccUsers;
    }

    public String getContent() {
        if (mContent == null) {
            mContent = "";
        }
        return mContent;
    }

    public SelectModel getCopyUsers() {
        if (copyUsers == null) {
            copyUsers = new SelectModel(new ArrayList<>(),new ArrayList<>());
        }
        return copyUsers;
    }

    /**
     * Formats with Locale.CHINA. A null date or any formatting failure, such as an invalid
     * pattern, yields an empty string instead of an exception.
     */
    private String convertToString(Date time, String dateFormat) {
        if (time == null) {
            return "";
        }
        String date = "";

        try {
            SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.CHINA);
            date = sdf.format(time);
        } catch (Exception ex) {
            date = "";
        }

        return date;
    }

    public Date getCreateDate() {
        return mCreateDate;
    }

    public String getCreateDateStr() {
        // The fixed pattern gives zero-padded year-month-day with a 24-hour hour:minute. The
        // result is empty when CDate was absent.
        return convertToString(mCreateDate, "yyyy-MM-dd HH:mm");
    }

    public int getEmpId() {
        return mEmpId;
    }

    public String getEmpName() {
        return mEmpName;
    }

    public String getFromDepName() {
        return mFromDepName;
    }

    public String getHumanizationCDate() {
        // When StringUtils.isEmpty reports no humanized date, this falls back to getCDate(). That
        // always returns an empty string, so the result is then empty too.
        if (!StringUtils.isEmpty(mHumanizationCDate)) {
            return mHumanizationCDate;
        } else {
            return getCDate();
        }
    }

    public ArrayList<IoFileAtt> getIoFileAttArr() {
        if (mIoFileAttArr == null) {
            mIoFileAttArr = new ArrayList<IoFileAtt>();
        }
        return mIoFileAttArr;
    }

    /**
     * Lazily stores an empty list, like the other lists, so getReplyCount() returns 0 and a reply
     * can be appended when the response has none.
     */
    public List<Discussion> getMsgDiscussList() {
        if (mDiscussList == null) {
            mDiscussList = new ArrayList<Discussion>();
        }
        return mDiscussList;
    }

    public int getMsgSerId() {
        return mMsgSerId;
    }

    public int getReceiverByCirId() {
        return receiverByCirId;
    }

    public int getReplyCount() {
        return getMsgDiscussList().size();
    }

    /**
     * Unlike the copy and blind-copy getters, this creates no default, so it returns null when
     * Recipients was absent.
     */
    public SelectModel getSelectModel() {
        return mSelectModel;
    }

    public int getStatus() {
        return mStatus;
    }

    public String getSubject() {
        if (mSubject == null) {
            mSubject = "";
        }
        return mSubject;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public boolean isSecret() {
        return mSecret;
    }

    public void setBccUsers(SelectModel bccUsers) {
        this.bccUsers = bccUsers;
    }

    public void setCopyUsers(SelectModel copyUsers) {
        this.copyUsers = copyUsers;
    }

    public void setmSelectModel(SelectModel mSelectModel) {
        this.mSelectModel = mSelectModel;
    }

    public void setReceiverByCirId(int receiverByCirId) {
        this.receiverByCirId = receiverByCirId;
    }

    /**
     * Returns an empty string whatever mCreateDate holds. getCreateDateStr() is the getter that
     * formats the creation date.
     */
    public String getCDate() {
        return "";
    }
}
