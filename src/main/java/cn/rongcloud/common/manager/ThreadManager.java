/*
 * Process-wide singleton that posts work to the main thread through a Handler and runs background
 * tasks one at a time, in submission order, on a single worker thread. init() must run before
 * either run method, or the null fields throw NullPointerException.
 */
package cn.rongcloud.common.manager;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadManager {
    private static final ThreadManager INSTANCE = new ThreadManager();
    private Handler uiHandler;
    private ExecutorService workExecutor;

    public static ThreadManager getInstance() {
        return INSTANCE;
    }

    public void init() {
        uiHandler = new Handler(Looper.getMainLooper());
        workExecutor = Executors.newSingleThreadExecutor();
    }

    public void runOnUIThread(Runnable runnable) {
        uiHandler.post(runnable);
    }

    public void runOnWorkThread(Runnable runnable) {
        workExecutor.execute(runnable);
    }
}
