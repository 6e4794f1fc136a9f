/*
 * Base factory that creates an unshown Dialog in the BottomDialog style, with its window anchored
 * to the bottom edge. Subclasses call it, then add content and width.
 */
package cn.rongcloud.sealmeeting.ui.dialog.factory;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;

import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.ui.dialog.SealMeetingDialogFactory;

public class BottomDialogFactory implements SealMeetingDialogFactory {

    @Override
    public Dialog buildDialog(Context context) {
        Dialog bottomDialog = new Dialog(context, R.style.BottomDialog);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        return bottomDialog;
    }

}
