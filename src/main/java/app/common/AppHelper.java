/*
 * App-wide static helpers: notifications, launcher badge reset, a progress dialog and screen
 * switches. Both notification methods go through createChannel, which returns the
 * NotificationManager and, on Android O and later, registers the channel before notify is called,
 * since posts to an unregistered channel are not shown there. showProgressNotification also
 * returns the built Notification to the caller. Navigation to gesture login goes through ARouter
 * by path.
 */
package app.common;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Small app-wide helpers: notifications, launcher badges, progress dialog and screen switches.
 */
public final class AppHelper {

    private AppHelper() {
    }

    public static void showNotification(Context context, int id, int smallIcon, int largeIcon, String title,
                                        String content, PendingIntent intent, String channelId, String channelName) {
        // The channel has to exist before the notify below on Android O and later.
        NotificationManager manager = createChannel(context, channelId, channelName);
        // setAutoCancel makes a tap on the notification dismiss it as it fires the intent.
        Notification notification = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(smallIcon)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(intent)
                .setAutoCancel(true)
                .build();
        manager.notify(id, notification);
    }

    public static Notification showProgressNotification(Context context, int id, int icon, String title, String content,
                                                        int progress, PendingIntent intent, String channelId, String channelName) {
        NotificationManager manager = createChannel(context, channelId, channelName);
        // setOnlyAlertOnce lets repeated posts under one id update the bar without alerting again;
        // progress is out of 100, so 45 fills the bar to 45 percent.
        Notification notification = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(intent)
                .setOnlyAlertOnce(true)
                .setProgress(100, progress, false)
                .build();
        // Notifying again with the same id replaces the shown notification instead of adding one.
        manager.notify(id, notification);
        return notification;
    }

    private static NotificationManager createChannel(Context context, String channelId, String channelName) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Recreating an existing channel id changes at most its name; low importance means the
            // channel makes no sound.
            manager.createNotificationChannel(new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW));
        }
        return manager;
    }

    /** Opens gesture login over the current screen. */
    public static void redirectToGestureLogin(Activity activity) {
        // CLEAR_TOP closes any screens above an existing gesture-login screen in the task and
        // brings it forward.
        ARouter.getInstance().build("/gesture/login")
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .navigation(activity);
    }

    /** Clears the launcher badge through the Huawei launcher's badge provider. */
    public static void setHuaweiBadgeZero(Context context) {
        ResourceHelper.setBadge(context, ResourceHelper.HUAWEI_BADGE, 0);
    }

    /** Clears the launcher badge through the Honor launcher's badge provider. */
    public static void setHonorBadgeZero(Context context) {
        ResourceHelper.setBadge(context, ResourceHelper.HONOR_BADGE, 0);
    }

    /**
     * The dialog is only built; the caller shows and dismisses it.
     */
    public static ProgressDialog createProgressDialog(Context context, String message, boolean cancelable) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        return dialog;
    }

    /** Sends the app to the background as the home button does. */
    public static void goToHomeScreen(Activity activity) {
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        // FLAG_ACTIVITY_NEW_TASK is set because the home screen runs outside this app's task.
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(home);
    }
}
