/*
 * Holds one circulation message row as Gson builds it from JSON, each field filled from the key in
 * its SerializedName. Several string getters swap a null for an empty string and keep it in the
 * field, so later reads never see null there; the other getters return the parsed value as it is.
 * The setters change only read, confirm, status, reply count and attachment count, so a caller can
 * update a listed row in place.
 */
package com.valdavo.iofficemx.network.model.circulation;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

@Keep
public class ListItem {
    @SerializedName("Subject")
    private String subject;
    @SerializedName("EmpName")
    private String empName;

    @SerializedName("EmpId")
    private int empId;
    @SerializedName("MsgId")
    private int msgId;
    private ListItem(String subject, String empName, int msgId) {
        this.subject = subject;
        this.empName = empName;
        this.msgId = msgId;
    }
    @SerializedName("ReplyCount")
    private int replyCount;
    @SerializedName("RecEmpNames")
    private String recEmpNames;
    @SerializedName("AttCount")
    private int attCount;
    @SerializedName("RecEmpIDs")
    private String recEmpIds;
    @SerializedName("isConfirm")
    private boolean isConfirm;
    @SerializedName("Status")
    private int status;
    @SerializedName("Readed")
    private boolean readed;

    @SerializedName("CDate")
    private Date createDate;


    @SerializedName("Content")
    private String content;

    @SerializedName("DbVersion")
    private String dbVersion;


    public String getSubject() {
        if (subject == null) subject = "";
        return subject;
    }

    /**
     * Returns msgId from "MsgId"; the sender's employee id has its own getter, getEmpId.
     */
    public int getId() {
        return msgId;
    }

    public int getEmpId() {
        return empId;
    }

    public String getEmpName() {
        if (empName == null) empName = "";
        return empName;
    }

    public int getReplyCount() {
        return replyCount;
    }

    /**
     * May return null when the key is absent, unlike getSubject and getEmpName.
     */
    public String getRecEmpNames() {
        return recEmpNames;
    }

    public int getAttCount() {
        return attCount;
    }

    public boolean isReaded() {
        return readed;
    }

    public String getRecEmpIDs() {
        return recEmpIds;
    }

    public boolean isConfirm() {
        return isConfirm;
    }

    public Date getCreateDate() {
        return createDate;
    }


    /**
     * Not tied to a SerializedName key, and nothing in this class writes it after its initial
     * empty string.
     */
    public String createDateText = "";

    public int getStatus() {
        return status;
    }

    public String getDbVersion() {
        // Returns "" for a null version without storing it, unlike getSubject, getEmpName and
        // getContent, which write the replacement back into the field.
        return dbVersion == null ? "" : dbVersion;
    }

    public String getContent() {
        if (content == null) {
            content = "";
        }
        return content;
    }

    public void setConfirm(boolean confirm) {
        isConfirm = confirm;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public void setAttCount(int attCount) {
        this.attCount = attCount;
    }

    public void setReaded(boolean readed) {
        this.readed = readed;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
