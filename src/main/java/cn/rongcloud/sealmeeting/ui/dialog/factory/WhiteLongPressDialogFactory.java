/*
 * Builds a bottom-style dialog whose content is an inflated layout with one clickable item, sized
 * to the full screen width and centered. Tapping that item passes the item's displayed text to an
 * optional callback and then cancels the dialog. buildDialog must run before any click, because
 * onClick cancels the dialog that buildDialog stored.
 */
package cn.rongcloud.sealmeeting.ui.dialog.factory;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.rongcloud.common.util.ToastUtil;
import cn.rongcloud.sealmeeting.R;

public class WhiteLongPressDialogFactory extends BottomDialogFactory implements View.OnClickListener {
    private Dialog moreDialog;
    private CallClickItem callClickItem;
    @Override
    public Dialog buildDialog(Context context) {
        moreDialog = super.buildDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.rc_dialog_white_long, null);

        view.findViewById(R.id.long_save_img).setOnClickListener(this);

        moreDialog.setContentView(view);
        Window window = moreDialog.getWindow();

        // Width is set to the screen width in pixels; with x and y at zero and center gravity, the
        // window sits in the middle of the screen.
        WindowManager.LayoutParams lp = moreDialog.getWindow().getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        lp.width = context.getResources().getDisplayMetrics().widthPixels; // 宽度
        view.measure(0, 0);
        // 设置生效
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);

        return moreDialog;
    }

    public void onClick(View view) {
        if (view.getId() == R.id.long_save_img) {
            try {
                // The clicked view is cast to TextView, so its label becomes the key handed to the
                // callback; a failing cast or a failing callback is caught below and shown as an
                // error toast.
                String clickName = ((TextView) view).getText().toString();
                if (null != callClickItem) {
                    callClickItem.clickItem(clickName);
                }
                moreDialog.cancel();
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showToast(R.string.error);
            }
        }
    }

    public void setCallClickItem(CallClickItem callClickItem) {
        this.callClickItem = callClickItem;
    }

    public interface CallClickItem {
        void clickItem(String resultKey);
    }

}
