package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.valdavo.iofficemx.R;
import com.valdavo.iofficemx.module.forgetPassword.activity.ModifyPasswordActivity;
import com.valdavo.iofficemx.module.forgetPassword.activity.SendSmsActivity;
import com.valdavo.iofficemx.module.forgetPassword.activity.UpdatePwdStrengthActivity;
import com.valdavo.iofficemx.module.login.activity.DesktopActivity;
import com.valdavo.iofficemx.module.login.activity.LinkSignActivity;
import com.valdavo.iofficemx.module.login.activity.LoginActivity;
import com.valdavo.iofficemx.module.login.activity.ServerAddressActivity;
import com.valdavo.iofficemx.module.setting.activity.SecurityActivity;
import com.valdavo.iofficemx.network.model.setting.TestModel;
import com.valdavo.iofficemx.service.DownloadService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.db.ServerAddressStore;
import app.util.AppPreferences;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.BackendServer;
import testing.AppTest;

/**
 * The sign-in jobs of the start: privacy consent, server address, password sign-in, test accounts, SMS sign-in
 * and second factor, password-free start, LinkSign, forgotten and weak passwords, app update, sign-out.
 */
public class SignInJobsTest extends AppTest {

    /** The consent is asked once; a later start goes straight to the login form. */
    @Test
    public void privacyConsentIsKept() {
        Activity login = launch();
        clickText(screen(login), "同意");
        settle();

        Activity again = launch();
        assertFalse(visibleText(screen(again)).contains("隐私条款"));
    }

    /** An address typed on the server-address screen is tested against that server and kept as the selected one. */
    @Test
    public void serverAddressIsTestedAndKept() throws Exception {
        BackendServer other = new BackendServer();
        String address = other.start().replace("http://", "");
        try {
            Activity login = launch();
            clickText(screen(login), "同意");
            settle();
            tap(login.findViewById(R.id.btnSetting));
            settle();
            ServerAddressActivity screen = next();
            EditText input = inputs(screen.findViewById(R.id.recyclerView), new ArrayList<>()).get(0);
            input.setText(address);
            tap(screen.findViewById(R.id.btnSave));
            settle();

            assertEquals("/api/v2/System/TestConnection", other.received().get(0).getRequestUrl().encodedPath());
            assertTrue(new ServerAddressStore(app).getSelectedUrl().endsWith(address));
            assertTrue(screen.isFinishing());
        } finally {
            other.shutdown();
        }
    }

