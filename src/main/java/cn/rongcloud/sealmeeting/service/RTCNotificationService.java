/*
 * Shows an ongoing, low-importance notification each time the service is started, and removes it
 * when the service is destroyed. A tap on the notification reopens CallMeetingActivity. On Android
 * O and later a notification channel is created first, because notifications there must name one.
 */
package cn.rongcloud.sealmeeting.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.ui.activity.call.CallMeetingActivity;

/**
 * Keeps a notification up while a meeting goes on with the app in the background; a tap brings
 * the call screen back.
 */
public class RTCNotificationService extends Service {
    /**
     * Channel id used on Android O and later. Creating a channel with an id that already exists
     * does not make a second channel.
     */
    private static final String CHANNEL_ID = "rc_meeting";
    /**
     * Both notify and cancel use this id. A repeated start therefore replaces the same
     * notification, and onDestroy can remove it.
     */
    private static final int NOTIFICATION_ID = 1001;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Notification.Builder builder;
        // Channels exist only from Android O on. Older versions use the builder without a channel
        // id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.rc_meeting_ongoing), NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        // SINGLE_TOP delivers the tap to the call screen if it is already on top, instead of
        // stacking a second copy.
        Intent callIntent = new Intent(this, CallMeetingActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // setOngoing keeps the user from swiping the notification away. It lasts until onDestroy
        // cancels it.
        builder.setSmallIcon(android.R.drawable.ic_menu_call)
                .setContentTitle(getString(R.string.rc_meeting_ongoing))
                .setOngoing(true)
                .setContentIntent(PendingIntent.getActivity(this, 0, callIntent, PendingIntent.FLAG_IMMUTABLE));
        manager.notify(NOTIFICATION_ID, builder.build());
        // If the process is killed, the system does not recreate the service, so no notification
        // reappears by itself.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported. The service is only started and stopped.
        return null;
    }
}
