/*
 * Stores and reads user, device and meeting values through SPUtil, each under a fixed string key,
 * using one shared instance. getInstance returns the single object built by the nested holder
 * class, and init must run with a Context first, because every accessor passes that field to
 * SPUtil. Each value has a cache and get pair; getters that use the three-argument SPUtil.get
 * supply a default of "", false or 0 and cast the result to the expected type. clearMeetingInfo
 * and clearMeetingPart reset meeting state by writing blank values, while quitLogin passes the
 * context to SPUtil.clear.
 */
package cn.rongcloud.common.manager;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import cn.rongcloud.common.util.SPUtil;

import java.util.Set;

public class CacheManager {
    /**
     * It stays null until init is called, and every cache and get method hands it to SPUtil.
     */
    private Context context = null;


    /**
     * 是否授权 key
     */
    private static final String AUTH = "auth";

    /**
     * 设备 id key
     */
    private static final String DEVICE_ID = "device_id";

    /**
     * 设备 类型 key
     */
    private static final String DEVICE_TYPE = "device_type";


    /**
     * 用户独有的会议密码 key
     */
    private static final String EXCLUSIVE_PWD = "userExclusiveMeetingPwd";
    /**
     * 是否打开会议密码 key
     */
    private static final String EXCLUSIVE_ENABLED_PWD = "enabledJoinMeetingPwd";

    /**
     * 置顶 id 集合 key
     */
    private static final String SET_TOP_ID = "set_top_id";
    /**
     * 小头像 key
     */
    private static final String OFFLINE_URI = "offline_uri";
    /**
     * 大头像 key
     */
    private static final String LARGE_URI = "large_uri";
    /**
     * 是否开始调试 key
     */
    private static final String IS_OPEN_DEBUG = "is_open_debug";

    /*
     * 用户信息
     */
    /**
     * 是否是新用户 key
     */
    private static final String USER_IS_NEW_USER = "user_is_new_user";
    /**
     * 用户登录状态 key
     */
    private static final String IS_LOGIN = "is_login";
    /**
     * 用户 authToken key
     */
    private static final String RCMT_TOKEN = "rcmt_token";
    /**
     * 用户 imToken key
     */
    private static final String IM_TOKEN = "im_token";
    /**
     * 用户 ID key
     */
    private static final String USER_ID = "user_id";
    /**
     * 用户 名字 key
     */
    private static final String USER_NAME = "user_name";
    /**
     * 用户 头像 key
     */
    private static final String USER_PORTRAIT = "user_portrait";
    /**
     * 用户 个人会议号 key
     */
    private static final String USER_MEETING_CODE = "user_meeting_code";
    /**
     * 用户 状态 key
     */
    private static final String STATUS = "status";
    /**
     * 用户 手机号 key
     */
    private static final String USER_PHONE = "user_phone";
    /**
     * 用户 类型 key
     */
    private static final String USER_TYPE = "user_type";
    /**
     * 服务器地址 key
     */
    private static final String SHARE_BASE_URL = "share_base_url";


    /*
     * 会议信息
     */
    /**
     * 会议 id key
     */
    private static final String MEETING_ID = "meeting_id";
    /**
     * 会议 主持人 key
     */
    private static final String HOST_ID = "host_id";
    /**
     * 会议 请求 dialing 状态 key
     */
    private static final String MEETING_CALL_CODE = "meeting_call_code";
    /**
     * 会议 分享邮箱 key
     */
    private static final String MEETING_SHARE_EMAIL_TIME = "meeting_share_email";
    /**
     * 会议 分享链接 key
     */
    private static final String SHARE_LINK = "share_link";
    /**
     * 会议 回话id key
     */
    private static final String SESSION_ID = "session_id";
    /**
     * 会议 主持人 stream key
     */
    private static final String MEETING_HOST_STREAM_ID = "meeting_host_stream_id";
    /**
     * 会议 resource key
     */
    private static final String MEETING_RESOURCE_EXTRA = "meeting_resource_extra";
    /**
     * 会议 分辨率 key
     */
    private static final String MEETING_RESOLUTION = "meeting_resolution";
    /**
     * 会议 共享用户 key
     */
    private static final String MEETING_SCREEN_USER = "meeting_screen_userId";
    /**
     * 会议 演讲者 key
     */
    private static final String SPEAKER_ID = "speaker_id";
    /**
     * 会议 开始时间 key
     */
    private static final String MEETING_START_TIME = "meeting_start_time";
    /**
     * 会议 结束时间 key
     */
    private static final String MEETING_END_TIME = "meeting_end_time";
    /**
     * 会议 状态，是否呼叫 key
     */
    private static final String MEETING_IS_CALL = "meeting_is_call";

