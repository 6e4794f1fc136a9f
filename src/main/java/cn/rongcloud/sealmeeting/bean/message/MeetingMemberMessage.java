/*
 * Carries a meeting-member notification as chat message content: a numeric type, a target id and a
 * target name, alongside the user info and mention info held by the base class. encode turns these
 * into UTF-8 JSON bytes, and the byte-array constructor reads the same keys back. writeToParcel
 * and the Parcel constructor move type, target id, target name and user info in one fixed order.
 * Any field may be absent, so readers must expect null strings and a type of 0.
 */
package cn.rongcloud.sealmeeting.bean.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;

import cn.rongcloud.common.util.log.SLog;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

import org.json.JSONException;

/**
 * Meeting member information notification message Type
 */
@MessageTag(flag = 0, value = "SealMT:MeetingMemberNtfy")
@Keep
public class MeetingMemberMessage extends MessageContent {

    private static final String TAG = "MeetingMemberMessage";

    /**
     * Leaves every field at its default when data is null, cannot be decoded, or is not a JSON
     * object. On a JSONException, fields set before the failing key keep their values. For
     * example, if "type" holds "abc", getInt throws, so user and mention info are already set but
     * targetId and targetName stay null.
     */
    public MeetingMemberMessage(byte[] data) {
        if (data == null) {
            SLog.e(TAG, "Create a MeetingMemberMessage custom message data is null ");
            return;
        }
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
            SLog.i("jsonStr", jsonStr);
        } catch (UnsupportedEncodingException e) {
            SLog.e(TAG, "Create a MeetingMemberMessage custom message UnsupportedEncodingException ", e);
        }

        if (jsonStr == null) {
            SLog.e(TAG, "Create a MeetingMemberMessage custom message jsonStr is null ");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // Each key is read only when present, so a missing key leaves its field null or 0
            // rather than failing the whole parse.
            if (jsonObject.has("user"))
                setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));

            if (jsonObject.has("mentionedInfo"))
                setMentionedInfo(parseJsonToMentionInfo(jsonObject.getJSONObject("mentionedInfo")));

            if (jsonObject.has("type")) {
                setType(jsonObject.getInt("type"));
                SLog.e(TAG, String.valueOf(jsonObject.getInt("type")));
            }

            if (jsonObject.has("targetId")) {
                setTargetId(jsonObject.getString("targetId"));
                SLog.e(TAG, jsonObject.getString("targetId"));
            }

            if (jsonObject.has("targetName")) {
                setTargetName(jsonObject.getString("targetName"));
                SLog.e(TAG, jsonObject.getString("targetName"));
            }
        } catch (JSONException e) {
            SLog.e(TAG, "Create a MeetingMemberMessage custom message JSONException byte[] data "+e.getMessage());
        }

    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            if (getJSONUserInfo() != null)
                jsonObj.put("user", getJSONUserInfo());

            if (getJsonMentionInfo() != null)
                jsonObj.put("mentionedInfo", getJsonMentionInfo());

            // type is written even when it is 0. The two strings are skipped when null or empty,
            // so an empty targetId is read back as null.
            jsonObj.put("type", type);

            if (!TextUtils.isEmpty(targetId)){
                jsonObj.put("targetId", targetId);
                SLog.e(TAG,"targetId " + targetId);
            }

            if (!TextUtils.isEmpty(targetName)){
                jsonObj.put("targetName", targetName);
                SLog.e(TAG,"targetName " + targetName);
            }

        } catch (JSONException e) {
            SLog.e(TAG, "Create a MeetingMemberMessage custom message JSONException encode "+e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            SLog.e(TAG, "Create a MeetingMemberMessage custom message UnsupportedEncodingException ", e);
        }

        // Reached only if UTF-8 encoding is reported unsupported. A JSONException above does not
        // stop the bytes from being built from whatever keys were already put.
        return null;
    }

    public int getType() {
        return type;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    private String targetId;
    private String targetName;
    private int type;


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order of int, string, string, user info must match the reads in the Parcel
     * constructor exactly, or every later value is read from the wrong position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getType());
        dest.writeString(getTargetId());
        dest.writeString(getTargetName());
        ParcelUtils.writeToParcel(dest,getUserInfo());
    }

    /**
     * Parcelable requires this static CREATOR, which rebuilds messages through the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<MeetingMemberMessage> CREATOR = new Parcelable.Creator<MeetingMemberMessage>() {
        @Override
        public MeetingMemberMessage createFromParcel(Parcel source) {
            return new MeetingMemberMessage(source);
        }

        @Override
        public MeetingMemberMessage[] newArray(int size) {
            return new MeetingMemberMessage[size];
        }
    };

    public MeetingMemberMessage(Parcel in){
        setType(in.readInt());
        setTargetId(in.readString());
        setTargetName(in.readString());
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }
}
