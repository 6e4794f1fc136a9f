/*
 * Builds a full-width bottom sheet with kick-member and cancel entries, and forwards either tap's
 * displayed text to a callback. The callback field and setter use
 * MeetingClickMoreDialogFactory.CallClickMoreItem, so callers pass that type. The dialog is
 * returned unshown, and this class never dismisses it, not even on cancel.
 */
package cn.rongcloud.sealmeeting.ui.dialog.factory;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.rongcloud.sealmeeting.R;

public class MemberClickMoreDialogFactory extends BottomDialogFactory implements View.OnClickListener {

    private MeetingClickMoreDialogFactory.CallClickMoreItem callClickMoreItem;

    @Override
    public Dialog buildDialog(Context context) {
        Dialog bottomDialog = super.buildDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.rc_dialog_member_more, null);
        /*初始化控件*/
        TextView kickTextView = view.findViewById(R.id.more_alert_kick_member);
        kickTextView.setOnClickListener(this);

        TextView cancelTextView = view.findViewById(R.id.member_more_alert_cancel);
        cancelTextView.setOnClickListener(this);
        bottomDialog.setContentView(view);
        Window dialogWindow = bottomDialog.getWindow();
        WindowManager.LayoutParams layoutParams =
                bottomDialog.getWindow().getAttributes();

        layoutParams.x = 0;
        layoutParams.y = 0;
        // Full display width. Together with the zero offsets and the base bottom gravity, this
        // makes an edge-to-edge sheet.
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;

        view.measure(0, 0);
        dialogWindow.setAttributes(layoutParams);

        return bottomDialog;
    }


    @Override
    public void onClick(View v) {

        // true only for the kick and cancel entries.
        boolean noClick = v.getId() == R.id.more_alert_kick_member ||
                v.getId() == R.id.member_more_alert_cancel;

        if (noClick) {
            try {
                // As in MeetingClickMoreDialogFactory, the label text is the message. A failed
                // cast or lookup sends "Error !" instead.
                String title = ((TextView) v).getText().toString();
                if (callClickMoreItem != null) {
                    callClickMoreItem.callItem(title);
                }
            } catch (Exception e) {
                if (callClickMoreItem != null) {
                    callClickMoreItem.callItem("Error !");
                }
            }
        }
    }



    public void setCallClickMoreItem(MeetingClickMoreDialogFactory.CallClickMoreItem callClickMoreItem) {
        this.callClickMoreItem = callClickMoreItem;
    }

    public interface CallClickMoreItem {
        void callItem(String title);

    }
}
