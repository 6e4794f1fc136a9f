package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.valdavo.iofficemx.R;
import com.valdavo.iofficemx.module.login.activity.LoginActivity;
import com.valdavo.iofficemx.module.login.activity.ServerAddressActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.db.ServerAddressStore;
import server.BackendServer;
import testing.AppTest;

/** The sign-in jobs of the start: privacy consent, server address, password sign-in, sign-out. */
public class SignInJobsTest extends AppTest {

    /** A2: the consent is asked once; a later start goes straight to the login form. */
    @Test
    public void privacyConsentIsKept() {
        Activity login = launch();
        clickText(screen(login), "同意");
        settle();

        Activity again = launch();
        assertFalse(visibleText(screen(again)).contains("隐私条款"));
    }

    /** A3: an address typed on the server-address screen is tested against that server and kept as the selected one. */
    @Test
    public void serverAddressIsTestedAndKept() throws Exception {
        BackendServer other = new BackendServer();
        String address = other.start().replace("http://", "");
        try {
            Activity login = launch();
            clickText(screen(login), "同意");
            settle();
            login.findViewById(R.id.btnSetting).performClick();
            settle();
            ServerAddressActivity screen = next();
            EditText input = firstEditText(screen.findViewById(R.id.recyclerView));
            input.setText(address);
            screen.findViewById(R.id.btnSave).performClick();
            settle();

            assertEquals("/api/v2/System/TestConnection", other.received().get(0).getRequestUrl().encodedPath());
            assertTrue(new ServerAddressStore(app).getSelectedUrl().endsWith(address));
            assertTrue(screen.isFinishing());
        } finally {
            other.shutdown();
        }
    }

    /** A4: a refused sign-in shows the server's message and stays on the login screen. */
    @Test
    public void refusedSignInShowsTheServersMessage() {
        Activity login = launch();
        clickText(screen(login), "同意");
        settle();
        ((EditText) login.findViewById(R.id.txtLoginID)).setText(ACCOUNT);
        ((EditText) login.findViewById(R.id.txtLoginPwd)).setText("wrong");
        login.findViewById(R.id.btnLogin).performClick();
        settle();

        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    /** A15: signing out on the Me tab ends the session on the server and returns to the login screen. */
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

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
