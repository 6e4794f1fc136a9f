package cn.rongcloud.sealmeeting.common.listener;

/**
 * Result of an image upload to the RCX file server: the uploaded file's url, or the error.
 */
public interface OnRcxUploadImgListener {
    void onError(String message);

    void onSuccess(String url);
}
