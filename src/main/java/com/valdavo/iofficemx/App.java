/*
 * The application stores itself as a static singleton, then at startup sets up SDKs, routing,
 * device checks, the notification channel and data binding in one fixed order. It also offers two
 * sets of activity lifecycle callbacks. One lays a text watermark over each started activity. The
 * other counts started activities to detect a return to the foreground, where it may send the user
 * to gesture login, clears launcher badges on some devices, and shows a toast once the app has
 * gone to the background. The startedCount and inForeground fields carry that state from start
 * callbacks to stop callbacks.
 */
package com.valdavo.iofficemx;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.DataBindingUtil;

import app.di.BaseApplication;
import app.common.AppHelper;
import app.common.SafeGuard;
import app.marker.RuntimeMarker;
import app.prefs.SettingsStore;
import setting.SettingRepository;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valdavo.iofficemx.routeservice.RouteTable;
import sdk.SdkInitializer;
import security.BackgroundStateChecker;
import security.DeviceSafety;
import app.db.SettingStore;
import app.util.AppPreferences;
import app.util.AvatarUtils;
import app.util.DateTimeHelper;
import app.util.StringUtils;
import app.watermark.WatermarkDrawable;

import com.valdavo.iofficemx.module.db.model.LoginType;
import com.valdavo.iofficemx.network.model.privilege.Employee;
import com.valdavo.iofficemx.utils.databinding.AppDataBindingComponent;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import rx_activity_result2.RxActivityResult;

public class App extends BaseApplication {
    public static App instance;

