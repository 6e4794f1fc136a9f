/*
 * Builds the host's quit sheet with end, leave and cancel options, stretched to the full screen
 * width. The end and leave options pass their own displayed text to the CallQuitRoomEvent
 * callback, so the caller tells them apart by label. Cancel closes the sheet. buildDialog must run
 * before any click because onClick reads moreDialog, and the dialog is returned unshown.
 */
package cn.rongcloud.sealmeeting.ui.dialog.factory;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.rongcloud.common.util.ToastUtil;
import cn.rongcloud.sealmeeting.R;

public class HostQuitRoomDialogFactory extends BottomDialogFactory implements View.OnClickListener {

    /**
     * Holds only the most recently built dialog. If the same factory builds twice, cancel acts on
     * the newer one.
     */
    private Dialog moreDialog;
    private CallQuitRoomEvent callQuitRoomEvent;

    @Override
    public Dialog buildDialog(Context context) {
        moreDialog = super.buildDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.rc_dialog_host_quit, null);
        /*初始化控件*/
        TextView host_end = view.findViewById(R.id.host_end);
        TextView host_leave = view.findViewById(R.id.host_leave);
        TextView host_cancel = view.findViewById(R.id.host_cancel);
        /*绑定事件*/
        host_end.setOnClickListener(this);
        host_leave.setOnClickListener(this);
        host_cancel.setOnClickListener(this);

        moreDialog.setContentView(view);
        Window dialogWindow = moreDialog.getWindow();
        WindowManager.LayoutParams layoutParams =
                moreDialog.getWindow().getAttributes();

        layoutParams.x = 0;
        layoutParams.y = 0;
        // Width is the display width in pixels. Together with x and y at 0 and the bottom gravity
        // from the base factory, this makes an edge-to-edge bottom sheet.
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;

        view.measure(0, 0);
        dialogWindow.setAttributes(layoutParams);

        return moreDialog;
    }


    @Override
    public void onClick(View v) {

        // End and leave do not close the sheet here. Closing it after those choices is left to the
        // callback.
        if (v.getId() == R.id.host_end || v.getId() == R.id.host_leave) {

            try {
                // The cast assumes the clicked view is a TextView. Any exception in this block
                // only logs and shows the error toast.
                String title = ((TextView) v).getText().toString();
                if (callQuitRoomEvent != null) {
                    callQuitRoomEvent.callQuit(title);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showToast(R.string.error);
            }

        } else if (v.getId() == R.id.host_cancel) {
            if (moreDialog.isShowing()) {
                moreDialog.cancel();
            }
        }
    }


    public void setCallQuitRoomEvent(CallQuitRoomEvent callQuitRoomEvent) {
        this.callQuitRoomEvent = callQuitRoomEvent;
    }

    public interface CallQuitRoomEvent {
        void callQuit(String title);

    }

}
