/*
 * Document list entry filled by Gson from the JSON keys named in its @SerializedName annotations,
 * with read-only getters and display helpers. The helpers turn the creation date into text and map
 * the urgency level to a label and text colors. The three values "紧急", "加急" and "特急" get red and a
 * star-marked label; other values fall back to theme colors from UiUtils.
 */
package com.valdavo.iofficemx.module.document.network.model;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.Keep;

import app.util.DateTimeHelper;
import app.util.UiUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

@Keep
public class DocumentItem {

    @SerializedName("Code")
    private String code;
    /**
     * Picks the format used by createDateText; true unless a caller switches it off for this item.
     */
    public boolean enableSemanticTimeFormat = true;
    @SerializedName("CDate")
    private Date createDate;
    @SerializedName("Creator")
    private String Creator;
    @SerializedName("CreatorID")
    private int creatorId;
    @SerializedName("SecretLevel")
    private String secretLevel;
    @SerializedName("TaskId")
    private String taskId;
    @SerializedName("UrgencyLevel")
    private String urgencyLevel;
    @SerializedName("DocId")
    private int docId;
    @SerializedName("Title")
    private String title;
    @SerializedName("TokenId")
    private String tokenId;

    /**
     * createDate must be set: the semantic branch calls getTime on it, passing epoch milliseconds,
     * while the other branch hands the Date itself to DateTimeHelper.
     */
    public String createDateText() {
        if (enableSemanticTimeFormat) {
            return DateTimeHelper.formatSemanticTime(createDate.getTime());
        } else {
            return DateTimeHelper.formatDateTime(createDate);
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


    /**
     * All three urgency values return red, so the branches differ only in the string they test;
     * any other value, null included, gets the main text color for the given context.
     */
    public int getTextColorByMain(Context context) {
        if ("紧急".equals(urgencyLevel)) {
            return Color.RED;
        } else if ("加急".equals(urgencyLevel)) {
            return Color.RED;
        } else if ("特急".equals(urgencyLevel)) {
            return Color.RED;
        } else {
            return UiUtils.getMainTextColor(context);
        }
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

    /**
     * Adds one star for "紧急", two for "加急" and three for "特急"; null or empty gives "", and any
     * other level is returned unchanged.
     */
    public String getUrgencyLevelText() {
        if ("紧急".equals(urgencyLevel)) {
            return "★紧急";
        } else if ("加急".equals(urgencyLevel)) {
            return "★★加急";
        } else if ("特急".equals(urgencyLevel)) {
            return "★★★特急";
        } else if (TextUtils.isEmpty(urgencyLevel)) {
            return "";
        }
        return urgencyLevel;
    }

    /**
     * Same three values give red as in getTextColorByMain, but the fallback is the sub text color,
     * so labels look weaker than titles for ordinary items.
     */
    public int getUrgencyLevelTextColor(Context context) {
        if ("紧急".equals(urgencyLevel)) {
            return Color.RED;
        } else if ("加急".equals(urgencyLevel)) {
            return Color.RED;
        } else if ("特急".equals(urgencyLevel)) {
            return Color.RED;
        } else {
            return UiUtils.getSubTextColor(context);
        }
    }

}
