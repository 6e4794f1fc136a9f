/*
 * Creates a default notification channel on Android 8.0 (API 26) and later. initDefaultChannel
 * hands the work to ThreadUtil.execute. The task asks ChannelState whether the channel was already
 * made and takes the channel name from a string resource, with an English fallback. It then
 * creates the channel through createNotificationChannel and records the outcome back in
 * ChannelState.
 */
package app.notification;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.heytap.mcssdk.R;

import pushsupport.ChannelState;
import pushsupport.ThreadUtil;

/**
 * 消息默认通道消息提供辅助工具
 */

public class NotificationChannelHelper {

    public static boolean createChannel(NotificationChannelHelper helper, Context context, String channelId, String channelName, int importance) {
        return helper.createNotificationChannel(context, channelId, channelName, importance);
    }

    public void initDefaultChannel(final Context context) {
        // NotificationChannel exists only from API 26, so on older releases there is nothing to
        // create.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }

        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // skip when the default channel was already created
                if (ChannelState.isDefaultChannelCreated(context)) {
                    return;
                }

                boolean createChannel;
                String channelDescription = context.getString(R.string.system_default_channel);
                // The fallback keeps the name non-empty when the resource resolves to empty text.
                // This value is used as the channel's name, not its description.
                if (TextUtils.isEmpty(channelDescription)) {
                    channelDescription = "System Default Channel";
                }

                createChannel = createChannel(NotificationChannelHelper.this, context, "Heytap PUSH", channelDescription, NotificationManager.IMPORTANCE_DEFAULT);
                // Stores the boolean outcome, so a false from createNotificationChannel is
                // recorded as not created.
                ChannelState.setDefaultChannelCreated(context, createChannel);
            }
        });
    }

    @TargetApi(Build.VERSION_CODES.O)
    public final boolean createNotificationChannel(Context context, String channelId, String channelName, int importance) {
        // Returns false instead of throwing when there is no context or notification service.
        // initDefaultChannel then stores that false.
        if (context == null) {
            return false;
        }

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return false;
        }

        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        manager.createNotificationChannel(channel);
        return true;
    }
}
