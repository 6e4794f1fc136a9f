package cn.rongcloud.sealmeeting.ui.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Builds the dialog a dialog factory shows.
 */
public interface SealMeetingDialogFactory {
    Dialog buildDialog(Context context);
}
