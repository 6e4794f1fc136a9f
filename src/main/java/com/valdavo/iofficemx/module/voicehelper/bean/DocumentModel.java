/*
 * Holds one document row read from JSON through Gson, mapping each field to its key. It exposes
 * read-only getters and a date text whose style is switched by a public flag.
 */
package com.valdavo.iofficemx.module.voicehelper.bean;

import androidx.annotation.Keep;

import app.util.DateTimeHelper;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

@Keep
public class DocumentModel {


    @SerializedName("DocId")
    private int docId;        // 文档ID
    @SerializedName("Title")
    private String title;     // 文档标题
    @SerializedName("CDate")
    private Date createDate;  // 发文日期
    @SerializedName("Creator")
    private String Creator; // 发文单位
    @SerializedName("Code")
    private String code;      // 发文字号
    @SerializedName("UrgencyLevel")
    private String urgencyLevel;  // 紧急程度
    @SerializedName("SecretLevel")
    private String secretLevel;   // 密级
    @SerializedName("CreatorID")
    private int creatorId;    // 发文单位ID
    @SerializedName("TaskId")
    private String taskId;    // 任务ID
    @SerializedName("TokenId")
    private String tokenId;   // 令牌ID

    /**
     * Public and true by default, so callers flip it to choose createDateText's output style.
     */
    public boolean enableSemanticTimeFormat = true; // 启用语义时间格式

    /**
     * Semantic style passes the timestamp in milliseconds, plain style passes the Date; either way
     * createDate must be non-null or this throws NullPointerException.
     */
    public String createDateText() {
        if (enableSemanticTimeFormat) {
            return DateTimeHelper.formatSemanticTime(createDate.getTime());
        } else {
            return DateTimeHelper.formatDate(createDate);
        }
    }

    public String getCode() {
        return code;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public String getCreator() {
        return Creator;
    }

    public int getCreatorId() {
        return creatorId;
    }

    public String getSecretLevel() {
        return secretLevel;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTitle() {
        return title;
    }

    public String getTokenId() {
        return tokenId;
    }

    public String getUrgencyLevel() {
        return urgencyLevel;
    }
}
