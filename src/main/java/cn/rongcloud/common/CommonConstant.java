/*
 * Shared timeout values, all set to 10, for write, read and connect.
 */
package cn.rongcloud.common;

public class CommonConstant {

    public static final int WRITE_TIME_OUT = 10;
    public static final int READ_TIME_OUT = 10;
    public static final int CONNECT_TIME_OUT = 10;
}
