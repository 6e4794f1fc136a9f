/*
 * Runs a phone-and-verification-code login screen. It checks the input, asks the server for a
 * code, logs in through UserModel, then connects to the IM service and caches the session. Results
 * reach the UI through LiveData: jumpActionLiveData carries the activity class to open next, or
 * null when connecting fails, and loginClickAuthCode turns true once a code request succeeds.
 * login goes from the server reply to dropping any live IM connection, then to connecting with the
 * returned token; a token error hands off to refreshToken, which gets a new token and connects
 * again. Getters and setters create their LiveData lazily, and setters use postValue, so callbacks
 * may call them off the main thread.
 */
package cn.rongcloud.sealmeeting.ui.activity.login;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import cn.rongcloud.common.manager.CacheManager;
import cn.rongcloud.common.net.NetStateLiveData;
import cn.rongcloud.common.net.repo.NetResult;
import cn.rongcloud.common.util.PatternUtil;
import cn.rongcloud.common.util.ToastUtil;
import cn.rongcloud.common.util.log.SLog;
import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.bean.repo.LoginRepo;
import cn.rongcloud.sealmeeting.bean.repo.RefreshIMTokenRepo;
import cn.rongcloud.sealmeeting.net.model.UserModel;
import cn.rongcloud.sealmeeting.ui.activity.info.InfoSetActivity;
import cn.rongcloud.sealmeeting.ui.activity.main.MainActivity;
import cn.rongcloud.sealmeetinglib.client.IMClient;

import io.rong.imlib.RongIMClient;

public class LoginViewModel extends ViewModel {

    /**
     * Holds the next screen to open. Observers must accept null, because login and refreshToken
     * post null when an attempt ends without an IM connection.
     */
    private MutableLiveData<Class<?>> jumpActionLiveData;
    private MutableLiveData<String> loginAuthCodeLiveData;
    private MutableLiveData<Boolean> loginClickAuthCode;
    private MutableLiveData<String> loginMobileLiveData;
    /**
     * Each sendCode call replaces this with the instance returned by userModel.sendCode. An
     * observer that took the earlier instance from the getter does not see later requests.
     */
    private NetStateLiveData<NetResult<Void>> sendCodeNetResultNetStateLiveData;
    private MutableLiveData<Boolean> loginClickLoginButton;
    /**
     * Must be non-null, since login, refreshToken and sendCode call it without a check.
     */
    private UserModel userModel;

    /**
     * Only the jump and mobile LiveData are built here; the other fields are built on first use by
     * their getter or setter.
     */
    public LoginViewModel(UserModel model) {
        this.jumpActionLiveData = new MutableLiveData<Class<?>>();
        this.loginMobileLiveData = new MutableLiveData<String>();
        this.userModel = model;
    }

    /**
     * The null check covers a field that is still unset, so the UI may observe before anything has
     * been posted.
     */
    public MutableLiveData<Class<?>> getJumpActionLiveData() {
        if (null == this.jumpActionLiveData) {
            this.jumpActionLiveData = new MutableLiveData<Class<?>>();
        }
        return this.jumpActionLiveData;
    }

    public MutableLiveData<String> getLoginAuthCodeLiveData() {
        if (loginAuthCodeLiveData == null) {
            loginAuthCodeLiveData = new MutableLiveData<String>();
        }
        return loginAuthCodeLiveData;
    }

    public MutableLiveData<Boolean> getLoginClickAuthCode() {
        if (loginClickAuthCode == null) {
            this.loginClickAuthCode = new MutableLiveData<Boolean>();
        }
        return loginClickAuthCode;
    }

    public MutableLiveData<String> getLoginMobileLiveData() {
        if (loginMobileLiveData == null) {
            this.loginMobileLiveData = new MutableLiveData<String>();

        }
        return loginMobileLiveData;
    }

    /**
     * After a sendCode call this returns the instance that userModel produced, not the one made
     * here.
     */
    public NetStateLiveData<NetResult<Void>> getSendCodeNetResultNetStateLiveData() {
        if (sendCodeNetResultNetStateLiveData == null) {
            this.sendCodeNetResultNetStateLiveData = new NetStateLiveData<NetResult<Void>>();
        }
        return sendCodeNetResultNetStateLiveData;
    }

