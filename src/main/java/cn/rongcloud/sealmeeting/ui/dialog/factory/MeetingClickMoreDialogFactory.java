/*
 * Builds the in-meeting "more" bottom sheet and forwards taps on its entries to a
 * CallClickMoreItem callback as the tapped entry's displayed text. Which share entries appear is
 * decided once, at build time, from CacheManager: whether a meeting resource is being shared and
 * whether the current user is host or speaker. The screen-share entry, its divider view and the
 * number-info entry are hidden in every case. Cancel is forwarded like the other entries. The
 * dialog is a local variable, so the class never dismisses it and the callback must.
 */
package cn.rongcloud.sealmeeting.ui.dialog.factory;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.rongcloud.common.manager.CacheManager;
import cn.rongcloud.sealmeeting.R;

import com.google.gson.Gson;

public class MeetingClickMoreDialogFactory extends BottomDialogFactory implements View.OnClickListener {

    private CallClickMoreItem callClickMoreItem;
    private Gson gson;

    @Override
    public Dialog buildDialog(Context context) {
        Dialog moreDialog = super.buildDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.rc_dialog_meeting_more, null);
        /*初始化控件*/
        LinearLayout beginShareResource = view.findViewById(R.id.more_alert_share_lin);
        TextView beginShareScreen = view.findViewById(R.id.more_alert_share_screen);
        View viewShareScreen = view.findViewById(R.id.more_alert_share_screen_view);
        beginShareScreen.setOnClickListener(this);


        TextView closeShareResource = view.findViewById(R.id.more_alert_close_share);
        closeShareResource.setOnClickListener(this);

        TextView inviteMember = view.findViewById(R.id.more_alert_invite);
        inviteMember.setOnClickListener(this);

        TextView shareWhite = view.findViewById(R.id.more_alert_share_white);
        // Any non-empty resource value counts as an active share. The resource and id getters must
        // return non-null, or isEmpty or equals throws here.
        boolean hasMeetingResource = !CacheManager.getInstance().getMeetingResource().isEmpty();
        boolean isHost = CacheManager.getInstance().getUserId().equals(CacheManager.getInstance().getMeetingHostId());

        if (hasMeetingResource) {
            // 有正在共享的东西
            boolean isSpeaker = CacheManager.getInstance().getMeetingSpeakerId().equals(CacheManager.getInstance().getUserId());
            if (isHost || isSpeaker) {
                // 是主持人,或是演讲者
                shareWhite.setText(R.string.call_more_close_resource);
                beginShareResource.setVisibility(View.GONE);
                closeShareResource.setVisibility(View.VISIBLE);
            } else {
                // 非主持人,非演讲者
                beginShareResource.setVisibility(View.VISIBLE);
                closeShareResource.setVisibility(View.GONE);
            }

        } else {
            // 没有正在共享的内容
            beginShareResource.setVisibility(View.VISIBLE);
            closeShareResource.setVisibility(View.GONE);
        }
        // 隐藏共享屏幕功能
        beginShareScreen.setVisibility(View.GONE);
        viewShareScreen.setVisibility(View.GONE);
        shareWhite.setOnClickListener(this);

        TextView setting = view.findViewById(R.id.more_alert_setting);
        setting.setOnClickListener(this);

        TextView checkMember = view.findViewById(R.id.more_alert_member);
        checkMember.setOnClickListener(this);


        TextView checkInfo = view.findViewById(R.id.more_alert_number_info);
        // Hidden yet still wired. The listener has no effect while the entry stays GONE.
        checkInfo.setVisibility(View.GONE);
        checkInfo.setOnClickListener(this);

        TextView cancel = view.findViewById(R.id.more_alert_cancel);
        cancel.setOnClickListener(this);
        moreDialog.setContentView(view);
        Window dialogWindow = moreDialog.getWindow();
        WindowManager.LayoutParams layoutParams =
                moreDialog.getWindow().getAttributes();

        layoutParams.x = 0;
        layoutParams.y = 0;
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;

        view.measure(0, 0);
        dialogWindow.setAttributes(layoutParams);

        return moreDialog;
    }

    @Override
    public void onClick(View v) {
        // true exactly when v is one of the eight listed entries. Any other view id is ignored.
        boolean noClick = v.getId() == R.id.more_alert_member ||
                v.getId() == R.id.more_alert_invite ||
                v.getId() == R.id.more_alert_number_info ||
                v.getId() == R.id.more_alert_share_white ||
                v.getId() == R.id.more_alert_setting ||
                v.getId() == R.id.more_alert_cancel ||
                v.getId() == R.id.more_alert_share_screen ||
                v.getId() == R.id.more_alert_close_share;


        if (noClick) {
            try {
                // The caller matches items by their displayed, localized text rather than by id.
                String title = ((TextView) v).getText().toString();
                if (callClickMoreItem != null) {
                    callClickMoreItem.callItem(title);
                }
            } catch (Exception e) {
                // A failure here, such as a view that is not a TextView, reaches the callback as
                // the literal "Error !" rather than as a toast.
                if (callClickMoreItem != null) {
                    callClickMoreItem.callItem("Error !");
                }
            }
        }
    }

    public void setCallClickMoreItem(CallClickMoreItem callClickMoreItem) {
        this.callClickMoreItem = callClickMoreItem;
    }

    public interface CallClickMoreItem {
        void callItem(String title);

    }

}