    /** A refused sign-in shows the server's message and stays on the login screen. */
    @Test
    public void refusedSignInShowsTheServersMessage() {
        Activity login = launch();
        clickText(screen(login), "同意");
        settle();
        ((EditText) login.findViewById(R.id.txtLoginID)).setText(ACCOUNT);
        ((EditText) login.findViewById(R.id.txtLoginPwd)).setText("wrong");
        tap(login.findViewById(R.id.btnLogin));
        settle();

        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    /** Turned sideways, the login form holds the same views and signs in. */
    @Test
    public void signInWorksSideways() {
        RuntimeEnvironment.setQualifiers("+land");
        Activity home = signIn();
        assertEquals(Configuration.ORIENTATION_LANDSCAPE, home.getResources().getConfiguration().orientation);
        assertTrue(home instanceof DesktopActivity);
    }

    /** An empty password is asked for on the screen; nothing is sent. */
    @Test
    public void emptyPasswordIsAskedForBeforeAnyRequest() {
        signInWith(consented(), ACCOUNT, "");

        assertEquals(app.getString(R.string.login_toast_input_pwd), ShadowToast.getTextOfLatestToast());
        assertFalse(server.received().stream().anyMatch(r -> r.getPath().contains("v2/Login/")));
    }

    /** Signing out on the Me tab ends the session on the server and returns to the login screen. */
    @Test
    public void signingOutReturnsToLogin() {
        Activity home = signIn();
        clickText(screen(home), "我的");
        settle();
        clickText(screen(home), "退出登录");
        settle();

        assertTrue(server.received().stream().anyMatch(r -> r.getPath().endsWith("v2/Login/Logout")));
        assertTrue(next() instanceof LoginActivity);
    }

    /** The test accounts of the server tested on the server-address screen are listed at the next start; tapping one signs in as that colleague. */
    @Test
    public void testAccountsAreListedAndSignInByATap() {
        serverTested();
        Activity again = launch();
        settle();
        String row = visibleText(again.findViewById(R.id.layout_third_login));
        assertTrue(row, row.contains("张伟") && row.contains("赵敏"));
        clickText(again.findViewById(R.id.recyclerview), "张伟");
        settle();
        assertEquals(ACCOUNT, ((EditText) again.findViewById(R.id.txtLoginID)).getText().toString());
        assertTrue(next() instanceof DesktopActivity);
    }

    /** With 免密 chosen in the security settings the next start goes home by itself; after 退出登录 the next start asks for the password. */
    @Test
    public void passwordFreeStartGoesHomeUntilSignedOut() {
        signInWith(serverTested(), ACCOUNT, PASSWORD);
        Activity home = next();
        clickText(screen(home), "我的");
        settle();
        clickText(screen(home), "安全设置");
        settle();
        SecurityActivity security = next();
        tap(security.findViewById(R.id.rlLoginTypePassword));
        settle();
        tap(security.findViewById(R.id.rlLoginTypeNoPassword));
        settle();
        assertEquals(View.VISIBLE, security.findViewById(R.id.imgNoPasswordChecked).getVisibility());

        launch();
        settle();
        Activity again = next();
        assertTrue(again instanceof DesktopActivity);
        clickText(screen(again), "我的");
        settle();
        clickText(screen(again), "退出登录");
        settle();
        assertTrue(next() instanceof LoginActivity);

        Activity login = launch();
        settle();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(login.findViewById(R.id.txtLoginPwd).isShown());
    }

    /** The code sent to the mobile, typed back on the SMS form, signs in. */
    @Test
    public void smsCodeSignsIn() {
        TestModel model = new TestModel();
        model.setShowSmsLoginBtn(true); // as the server's connection test offers it
        AppPreferences.getInstance(app).setServerInfo(model);
        Activity login = consented();
        clickText(screen(login), "短信登录");
        settle();
        ((EditText) login.findViewById(R.id.txtLoginID)).setText("13800000001");
        clickText(screen(login), "发送短信");
        settle();
        ((EditText) login.findViewById(R.id.cetCode)).setText(smsCode("13800000001"));
        tap(login.findViewById(R.id.btnLogin));
        settle();

        assertTrue(next() instanceof DesktopActivity);
    }

    /** An account with the second factor on signs in only once the code sent to its mobile is typed in. */
    @Test
    public void secondFactorCodeCompletesTheSignIn() {
        Activity login = consented();
        signInWith(login, "zhaomin", PASSWORD);
        View dialog = screen(login);
        assertTrue(visibleText(dialog).contains("138****0004"));
        inputs(dialog, new ArrayList<>()).get(0).setText(smsCode("13800000004"));
        clickText(dialog, "确定");
        settle();

        assertTrue(next() instanceof DesktopActivity);
    }

    /** An account under LinkSign reaches home once its identity is authorised on the LinkSign page. */
    @Test
    public void linkSignAuthorisationLeadsHome() throws Exception {
        Activity login = consented();
        signInWith(login, "zhoujie", PASSWORD);
        Intent authorise = shadowOf(login).getNextStartedActivityForResult().intent;
        LinkSignActivity link = start(authorise);
        settle();
        WebView page = link.findViewById(R.id.webView);
        // the user confirms on the LinkSign page, which then shows its result
        try (Response confirmed = new OkHttpClient().newCall(new Request.Builder().url(shadowOf(page).getLastLoadedUrl()).build()).execute()) {
            assertTrue(confirmed.body().string().contains("<title>授权结果</title>"));
        }
        shadowOf(page).getWebChromeClient().onReceivedTitle(page, "授权结果");
        settle();
        shadowOf(login).receiveResult(authorise, shadowOf(link).getResultCode(), shadowOf(link).getResultIntent());
        settle();

        assertTrue(next() instanceof DesktopActivity);
    }

    /** The code sent to the account's own mobile lets the user set a new password, which then signs in. */
    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        clickText(screen(consented()), "忘记密码");
        SendSmsActivity send = next();
        type(send, ACCOUNT, "13800000001");
        clickText(screen(send), "验证");
        settle();
        View dialog = screen(send);
        ((EditText) dialog.findViewById(R.id.etCode)).setText(smsCode("13800000001"));
        tap(dialog.findViewById(R.id.tvConfirm));
        settle();
        ModifyPasswordActivity modify = next();
        type(modify, "N3w-Passw0rd", "N3w-Passw0rd");
        clickText(screen(modify), "完成");
        settle();
        assertTrue(modify.isFinishing());

        signInWith(launch(), ACCOUNT, "N3w-Passw0rd");
        assertTrue(next() instanceof DesktopActivity);
    }

