/*
 * Carries a member-control notice as an IM message content tagged RCMT:MemberControlNtfy. The
 * notice is an action code, a target user id and the operator's id. The byte[] constructor and
 * encode convert between a UTF-8 JSON object and these fields plus the inherited user and
 * mentioned info. writeToParcel and the Parcel constructor carry action, targetId, operatorId and
 * user info in that order. The nested OperationType enum lists four member operations, each with
 * an int code and a description. Failures are logged, not thrown.
 */
package cn.rongcloud.sealmeetinglib.bean.message;

import android.os.Parcel;
import android.text.TextUtils;

import cn.rongcloud.common.util.log.SLog;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

import org.json.JSONException;

/**
 * 会议操作人员自定义消息
 *
 */
@MessageTag(
    value = "RCMT:MemberControlNtfy",
    flag = MessageTag.NONE)
public class OperationMemberMessage extends MessageContent {

    private static final String TAG = OperationMemberMessage.class.getSimpleName();
    private int action;
    private String targetId;
    private String operatorId;

    /**
     * 操作人员类型
     */
    public enum OperationType {

        /**
         * 操作成员类型
         */
        KICKED(1, "被踢出会议"),
        /**
         * Codes run 1 to 4 in declaration order. Nothing in this class converts between action and
         * these constants.
         */
        TRANSFER_HOST(2, "转让为主持人"),
        TRANSFER_SET_SPEAKER(3, "指定主讲人"),
        TRANSFER_UNSET_SPEAKER(4, "取消主讲人");

        private int code;
        private String desc;

        OperationType(int code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        public int getCode() {
            return code;
        }

        public String getDesc() {
            return desc;
        }

    }

    /**
     * Must read in writeToParcel's order: action, targetId, operatorId, then user info. Mentioned
     * info is not part of the parcel form.
     */
    public OperationMemberMessage(Parcel parcel) {
        setAction(parcel.readInt());
        setTargetId(parcel.readString());
        setOperatorId(parcel.readString());
        setUserInfo(ParcelUtils.readFromParcel(parcel, UserInfo.class));
    }

    /**
     * Always writes action, even 0. targetId and operatorId appear only when non-empty, so null
     * and "" both drop out of the JSON.
     */
    @Override public byte[] encode() {
        JSONObject jsonObject = new JSONObject();

        try {
            if (this.getJSONUserInfo() != null) {
                jsonObject.put("user", this.getJSONUserInfo());
            }

            if (this.getJsonMentionInfo() != null) {
                jsonObject.put("mentionedInfo", this.getJsonMentionInfo());
            }
            SLog.e(TAG, "type " + action);
            jsonObject.put("action", this.action);
            if (!TextUtils.isEmpty(targetId)) {
                jsonObject.put("targetId", this.targetId);
                SLog.e(TAG, "targetId " + targetId);
            }
            if (!TextUtils.isEmpty(operatorId)) {
                jsonObject.put("operatorId", this.operatorId);
                SLog.e(TAG, "operatorId " + operatorId);
            }
        } catch (JSONException e) {
            SLog.e(TAG, "Members control custom messages JSONException encode " + e.getMessage());
        }

        // Returns null only if UTF-8 is unavailable. A JSON error above still returns the keys put
        // before it.
        try {
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            SLog.e(TAG, "Members control custom messages UnsupportedEncodingException ", e);
            return null;
        }
    }

    /**
     * Null data or a failed UTF-8 decode stops before any field is set. A JSON error ends parsing
     * at the failing key and keeps earlier fields. For {"action":1,"targetId":"u9"} the result has
     * action 1, targetId u9 and a null operatorId.
     */
    public OperationMemberMessage(byte[] data) {
        if (null == data) {
            SLog.e(TAG, "Members control custom messages data is null ");
            return;
        }
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
            SLog.i("jsonStr", jsonStr);
        } catch (UnsupportedEncodingException e) {
            SLog.e(TAG, "Members control custom messages UnsupportedEncodingException ", e);
        }
        if (null == jsonStr) {
            SLog.e(TAG, "Members control custom messages jsonStr is null ");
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
                SLog.e(TAG, "" + jsonObj.getInt("action"));
            }
            if (jsonObj.has("targetId")) {
                this.setTargetId(jsonObj.getString("targetId"));
                SLog.e(TAG, jsonObj.getString("targetId"));
            }
            if (jsonObj.has("operatorId")) {
                this.setOperatorId(jsonObj.getString("operatorId"));
                SLog.e(TAG, jsonObj.getString("operatorId"));
            }
        } catch (JSONException e) {
            SLog.e(TAG, "Members control custom messages JSONException byte[] data " + e.getMessage());
        }
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the Parcel constructor above.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.getAction());
        dest.writeString(this.getTargetId());
        dest.writeString(this.getOperatorId());
        ParcelUtils.writeToParcel(dest, this.getUserInfo());
    }

    public int getAction() {
        return action;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public static final Creator<OperationMemberMessage> CREATOR = new Creator<OperationMemberMessage>() {
        @Override public OperationMemberMessage createFromParcel(Parcel source) {
            return new OperationMemberMessage(source);
        }

        @Override public OperationMemberMessage[] newArray(int size) {
            return new OperationMemberMessage[size];
        }
    };
}
