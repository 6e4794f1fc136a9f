package com.valdavo.iofficemx.module.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.takwolf.android.lock9.Lock9View;
import com.valdavo.iofficemx.R;
import com.valdavo.iofficemx.common.model.TextSize;
import com.valdavo.iofficemx.common.widget.form.activity.SingleSelectActivity;
import com.valdavo.iofficemx.module.db.model.Setting;
import com.valdavo.iofficemx.module.login.activity.DesktopActivity;
import com.valdavo.iofficemx.module.login.activity.GesturePwdLoginActivity;
import com.valdavo.iofficemx.module.login.activity.LoginActivity;
import com.valdavo.iofficemx.module.setting.activity.GestureLockActivity;
import com.valdavo.iofficemx.module.setting.activity.SecurityActivity;
import com.valdavo.iofficemx.module.setting.activity.TextSizeActivity;
import com.valdavo.iofficemx.module.setting.activity.UpdatePwdActivity;
import com.valdavo.iofficemx.module.setting.activity.VersionListActivity;
import com.valdavo.iofficemx.network.model.setting.TestModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.stream.Collectors;

import app.util.AppPreferences;
import server.BackendServer;
import testing.AppTest;

/** The Me tab's settings, reached from the home screen as a user reaches them. */
public class SettingsTest extends AppTest {

    @Test
    public void passwordLoginIsSavedOnTheServer() {
        SecurityActivity security = openFromMe("安全设置");
        assertEquals(View.VISIBLE, security.findViewById(R.id.imgNoPasswordChecked).getVisibility());
        tap(security.findViewById(R.id.rlLoginTypePassword));
        settle();

        assertEquals(View.VISIBLE, security.findViewById(R.id.imgPasswordChecked).getVisibility());
        assertEquals(View.INVISIBLE, security.findViewById(R.id.imgNoPasswordChecked).getVisibility());
        assertTrue(server.records("profiles:" + ACCOUNT).toString(), server.records("profiles:" + ACCOUNT).stream()
                .anyMatch(p -> p.get("Item").getAsString().equals("LoginType") && p.get("Value").getAsString().equals("1")));
    }

