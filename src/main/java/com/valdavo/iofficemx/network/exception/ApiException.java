/*
 * Wraps a failed network call with a numeric code, an error message and a detail message, and
 * keeps the original throwable as the cause.
 */
package com.valdavo.iofficemx.network.exception;

/**
 * api 异常
 */

public class ApiException extends Exception{
    private int mCode;

    private String mMessage;

    private String mDetailMessage;

    public ApiException(Throwable throwable, int code,String errorMessage){
        this(throwable,code,errorMessage,"");
    }

    public ApiException(Throwable throwable, int code,String errorMessage,String detailMessage){
        // Only the cause reaches Exception, so getMessage() describes the throwable, not
        // errorMessage. Read the caller's text through getErrorMessage().
        super(throwable);
        mCode = code;
        mMessage = errorMessage;
        mDetailMessage = detailMessage;
    }

    public int getCode(){
        return mCode;
    }

    public String getDetailMessage(){
        return mDetailMessage;
    }

    public String getErrorMessage(){
        return mMessage;
    }
}
