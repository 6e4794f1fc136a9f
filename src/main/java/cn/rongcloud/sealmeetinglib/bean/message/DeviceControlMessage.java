/*
 * Carries a meeting device-control notice as an IM message content tagged RCMT:DeviceControlNtfy.
 * The notice is an action code, the operator's id, a device type, a status and a list of target
 * user ids. The byte[] constructor parses a UTF-8 JSON object into these fields plus the inherited
 * user and mentioned info, and encode builds the same JSON back. writeToParcel and the Parcel
 * constructor move the fields, without mentioned info, through a Parcel in one fixed order. Bad
 * input is logged instead of thrown, so a message may come out with some or all fields unset.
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
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.json.JSONArray;

import org.json.JSONException;

/**
 * 会议设备控制
 *
 */
@MessageTag(
    value = "RCMT:DeviceControlNtfy",
    flag = MessageTag.NONE)
public class DeviceControlMessage extends MessageContent {

    private static final String TAG = DeviceControlMessage.class.getSimpleName();
    /**
     * 操作动作
     */
    private int action;
    /**
     * 操作人id
     */
    private String operatorId;
    /**
     * 设备类型
     */
    private String deviceType;
    /**
     * 设备状态
     */
    private String status;

    /**
     * 目标用户列表
     */
    private List<String> targetIds;

    /**
     * Null data stops at once, and a failed UTF-8 decode leaves jsonStr null and also stops. A
     * JSON error stops at the failing key but keeps the fields already set. Absent keys leave
     * their field at its default, such as action 0 or a null string.
     */
    public DeviceControlMessage(byte[] data) {
        if (null == data) {
            SLog.e(TAG, "会议设备控制自定义消息 data is null ");
            return;
        }
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
            SLog.i("jsonStr", jsonStr);
        } catch (UnsupportedEncodingException e) {
            SLog.e(TAG, "会议设备控制自定义消息 UnsupportedEncodingException ", e);
        }
        if (null == jsonStr) {
            SLog.e(TAG, "会议设备控制自定义消息 jsonStr is null ");
            return;
        }
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
            if (jsonObj.has("mentionedInfo")) {
                setMentionedInfo(parseJsonToMentionInfo(jsonObj.getJSONObject("mentionedInfo")));
            }
            // getInt also accepts a numeric string, so "2" and 2 both give action 2. A non-numeric
            // value throws and ends parsing here.
            if (jsonObj.has("action")) {
                setAction(jsonObj.getInt("action"));
                SLog.e(TAG, jsonObj.getString("action"));
            }
            if (jsonObj.has("operatorId")) {
                setOperatorId(jsonObj.getString("operatorId"));
                SLog.e(TAG, jsonObj.getString("operatorId"));
            }
            if (jsonObj.has("deviceType")) {
                setDeviceType(jsonObj.getString("deviceType"));
                SLog.e(TAG, jsonObj.getString("deviceType"));
            }
            if (jsonObj.has("status")) {
                setStatus(jsonObj.getString("status"));
                SLog.e(TAG, jsonObj.getString("status"));
            }
            // The list is built in the field itself, so a present but empty array still leaves
            // targetIds as a new empty list rather than null. For ["u1","u2"] it ends as [u1, u2].
            // An absent key leaves it null.
            if (jsonObj.has("targetIds")) {
                if(targetIds == null){
                    targetIds = new ArrayList<>();
                }
                targetIds.clear();
                JSONArray selectCallbacks = jsonObj.getJSONArray("targetIds");
                if (selectCallbacks.length() > 0) {
                    String targetUserId;
                    for (int i = 0; i < selectCallbacks.length(); i++) {
                        // getString turns non-string elements into their text, so a number 7 in
                        // the array becomes "7".
                        targetUserId = selectCallbacks.getString(i);
                        targetIds.add(targetUserId);
                    }
                    setTargetIds(targetIds);
                }
            }

        } catch (JSONException e) {
            SLog.e(TAG, "会议设备控制自定义消息 JSONException byte[] data " + e.getMessage());
        }
    }

    public int getAction() {
        return action;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public String getStatus() {
        return status;
    }

    public List<String> getTargetIds() {
        return targetIds;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTargetIds(List<String> targetIds) {
        this.targetIds = targetIds;
    }

    /**
     * Writes action on every call, even when it is 0. operatorId, deviceType and status are added
     * only when non-empty, so both null and "" are left out. targetIds is put with no such check.
     */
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
            if (!TextUtils.isEmpty(deviceType)) {
                jsonObj.put("deviceType", this.deviceType);
                SLog.e(TAG, "deviceType " + deviceType);
            }
            if (!TextUtils.isEmpty(status)) {
                jsonObj.put("status", this.status);
                SLog.e(TAG, "status " + status);
            }

            jsonObj.put("targetIds", this.targetIds);
            SLog.e(TAG, "targetIds " + targetIds);
        } catch (JSONException e) {
            SLog.e(TAG, "会议设备控制自定义消息 JSONException encode " + e.getMessage());
        }
        // Returns null only when the UTF-8 charset is unavailable. A JSON error above still yields
        // the bytes of the keys put before it.
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            SLog.e(TAG, "会议设备控制自定义消息 UnsupportedEncodingException ", e);
        }
        return null;
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * The order is action, operatorId, deviceType, status, user info, then target ids. The Parcel
     * constructor reads exactly this sequence, so both must change together.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.getAction());
        dest.writeString(this.getOperatorId());
        dest.writeString(this.getDeviceType());
        dest.writeString(this.getStatus());
        ParcelUtils.writeToParcel(dest, this.getUserInfo());
        ParcelUtils.writeToParcel(dest, this.getTargetIds());
    }

    /**
     * Mentioned info is not part of the parcel form, so a copy made this way has none.
     */
    public DeviceControlMessage(Parcel parcel) {
        setAction(parcel.readInt());
        setOperatorId(parcel.readString());
        setDeviceType(parcel.readString());
        setStatus(parcel.readString());
        setUserInfo(ParcelUtils.readFromParcel(parcel, UserInfo.class));
        setTargetIds(ParcelUtils.readListFromParcel(parcel,String.class));
    }

    public static final Creator<DeviceControlMessage> CREATOR = new Creator<DeviceControlMessage>() {
        @Override public DeviceControlMessage createFromParcel(Parcel source) {
            return new DeviceControlMessage(source);
        }

        @Override public DeviceControlMessage[] newArray(int size) {
            return new DeviceControlMessage[size];
        }
    };
}
