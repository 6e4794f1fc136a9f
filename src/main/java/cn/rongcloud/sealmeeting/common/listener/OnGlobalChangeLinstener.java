package cn.rongcloud.sealmeeting.common.listener;

/**
 * Soft keyboard shown / hidden, as seen from the root view's layout changes.
 */
public interface OnGlobalChangeLinstener {
    void onShow();

    void onBackUp();
}
