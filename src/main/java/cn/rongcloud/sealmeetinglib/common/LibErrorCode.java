/*
 * Maps server result codes to fixed messages: codes starting 1000 are general outcomes and codes
 * starting 2000 concern meetings. SUCCESS uses 10000, the same value as
 * SealMeetingConstant.SUCCESS.
 */
package cn.rongcloud.sealmeetinglib.common;

/**
 * @ProjectName: SealMeeting
 */
public enum LibErrorCode {
    //通用
    SUCCESS(10000, "操作成功"),
    SYSTEM_ERROR(10001, "系统内部错误"),
    REQUEST_PARAM_INVALID(10002, "请求参数缺失或无效"),
    AUTH_INVALID(10003, "认证信息无效或已过期"),
    NO_PERMISSION(10004, "无权限操作"),

    //会议相关
    MEETING_EXIST(20000, "会议已存在"),
    MEETING_NOT_EXIST(20001, "会议不存在"),
    USER_NOT_SPEAKER(20002, "该用户不是主讲"),
    USER_IS_SPEAKER(20003, "该用户已是主讲");

    private int code;
    private String msg;

    LibErrorCode(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

}
