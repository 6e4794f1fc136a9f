/*
 * Serves as the common base for the app's screens: on creation it records an app-wide share-link
 * prefix and the latest activity, styles the system bars, registers with ActivityManager, keeps
 * the screen on for the meeting-related screens and starts a sensor listener that turns the screen
 * among portrait, landscape and reverse landscape. ActivityManager is fed from onCreate, onResume
 * and onDestroy, and the lookup helpers read what those calls stored. The orientation listener and
 * a map of flags work together so that each detected orientation is requested once until a
 * different one is seen, and onRestart resets that map to portrait. Subclasses also get helpers
 * for navigation, logout, soft-keyboard detection, blocking copy and paste, notch probing through
 * reflection, unit conversion and toasts.
 */
package cn.rongcloud.sealmeeting.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import org.greenrobot.eventbus.EventBus;

import cn.rongcloud.common.manager.CacheManager;
import cn.rongcloud.common.util.ToastUtil;
import cn.rongcloud.common.util.log.SLog;
import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.common.listener.OnGlobalChangeLinstener;
import cn.rongcloud.sealmeeting.ui.activity.call.CallMeetingActivity;
import cn.rongcloud.sealmeeting.ui.activity.manager.MemberManagerActivity;
import cn.rongcloud.sealmeeting.ui.activity.setting.SettingActivity;
import cn.rongcloud.sealmeeting.ui.activity.splash.SplashActivity;
import cn.rongcloud.sealmeeting.ui.activity.white.WhiteActivity;
import cn.rongcloud.sealmeeting.util.BarUtil;
import cn.rongcloud.sealmeetinglib.client.IMClient;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Declared abstract with an empty onClick, so subclasses override onClick only for the views they
 * register with this listener.
 */
public abstract class BaseSealMeetingActivity extends AppCompatActivity implements View.OnClickListener {

    public final static String MEDIA_FILE_VIDEO = "MediaFileVideo";

    /**
     * Created in onCreate through initOrientationListener and disabled in onDestroy.
     */
    private OrientationEventListener orientationEventListener;

    public final static String IS_JUMP_MAIN_REQUEST_MEETING_INFO = "is_jump_main_request_meeting_info";

    public static final String LANGUAGE_ZH = "zh";

    public static final String LANGUAGE_EN = "en";

    public static final String SCREEN_SHARE = "ScreenShare";

    public static final String SCHEME_DATA = "schemeDataString";

    public static final String IS_HTTP = "isHttp";

    public static final String MEETING_WHITE_EXTRA = "meeting_white_extra";

    public static final String MEETING_JOIN_WHITE = "meetingJoinWhite";

    public static final String MEETING_HISTORY_REPO = "meetingHistoryRepo";

    public static final String IS_FROM_MAIN = "isFromMain";

    public static final String IS_FROM_SPLASH = "isFromSplash";

    public static final String MEETING_MEMBER_LIST = "meetingMemberList";

    public static final String BUNDLE_KEY = "bundle";

    public static final String BUNDLE_KEY_FRAGMENT = "bundle_fragment";

    public static final String MEETING_NUMBER = "meetingNumber";

    public static final String AUDIO_STATUS = "audio_status";

    public static final String VIDEO_STATUS = "video_status";

    public final static String JOIN_MEETING_REPO = "joinMeetingRepo";

    /**
     * Static and overwritten in every onCreate, so all screens share whichever value the most
     * recently created activity read from CacheManager.
     */
    public static String SHARELINK = "";

    public final static int SLIDING_COMPLETE = 0;
    public final static int START_SLIDING = 1;
    public final static int FINGER_LOOSEN = 2;

    /**
     * Degree bounds for the orientation listener; ranges use strict inequalities, so a reading of
     * exactly 45, 135, 225, 315 or 0 triggers no change.
     */
    public static final int ORIENTATION_VALUE_0 = 0;
    public static final int ORIENTATION_VALUE_45 = 45;
    public static final int ORIENTATION_VALUE_135 = 135;
    public static final int ORIENTATION_VALUE_225 = 225;
    public static final int ORIENTATION_VALUE_315 = 315;
    public static final int ORIENTATION_VALUE_360 = 360;
    /**
     * RTC_VIDEO_VALUE_0 also serves as the auto-rotate-off value of the system
     * ACCELEROMETER_ROTATION setting in getSystemOrientationState.
     */
    public static final int RTC_VIDEO_VALUE_0 = 0;
    public static final int RTC_VIDEO_VALUE_90 = 90;
    public static final int RTC_VIDEO_VALUE_180 = 180;
    public static final int RTC_VIDEO_VALUE_270 = 270;

