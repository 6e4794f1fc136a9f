/*
 * Carries a meeting notice as an IM message content tagged RCMT:MeetingNtfy. The notice is an
 * action code, the operator's id and an optional ResData holding one extra string. The byte[]
 * constructor reads a UTF-8 JSON object whose data key is a nested object with an extra field, and
 * encode writes the same shape back through getDataInfo. writeToParcel and the Parcel constructor
 * carry action, operatorId, data and user info in that order. Errors while decoding or encoding
 * are logged and leave the message partly filled rather than throwing.
 */
package cn.rongcloud.sealmeetinglib.bean.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import cn.rongcloud.common.util.log.SLog;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

import org.json.JSONException;

/**
 * 会议通知自定义消息类
 */
@MessageTag(
    value = "RCMT:MeetingNtfy",
    flag = MessageTag.NONE)
public class MeetingNotifyMessage extends MessageContent {


    private static final String TAG = "JoinWhiteMessage";
    private int action;
    private String operatorId;
    private ResData data;

    /**
     * Stops early on null data or a failed UTF-8 decode. After that, a JSON error ends parsing at
     * the failing key and keeps what was already set. For {"action":3,"data":{"extra":"x"}} the
     * result has action 3, a null operatorId and data.extra "x".
     */
    public MeetingNotifyMessage(byte[] data) {
        if (null == data) {
            SLog.e(TAG, "Create a whiteboard custom message data is null ");
            return;
        }
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
            SLog.i("jsonStr", jsonStr);
        } catch (UnsupportedEncodingException e) {
            SLog.e(TAG, "Create a whiteboard custom message UnsupportedEncodingException ", e);
        }
        if (null == jsonStr) {
            SLog.e(TAG, "Create a whiteboard custom message jsonStr is null ");
            return;
        }
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("user")) {
                this.setUserInfo(this.parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
            if (jsonObj.has("mentionedInfo")) {
                this.setMentionedInfo(this.parseJsonToMentionInfo(jsonObj.getJSONObject("mentionedInfo")));
            }
            if (jsonObj.has("action")) {
                this.setAction(jsonObj.getInt("action"));
                SLog.e(TAG, String.valueOf(jsonObj.getInt("action")));
            }
            if (jsonObj.has("operatorId")) {
                this.setOperatorId(jsonObj.getString("operatorId"));
                SLog.e(TAG, jsonObj.getString("operatorId"));
            }
            // getJSONObject throws when data is present but not an object, which ends parsing here
            // with data left null.
            if (jsonObj.has("data")) {
                this.setData(this.parseJsonToWhiteData(jsonObj.getJSONObject("data")));
                SLog.e(TAG, jsonObj.getString("data"));
            }
        } catch (JSONException e) {
            SLog.e(TAG, "Create a whiteboard custom message JSONException byte[] data " + e.getMessage());
        }
    }

    /**
     * optString returns an empty string when extra is missing, so an object such as {} gives a
     * ResData whose extra is empty rather than a null result.
     */
    public ResData parseJsonToWhiteData(JSONObject obj) {
        String extra = obj.optString("extra");
        if (extra != null) {
            return new ResData(extra);
        }
        return null;
    }

    @Override public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {
            if (this.getJSONUserInfo() != null) {
                jsonObj.put("user", this.getJSONUserInfo());
            }

            if (this.getJsonMentionInfo() != null) {
                jsonObj.put("mentionedInfo", this.getJsonMentionInfo());
            }
            SLog.e(TAG, "action " + action);
            jsonObj.put("action", this.action);
            if (!TextUtils.isEmpty(operatorId)) {
                jsonObj.put("operatorId", this.operatorId);
                SLog.e(TAG, "operatorId " + operatorId);
            }
            // The data key appears only when a ResData is set. With an empty extra it is written
            // as the empty object {}.
            if (this.getDataInfo() != null) {
                jsonObj.put("data", this.getDataInfo());
                SLog.e(TAG, "data " + this.getData().getClass().getSimpleName());
            } else {
                SLog.e(TAG, "data null");
            }
        } catch (JSONException e) {
            SLog.e(TAG, "Create a whiteboard custom message JSONException encode " + e.getMessage());
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            SLog.e(TAG, "Create a whiteboard custom message UnsupportedEncodingException ", e);
        }
        return null;
    }

    public int getAction() {
        return action;
    }

    public ResData getData() {
        return data;
    }

    /**
     * Builds the nested data object for encode. It is null when no ResData is set, otherwise
     * {"extra": value}, or just {} when extra is empty, since getExtra maps null to "".
     */
    public JSONObject getDataInfo() {
        if (this.getData() != null) {
            JSONObject obj = new JSONObject();
            try {
                if (!TextUtils.isEmpty(this.getData().getExtra())) {
                    obj.put("extra", this.getData().getExtra());
                }
            } catch (JSONException e) {
                RLog.e("MessageContent", "JSONException " + e.getMessage());
            }
            return obj;
        } else {
            return null;
        }
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setData(ResData data) {
        this.data = data;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * The Parcel constructor reads action, operatorId, data, then user info in this exact order,
     * so both sides must change together. Mentioned info is not carried.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.getAction());
        dest.writeString(this.getOperatorId());
        ParcelUtils.writeToParcel(dest, this.getData());
        ParcelUtils.writeToParcel(dest, this.getUserInfo());
    }

    public MeetingNotifyMessage(Parcel p) {
        this.setAction(p.readInt());
        this.setOperatorId(p.readString());
        this.setData(ParcelUtils.readFromParcel(p, ResData.class));
        this.setUserInfo(ParcelUtils.readFromParcel(p, UserInfo.class));
    }

    public static final Creator<MeetingNotifyMessage> CREATOR = new Creator<MeetingNotifyMessage>() {
        @Override public MeetingNotifyMessage createFromParcel(Parcel source) {
            return new MeetingNotifyMessage(source);
        }

        @Override public MeetingNotifyMessage[] newArray(int size) {
            return new MeetingNotifyMessage[size];
        }
    };

    /**
     * Holds the single extra string nested under the data key. getExtra never returns null and
     * gives "" instead.
     */
    public static class ResData implements Parcelable {
        private String extra;

        public String getExtra() {
            return this.extra == null ? "" : this.extra;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }

        public ResData() {
        }

        public ResData(String extra) {
            this.extra = extra;
        }

        @Override public int describeContents() {
            return 0;
        }

        /**
         * Writes getExtra rather than the field, so a null extra comes back as an empty string
         * after a parcel round trip.
         */
        @Override public void writeToParcel(Parcel dest, int flags) {
            ParcelUtils.writeToParcel(dest, this.getExtra());
        }

        public ResData(Parcel p) {
            this.setExtra(ParcelUtils.readFromParcel(p));
        }

        public static final Creator<ResData> CREATOR = new Creator<ResData>() {
            @Override public ResData createFromParcel(Parcel source) {
                return new ResData(source);
            }

            @Override public ResData[] newArray(int size) {
                return new ResData[size];
            }
        };
    }
}