    /**
     * 会议 白板 呼叫状态 key
     */
    private static final String WHITE_IS_CALL = "white_is_call";
    /**
     * 会议 audio 状态 key
     */
    private static final String MEETING_AUDIO_STATUS = "audio_status";
    /**
     * 会议 video 状态 key
     */
    private static final String MEETING_VIDEO_STATUS = "video_status";
    /**
     * 会议 录制 状态 key
     */
    private static final String MEETING_RECORD_STATUS = "meeting_record_status";
    /**
     * 会议 用户名 key
     */
    private static final String MEETING_USER_NAME = "meeting_user_name";
    /**
     * 会议 加入时是否关闭麦克风 key
     */
    private static final String MEETING_SETTING_USER_JOIN_MIC_STATUS = "meeting_setting_user_join_mic_status";
    /**
     * 会议 加入时是否关闭摄像头 key
     */
    private static final String MEETING_SETTING_USER_JOIN_VIDEO_STATUS = "meeting_setting_user_join_video_status";
    /**
     * 会议 是否打开锁定 key
     */
    private static final String MEETING_SETTING_LOCK_STATUS = "meeting_setting_lock_status";
    /**
     * 会议 默认发布状态 key
     */
    private static final String MEETING_SAVE_PUBLISH_STATUS = "meeting_save_publish_def_status";

    /**
     * 会议 viewPager 页码数 key
     */
    private static final String MEETING_VIEWPAGER_COUNT = "meeting_viewPager_count";
    /**
     * 会议 viewPager 当前页码数 key
     */
    private static final String MEETING_VIEWPAGER_CURRENT_COUNT = "meeting_viewPager_current_count";

    /**
     * 用户独有的密码 key
     */
    private static final String USER_MEETING_PASSWORD = "user_meeting_password";

    /**
     * Call this once before any other method; a later call replaces the context that every
     * accessor uses.
     */
    public void init(Context context) {
        this.context = context;
    }

    /**
     * The private constructor leaves the holder's INSTANCE as the only object, so all callers
     * share one stored context.
     */
    private CacheManager() {
    }

    public static CacheManager getInstance() {
        return CacheManagerHelper.INSTANCE;
    }

    /**
     * The JVM builds INSTANCE once, when this holder class is first loaded by getInstance.
     */
    public static class CacheManagerHelper {
        private final static CacheManager INSTANCE = new CacheManager();

        private CacheManagerHelper() {
        }
    }

    /**
     * Nothing is reset field by field here; the whole clearing is left to SPUtil.clear with the
     * stored context.
     */
    public void quitLogin() {
        SPUtil.clear(context);
    }

    /**
     * 是否是新用户
     *
     * @return
     */
    public boolean isNewUser() {
        // The cast unboxes the returned object, so the value stored under this key must be a
        // Boolean or the cast throws ClassCastException.
        return (boolean) SPUtil.get(context, USER_IS_NEW_USER, false);
    }

    public void cacheIsNewUser(boolean isNewUser) {
        SPUtil.put(context, USER_IS_NEW_USER, isNewUser);
    }

    public String getAuth() {
        // A missing value reads as "", not null, because "" is passed as the default.
        return (String) SPUtil.get(context, AUTH, "");
    }

    public void cacheAuth(String auth) {
        SPUtil.put(context, AUTH, auth);

    }

    public Boolean getIsLogin() {
        return (Boolean) SPUtil.get(context, IS_LOGIN, false);
    }

    public void cacheIsLogin(Boolean isLogin) {
        SPUtil.put(context, IS_LOGIN, isLogin);
    }

    public void cacheToken(String token) {
        SPUtil.put(context, IM_TOKEN, token);
    }

    public String getToken() {
        // This two-argument form takes no default and returns the String from SPUtil directly,
        // with no cast.
        return SPUtil.get(context, IM_TOKEN);
    }

    public void cacheUserId(String userId) {
        SPUtil.put(context, USER_ID, userId);
    }

    public String getUserId() {
        return SPUtil.get(context, USER_ID);
    }


    public void cachePhone(String phone) {
        SPUtil.put(context, USER_PHONE, phone);
    }

    public String getUserPhone() {
        return SPUtil.get(context, USER_PHONE);
    }


    public void cacheUserName(String name) {
        SPUtil.put(context, USER_NAME, name);
    }

    public String getUserName() {
        return SPUtil.get(context, USER_NAME);
    }

