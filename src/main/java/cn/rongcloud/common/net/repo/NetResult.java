package cn.rongcloud.common.net.repo;

/**
 * Body of every meeting server answer: code (10000 on success), message and data.
 */
public class NetResult<T> {
    public static final int SUCCESS = 10000;

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
