/*
 * Shows the splash screen and decides where the app goes next. On create it caches the user and
 * meeting extras from the launching intent, dropping a saved login that belongs to a different
 * user, and starts RCInitConfig initialization. Each resume rechecks the mandatory permissions,
 * reads the intent's data string and login state, and reconnects IM when logged in. Once every
 * permission is granted a countdown starts. Navigation needs both the countdown's end and a
 * successful init, and whichever of the two callbacks runs later calls jumpActivity and finishes.
 */
package cn.rongcloud.sealmeeting.ui.activity.splash;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import cn.rongcloud.common.manager.CacheManager;
import cn.rongcloud.common.util.ToastUtil;
import cn.rongcloud.common.util.log.SLog;
import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.RCInitConfig;
import cn.rongcloud.sealmeeting.base.BaseSealMeetingActivity;
import cn.rongcloud.sealmeeting.base.factory.CommonViewModelFactory;
import cn.rongcloud.sealmeeting.databinding.RcActivitySplashBinding;
import cn.rongcloud.sealmeeting.ui.activity.info.InfoSetActivity;
import cn.rongcloud.sealmeeting.ui.activity.login.LoginActivity;
import cn.rongcloud.sealmeeting.ui.activity.login.LoginViewModel;
import cn.rongcloud.sealmeeting.ui.activity.main.MainActivity;
import cn.rongcloud.sealmeeting.util.CountDownCallBack;
import cn.rongcloud.sealmeeting.util.CountDownUtil;
import cn.rongcloud.sealmeetinglib.client.IMClient;

import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.List;

/**
 * 欢迎界面
 */
public class SplashActivity extends BaseSealMeetingActivity {

    /**
     * Checked on every resume; any that are not granted are requested together in one request with
     * code 0.
     */
    private final static String[] MANDATORY_PERMISSIONS = {
            Manifest.permission.MODIFY_AUDIO_SETTINGS,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.INTERNET,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Timer name registered under simpleName, so the release in onDestroy covers it.
     */
    private static final String splashCountDownTimer = "splashCountDownTimer";

    // 是否已登录
    private Boolean isLogin = false;

    private RcActivitySplashBinding dataLoginBinding;
    private LoginViewModel loginViewModel;
    /**
     * Rebuilt by checkPermissions and reused by onRequestPermissionsResult, so checkPermissions
     * must run first, which onResume ensures.
     */
    private List<String> unGrantedPermissions; // 用户没有同意的权限

    /**
     * Set from the intent data on each resume; when non-empty it is forwarded as
     * "schemeDataString" to the next screen.
     */
    private String dataString;

    /**
     * Written by the countdown and read by the init listener; together with isInit() it lets
     * whichever finishes second trigger navigation.
     */
    private boolean isCountDownDone = false;

    private void checkPermissions() {
        unGrantedPermissions = new ArrayList<>();
        for (String permission : MANDATORY_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                unGrantedPermissions.add(permission);
            }
        }

        // The timer starts only when nothing is missing; otherwise the permission prompt pauses
        // the activity and the later onResume runs this check again.
        if (unGrantedPermissions.size() == 0) {
            startTimer();
        } else {
            // The array is sized to the list, so toArray fills it instead of allocating a new one.
            String[] permissions = new String[unGrantedPermissions.size()];
            ActivityCompat.requestPermissions(this, unGrantedPermissions.toArray(permissions), 0);
        }
    }