    public void cache10UserId(String _10userId) {
        // Null or empty input is stored as "", so the value written is never null.
        if (TextUtils.isEmpty(_10userId)) {
            _10userId = "";
        }
        // This key is a literal "10UserId", not one of the constants above, so each accessor for
        // it must spell it the same way.
        SPUtil.put(context, "10UserId", _10userId);
    }

    public String get10UserId() {
        return SPUtil.get(context, "10UserId");
    }

    public void cache10RoomNumber(String _10roomNumber) {
        if (TextUtils.isEmpty(_10roomNumber)) {
            _10roomNumber = "";
        }
        SPUtil.put(context, "10RoomNumber", _10roomNumber);
    }

    /**
     * It reads the "10RoomNumber" key that cache10RoomNumber writes.
     */
    public String getPreRoomNumber() {
        return SPUtil.get(context, "10RoomNumber");
    }

    public void cache10UserName(String _10userName) {
        if (TextUtils.isEmpty(_10userName)) {
            _10userName = "";
        }
        SPUtil.put(context, "10UserName", _10userName);
    }

    public String get10UserName() {
        return SPUtil.get(context, "10UserName");
    }

    public void cache10Mobile(String _10Mobile) {
        if (TextUtils.isEmpty(_10Mobile)) {
            _10Mobile = "";
        }
        SPUtil.put(context, "10Mobile", _10Mobile);
    }

    public String get10Mobile() {
        return SPUtil.get(context, "10Mobile");
    }

    public void cacheUserPortrait(String portrait) {
        SPUtil.put(context, USER_PORTRAIT, portrait);
    }

    public String getUserPortrait() {
        return SPUtil.get(context, USER_PORTRAIT);
    }

    public void cacheUserPersonalMeetingNumber(String personalMeetingNumber) {
        SPUtil.put(context, USER_MEETING_CODE, personalMeetingNumber);
    }

    public String getUserPersonalMeetingNumber() {
        return SPUtil.get(context, USER_MEETING_CODE);
    }


    public void cacheStatus(String status) {
        SPUtil.put(context, STATUS, status);
    }

    public String getStatus() {
        return (String) SPUtil.get(context, STATUS, "");
    }

    public void cacheRcmtToken(String rcmtToken) {
        SPUtil.put(context, RCMT_TOKEN, rcmtToken);
    }

    public String getRcmtToken() {
        return (String) SPUtil.get(context, RCMT_TOKEN, "");
    }


    public void cacheShareBaseUrl(String url) {
        SPUtil.put(context, SHARE_BASE_URL, url);

    }

    public String getShareBaseUrl() {
        return SPUtil.get(context, SHARE_BASE_URL);
    }

    public void cacheIsOpenDebug(boolean isOpenDebug) {
        SPUtil.put(context, IS_OPEN_DEBUG, isOpenDebug);
    }

    public boolean getIsOpenDebug() {
        return (boolean) SPUtil.get(context, IS_OPEN_DEBUG, false);
    }


    public void cacheOffLineUri(Uri offLineUri) {
        // offLineUri must not be null, since toString is called on it; the value is stored and
        // read back as a String, not a Uri.
        SPUtil.put(context, OFFLINE_URI, offLineUri.toString());
    }

    public String getOffLineUri() {
        return (String) SPUtil.get(context, OFFLINE_URI, "");
    }


    public void cacheLargeUri(Uri largeUri) {
        SPUtil.put(context, LARGE_URI, largeUri.toString());
    }

    public String getLargeUri() {
        return (String) SPUtil.get(context, LARGE_URI, "");
    }


    public void cacheDeviceId(String deviceId) {
        SPUtil.put(context, DEVICE_ID, deviceId);
    }

    public String getDeviceId() {
        return (String) SPUtil.get(context, DEVICE_ID, "");
    }

    public void cacheDeviceType(String deviceType) {
        SPUtil.put(context, DEVICE_TYPE, deviceType);
    }

    public String getDeviceType() {
        return (String) SPUtil.get(context, DEVICE_TYPE, "");
    }


    public void cacheStringSet(Set<String> set) {
        // The id set is written through SPUtil.putSet and read through getSet under the same key.
        SPUtil.putSet(context, SET_TOP_ID, set);
    }

    public Set<String> getStringSet() {
        return SPUtil.getSet(context, SET_TOP_ID);
    }


    public void cacheMeetingId(String meetingId) {
        SPUtil.put(context, MEETING_ID, meetingId);
    }

    public String getMeetingId() {
        return SPUtil.get(context, MEETING_ID);
    }

    public void cacheMeetingHostId(String id) {
        SPUtil.put(context, HOST_ID, id);
    }

    public String getMeetingHostId() {
        return SPUtil.get(context, HOST_ID);
    }

