package cn.rongcloud.sealmeeting.upload;

/**
 * Upload progress in percent.
 */
public interface ProgressCallback {
    void onProgress(int percent);
}