    /**
     * Keys of orientationHashMap, not Android orientation constants.
     */
    private static final int LANDSCAPE = 1;
    private static final int PORTRAIT = 2;
    private static final int REVERSE_LANDSCAPE =3;

    public final static int MEETING = 0;
    public final static int MEETING_END = 1;

    public Context mContext = null;

    /**
     * Static reference to the most recently created activity, set in onCreate and not reset in
     * onDestroy, so getCurrentActivity returns the last created screen even after that screen has
     * been destroyed.
     */
    public static Activity mActivity;

    /**
     * Log prefix built from the runtime subclass name, so each screen logs under its own name.
     */
    public final String tag = "Tag-- " + this.getClass().getSimpleName();

    //已创建的 Activity 简单类名
    private List<String> orientationList = new ArrayList<>();

    /**
     * Created in initOrientationListener; after setOrientationHashMap runs exactly one entry is
     * true, marking the orientation last requested, which stops the listener from requesting it
     * again on every sensor reading.
     */
    private HashMap<Integer,Boolean> orientationHashMap = null;

    public final String simpleName = this.getClass().getSimpleName();

    /**
     * Flag value passed to the vendor addHwFlags method in
     * setFullScreenWindowLayoutInDisplayCutout.
     */
    public static final int FLAG_NOTCH_SUPPORT = 0x00010000;

