/*
 * A bound service running one idle timer on the main looper. startGestureTimer records a listener
 * and works out the interval from the stored user's settings. restartTimer re-posts the single
 * Runnable. stopTimer, and unbinding, cancel it and drop the listener. Clients reach the instance
 * through LocalBinder.getService. Each post fires once; a further firing needs another restart
 * call.
 */
package com.valdavo.iofficemx.common.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.valdavo.iofficemx.module.db.model.LoginType;
import com.valdavo.iofficemx.network.model.privilege.Employee;

import app.prefs.SettingsStore;
import app.runtime.RuntimeServiceInjector;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import setting.SettingRepository;

/**
 * Bound by every BaseActivity while it is resumed. For a user whose login type is gesture and
 * whose gesture lock interval (seconds) is not 0, the timer calls the listener after that long
 * without a touch; each touch restarts it.
 */
public class GestureLockService extends Service {

    public interface OnTimeOverListener {
        void onTimeOverToShowGesture();
    }

    public class LocalBinder extends Binder {
        public GestureLockService getService() {
            return GestureLockService.this;
        }
    }

    public SettingRepository settingRepository;

    private final IBinder binder = new LocalBinder();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnTimeOverListener listener;
    private long intervalMillis;
    private final Runnable timeOver = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onTimeOverToShowGesture();
            }
        }
    };

    @Override
    public void onCreate() {
        ((RuntimeServiceInjector) new ServiceComponentManager(this).generatedComponent()).inject(this);
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void startGestureTimer(OnTimeOverListener listener) {
        this.listener = listener;
        // Reset first, so a user who no longer qualifies inherits no interval from an earlier
        // call.
        intervalMillis = 0;
        Employee user = new SettingsStore(this).getApprover();
        // The user must have a positive id and a non-empty user name before the login type is
        // looked up.
        if (user.getId() > 0 && user.getUserName() != null && !user.getUserName().isEmpty()
                && settingRepository.getLoginType(user.getUserName()) == LoginType.LoginTypeGesture) {
            // Seconds are converted to milliseconds in long arithmetic. For example, 300 gives
            // 300000 ms. A stored 0 leaves the timer off.
            intervalMillis = settingRepository.getGestureLockInterval(user.getUserName()) * 1000L;
        }
        restartTimer();
    }

    public void restartTimer() {
        // Removing first keeps at most one callback pending, so each call moves the deadline
        // rather than adding a second one.
        handler.removeCallbacks(timeOver);
        if (intervalMillis > 0) {
            handler.postDelayed(timeOver, intervalMillis);
        }
    }

    public void stopTimer() {
        handler.removeCallbacks(timeOver);
        // restartTimer after this still posts, but the callback finds no listener and does
        // nothing.
        listener = null;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Called when all clients have unbound, which cancels the timer.
        stopTimer();
        return super.onUnbind(intent);
    }
}