    /**
     * 连接IM，未连接且存在token时发起连接
     */
    private void connectIm() {
        RongIMClient.ConnectionStatusListener.ConnectionStatus imConnectionStatus = RongIMClient.getInstance().getCurrentConnectionStatus();
        // Returns early when already connected, so repeated resumes do not start a second
        // connection.
        if (imConnectionStatus == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            SLog.e("SealMeeting", "IM connected");
            return;
        }
        String token = CacheManager.getInstance().getToken();
        // Without a cached token there is nothing to connect with; navigation does not depend on
        // this call.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        IMClient.getInstance().connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                SLog.e("SealMeeting", "IM connection successful");
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode e) {
                // Only an incorrect token triggers a refresh through the view model; timeouts and
                // other errors are just logged.
                if (e.equals(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT)) {
                    SLog.e("SealMeeting", "Token failure");
                    loginViewModel.refreshToken(null, false);
                } else if (e.equals(RongIMClient.ConnectionErrorCode.RC_CONNECT_TIMEOUT)) {
                    SLog.e("SealMeeting", "IM connection timeout");
                } else {
                    SLog.e("SealMeeting", "IM connection failed:" + e.getValue());
                }
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
            }
        });
    }

    /**
     * 存在登录态则进入主页或信息设置页，没有则进入登录页
     */
    private void jumpActivity() {
        // Example: logged in, a link's data string present and no cached user name leads to
        // InfoSetActivity with both flags; the same with a user name leads to MainActivity with
        // isHttp false. Not logged in always leads to LoginActivity, carrying the data string when
        // there is one.
        if (isLogin) {
            SLog.e("SealMeeting", "The user is logged in");
            if (!TextUtils.isEmpty(dataString)) {
                if (TextUtils.isEmpty(CacheManager.getInstance().getUserName())) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isFromSplash", true);
                    bundle.putBoolean("is_jump_main_request_meeting_info", true);
                    bundle.putString("schemeDataString", dataString);
                    jumpActionAndSetData(InfoSetActivity.class, false, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("schemeDataString", dataString);
                    bundle.putBoolean("isHttp", false);
                    jumpActionAndSetData(MainActivity.class, true, bundle);
                }
            } else {
                if (TextUtils.isEmpty(CacheManager.getInstance().getUserName())) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isFromSplash", true);
                    jumpActionAndSetData(InfoSetActivity.class, false, bundle);
                } else {
                    jumpAction(MainActivity.class);
                }
            }
        } else {
            SLog.e("SealMeeting", "The user is not logged in");
            if (!TextUtils.isEmpty(dataString)) {
                Bundle bundle = new Bundle();
                bundle.putString("schemeDataString", dataString);
                bundle.putBoolean("is_jump_main_request_meeting_info", true);
                jumpActionAndSetData(LoginActivity.class, true, bundle);
            } else {
                jumpAction(LoginActivity.class);
            }
        }
    }

    private void startTimer() {
        // On finish the flag is set first, so if init has not finished yet the init listener can
        // still navigate later.
        CountDownUtil.getInstance().startTimer(simpleName, splashCountDownTimer, 1000L, 1000L, new CountDownCallBack() {
            @Override
            public void onFinish(String timerName) {
                isCountDownDone = true;
                if (RCInitConfig.getInstance().isInit()) {
                    jumpActivity();
                    finish();
                }
            }
        });
    }

    /**
     * 创建启动页，初始化启动页视图
     *
     * @param savedInstanceState 缓存数据
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 如果不是任务栈的栈底Activity，且由Launcher启动，则直接关闭
        if (!isTaskRoot()) {
            Intent mainIntent = getIntent();
            if (mainIntent != null) {
                String action = mainIntent.getAction();
                // A second launcher start into an existing task finishes here, leaving the task's
                // current screens as they are.
                if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }

        dataLoginBinding = DataBindingUtil.setContentView(this, R.layout.rc_activity_splash);
        loginViewModel = new ViewModelProvider(this, new CommonViewModelFactory()).get(LoginViewModel.class);
        dataLoginBinding.setSplashViewModel(loginViewModel);
        dataLoginBinding.setLifecycleOwner(this);

        // The version label is a fixed string, not read from the package.
        dataLoginBinding.splashVersion.setText("1.0.0");

        // Obtain room information
        String roomNumber = getIntent().getStringExtra("10RoomNumber");
        String userId = getIntent().getStringExtra("10UserId");
        String mobile = getIntent().getStringExtra("10Mobile");
        String userName = getIntent().getStringExtra("10UserName");

        // A start without the user id (from the launcher) keeps the cached user and its login.
        if (TextUtils.isEmpty(userId)) {
            userId = CacheManager.getInstance().get10UserId();
        }
        // Example: the saved login belongs to "a" and the intent brings "b", so quitLogin runs.
        // With no user id in the intent, userId became the cached value, so the two match and the
        // login is kept.
        if (CacheManager.getInstance().getIsLogin()) {
            String user = CacheManager.getInstance().get10UserId();
            if (!TextUtils.isEmpty(user) && !user.equals(userId)) {
                CacheManager.getInstance().quitLogin();
            }
        }

        // Mobile, user name and room number come straight from the extras, without the fallback
        // that userId gets.
        CacheManager.getInstance().cache10UserId(userId);
        CacheManager.getInstance().cache10Mobile(mobile);
        CacheManager.getInstance().cache10UserName(userName);
        CacheManager.getInstance().cache10RoomNumber(roomNumber);

        // On failure the user sees a toast and the splash closes without navigating. On success it
        // navigates only if the countdown has already ended; otherwise the timer does it.
        RCInitConfig.getInstance().init(getApplicationContext(), new RCInitConfig.Listener() {
            @Override
            public void onDone(boolean success) {
                if (!success) {
                    showToast("初始化融云配置失败，请稍后重试！");
                    finish();
                    return;
                }
                if (isCountDownDone) {
                    jumpActivity();
                    finish();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every timer registered under simpleName, including the splash countdown.
        CountDownUtil.getInstance().releaseAllCountDownTimer(simpleName);
    }

    /**
     * 回调动态权限申请结果
     *
     * @param requestCode  请求码
     * @param permissions  申请的权限
     * @param grantResults 用户是否同意权限的结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Rebuilt from the actual results, keeping only the permissions that were denied.
        unGrantedPermissions.clear();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                unGrantedPermissions.add(permissions[i]);
            }
        }
        // Those that may still be asked for are asked again, all in one request, by checkPermissions
        // in onResume, which follows the permission prompt.
        for (String permission : unGrantedPermissions) {
            // A denied permission for which no rationale should be shown cannot be asked for
            // again, for example after "don't ask again", so the app shows a toast and closes the
            // splash.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                ToastUtil.showToast(R.string.granted_permission);
                finish();
                return;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the permission prompt with everything granted
        // starts the countdown.
        checkPermissions();

        try {
            // Get the scheme data string from the intent
            dataString = getIntent().getDataString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        finishAllOtherActivity();
        // Read again on each resume so jumpActivity uses the current login state, and IM is
        // connected only for a logged-in user.
        isLogin = CacheManager.getInstance().getIsLogin();
        if (isLogin) {
            connectIm();
        }
    }

}
