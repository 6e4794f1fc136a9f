/*
 * Shared library constants: the success code 10000, a limit of nine displayed streams, a path
 * separator, and the strings open, close, camera and mic.
 */
package cn.rongcloud.sealmeetinglib.common;

/**
 * 会议库公用常量
 *
 * @ProjectName: SealMeeting
 */
public class SealMeetingConstant {
    /**
     * 接口返回成功code
     */
    public static final int SUCCESS = 10000;


    //最多显示的流数
    public static final int LIMIT_TOP_NUMBER = 9;


    public static final String FILE_SEPARATE = "/";
    public static final String OPEN = "open";
    public static final String CLOSE = "close";
    public static final String CAMERA = "camera";
    public static final String MIC = "mic";

}
