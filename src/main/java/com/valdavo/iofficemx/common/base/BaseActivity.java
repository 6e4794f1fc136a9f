/*
 * Base activity that gives screens a shared theme setup, progress dialogs, toast helpers, cleanup
 * of RxJava subscriptions and a gesture lock after inactivity. onCreate applies the stored
 * text-size theme and then the fixed theme, and it shows the action bar's up button, which
 * onOptionsItemSelected turns into finish(). Each onResume binds GestureLockService and each
 * onPause unbinds it. Once the service connects, its timer is started with this activity as the
 * listener, and every touch restarts it. When the timer runs out, onTimeOverToShowGesture routes
 * to the gesture login screen. Disposables registered through addDisposable are disposed together
 * in onDestroy.
 */
package com.valdavo.iofficemx.common.base;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.valdavo.iofficemx.common.R;
import com.valdavo.iofficemx.common.dialog.LoadingDialogHelper;
import com.valdavo.iofficemx.common.model.TextSize;
import com.valdavo.iofficemx.common.service.GestureLockService;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 基础页面基类
 */
public abstract class BaseActivity extends AppCompatActivity implements GestureLockService.OnTimeOverListener {

    /**
     * 日志打印tag
     */
    public final String tag = getClass().getSimpleName();
    /**
     * Applied in onCreate straight after applyTextSizeTheme.
     */
    public final int themeResId = R.style.Theme_Blue2;
    public ProgressDialog progressDialog;
    public GestureLockService gestureLockService;
    public LoadingDialogHelper popupLoading;
    /**
     * The timer is started only when canShowGestureLockActivity returns true. If a subclass
     * returns false, gestureLockService stays null and touches restart nothing.
     */
    public ServiceConnection gestureServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            if (canShowGestureLockActivity()) {
                // The cast expects the binder to be the service's LocalBinder, which hands back
                // the service instance itself.
                gestureLockService = (((GestureLockService.LocalBinder) service).getService());
                gestureLockService.startGestureTimer(BaseActivity.this);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Android calls this only when the connection is lost unexpectedly, not on
            // unbindService. So the unbind in onPause does not clear this reference by itself.
            if (gestureLockService != null) {
                gestureLockService.stopTimer();
                gestureLockService = null;
            }
        }
    };
    /**
     * After dispose in onDestroy, a CompositeDisposable disposes anything added to it straight
     * away instead of keeping it.
     */
    public CompositeDisposable compositeDisposable = new CompositeDisposable();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyTextSizeTheme();
        setTheme(themeResId);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setElevation(0);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle(R.string.back);
        }
    }

    /**
     * 显示同步进度框
     */
    public void showProgressDialog() {
        showProgressDialog(null);
    }

    /**
     * 加并配置进度对话框
     *
     * @param onCancelListener 取消回调
     */
    public void showProgressDialog(DialogInterface.OnCancelListener onCancelListener) {
        showProgressDialog(getResources().getString(R.string.loading), onCancelListener);
    }

    /**
     * 显示进度，可设置不同的文字
     *
     * @param message          文字
     * @param onCancelListener 取消回调
     */
    public void showProgressDialog(String message, DialogInterface.OnCancelListener
            onCancelListener) {
        // The dialog is built once and reused. Its message is updated on every call, so a later
        // call with different text shows the new text.
        if (progressDialog == null) {
            progressDialog = createProgressDialog(this, message, true);
        } else {
            progressDialog.setMessage(message);
        }
        // The cancel listener is replaced on every call, and passing null clears an earlier one.
        progressDialog.setOnCancelListener(onCancelListener);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * 显示进度
     *
     * @param show true 显示 false 隐藏
     */
    public void showPopupLoading(Boolean show) {
        // Exceptions from creating, showing or hiding the popup are discarded, so a failure just
        // leaves nothing shown.
        try {
            if (popupLoading == null) {
                popupLoading = new LoadingDialogHelper(this);
            }
            if (show)
                popupLoading.show();
            else
                popupLoading.dismiss();
        } catch (Exception e) {
        }
    }

    /**
     * 隐藏进度框
     */
    public void dismissProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 弹出短时间的提示
     */
    public void showShortToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 弹出短时间的指定值的提示
     */
    public void showShortToast(int msgId) {
        Toast.makeText(this, getString(msgId), Toast.LENGTH_SHORT).show();
    }

    /**
     * 弹出长时间的提示
     */
    public void showLongToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * 弹出长时间的指定值的提示
     */
    public void showLongToast(int msgId) {
        Toast.makeText(this, getString(msgId), Toast.LENGTH_LONG).show();
    }

    /**
     * 启动指定的界面
     */
    public void startActivity(Class<?> clazz) {
        startActivity(new Intent(BaseActivity.this, clazz));
    }

    /**
     * 创建对话框实例
     */
    public final ProgressDialog createProgressDialog(Context context, String message, Boolean cancelable) {
        // When cancelable is true, the Back key cancels the dialog, which calls the listener set
        // in showProgressDialog.
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage(message);
        dialog.setIndeterminate(false);
        dialog.setCancelable(cancelable);
        return dialog;
    }

    /**
     * 增加RxJava的Disposable,防止内存泄露
     */
    public void addDisposable(Disposable disposable) {
        // Null and already disposed subscriptions are ignored, so finished work is not kept in the
        // composite.
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                compositeDisposable.add(disposable);
            }
        }
    }

    /**
     * 移除RxJava的Disposable
     */
    public void removeDisposable(Disposable disposable) {
        if (disposable != null) {
            // CompositeDisposable.remove also disposes the subscription once it has been found and
            // removed.
            compositeDisposable.remove(disposable);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button closes the screen. The event still goes to super, and super's result is
        // returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setTitle(CharSequence title) {
        // The title goes to the support action bar, not to the window title. Without an action bar
        // the call does nothing.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    @Override
    public void setTitle(int titleId) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(titleId);
        }
    }

    /**
     * 设置字体大小主题
     */
    public final void applyTextSizeTheme() {
        // The saved position indexes TextSize.values() and is 0 when nothing is stored. A stored
        // value outside the enum's range throws ArrayIndexOutOfBoundsException, and a TextSize
        // with no case below leaves the theme as it is.
        SharedPreferences spPreferences = getSharedPreferences("iOfficeMX", MODE_PRIVATE);
        int textSizePosition = spPreferences.getInt("textSize", 0);
        TextSize textSize = TextSize.values()[textSizePosition];
        switch (textSize) {
            case TextSizeSmall:
                setTheme(R.style.Theme_Text_Size_Small);
                break;
            case TextSizeMedium:
                setTheme(R.style.Theme_Text_Size_Medium);
                break;
            case TextSizeLarge:
                setTheme(R.style.Theme_Text_Size_Large);
                break;
            case TextSizeExtremeLarge:
                setTheme(R.style.Theme_Text_Size_X_Large);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The binding is held only between resume and pause. BIND_AUTO_CREATE creates the service
        // if it is not already running.
        bindService(new Intent(this, GestureLockService.class), gestureServiceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // This must stay paired with the bind in onResume. Unbinding a connection that is not
        // bound throws IllegalArgumentException.
        unbindService(gestureServiceConnection);
    }

    @Override
    public void onDestroy() {
        // Disposing before super.onDestroy cancels pending RxJava work before the activity is torn
        // down.
        compositeDisposable.dispose();
        super.onDestroy();
    }

    /**
     * Hook for subclasses: returning false keeps the gesture timer from starting for this screen.
     */
    public boolean canShowGestureLockActivity() {
        return true;
    }

    @Override
    public void onTimeOverToShowGesture() {
        // FLAG_ACTIVITY_CLEAR_TOP makes an existing instance of the target come to the front, with
        // the activities above it closed.
        ARouter.getInstance().build("/gesture/login")
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .navigation();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch restarts the inactivity timer before normal dispatch. An exception anywhere
        // in dispatch is swallowed and reported as not handled.
        try {
            if (gestureLockService != null) {
                gestureLockService.restartTimer();
            }
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            return false;
        }
    }

}