    public void cacheMeetingSpeakerId(String id) {
        SPUtil.put(context, SPEAKER_ID, id);
    }

    public String getMeetingSpeakerId() {
        return SPUtil.get(context, SPEAKER_ID);
    }

    public void cacheMeetingCallCode(String meetingId) {
        SPUtil.put(context, MEETING_CALL_CODE, meetingId);
    }

    public String getMeetingCallCode() {
        return SPUtil.get(context, MEETING_CALL_CODE);
    }

    public void cacheMeetingShareEmailTime(String time) {
        SPUtil.put(context, MEETING_SHARE_EMAIL_TIME, time);
    }

    public String getMeetingShareEmailTime() {
        return SPUtil.get(context, MEETING_SHARE_EMAIL_TIME);
    }

    public String getMeetingUserName() {
        return SPUtil.get(context, MEETING_USER_NAME);
    }


    public void cacheShareLink(String shareLink) {
        SPUtil.put(context, SHARE_LINK, shareLink);
    }

    public String getShareLink() {
        return SPUtil.get(context, SHARE_LINK);
    }


    public void cacheMeetingSessionId(String sessionId) {
        SPUtil.put(context, SESSION_ID, sessionId);
    }

    public String getMeetingSessionId() {
        return SPUtil.get(context, SESSION_ID);
    }

    public void cacheMeetingHostStreamUserId(String userId) {
        SPUtil.put(context, MEETING_HOST_STREAM_ID, userId);
    }

    public String getMeetingHostStreamUserId() {
        return SPUtil.get(context, MEETING_HOST_STREAM_ID);
    }

    public void cacheMeetingResource(String resource) {
        // A null resource is stored as "", just as clearMeetingInfo writes it.
        if (resource == null) {
            resource = "";
        }
        SPUtil.put(context, MEETING_RESOURCE_EXTRA, resource);
    }

    public String getMeetingResource() {
        return SPUtil.get(context, MEETING_RESOURCE_EXTRA);
    }

    public void cacheMeetingResolution(String resource) {
        SPUtil.put(context, MEETING_RESOLUTION, resource);
    }

    public String getMeetingResolution() {
        return SPUtil.get(context, MEETING_RESOLUTION);
    }

    //    userId
    public void cacheMeetingScreenUserId(String userId) {
        if (userId == null) {
            userId = "";
        }
        SPUtil.put(context, MEETING_SCREEN_USER, userId);
    }

    public String getMeetingScreenUserId() {
        return SPUtil.get(context, MEETING_SCREEN_USER);
    }

    public void cacheMeetingCallStatus(boolean isCall) {
        SPUtil.put(context, MEETING_IS_CALL, isCall);
    }

    public boolean getMeetingCallStatus() {
        return (boolean) SPUtil.get(context, MEETING_IS_CALL, false);
    }

    public void cacheWhiteCallStatus(boolean isCall) {
        SPUtil.put(context, WHITE_IS_CALL, isCall);
    }

    public boolean getWhiteCallStatus() {
        return (boolean) SPUtil.get(context, WHITE_IS_CALL, false);
    }


    public void cacheMeetingAudioStatus(boolean status) {
        SPUtil.put(context, MEETING_AUDIO_STATUS, status);
    }

    public boolean getMeetingAudioStatus() {
        return (boolean) SPUtil.get(context, MEETING_AUDIO_STATUS, false);
    }

    public void cacheMeetingVideoStatus(boolean status) {
        SPUtil.put(context, MEETING_VIDEO_STATUS, status);
    }

    public boolean getMeetingVideoStatus() {
        return (boolean) SPUtil.get(context, MEETING_VIDEO_STATUS, false);
    }

    public void cacheMeetingRecordStatus(boolean status) {
        SPUtil.put(context, MEETING_RECORD_STATUS, status);
    }

    public boolean getMeetingRecordStatus() {
        return (boolean) SPUtil.get(context, MEETING_RECORD_STATUS, false);
    }

    public void cacheMeetingStartTime(Long time) {
        SPUtil.put(context, MEETING_START_TIME, time);
    }

    public Long getMeetingStartTime() {
        // Long.parseLong("0") makes the default a value of 0, so the (Long) cast works when
        // nothing is stored; a stored Integer would fail this cast.
        return (Long) SPUtil.get(context, MEETING_START_TIME, Long.parseLong("0"));
    }

    public void cacheMeetingEndTime(Long time) {
        SPUtil.put(context, MEETING_END_TIME, time);
    }

    public Long getMeetingEndTime() {
        return (Long) SPUtil.get(context, MEETING_END_TIME, Long.parseLong("0"));
    }