    /**
     * Number of activities that have started and not yet stopped, changed only by the callbacks
     * from registerLifecycleCallbacks.
     */
    public int startedCount = 0;
    /**
     * True from the first start after a background period until a stop leaves no started activity
     * while the process is not in the foreground.
     */
    public boolean inForeground = false;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before init() runs, so any code called during init that reads getInstance() gets
        // this object.
        instance = this;
        init();
    }

    public void init() {
        AvatarUtils.init(this, "distribute");
        SdkInitializer.init(this);
        initBaseSdk();
        // Runs after routing setup; if it throws, every later step of init is skipped and the
        // exception propagates out of onCreate.
        checkDeviceSafety();
        SafeGuard.startGuard(this);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        createPushChannel(this);

        DataBindingUtil.setDefaultComponent(new AppDataBindingComponent());

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();

        RxActivityResult.register(this);
    }

    public final void initBaseSdk() {
        ARouter.init(this);
        ARouter.getInstance().addRouteGroup(new RouteTable());
    }

    /**
     * Throws SecurityException and stops startup when the checker reports a rooted device or an
     * attached debugger; root is tested first, so a device with both gets the root message.
     */
    public final void checkDeviceSafety() {
        DeviceSafety.Checker safety = DeviceSafety.checker;

        if (safety.isRooted()) {
            throw new SecurityException("系统有Root风险");
        }

        if (safety.isDebugged()) {
            throw new SecurityException("系统处于被调试状态");
        }
    }

    /**
     * 创建通知渠道
     */
    public final void createPushChannel(Context context) {
        // Notification channels exist only from API 26, so older versions skip channel creation
        // entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                String id = "PushMessage";
                String name = "推送通知";
                NotificationChannel channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
                // Creating a channel with an id that already exists adds no second channel, so
                // repeating this at every launch leaves one channel.
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    public void registerWaterMarkLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                // Activities annotated with RuntimeMarker get no watermark.
                if (activity.getClass().getAnnotation(RuntimeMarker.class) != null) {
                    return;
                }
                ViewGroup container = activity.findViewById(android.R.id.content);
                // findViewWithTag compares with equals, and the frame below is tagged with the
                // same id value, so a later start of the same activity finds it and adds no second
                // layer.
                View wrapper = container.findViewWithTag(R.id.widget_water_mark);
                if (wrapper == null) {
                    AppPreferences p = AppPreferences.getInstance(activity);
                    String watermark = p.getWaterMark();
                    // An empty watermark setting adds nothing, and the check runs again on the
                    // next start.
                    if (watermark.length() > 0) {
                        // "$date" becomes today's date as yyyy-MM-dd. The text is then split on
                        // the literal "$newLine", whose $ is escaped for the regex, so
                        // "A$newLineB" gives the two lines "A" and "B".
                        watermark = watermark.replace("$date", DateTimeHelper.format(new Date(), "yyyy-MM-dd"));
                        // A value of -1 in both dimensions is MATCH_PARENT, so the frame covers
                        // the whole content area; because it is added last, it draws above the
                        // activity's own views.
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -1);
                        LinearLayout frame = new LinearLayout(activity);
                        frame.setTag(R.id.widget_water_mark);
                        frame.setLayoutParams(lp);
                        List<String> texts = Arrays.asList(watermark.split("\\$newLine"));
                        Drawable drawable = new WatermarkDrawable(activity, texts, -30, 13);
                        frame.setBackground(drawable);
                        container.addView(frame);
                    }
                }
            }

            @Override
            public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {

            }


            @Override
            public void onActivityResumed(@NonNull Activity activity) {

            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {

            }
        });
    }

    public void registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                // The count rises on every start, but only the first start after the flag was
                // cleared runs the gesture-lock check below.
                startedCount++;
                if (!inForeground) {
                    inForeground = true;
                    SettingRepository store = new SettingStore(activity);
                    Employee e = new SettingsStore(activity).getApprover();
                    // The redirect needs four things: a stored approver with a positive id and a
                    // non-empty user name, gesture login chosen for that user, and a non-zero
                    // gesture interval. If any of them is missing, the user stays on the current
                    // screen.
                    if (e.getId() > 0 && !StringUtils.isEmpty(e.getUserName())) {
                        LoginType loginType = store.getLoginType(e.getUserName());
                        int gesture = store.getGestureLockInterval(e.getUserName());
                        if (loginType == LoginType.LoginTypeGesture && gesture != 0) {
                            AppHelper.redirectToGestureLogin(activity);
                        }
                    }
                }
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                // On devices whose manufacturer matches either name, ignoring case, every resumed
                // activity resets the launcher badge through both helpers.
                String manufacturer = Build.MANUFACTURER;
                if (manufacturer.equalsIgnoreCase("huawei") || manufacturer.equalsIgnoreCase("honor")) {
                    AppHelper.setHuaweiBadgeZero(activity);
                    AppHelper.setHonorBadgeZero(activity);
                }
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                startedCount--;
                // A count of zero alone is not enough. The flag clears only if ActivityManager
                // also reports no foreground process for this package; otherwise the next start
                // does not run the gesture check.
                if (startedCount == 0 && isAppBackground()) {
                    inForeground = false;
                }

                // The background checks run on a new thread for every stop, and only the toast
                // itself goes back to the main thread.
                new Thread(() -> showBackgroundToast()).start();
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {

            }

            private void showBackgroundToast() {
                boolean isScreenLocked = BackgroundStateChecker.isKeyguardLocked(getApplicationContext());
                boolean isTaskInForeground = BackgroundStateChecker.isTaskInForeground(getApplicationContext());
                boolean isProcessInForeground = BackgroundStateChecker.isProcessInForeground(getApplicationContext());
                // The toast needs an unlocked screen with neither the task nor the process in the
                // foreground, so a stop caused by locking the screen shows nothing.
                if (!isScreenLocked && !isTaskInForeground && !isProcessInForeground) {
                    // Toast needs a Looper, so it is shown on the main thread.
                    new Handler(Looper.getMainLooper()).post(() ->
                            Toast.makeText(getApplicationContext(), "iOfficeMX已切换至后台运行", Toast.LENGTH_LONG).show());
                }
            }
        });
    }

    /**
     * Returns false only when a running process named exactly like the package has
     * IMPORTANCE_FOREGROUND; a missing ActivityManager or process list counts as background.
     */
    public final boolean isAppBackground() {
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return true;
        }
        String packageName = getPackageName();
        List<ActivityManager.RunningAppProcessInfo> processInfos = activityManager.getRunningAppProcesses();
        if (processInfos == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo processInfo : processInfos) {
            if (processInfo.processName.equals(packageName) && processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return false;
            }
        }
        return true;
    }
}
