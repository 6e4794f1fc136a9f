/*
 * Keeps a process-wide static reference to the application, set in attachBaseContext so
 * getApplication returns this instance before onCreate runs. onCreate does two stages. It first
 * sets up logging and installs the platform default hostname verifier and SSL context into
 * SSLUtils, which happens in every process of the app. It then initializes the Glide,
 * request-message, time, toast, cache and thread helpers, but only in the main process, the one
 * whose name equals the package name.
 */
package cn.rongcloud;

import android.app.ActivityManager;
import android.content.Context;

import androidx.multidex.MultiDexApplication;

import cn.rongcloud.common.manager.CacheManager;
import cn.rongcloud.common.manager.GlideManager;
import cn.rongcloud.common.manager.ThreadManager;

import cn.rongcloud.common.util.TimeUtil;
import cn.rongcloud.common.util.ToastUtil;
import cn.rongcloud.common.util.log.SLog;
import cn.rongcloud.sealmeetinglib.util.LibRequestMsgUtil;

import io.rong.common.utils.SSLUtils;

import java.security.NoSuchAlgorithmException;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public class SealMeetingApp extends MultiDexApplication {


    /**
     * Null until the framework calls attachBaseContext on this instance.
     */
    private static SealMeetingApp sealMeetingApp;

    public static SealMeetingApp getApplication(){
        return sealMeetingApp;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        sealMeetingApp = this;
    }

    /**
     * Finds this process's name by matching its pid against the running-process list. Returns ""
     * when there is no ActivityManager, and null when the list is null or no entry matches.
     */
    public String getCurProcessName(Context context) {

        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return "";
        }
        List<ActivityManager.RunningAppProcessInfo> appProcessList = activityManager.getRunningAppProcesses();
        if (appProcessList == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcessList) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // SLog is set up first so that the SSL failure below can be logged; sealMeetingApp is
        // already assigned by attachBaseContext.
        SLog.init(sealMeetingApp);
        SSLUtils.setHostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
        try {
            SSLUtils.setSSLContext(SSLContext.getDefault());
        } catch (NoSuchAlgorithmException e) {
            SLog.e("SealMeetingApp", "SSLContext init failed: " + e.getMessage());
        }
        // Any other process, including one whose name lookup gave "" or null, stops here because
        // equals then returns false.
        if (!getApplicationInfo().packageName.equals(getCurProcessName(getApplicationContext()))) {
            return;
        }
        GlideManager.getInstance().init(this);
        LibRequestMsgUtil.init(sealMeetingApp);
        TimeUtil.init(sealMeetingApp);
        ToastUtil.init(sealMeetingApp);
        CacheManager.getInstance().init(sealMeetingApp);
        ThreadManager.getInstance().init();
    }




}