    /**
     * 登录
     *
     * @param phone 手机号
     * @param code  验证码
     */
    public boolean login(String phone, String code) {
        // Checks run in order: empty phone, then phone format, then empty code. Each failure shows
        // a toast and returns false. A true result only means the request was started, not that
        // login succeeded.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(R.string.mobile_not_empty);
            return false;
        }
        if (!PatternUtil.isMobile(phone)) {
            ToastUtil.showToast(R.string.input_right_mobile_error);
            return false;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast(R.string.auth_code_null);
            return false;
        }
        // 请求登录接口
        userModel.login(phone, code).observeForever(new Observer<NetResult<LoginRepo>>() {
            // Runs each time the LiveData from userModel.login emits. A null result or null data
            // is only logged and nothing is posted to jumpActionLiveData.
            @Override
            public void onChanged(NetResult<LoginRepo> loginRepoNetResult) {
                if (loginRepoNetResult == null) {
                    SLog.e("SealMeeting", "Login returns null");
                    return;
                }
                LoginRepo loginRepo = loginRepoNetResult.getData();
                if (loginRepo == null) {
                    SLog.e("SealMeeting", "Login returns null");
                    return;
                } else {
                    SLog.e("SealMeeting", "The user login");
                }
                // These are copied into final locals so the connect callback below can use them.
                // Auth and phone are cached before connecting, so they stay cached even if the IM
                // connection fails; the other fields are cached only in onSuccess.
                final String id = loginRepo.getId();
                final String name = loginRepo.getName();
                final String portrait = loginRepo.getPortrait();
                final String imToken = loginRepo.getImToken();
                final String auth = loginRepo.getAuthorization();
                final String personalMeetingNumber = loginRepo.getPersonalMeetingNumber();
                final String joinMeetingPassword = loginRepo.getJoinMeetingPassword();
                // 缓存auth
                CacheManager.getInstance().cacheAuth(auth);
                // 手机号缓存一份
                CacheManager.getInstance().cachePhone(phone);
                // 连接融云
                // 连接前先判断当前是否已连接上融云
                if (RongIMClient.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                    SLog.e("SealMeetingIM", "The user has been connected to IM, disconnected");
                    IMClient.getInstance().disconnect();
                } else {
                    SLog.e("SealMeetingIM", " IM not connected ");
                }
                // Uses the token from the login reply; the outcome is handled only through the
                // callbacks below.
                IMClient.getInstance().connect(imToken, new RongIMClient.ConnectCallback() {
                    @Override
                    public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
                        SLog.e("SealMeetingIM", "onDatabaseOpened");
                    }

                    @Override
                    public void onSuccess(String userId) {
                        // The userId passed in by the IM service is not used; the id from the
                        // server reply is what gets cached. isLogin is set only after every other
                        // field is stored.
                        SLog.e("SealMeetingIM", "User connect IM success");
                        // 缓存用户id
                        CacheManager.getInstance().cacheUserId(id);
                        // 缓存用户名
                        CacheManager.getInstance().cacheUserName(name);
                        // 缓存userface
                        CacheManager.getInstance().cacheUserPortrait(portrait);
                        // 缓存token
                        CacheManager.getInstance().cacheToken(imToken);
                        // 缓存auth
                        CacheManager.getInstance().cacheAuth(auth);
                        // 缓存个人会议号
                        CacheManager.getInstance().cacheUserPersonalMeetingNumber(personalMeetingNumber);
                        // 缓存接入会议密码
                        CacheManager.getInstance().cacheUserMeetingExclusivePwd(joinMeetingPassword);
                        // 缓存手机号
                        CacheManager.getInstance().cachePhone(phone);
                        // isLogin
                        CacheManager.getInstance().cacheIsLogin(true);
                        // 登录成功，根据用户名跳转页面
                        ToastUtil.showToast(R.string.login_success);
                        // An empty or null name leads to the profile setup screen, any other name
                        // to the main screen. For example, name "" posts InfoSetActivity and name
                        // "abc" posts MainActivity.
                        if (name == null || name.isEmpty()) {
                            // 个人信息为空，进入信息设置页面
                            setJumpActionLiveData(InfoSetActivity.class);
                        } else {
                            // 个人信息不为空，进入主页面
                            if (TextUtils.isEmpty(name)) {
                                setJumpActionLiveData(InfoSetActivity.class);
                            } else {
                                setJumpActionLiveData(MainActivity.class);
                            }

                        }

                    }

                    @Override
                    public void onError(RongIMClient.ConnectionErrorCode connectionErrorCode) {
                        // A timeout or any other error posts null as the failure signal. A bad
                        // token calls refreshToken with isActive true, which on success caches the
                        // session and posts the same jump as onSuccess here, and on failure posts
                        // null. Phone was already cached before connecting, so refreshToken not
                        // caching it loses nothing.
                        if (connectionErrorCode.equals(RongIMClient.ConnectionErrorCode.RC_CONNECT_TIMEOUT)) {
                            SLog.e("SealMeetingIM", "IM connection timeout");
                            // 处理连接超时逻辑
                            setJumpActionLiveData(null);
                        } else if (connectionErrorCode.equals(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT)) {
                            SLog.e("SealMeetingIM", "IMToken invalid, refresh token");
                            // 刷新token的接口
                            refreshToken(loginRepo, true);
                        } else {
                            SLog.e("SealMeetingIM", "IM connection failed:" + connectionErrorCode.getValue());
                            // 处理IM 连接失败
                            setJumpActionLiveData(null);
                        }
                    }
                });
            }
        });
        // Returned as soon as the request is registered, before any server reply or IM callback.
        return true;
    }


    /**
     * 刷新融云token
     *
     * @param loginRepo 当前登录信息
     * @param isActive  true 时提示登录成功并跳转页面，false 时只缓存登录信息
     */
    public void refreshToken(final LoginRepo loginRepo, final boolean isActive) {
        // Fetches a new IM token and reconnects with it. On success the new token and the other
        // fields of loginRepo are cached and the login flag is set. Unlike login, the phone is
        // not cached here.
        userModel.refreshIMToken().observeForever(new Observer<NetResult<RefreshIMTokenRepo>>() {
            @Override
            public void onChanged(NetResult<RefreshIMTokenRepo> refreshIMTokenRepoNetResult) {
                // Handles a null result and null data the same way. With isActive false a failure
                // here ends silently.
                SLog.e("SealMeeting", "The user refreshes the IMToken");
                final RefreshIMTokenRepo repo = refreshIMTokenRepoNetResult == null ? null : refreshIMTokenRepoNetResult.getData();
                if (repo == null) {
                    SLog.e("SealMeeting", "Refresh IMToken returns null");
                    if (isActive) {
                        setJumpActionLiveData(null);
                    }
                    return;
                }
                // 要刷新连接就先判断当前连接是否连接上了融云
                if (RongIMClient.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                    SLog.e("SealMeetingIM", "The user has been connected to IM, disconnected");
                    IMClient.getInstance().disconnect();
                }
                // Connects with the refreshed token after the same disconnect-if-connected step
                // that login uses.
                IMClient.getInstance().connect(repo.getImToken(), new RongIMClient.ConnectCallback() {
                    @Override
                    public void onError(RongIMClient.ConnectionErrorCode code) {
                        // Every failure here is logged, and with isActive true null is posted to
                        // jumpActionLiveData as the failure signal.
                        if (code.equals(RongIMClient.ConnectionErrorCode.RC_CONNECT_TIMEOUT)) {
                            SLog.e("SealMeetingIM", "IM connection timeout");
                        } else if (code.equals(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT)) {
                            SLog.e("SealMeetingIM", "IMToken invalid, refresh token");
                        } else {
                            SLog.e("SealMeetingIM", "IM connection failed:" + code.getValue());
                        }
                        if (isActive) {
                            setJumpActionLiveData(null);
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        SLog.e("SealMeetingIM", "The user refreshes the IMToken and connects to the IM");
                        // With a null loginRepo the IM connection stays up, only the new token is
                        // cached and no jump is posted.
                        CacheManager.getInstance().cacheToken(repo.getImToken());
                        if (loginRepo != null) {
                            final String id = loginRepo.getId();
                            final String name = loginRepo.getName();
                            final String portrait = loginRepo.getPortrait();
                            // The token comes from the refresh reply, not from loginRepo, so the
                            // cached token is the new one. The call below stores the same value
                            // that was cached just above.
                            final String imToken = repo.getImToken();
                            final String auth = loginRepo.getAuthorization();
                            final String personalMeetingNumber = loginRepo.getPersonalMeetingNumber();
                            final String joinMeetingExclusivePassword = loginRepo.getJoinMeetingPassword();
                            // 缓存用户id
                            CacheManager.getInstance().cacheUserId(id);
                            // 缓存用户名
                            CacheManager.getInstance().cacheUserName(name);
                            // 缓存userface
                            CacheManager.getInstance().cacheUserPortrait(portrait);
                            // 缓存token
                            CacheManager.getInstance().cacheToken(imToken);
                            // 缓存auth
                            CacheManager.getInstance().cacheAuth(auth);
                            // 缓存个人会议号
                            CacheManager.getInstance().cacheUserPersonalMeetingNumber(personalMeetingNumber);
                            // 缓存接入会议密码
                            CacheManager.getInstance().cacheUserMeetingExclusivePwd(joinMeetingExclusivePassword);
                            CacheManager.getInstance().cacheIsLogin(true);
                            // With isActive false the session is cached but no toast or jump
                            // follows. login always passes true.
                            if (!isActive) {
                                return;
                            } else {
                                ToastUtil.showToast(R.string.login_success);
                                // Same choice as in login: for example, a null or empty name posts
                                // InfoSetActivity and a name of "abc" posts MainActivity.
                                if (name == null || name.isEmpty()) {
                                    // 个人信息为空，进入信息设置页面
                                    setJumpActionLiveData(InfoSetActivity.class);
                                } else {
                                    // 个人信息不为空，进入主页面
                                    if (TextUtils.isEmpty(name)) {
                                        setJumpActionLiveData(InfoSetActivity.class);
                                    } else {
                                        setJumpActionLiveData(MainActivity.class);
                                    }

                                }
                            }
                        }
                    }

                    // Left empty; opening the database has no effect on the refresh flow.
                    @Override
                    public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
                    }
                });

            }
        });
    }


    public void sendCode(String phone) {
        // Uses the same two phone checks as login, but returns nothing. Invalid input only shows a
        // toast and no request is made.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(R.string.mobile_not_empty);
            return;
        }
        if (!PatternUtil.isMobile(phone)) {
            ToastUtil.showToast(R.string.input_right_mobile_error);
            return;
        }
        // Replaces the field, so the getter returns this request's LiveData from now on.
        sendCodeNetResultNetStateLiveData = userModel.sendCode(phone);
        // Observes only the net state. Every state change is checked against isSuccess, and only
        // success enables the code button and shows a toast; failure states do nothing here.
        sendCodeNetResultNetStateLiveData.getNetStateMutableLiveData().observeForever(new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (sendCodeNetResultNetStateLiveData.isSuccess()) {
                    setLoginClickAuthCode(true);
                    ToastUtil.showToast(R.string.code_send_success);
                }
            }
        });
    }


    /**
     * Null is allowed and means a failed attempt. If postValue runs twice before the main thread
     * handles it, observers receive only the last value.
     */
    public void setJumpActionLiveData(Class<?> jumpActionLiveData) {
        if (null == this.jumpActionLiveData) {
            this.jumpActionLiveData = new MutableLiveData<Class<?>>();
        }
        this.jumpActionLiveData.postValue(jumpActionLiveData);
    }

    /**
     * Stores the code for observers; nothing in this class reads it back.
     */
    public void setLoginAuthCodeLiveData(String loginAuthCodeLiveData) {
        if (this.loginAuthCodeLiveData == null) {
            this.loginAuthCodeLiveData = new MutableLiveData<String>();

        }
        this.loginAuthCodeLiveData.postValue(loginAuthCodeLiveData);
    }

    /**
     * login and sendCode do not read this flag; sendCode sets it to true after a successful code
     * request.
     */
    public void setLoginClickAuthCode(boolean loginClickableAuthCodeLiveData) {
        if (this.loginClickAuthCode == null) {
            this.loginClickAuthCode = new MutableLiveData<Boolean>();

        }
        this.loginClickAuthCode.postValue(loginClickableAuthCodeLiveData);
    }

    /**
     * The value is posted, so an observer receives it on the main thread after this returns.
     */
    public void setLoginMobileLiveData(String loginMobileLiveData) {
        if (this.loginMobileLiveData == null) {
            this.loginMobileLiveData = new MutableLiveData<String>();

        }
        this.loginMobileLiveData.postValue(loginMobileLiveData);
    }

    /**
     * Reports the given state as a success on the current send-code LiveData, creating one if none
     * exists yet.
     */
    public void setSendCodeNetResultNetStateLiveData(Integer state) {
        if (this.sendCodeNetResultNetStateLiveData == null) {
            this.sendCodeNetResultNetStateLiveData = new NetStateLiveData<NetResult<Void>>();

        }
        this.sendCodeNetResultNetStateLiveData.postSuccess(state);
    }
}