    public void cacheMeetingJoinIsCloseMic(boolean status) {
        SPUtil.put(context, MEETING_SETTING_USER_JOIN_MIC_STATUS, status);
    }

    public boolean getMeetingJoinIsCloseMic() {
        return (boolean) SPUtil.get(context, MEETING_SETTING_USER_JOIN_MIC_STATUS, false);
    }

    public void cacheMeetingJoinIsCloseCamera(boolean status) {
        SPUtil.put(context, MEETING_SETTING_USER_JOIN_VIDEO_STATUS, status);
    }

    public boolean getMeetingJoinIsCloseCamera() {
        return (boolean) SPUtil.get(context, MEETING_SETTING_USER_JOIN_VIDEO_STATUS, false);
    }


    public void cacheMeetingStatusIsLock(boolean status) {
        SPUtil.put(context, MEETING_SETTING_LOCK_STATUS, status);
    }

    public boolean getMeetingLockStatus() {
        return (boolean) SPUtil.get(context, MEETING_SETTING_LOCK_STATUS, false);
    }


    public void cacheMeetingPublishDefStatus(boolean status) {
        SPUtil.put(context, MEETING_SAVE_PUBLISH_STATUS, status);
    }

    public boolean getMeetingPublishDefStatus() {
        return (boolean) SPUtil.get(context, MEETING_SAVE_PUBLISH_STATUS, false);
    }

    public void cacheMeetingViewPagerCount(Long size) {
        SPUtil.put(context, MEETING_VIEWPAGER_COUNT, size);
    }

    public Long getMeetingViewPagerCount() {
        // It is stored and read as a Long with a default of 0, unlike the current page, which uses
        // int.
        return (Long) SPUtil.get(context, MEETING_VIEWPAGER_COUNT, Long.parseLong("0"));
    }

    public void cacheMeetingViewPagerCurrentCount(int count) {
        SPUtil.put(context, MEETING_VIEWPAGER_CURRENT_COUNT, count);
    }

    public int getMeetingViewPagerCurrentCount() {
        // The int default 0 boxes to an Integer, matching the int written by
        // cacheMeetingViewPagerCurrentCount, and the cast unboxes it.
        return (int) SPUtil.get(context, MEETING_VIEWPAGER_CURRENT_COUNT, 0);
    }


    public void cacheUserMeetingPwdStatus(boolean status) {
        SPUtil.put(context, EXCLUSIVE_ENABLED_PWD, status);
    }

    public boolean getUserMeetingPwdStatus() {
        return (boolean) SPUtil.get(context, EXCLUSIVE_ENABLED_PWD, false);
    }


    public void cacheUserMeetingExclusivePwd(String pwd) {
        // Null becomes "", so the stored password is never null.
        SPUtil.put(context, EXCLUSIVE_PWD, (pwd == null) ? "" : pwd);
    }

    public String getUserMeetingExclusivePwd() {
        return SPUtil.get(context, EXCLUSIVE_PWD);
    }

    public boolean isHost(String chairUserId) {
        // The stored host id is the receiver of equals, so it must not be null; a null chairUserId
        // just gives false, and after clearMeetingInfo the host id is "", so only "" matches.
        return getMeetingHostId().equals(chairUserId);
    }

    //    清除会议信息
    public void clearMeetingInfo() {
        cacheMeetingId("");
        cacheMeetingHostId("");
        cacheMeetingUserName("");
        cacheMeetingSpeakerId("");
        cacheMeetingCallCode("");
        cacheShareLink("");
        cacheMeetingSessionId("");
        cacheMeetingHostStreamUserId("");
        cacheMeetingResource("");
        cacheMeetingResolution("");
        cacheMeetingScreenUserId("");
        cacheMeetingCallStatus(false);
        cacheMeetingAudioStatus(false);
        cacheMeetingVideoStatus(false);
        cacheMeetingJoinIsCloseMic(false);
        cacheMeetingJoinIsCloseCamera(false);
        cacheMeetingStatusIsLock(false);
        cacheMeetingPublishDefStatus(false);
        cacheWhiteCallStatus(false);
        cacheMeetingRecordStatus(false);
        cacheMeetingViewPagerCurrentCount(0);
    }

    //    清除会议呼叫信息
    public void clearMeetingPart() {
        // Only the meeting call flag is reset; every other meeting value keeps its stored state.
        cacheMeetingCallStatus(false);
    }

    public void cacheMeetingUserName(String phone) {
        // A null name is stored as "", so clearMeetingInfo and callers store the same kind of
        // blank value.
        SPUtil.put(context, MEETING_USER_NAME, phone == null ? "" : phone);
    }

}
