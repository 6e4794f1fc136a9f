/*
 * Builds a full-width bottom sheet that lists the entries of the share_alert_list string array
 * through ButtonBaseDialogAdapter. No click handling is attached here, so the caller must wire any
 * reaction to list taps on the returned, unshown dialog.
 */
package cn.rongcloud.sealmeeting.ui.dialog.factory;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.ui.adapter.ButtonBaseDialogAdapter;

public class ShareDialogFactory extends BottomDialogFactory {

    @Override
    public Dialog buildDialog(Context context) {
        Dialog bottomDialog = super.buildDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.rc_dialog_share, null);
        /*初始化显示项*/
        ListView listView = view.findViewById(R.id.share_alert_list);
        // Row order follows the array order in resources. An empty array yields an empty list.
        String[] content = context.getResources().getStringArray(R.array.share_alert_list);
        listView.setAdapter(new ButtonBaseDialogAdapter(context, R.layout.rc_dialog_share_list_item, content));
        bottomDialog.setContentView(view);
        Window dialogWindow = bottomDialog.getWindow();
        WindowManager.LayoutParams layoutParams =
                bottomDialog.getWindow().getAttributes();

        layoutParams.x = 0;
        layoutParams.y = 0;
        // Full display width, so the list spans the screen at the bottom edge.
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;

        view.measure(0, 0);
        dialogWindow.setAttributes(layoutParams);
        return bottomDialog;
    }
}
