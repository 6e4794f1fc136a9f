package cn.rongcloud.sealmeeting.common.listener;

/**
 * Answers of a two-button alert dialog.
 */
public interface OnDialogClickListener {
    void onPositive();

    void onNegative();
}
