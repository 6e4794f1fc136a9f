/*
 * Carries one short-message list row read from JSON through Gson. Getters for content, sender name
 * and subject swap null for an empty string and store it, so a later read returns that same empty
 * string. getDbVersion returns an empty string without storing it. getRecEmpIDs and getRecEmpNames
 * can still return null. Only the read flag and status have setters.
 */
package com.valdavo.iofficemx.module.voicehelper.bean.msg;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

@Keep
public class MsgListItem {

    @SerializedName("MsgId")
    private int msgId;                //短消息ID
    @SerializedName("Subject")
    private String subject;           //标题
    @SerializedName("Content")
    private String content;           //内容
    @SerializedName("ReplyCount")
    private int replyCount;           //回复数
    @SerializedName("AttCount")
    private int attCount;             //附件数
    @SerializedName("EmpName")
    private String empName;           //发布人员姓名
    @SerializedName("Readed")
    private boolean readed;         //是否读过
    @SerializedName("EmpId")
    private int empId;                //员工ID
    @SerializedName("CDate")
    private Date createDate;              //发布时间
    @SerializedName("isConfirm")
    private boolean isConfirm;      //收阅是否需要确认
    @SerializedName("Status")
    private int status;             //状态
    @SerializedName("RecEmpIDs")
    private String recEmpIds;         //发送对象ID
    @SerializedName("RecEmpNames")
    private String recEmpNames;       //发送对象姓名
    @SerializedName("DbVersion")
    private String dbVersion;         //版本号

    /**
     * Private, so only this class can call it; it fills subject, sender name and id and leaves
     * every other field at its default.
     */
    private MsgListItem(String subject, String empName, int msgId) {
        this.subject = subject;
        this.empName = empName;
        this.msgId = msgId;
    }

    public int getAttCount() {
        return attCount;
    }

    public String getContent() {
        // Writing the empty string back changes the object on first read of a null value.
        if (content == null) {
            content = "";
        }

        return content;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public String getDbVersion() {
        // Unlike the other null-safe getters, the field stays null here; only the returned value
        // is empty.
        if (dbVersion == null) {
            return "";
        }

        return dbVersion;
    }

    public int getEmpId() {
        return empId;
    }

    public String getEmpName() {
        if (empName == null) {
            empName = "";
        }

        return empName;
    }

    /**
     * Returns msgId under the name getId.
     */
    public int getId() {
        return msgId;
    }

    public boolean getIsConfirm() {
        return isConfirm;
    }

    /**
     * No null replacement here, so callers must handle null.
     */
    public String getRecEmpIDs() {
        return recEmpIds;
    }

    public String getRecEmpNames() {
        return recEmpNames;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public int getStatus() {
        return status;
    }

    public String getSubject() {
        if (subject == null) {
            subject = "";
        }

        return subject;
    }

    public boolean isReaded() {
        return readed;
    }


    public void setReaded(boolean readed) {
        this.readed = readed;
    }

    public void setStatus(int status) {
        // Status is a raw int with no range check.
        this.status = status;
    }


}
