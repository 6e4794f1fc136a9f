/*
 * Sets up the application process: it installs an indexed default EventBus and initialises the
 * request, activity, portrait-cache, bar and countdown helpers, in that order. It then tracks
 * activity lifecycles to decide when the RTC notification service should run. The notification
 * service is started when the app moves from having a started activity to having none while the
 * RTC engine is in a room, and stopped on the reverse move or when the last activity is destroyed.
 * Network error events from two modules are shown to the user and re-posted as a common
 * result-code event. mainAppInit lets a host application run this same setup through a separately
 * created instance.
 */
package cn.rongcloud.sealmeeting;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import cn.rongcloud.SealMeetingApp;
import cn.rongcloud.combine_bitmap.cache.PortraitDiskLruCache;
import cn.rongcloud.common.net.event.NetEvent;
import cn.rongcloud.common.util.EventBusUtil;
import cn.rongcloud.common.util.log.SLog;
import cn.rongcloud.rtc.api.RCRTCEngine;
import cn.rongcloud.sealmeeting.base.ActivityManager;
import cn.rongcloud.sealmeeting.base.Event;
import cn.rongcloud.sealmeeting.eventbus.EventBusSubscriberIndex;
import cn.rongcloud.sealmeeting.net.RequestMsgUtil;
import cn.rongcloud.sealmeeting.service.RTCNotificationService;
import cn.rongcloud.sealmeeting.util.BarUtil;
import cn.rongcloud.sealmeeting.util.CountDownUtil;
import cn.rongcloud.sealmeetinglib.util.LibRequestMsgUtil;

import com.qiniu.android.storage.UploadManager;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.ThreadMode;

public class RCApp extends SealMeetingApp {

    /**
     * Process-wide static uploader, shared by every RCApp instance. It is null until
     * setUploadManager is called, and getUploadManager returns whatever was last set.
     */
    private static UploadManager uploadManager;

    /**
     * Remembers the last foreground state that notifyChange acted on, so the service is started or
     * stopped only when that state actually changes. It starts false.
     */
    private boolean isActive;
    /**
     * Counts activities that are started and not yet stopped. Values above 0 mean the app is in
     * the foreground.
     */
    private int activeCount = 0;
    /**
     * Counts activities that are created and not yet destroyed.
     */
    private int aliveCount = 0;

    public static UploadManager getUploadManager() {
        return uploadManager;
    }

    /**
     * Builds a separate RCApp through the application's class loader. It attaches that instance to
     * the given application's base context through the non-public Application.attach, then runs
     * its onCreate. Any exception along the way is caught and logged, so none of this init runs
     * and the caller is not told.
     */
    @SuppressLint("DiscouragedPrivateApi")
    public static void mainAppInit(Application application) {

        try {
            ClassLoader classLoader = application.getClassLoader();
            if (classLoader != null) {
                Class<?> aClass = classLoader.loadClass(RCApp.class.getName());
                if (aClass != null) {
                    RCApp appDelegate = (RCApp) aClass.newInstance();
                    // Application.attach sets the base context. It must run before onCreate,
                    // because registerLifecycleCallbacks reaches the host application through this
                    // instance's getApplicationContext, which goes through the base context
                    // attached here.
                    Method attach = Application.class.getDeclaredMethod("attach", Context.class);
                    attach.setAccessible(true);
                    attach.invoke(appDelegate, application.getBaseContext());
                    appDelegate.onCreate();
                }
            }
        } catch (Exception e) {
            SLog.e("SealMeetingCatchException", "mainAppInit Error !");
            e.printStackTrace();
        }
    }

    /**
     * Acts only on transitions. For example, with activities A and B both started, activeCount is
     * 2. Stopping A gives 1, and nothing happens. Stopping B gives 0, which sets isActive to false
     * and starts the service if a room exists. Starting any activity again gives 1, which sets
     * isActive to true and stops the service. Because isActive starts false, the very first
     * onActivityStarted also calls stopNotificationService.
     */
    private void notifyChange() {
        if (activeCount > 0) {
            if (!isActive) {
                isActive = true;
                stopNotificationService();
            }
        } else {
            if (isActive) {
                isActive = false;
                // The notification service is started only while the RTC engine reports a current
                // room. Without a room, going to the background starts nothing.
                if (RCRTCEngine.getInstance().getRoom() != null) {
                    startService(new Intent(this, RTCNotificationService.class));
                }
            }
        }
    }

    private void registerLifecycleCallbacks() {
        ((Application) getApplicationContext()).registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                // Only the create and destroy callbacks touch aliveCount, and only the start and
                // stop callbacks touch activeCount. The other callbacks are left empty on purpose.
                aliveCount++;
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                activeCount++;
                notifyChange();
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {

            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                activeCount--;
                notifyChange();
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                // When the last created activity is destroyed, the service is stopped. This
                // happens even though isActive stays false, so no later notifyChange would stop
                // it.
                aliveCount--;
                if (aliveCount == 0) {
                    stopNotificationService();
                }
            }
        });
    }

    public static void setUploadManager(UploadManager uploadManager) {
        RCApp.uploadManager = uploadManager;
    }

    private void stopNotificationService() {
        // The stop request is sent only while a room exists. When no room exists, nothing is
        // stopped.
        if (RCRTCEngine.getInstance().getRoom() != null) {
            stopService(new Intent(this, RTCNotificationService.class));
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // The subscriber index must be installed before anything calls EventBus.getDefault.
            // installDefaultEventBus throws if the default bus already exists, for example when
            // this setup runs a second time through mainAppInit. That exception is caught and
            // logged, and the existing bus stays in use.
            EventBus.builder().addIndex(new EventBusSubscriberIndex()).installDefaultEventBus();
        } catch (Exception e) {
            SLog.e("SealMeetingCatchException", "EventBus call addIndex Error !");
            e.printStackTrace();
        }
        RequestMsgUtil.init(SealMeetingApp.getApplication());
        ActivityManager.getInstance().init();
        PortraitDiskLruCache.getInstance().initDiskLruCache(SealMeetingApp.getApplication());
        BarUtil.init(this);
        CountDownUtil.getInstance().init();
        registerLifecycleCallbacks();
        // Registration comes last, after the default bus is installed, so the two @Subscribe
        // methods below receive events from the indexed bus.
        EventBusUtil.getInstance().registerEventBus(this);

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // System.gc only requests a collection from the runtime and may do nothing.
        System.gc();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNet(NetEvent.NetErrorCodeEvent s) {
        // Runs on the main thread, as ThreadMode.MAIN requires, so showing a message to the user
        // is allowed here. The same error code is then re-posted as a ResultCodeSendEvent for any
        // other subscribers.
        RequestMsgUtil.showMsg(s.getErrorCode());
        EventBus.getDefault().post(new Event.ResultCodeSendEvent(s.getErrorCode()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLibNet(NetEvent.LibNetErrorCodeEvent s) {
        // Mirrors onEventNet for error events from the library module. The code is shown through
        // the library's own message helper, but it is re-posted as the same ResultCodeSendEvent
        // type.
        LibRequestMsgUtil.showMsg(s.getErrorCode());
        EventBus.getDefault().post(new Event.ResultCodeSendEvent(s.getErrorCode()));
    }

}
