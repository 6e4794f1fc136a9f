package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.valdavo.iofficemx.module.login.activity.DesktopActivity;
import com.valdavo.iofficemx.module.login.activity.LoginActivity;

import org.junit.Test;

import testing.AppTest;

/**
 * The start as the README runs it: the manifest's launcher leads to the login screen, and signing in
 * there with the stand-in server's user leads home. Each screen's visible text is printed.
 */
public class StartAppTest extends AppTest {

    @Test
    public void launcherLeadsToTheLoginScreen() {
        Activity login = launch();
        System.out.println("== " + login.getClass().getSimpleName() + "\n" + visibleText(screen(login)));

        assertTrue(login instanceof LoginActivity);
        assertTrue(visibleText(screen(login)).contains("隐私条款"));
    }

    @Test
    public void signingInLeadsHome() {
        Activity home = signIn();
        System.out.println("== " + home.getClass().getSimpleName() + "\n" + visibleText(screen(home)));

        assertTrue(home instanceof DesktopActivity);
        assertEquals("v2/Login/Login", server.received().stream()
                .map(r -> r.getRequestUrl().encodedPath().replaceFirst("^/api/", ""))
                .filter(p -> p.startsWith("v2/Login/")).findFirst().orElse(""));
    }
}
