/*
 * Runs LoginApi under Robolectric against a local BackendServer to check how a refused sign-in and
 * an expired token reach the caller. setUp starts the server and points ApiClient at it before
 * each test, and tearDown stops it, so each test sees only its own requests. Tests replace single
 * paths with server.on handlers, then block in await, which polls the TestObserver while draining
 * the main looper.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.valdavo.iofficemx.network.exception.ApiException;
import com.valdavo.iofficemx.network.model.OperationResult;
import com.valdavo.iofficemx.network.model.login.LoginRequestModel;
import com.valdavo.iofficemx.network.model.login.LoginResponseModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import api.ApiClient;
import io.reactivex.observers.TestObserver;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginApiTest {
    private BackendServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer();
        String url = server.start();
        context = RuntimeEnvironment.getApplication();
        // The setting stores a bare host:port as the user types it; ApiClient adds the scheme and /api/.
        ApiClient.saveBaseUrl(context, url.replace("http://", ""));
        // Runs after saveBaseUrl so that the client it builds uses this server's address.
        ApiClient.initRetrofit(context);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** A refused sign-in reaches the caller as the server's own code and message (401 error body). */
    @Test
    public void refusedSignInGivesTheServersMessage() throws Exception {
        // The server is expected to refuse these credentials with a 401 whose body carries the
        // code and message checked below.
        LoginRequestModel model = new LoginRequestModel("nobody", "x", "1.0", "", 0, 3, 1, false, null, null);
        TestObserver<LoginResponseModel> result = await(LoginApi.login(context, model).test());

        result.assertError(ApiException.class);
        ApiException error = (ApiException) result.errors().get(0);
        assertEquals(401, error.getCode());
        assertEquals("用户名或密码错误", error.getErrorMessage());

        // The recorded request shows that the login path sits under /api/ and that sign-in sends
        // Basic authorization.
        RecordedRequest request = server.received().get(0);
        assertEquals("/api/v2/Login/Login", request.getRequestUrl().encodedPath());
        assertTrue(request.getHeader("Authorization").startsWith("Basic "));
    }

    /** A 401 on a signed-in call refreshes the token once, saves the new one and retries the call. */
    @Test
    public void expiredTokenIsRefreshedAndTheCallRetried() throws Exception {
        // Seeds tokens so that logout counts as signed in and a refresh has r1 to send.
        ApiClient.saveTokens(context, "t1", "r1");
        java.util.concurrent.atomic.AtomicInteger calls = new java.util.concurrent.atomic.AtomicInteger();
        // The first Logout gets a 401 and later ones succeed, so calls ends at 2 only if the
        // client refreshed once and retried once.
        server.on("v2/Login/Logout", (request, text, body) -> calls.getAndIncrement() == 0
                ? new MockResponse().setResponseCode(401)
                : new MockResponse().setBody("{\"Status\":1,\"Message\":\"\"}"));
        server.on("v2/Login/RefreshToken", (request, text, body) ->
                new MockResponse().setBody("{\"Token\":\"t2\",\"RefreshToken\":\"r2\"}"));

        TestObserver<OperationResult> result = await(LoginApi.logout(context).test());

        result.assertNoErrors();
        assertEquals(1, result.values().get(0).getStatus());
        // The refreshed token must be stored, not just used for the retry.
        assertEquals("t2", ApiClient.getToken(context));
        assertEquals(2, calls.get());
    }

    /** A refresh that comes back without tokens leaves the stored refresh token for the next try. */
    @Test
    public void emptyRefreshReplyKeepsTheStoredRefreshToken() throws Exception {
        ApiClient.saveTokens(context, "t1", "r1");
        // Logout answers 401 every time, so only the stored refresh token is checked, not the
        // call's outcome.
        server.on("v2/Login/Logout", (request, text, body) -> new MockResponse().setResponseCode(401));
        server.on("v2/Login/RefreshToken", (request, text, body) ->
                new MockResponse().setBody("{\"Token\":\"\",\"RefreshToken\":\"\"}"));

        await(LoginApi.logout(context).test());

        assertEquals("r1", ApiClient.getRefreshToken(context));
    }

    /**
     * Polls up to 500 times at 10 ms (about 5 s), then returns even if the observer never
     * terminated, so a stuck call fails the assertions instead of hanging.
     */
    private static <T> TestObserver<T> await(TestObserver<T> observer) throws InterruptedException {
        for (int i = 0; i < 500 && !observer.isTerminated(); i++) {
            Thread.sleep(10);
            // Robolectric's main looper runs posted work only when idled, so each pass drains it.
            ShadowLooper.idleMainLooper();
        }
        return observer;
    }
}