    public static Activity getCurrentActivity() {
        return mActivity;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 获取刘海屏尺寸
     */
    public static int[] getNotchSize(Context context) {
        // Default returned when the vendor utility class or its method is absent, or the call
        // fails, so callers get {0, 0} instead of an exception.
        int[] ret = new int[]{0, 0};
        try {
            ClassLoader cl = context.getClassLoader();
            // Loaded by name through reflection so the code still builds and runs on devices
            // without this vendor class; the exceptions below cover that case.
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("getNotchSize");
            return (int[]) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            SLog.e("SealMeeting","getNotchSize ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            SLog.e("SealMeeting","getNotchSize NoSuchMethodException");
        } catch (Exception e) {
            SLog.e("SealMeeting","getNotchSize Exception");
        }
        return ret;
    }

    public boolean getLastResumeActivityIsCurrent(){
        // Delegates to ActivityManager, which is compared against the name onResume passes to
        // setLastSimpleName.
        return ActivityManager.getInstance().getLastSimpleName(this);
    }

    public String getCurrentClassSimpleName(){
        return this.getClass().getSimpleName();
    }

    public AppCompatActivity getLastResumeActivity(){
        // Resolves the activity whose simple name was last stored from onResume.
        return ActivityManager.getInstance().getActivity(ActivityManager.getInstance().getLastSimpleName());
    }

    public boolean isHaveTargetActivitySimpleName(String simpleName){
        return ActivityManager.getInstance().isHaveActivity(simpleName);
    }

    public void finishAllOtherActivity(){
        ActivityManager.getInstance().finishAllActivity(this);
    }

    public void finishAllActivity(){
        ActivityManager.getInstance().finishAllActivity();
    }

    /**
     * Reads the system auto-rotate setting: returns true when it is 0 (rotation locked) and false
     * when auto-rotate is on or the setting cannot be read, so the orientation listener forces an
     * orientation only in those latter cases.
     */
    private boolean getSystemOrientationState() {
        int sysTemUserRotation = RTC_VIDEO_VALUE_0;
        try {
            sysTemUserRotation = Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        return sysTemUserRotation == RTC_VIDEO_VALUE_0;
    }

    public static boolean hasNotchInHuaWei(Context context) {
        String manufacturer = Build.MANUFACTURER;
        SLog.e("SealMeeting",manufacturer.toUpperCase());
        // Compared by upper-casing the manufacturer string; any other manufacturer returns false
        // before any reflection is attempted.
        if (!manufacturer.toUpperCase().equals("HUAWEI")) {
            return false;
        }
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            if(get != null){
                // Unboxes the reflective result; any failure, including a null result, is caught
                // below and leaves ret false.
                ret = (boolean) get.invoke(HwNotchSizeUtil);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Builds the three flags as false, then installs a listener that maps the sensor angle to an
     * orientation and requests it only if it is not already flagged and rotation is not locked.
     * Trace: a reading of 270 falls in (225, 315), so landscape is requested once and flagged;
     * later readings near 270 do nothing until a reading in another range moves the flag. Readings
     * in [135, 225], on exact bounds, 0 and the unknown value -1 cause no request.
     */
    private void initOrientationListener(){
        if(orientationHashMap == null){
            orientationHashMap = new HashMap<>();
            orientationHashMap.put(LANDSCAPE,false);
            orientationHashMap.put(PORTRAIT,false);
            orientationHashMap.put(REVERSE_LANDSCAPE,false);
        }
        // Uses mContext, so onCreate must assign mContext before calling this method.
        orientationEventListener = new OrientationEventListener(mContext) {//添加监听
            @Override
            public void onOrientationChanged(int orientation) {
                if(orientation > ORIENTATION_VALUE_225 && orientation < ORIENTATION_VALUE_315){ //横屏

                    if(!orientationHashMap.get(LANDSCAPE) && !getSystemOrientationState()){
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        setOrientationHashMap(LANDSCAPE);
                    }
                }else if((orientation > ORIENTATION_VALUE_315 && orientation < ORIENTATION_VALUE_360) || (orientation > 0 && orientation < ORIENTATION_VALUE_45)){ //竖屏

                    if(!orientationHashMap.get(PORTRAIT) && !getSystemOrientationState()){
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        setOrientationHashMap(PORTRAIT);
                    }
                }else if(orientation > ORIENTATION_VALUE_45 && orientation < ORIENTATION_VALUE_135){ //反向横屏

                    if(!orientationHashMap.get(REVERSE_LANDSCAPE) && !getSystemOrientationState()){
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                        setOrientationHashMap(REVERSE_LANDSCAPE);
                    }
                }
            }
        };
        // On devices without a usable sensor the listener is never enabled and no orientation is
        // forced.
        if (orientationEventListener.canDetectOrientation()) { //这里判断是否可以检测屏幕方向
            orientationEventListener.enable(); //开启监听
        } else {
            orientationEventListener.disable(); //关闭并且释放资源
        }
    }

    public static boolean isDeviceInSamSung() {
        return Build.MANUFACTURER.toUpperCase().equals("SAMSUNG");
    }

    /**
     * Looks up the framework status_bar_height dimension by name and converts it to pixels for the
     * current density.
     */
    public int getStatusBarHeight(){
        Resources resources = getResources();
        int resourceId = resources.getIdentifier("status_bar_height","dimen","android");
        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     * Treats the keyboard as shown when the visible window frame ends more than 100 dp above the
     * root view's bottom; at density 3.0 the threshold is 300 px, so a 700 px gap counts as shown
     * and a 120 px gap does not.
     */
    private boolean isKeyboardShown(View rootView) {

        final int SOFT_KEY_BOARD_MIN_HEIGHT = 100;
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        int heightDiff = rootView.getBottom() - r.bottom;

        return heightDiff > SOFT_KEY_BOARD_MIN_HEIGHT * dm.density;
    }

    /**
     * 设置监听
     */
    public void setListenerToRootView(final OnGlobalChangeLinstener listener) {

        // One-element array so the anonymous listener can change the last known keyboard state; it
        // starts as hidden.
        boolean[] perState = new boolean[]{false};
        final View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
        // Global layout fires on every layout pass, so the state check turns it into one onShow
        // per opening and one onBackUp per closing.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                if (isKeyboardShown(rootView)) { //如果是打开的
                    if (perState[0]) {
                        return;
                    }
                    perState[0] = true;
                    // A null listener is accepted; the state still toggles and only the callback
                    // is skipped.
                    if (listener != null) {
                        listener.onShow();
                    }
                } else { //关闭
                    if (!perState[0]) {
                        return;
                    }
                    perState[0] = false;
                    if (listener != null) {
                        listener.onBackUp();
                    }
                }
            }
        });
    }

    /*
     * 禁止复制粘贴
     */
    @SuppressLint("ClickableViewAccessibility")
    public void disableCopyAndPaste(final EditText editText) {
        if (editText == null) return;

        try {
            // 禁止长按
            editText.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
            editText.setLongClickable(false);

            // 禁止粘贴
            editText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Reapplied on every press rather than once; returning false lets normal touch
                    // handling such as focus and cursor placement continue.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        setInsertionDisabled(editText);
                    }
                    return false;
                }
            });
            // Returning false from onCreateActionMode cancels the selection action mode, so the
            // cut, copy and paste menu for selected text does not appear.
            editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {

                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return false;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {

                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 禁止粘贴弹窗
     */
    private void setInsertionDisabled(EditText editText) {
        // Reaches into the private TextView editor through reflection and switches off its
        // insertion and selection controllers, which back the paste handle and the selection
        // handles; if any field is missing on the running platform, the exception is printed and
        // the field keeps its normal behaviour.
        try {
            Field editorField = TextView.class.getDeclaredField("mEditor");
            editorField.setAccessible(true);
            Object editorObject = editorField.get(editText);

            Class<?> editorClass = Class.forName("android.widget.Editor");
            Field mInsertionControllerEnabledField = editorClass.getDeclaredField("mInsertionControllerEnabled");
            mInsertionControllerEnabledField.setAccessible(true);
            mInsertionControllerEnabledField.set(editorObject, false);

            Field mSelectionControllerEnabledField = editorClass.getDeclaredField("mSelectionControllerEnabled");
            mSelectionControllerEnabledField.setAccessible(true);
            mSelectionControllerEnabledField.set(editorObject, false);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Switches this activity's resources to the Chinese locale in place, so strings loaded
     * afterwards use it.
     */
    private void setLanguage() {
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(Locale.CHINESE);
        resources.updateConfiguration(configuration, displayMetrics);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        SLog.i("BaseSealMeetingActivity",tag + ":onConfigurationChanged");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-read on every screen creation, so a share prefix cached after startup takes effect
        // for the next screen opened.
        SHARELINK = CacheManager.getInstance().getShareBaseUrl().isEmpty()
                ? "https://share.example/v2/web/#/share?meetingId="
                : CacheManager.getInstance().getShareBaseUrl();
        // Must be set before initOrientationListener, whose listener is constructed with mContext.
        mContext = this;
        mActivity = this;

        setStatusBar();

        // Pairs with delActivity in onDestroy, keeping ActivityManager's set of live screens that
        // the finish and lookup helpers work on.
        ActivityManager.getInstance().addActivity(this);

        SLog.i("BaseSealMeetingActivity",tag + ":onCreate");


        orientationList.add(simpleName);

        // 加入屏幕方向变化监听
        initOrientationListener();

        // The match is on simple class names, so a subclass of one of these screens has a
        // different simple name and does not keep the screen on.
        if(simpleName.equals(CallMeetingActivity.class.getSimpleName()) || simpleName.equals(WhiteActivity.class.getSimpleName())
                || simpleName.equals(MemberManagerActivity.class.getSimpleName()) || simpleName.equals(SettingActivity.class.getSimpleName())){ //当前页面为会议页面则不锁屏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * 设置全面屏的最上层Window可以显示到刘海区域
     */
    public static void setFullScreenWindowLayoutInDisplayCutout(Window window) {
        if (window == null) {
            return;
        }
        // Wraps the window's layout params in the vendor LayoutParamsEx through reflection and
        // adds the notch flag; every failure, including the class being absent, is swallowed
        // silently, so on other devices the call does nothing.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        try {
            Class layoutParamsExCls = Class.forName("com.huawei.android.view.LayoutParamsEx");
            Constructor con = layoutParamsExCls.getConstructor(WindowManager.LayoutParams.class);
            Object layoutParamsExObj = con.newInstance(layoutParams);
            Method method = layoutParamsExCls.getMethod("addHwFlags", int.class);
            method.invoke(layoutParamsExObj, FLAG_NOTCH_SUPPORT);
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SLog.i("BaseSealMeetingActivity",tag + ":onDestroy");
        // Holds the same value as the simpleName field.
        String currentSimpleName  = this.getClass().getSimpleName();

        if(currentSimpleName.equals(CallMeetingActivity.class.getSimpleName()) || currentSimpleName.equals(WhiteActivity.class.getSimpleName())
                || currentSimpleName.equals(MemberManagerActivity.class.getSimpleName()) || currentSimpleName.equals(SettingActivity.class.getSimpleName())){ //离开会议页面时恢复锁屏
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        orientationList.remove(currentSimpleName);

        // Stops sensor callbacks that would otherwise keep calling setRequestedOrientation on this
        // destroyed activity.
        if(orientationEventListener != null){
            orientationEventListener.disable();
        }
        ActivityManager.getInstance().delActivity(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        SLog.i("BaseSealMeetingActivity",tag + ":onPause");
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // orientationList holds this name from onCreate until onDestroy, so on restart the flags
        // are reset to portrait; turning the device then requests landscape or reverse landscape
        // again, but portrait is not requested until another orientation has been requested first.
        if(orientationList.contains(simpleName)){
            setOrientationHashMap(PORTRAIT);
        }
        SLog.i("BaseSealMeetingActivity",tag + ":onRestart");
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        SLog.i("BaseSealMeetingActivity",tag + ":onRestoreInstanceState");
    }

    @Override
    public void onResume() {
        super.onResume();

        // Records this screen as the latest resumed one, read by getLastResumeActivity and
        // getLastResumeActivityIsCurrent.
        ActivityManager.getInstance().setLastSimpleName(this);

        SLog.i("BaseSealMeetingActivity",tag + ":onResume");
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState, @NonNull PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        SLog.i("BaseSealMeetingActivity",tag + ":onSaveInstanceState");
    }

    @Override
    public void onStart() {
        super.onStart();
        SLog.i("BaseSealMeetingActivity",tag + ":onStart");
    }

    /**
     * Treats value as points: pixels = value × xdpi / 72, truncated; with xdpi 320 and value 9
     * this gives 40 px.
     */
    public int val2Unit(float value){
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PT, value, metrics);
    }

    /**
     * Same conversion for any TypedValue unit such as COMPLEX_UNIT_DIP; the cast truncates, so
     * 10.5 dp at density 2 gives 21 px but 10.3 dp gives 20.
     */
    public int val2Unit(int unit,float value){
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(unit, value, metrics);
    }

    public void showToast(String content){
        ToastUtil.showToast(content);
    }

    public void showToast(int resourceId){
        ToastUtil.showToast(getResourceString(resourceId));
    }

    /**
     * 获取 R.string 资源的内容
     */
    public String getResourceString(int id){
        String resourceContent = getResources().getString(id);
        // An empty string resource is replaced by a fixed English placeholder so a toast is not
        // blank; an unknown id still makes getString throw Resources.NotFoundException.
        if(resourceContent.isEmpty()){
            resourceContent = "resource content is null";
        }
        return resourceContent;
    }

    /**
     * 判断当前 APP 所使用的语言是否为英文
     */
    public boolean isEn(){

        String language = getCurrentLanguage();

        boolean enFlag = false;

        // Matches only the bare language code, so any English region such as en-GB counts, and the
        // empty string returned on failure counts as not English.
        if(language.equals(LANGUAGE_EN)){
            enFlag = true;
        }else{
            enFlag = false;
        }

        return enFlag;
    }

    /**
     * 获取当前使用的语言
     */
    public String getCurrentLanguage(){
        String language = "";
        try{
            // On API 24 and above the first entry of the locale list is the preferred language;
            // older versions expose a single locale. Reading through the application context gives
            // the app-wide configuration, and any failure leaves the result empty.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                language = mContext.getApplicationContext().getResources().getConfiguration().getLocales().get(0).getLanguage();
            }else{
                language = mContext.getApplicationContext().getResources().getConfiguration().locale.getLanguage();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return language;
    }

    /**
     * 获取当前设备的方向是否是横屏
     */
    public boolean getOrientationIsLandscape(){

        boolean isLandscape = false;

        // With orientation UNDEFINED or SQUARE, both this method and getOrientationIsPortrait
        // return false.
        isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? true : false;

        return isLandscape;
    }

    /**
     * 获取当前设备的方向是否是竖屏
     */
    public boolean getOrientationIsPortrait(){

        boolean isPortrait = false;

        isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? true : false;

        return isPortrait;
    }

    /**
     * 页面跳转
     */
    public void jumpAction(Class<?> pClass){
        jumpActionControl(pClass,false,null);
    }

    /**
     * 页面跳转并关闭当前页面
     */
    public void jumpActionAndFinish(Class<?> pClass){
        jumpActionControl(pClass,true,null);
    }

    /**
     * 跳转到指定页面并在跳转的时候存储数据
     */
    public void jumpActionAndSetData(Class<?> pClass, boolean isFinish, Bundle inputBundle){
        jumpActionControl(pClass,isFinish,inputBundle);
    }

    /**
     * 退出当前账号
     */
    public void quitLogin(){

        SLog.e("SealMeeting","quitLogin");

        // Posted sticky so subscribers that register after this call still receive the logout
        // event; it is posted before the cache and the IM session are cleared.
        EventBus.getDefault().postSticky(new Event.UserOutLoginEvent());

       CacheManager.getInstance().quitLogin();

        IMClient.getInstance().logout();

        // Opens the splash screen and finishes only this activity; other screens are not finished
        // here.
        jumpActionAndFinish(SplashActivity.class);
    }

    private void jumpActionControl(Class<?> pClass, boolean isFinish, Bundle inputBundle){

        try{

            // Explicit intent; extras are wrapped under BUNDLE_KEY, so the target must read
            // getBundleExtra(BUNDLE_KEY) rather than individual extras.
            Intent intent = new Intent(BaseSealMeetingActivity.this,pClass);

            if(inputBundle != null){
                intent.putExtra(BUNDLE_KEY,inputBundle);
            }

            startActivity(intent);

            // finish runs only after startActivity returns; if starting throws, for example
            // because the target is not declared in the manifest, the current screen stays and a
            // toast is shown.
            if(isFinish){
                finish();
            }

        }catch (Exception e){

            e.printStackTrace();

            showToast(getResourceString(R.string.jump_action_error));
        }
    }

    /**
     * 设置状态栏
     */
    private void setStatusBar() {

        // Applies per-screen system bar styling: the call screen gets a black navigation bar and a
        // layout that extends under the status bar with default light icons, while other screens
        // get a gray navigation bar and dark status icons; on API 21 and above the status bar is
        // made transparent so content shows through.
        Window window = getWindow();

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            if (this.getClass().getSimpleName().equals(CallMeetingActivity.class.getSimpleName())) {

                //设置虚拟按键颜色
                window.setNavigationBarColor(Color.BLACK);
            }else{
                //设置虚拟按键颜色
                window.setNavigationBarColor(Color.GRAY);
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            View decorView = window.getDecorView();

            if (this.getClass().getSimpleName().equals(CallMeetingActivity.class.getSimpleName())) {
                int flag = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE; //布局延伸到状态栏下方
                decorView.setSystemUiVisibility(flag);
            } else {
                int flag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN; //布局延伸到状态栏下方，状态栏使用深色图标
                decorView.setSystemUiVisibility(flag);
            }
        }

        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect, and
        // FLAG_TRANSLUCENT_STATUS is cleared so the system does not lay its own tint over the
        // transparent color.
        if (Build.VERSION.SDK_INT >= 21) {
            //21版本以上叫这个方法
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //19版本以上叫这个方法
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Switches between two palette colors; mContext must already be set, which holds once onCreate
     * has run.
     */
    public void setEditViewColor(EditText editView, boolean isGray){
        if(isGray){
            editView.setTextColor(ContextCompat.getColor(mContext, R.color.color8F9CA3));
        }else{
            editView.setTextColor(ContextCompat.getColor(mContext, R.color.color2E3538));
        }
    }

    /**
     * Only the call screen has its status bar toggled; for any other activity the call does
     * nothing.
     */
    public void setBarVisibility(Activity activity, boolean visibility){
        if(activity.getClass().getSimpleName().equals(CallMeetingActivity.class.getSimpleName())) {
            BarUtil.setStatusBarVisibility(activity,visibility);
        }
    }

    /**
     * Sets exactly one flag to true: with LANDSCAPE passed, LANDSCAPE becomes true and PORTRAIT
     * and REVERSE_LANDSCAPE false. A value that is not a key leaves all three false, and the map
     * must already exist, which initOrientationListener ensures from onCreate.
     */
    private void setOrientationHashMap(int currentOrientation){
        for(Map.Entry<Integer, Boolean> entry : orientationHashMap.entrySet()){
            if(entry.getKey() == currentOrientation){
                orientationHashMap.put(entry.getKey(),true);
            }else{
                orientationHashMap.put(entry.getKey(),false);
            }
        }
    }
}