    /** A password older than the strength rule is refused until it is changed on the screen the refusal opens. */
    @Test
    public void weakPasswordIsChangedBeforeSigningIn() {
        signInWith(consented(), "sunli", PASSWORD);
        UpdatePwdStrengthActivity change = start(started(UpdatePwdStrengthActivity.class));
        assertTrue(visibleText(screen(change)).contains("密码须为8位以上"));
        type(change, "", "N3w-Passw0rd", "N3w-Passw0rd");
        clickText(screen(change), "完成");
        assertEquals("请输入当前密码", ShadowToast.getTextOfLatestToast());
        type(change, PASSWORD, "N3w-Passw0rd", "N3w-Passw0rd!");
        clickText(screen(change), "完成");
        assertEquals("两次密码不一样", ShadowToast.getTextOfLatestToast());
        type(change, PASSWORD, "N3w-Passw0rd", "N3w-Passw0rd");
        clickText(screen(change), "完成");
        settle();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        signInWith(launch(), "sunli", "N3w-Passw0rd");
        assertTrue(next() instanceof DesktopActivity);
    }

    /** A newer version on the server is offered on the Me tab; its package is downloaded and opened to install. */
    @Test
    public void newerVersionIsOfferedAndDownloaded() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity home = signIn();
        clickText(screen(home), "我的");
        settle();
        clickText(screen(home), "版本更新");
        settle();
        clickText(screen(home), "更新");
        settle();
        Intent download = started(DownloadService.class);
        Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
        settle();

        assertTrue(server.received().stream().anyMatch(r -> r.getPath().endsWith("v2/System/DownloadApp?version=2.4.0")));
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertTrue(install.getData().getPath().endsWith(".apk"));
    }

    /** The login screen after the privacy consent. */
    private Activity consented() {
        Activity login = launch();
        clickText(screen(login), "同意");
        settle();
        return login;
    }

    /** The login screen after the stand-in's address is tested on the server-address screen, as a user does at the first start. */
    private Activity serverTested() {
        Activity login = consented();
        tap(login.findViewById(R.id.btnSetting));
        settle();
        ServerAddressActivity address = next();
        inputs(address.findViewById(R.id.recyclerView), new ArrayList<>()).get(0).setText(url.replace("http://", ""));
        tap(address.findViewById(R.id.btnSave));
        settle();
        return login;
    }

    private void signInWith(Activity login, String account, String password) {
        ((EditText) login.findViewById(R.id.txtLoginID)).setText(account);
        ((EditText) login.findViewById(R.id.txtLoginPwd)).setText(password);
        tap(login.findViewById(R.id.btnLogin));
        settle();
    }

    /** The last request to start an activity or service of this type (others start alongside). */
    private Intent started(Class<?> type) {
        Intent found = null;
        for (Intent i = shadowOf(app).getNextStartedActivity(); i != null; i = shadowOf(app).getNextStartedActivity()) {
            found = i.getComponent() != null && type.getName().equals(i.getComponent().getClassName()) ? i : found;
        }
        for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
            found = type.getName().equals(i.getComponent().getClassName()) ? i : found;
        }
        return found;
    }

    /** The last code the server sent to a mobile. */
    private String smsCode(String mobile) {
        List<JsonObject> sent = server.records("sms:" + mobile);
        return sent.get(sent.size() - 1).get("Code").getAsString();
    }

    /** Types the values into a form screen's inputs, in order. */
    private void type(Activity form, String... values) {
        settle();
        List<EditText> inputs = inputs(form.findViewById(R.id.recyclerView), new ArrayList<>());
        for (int i = 0; i < values.length; i++) {
            inputs.get(i).setText(values[i]);
        }
    }

    /** The text inputs in a view tree, in order. */
    private static List<EditText> inputs(View view, List<EditText> out) {
        if (view instanceof EditText) {
            out.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                inputs(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