    @Test
    public void gestureIsSavedOnlyWhenDrawnTwiceAlikeThenItsLockIntervalIsPicked() {
        SecurityActivity security = openFromMe("安全设置");
        tap(security.findViewById(R.id.rlLoginTypeGesturePassword));
        GestureLockActivity lock = next();
        TextView tips = lock.findViewById(R.id.tvTips);

        draw(lock, "12");
        assertEquals(lock.getString(R.string.setting_label_gesture_length_error), tips.getText().toString());
        draw(lock, "1235");
        // the step preview marks the first drawing's points, and the rest stay plain
        assertEquals("1235", marked(lock));
        draw(lock, "1236");
        assertEquals(lock.getString(R.string.setting_label_gesture_input_error), tips.getText().toString());
        assertEquals(0, paths().stream().filter(p -> p.endsWith("UpdateProfile")).count());

        // 重置 forgets the first drawing, so a new gesture drawn twice is kept
        tap(lock.findViewById(R.id.btnReset));
        assertEquals("", marked(lock));
        draw(lock, "1236");
        draw(lock, "1236");
        assertTrue(paths() + " " + ShadowToast.getTextOfLatestToast(), lock.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(lock).getResultCode());
        assertTrue(server.records("profiles:" + ACCOUNT).stream()
                .anyMatch(p -> p.get("Item").getAsString().equals("GesturePassword") && !p.get("Value").getAsString().isEmpty()));

        // with the gesture login on, its lock interval is picked from a list and kept on the server
        shadowOf(security).receiveResult(lock.getIntent(), Activity.RESULT_OK, null);
        settle();
        tap(security.findViewById(R.id.rowLockTime));
        SingleSelectActivity picker = next();
        clickText(picker.getWindow().getDecorView(), "1分钟");
        shadowOf(security).receiveResult(picker.getIntent(), Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        settle();
        assertEquals("1分钟", ((TextView) security.findViewById(R.id.txtLockTime)).getText().toString());
        assertTrue(server.records("profiles:" + ACCOUNT).stream().anyMatch(p -> p.get("Item").getAsString().equals("GestureLockInterval")
                && p.get("Value").getAsString().equals(String.valueOf(Setting.getGestureLockIntervalWithIndex(2)))));

        // at the next start the gesture screen asks for it; 忘记密码 leads to the password form
        tap(gestureAtTheStart().findViewById(R.id.btnForgetPwd));
        settle();
        assertTrue(next() instanceof LoginActivity);
        // started again, 密码登录 leads there too, and signs in; the home then offers to draw a new gesture, as 忘记密码 was tapped
        tap(gestureAtTheStart().findViewById(R.id.btnLoginWithPwd));
        settle();
        LoginActivity login = next();
        ((EditText) login.findViewById(R.id.txtLoginID)).setText(ACCOUNT);
        ((EditText) login.findViewById(R.id.txtLoginPwd)).setText(PASSWORD);
        tap(login.findViewById(R.id.btnLogin));
        settle();
        Activity home = next();
        settle();
        assertTrue(home instanceof DesktopActivity);
        assertTrue(visibleText(screen(home)).contains(home.getString(R.string.login_dialog_title_reset_gesture_pwd)));
        clickText(screen(home), "取消");

        // the sign-in kept the gesture login: at the next start the right gesture leads home, and the start after asks for it again
        draw(gestureAtTheStart(), "1236");
        assertTrue(next() instanceof DesktopActivity);
        GesturePwdLoginActivity gesture = gestureAtTheStart();
        // a wrong one is refused as a wrong password: counted on the gesture screen, which opens the password form
        draw(gesture, "1235");
        assertEquals(String.format(gesture.getString(R.string.login_label_gesture_input_error), 4),
                ((TextView) gesture.findViewById(R.id.tvTips)).getText().toString());
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(next() instanceof LoginActivity);
    }

    @Test
    public void passwordChangeChecksTheFormThenTheOldPassword() {
        SecurityActivity security = openFromMe("安全设置");
        tap(security.findViewById(R.id.rowUpdateLoginPwd));
        UpdatePwdActivity pwd = next();

        submit(pwd, PASSWORD, "New0ne!", "New1ne!");
        assertEquals("新密码与确认密码不一致", ShadowToast.getTextOfLatestToast());
        submit(pwd, "wrong", "New0ne!", "New0ne!");
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(!pwd.isFinishing());

        submit(pwd, PASSWORD, "New0ne!", "New0ne!");
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(pwd.isFinishing());
        assertEquals(2, paths().stream().filter(p -> p.endsWith("ChangeUserPassword")).count());
    }

    /** With the SMS check on, the server takes the password change only with the code it texted to the phone. */
    @Test
    public void passwordChangeTakesTheCodeTextedToThePhone() throws Exception {
        Method data = BackendServer.class.getDeclaredMethod("data", String.class);
        data.setAccessible(true);
        ((JsonObject) data.invoke(server, "settings")).addProperty("SmsCodeByChangePassword", true);
        SecurityActivity security = openFromMe("安全设置");
        tap(security.findViewById(R.id.rowUpdateLoginPwd));
        UpdatePwdActivity pwd = next();
        settle();
        tap(pwd.findViewById(R.id.getCodeBtn));
        settle();
        String code = server.records("sms:" + ACCOUNT).get(0).get("Code").getAsString();

        ((EditText) pwd.findViewById(R.id.smsCodeEdit)).setText((code.charAt(0) == '0' ? "1" : "0") + code.substring(1));
        submit(pwd, PASSWORD, "New0ne!", "New0ne!");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        ((EditText) pwd.findViewById(R.id.smsCodeEdit)).setText(code);
        submit(pwd, PASSWORD, "New0ne!", "New0ne!");
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(pwd.isFinishing());
    }

    @Test
    public void deregistrationWaitsOnTheLicenceCheckThatRefuses() {
        TestModel model = new TestModel();
        model.setShowLogoutAccount(true);
        AppPreferences.getInstance(app).setServerInfo(model);
        SecurityActivity security = openFromMe("安全设置");

        tap(security.findViewById(R.id.rowLogoutAccount));
        settle();
        clickText(screen(security), "确定");
        settle();

        assertTrue(paths().contains("v2/System/CheckLicenseValid"));
        assertEquals("授权校验未通过，注销申请未提交，请联系管理员", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aboutShowsTheVersionHistoryAndLicence() {
        Activity about = openFromMe("关于");
        clickText(screen(about), "版本信息");
        settle();
        VersionListActivity versions = next();
        assertTrue(visibleText(screen(versions)).contains("0.9"));

        shadowOf(about).clickMenuItem(R.id.action_license_information);
        Activity licence = next();
        settle();
        assertTrue(visibleText(screen(licence)), visibleText(screen(licence)).contains("协同办公示例单位"));
    }

    @Test
    public void textSizeIsKeptAndBackLeadsHome() {
        TextSizeActivity textSize = openFromMe("字体大小");
        tap(textSize.findViewById(R.id.btnTextSizeLarge));
        assertEquals(TextSize.TextSizeLarge, AppPreferences.getInstance(app).getTextSize());

        shadowOf(textSize).clickMenuItem(android.R.id.home);
        Intent back = shadowOf(app).getNextStartedActivity();
        assertEquals(DesktopActivity.class.getName(), back.getComponent().getClassName());
        // the running home, with the sign-in's profiles, takes the route: the system starts no second one
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app.getPackageManager().resolveActivity(back, 0).activityInfo.launchMode);
    }

    /** Starts the app again, as a user does, and returns the gesture screen the login form leads to. */
    private GesturePwdLoginActivity gestureAtTheStart() {
        launch();
        settle();
        return next();
    }

    /** Signs in, opens the Me tab and taps a row; returns the screen it starts. */
    private <T extends Activity> T openFromMe(String row) {
        Activity home = signIn();
        clickText(screen(home), "我的");
        settle();
        clickText(screen(home), row);
        settle();
        return next();
    }

    private java.util.List<String> paths() {
        return server.received().stream().map(r -> r.getRequestUrl().encodedPath().replaceFirst("^/api/", ""))
                .collect(Collectors.toList());
    }

    private void submit(UpdatePwdActivity pwd, String old, String fresh, String confirm) {
        ((EditText) pwd.findViewById(R.id.txtOldPwd)).setText(old);
        ((EditText) pwd.findViewById(R.id.txtNewPwd)).setText(fresh);
        ((EditText) pwd.findViewById(R.id.txtConfirmPwd)).setText(confirm);
        shadowOf(pwd).clickMenuItem(R.id.action_confirm);
        settle();
    }

    /** The points that the step preview marks, numbered 1-9 row by row; the preview must lie on the screen. */
    private static String marked(Activity lock) {
        TableLayout table = lock.findViewById(R.id.tableStep1);
        int[] at = new int[2];
        table.getLocationOnScreen(at);
        assertTrue(table.getHeight() > 0 && at[1] + table.getHeight() <= screen(lock).getHeight());
        StringBuilder marked = new StringBuilder();
        for (int n = 0; n < 9; n++) {
            ImageView point = (ImageView) ((TableRow) table.getChildAt(n / 3)).getChildAt(n % 3);
            if (shadowOf(point.getDrawable()).getCreatedFromResId() == R.drawable.node_small_active) {
                marked.append(n + 1);
            }
        }
        return marked.toString();
    }

    /** Draws a gesture across the lock's dots (1-9, row by row) in one stroke. */
    private void draw(Activity activity, String dots) {
        Lock9View view = activity.findViewById(R.id.lock_9_view);
        float w = view.getWidth() / 3f;
        float h = view.getHeight() / 3f;
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length(); i++) {
            int n = dots.charAt(i) - '1';
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE,
                    w * (n % 3) + w / 2, h * (n / 3) + h / 2, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        settle();
    }
}
