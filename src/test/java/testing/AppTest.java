package testing;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.valdavo.iofficemx.App;
import com.valdavo.iofficemx.R;
import com.valdavo.iofficemx.common.service.GestureLockService;
import com.valdavo.iofficemx.module.login.activity.DesktopActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import api.ApiClient;
import app.db.ServerAddressStore;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import server.BackendServer;

/**
 * Runs the app as its host does: the backend stand-in on 127.0.0.1, the app's own server-address
 * setting pointing at it (what the server-address screen keeps after a successful test), and Rx's
 * background work run in line, so that each step has settled once the main looper is idle.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** The user of stubs/server/users.json. */
    protected static final String ACCOUNT = "zhangwei";
    protected static final String PASSWORD = "Passw0rd!";

    protected BackendServer server;
    protected App app;
    protected String url;

    @Before
    public void startServer() throws IOException, ReflectiveOperationException {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        server = new BackendServer();
        url = server.start();
        app = (App) RuntimeEnvironment.getApplication();
        // each test is a new start of the app's process: the earlier tests' screens, never destroyed, don't stay
        // subscribed to a new process's EventBus
        newEventBus();
        // nor the FileProvider roots of an earlier test's temporary folder
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        new ServerAddressStore(app).saveSelected(url, "");
        ApiClient.saveBaseUrl(app, url);
        // nor does the client built for an earlier test's server: this one is built at once, so that an earlier
        // test's screen that reloads late can't build it from its own, older saved address
        ApiClient.initRetrofit(app);
        // What the system does for bindService: the app's own service, created, hands its binder over.
        Intent lock = new Intent(app, GestureLockService.class);
        assertNotNull("the manifest declares the service every screen binds", app.getPackageManager().resolveService(lock, 0));
        shadowOf(app).setComponentNameAndServiceForBindService(lock.getComponent(),
                Robolectric.buildService(GestureLockService.class, lock).create().get().onBind(lock));
    }

    @After
    public void stopServer() throws IOException, ReflectiveOperationException {
        server.shutdown();
        RxJavaPlugins.reset();
        // nor does an event that this test's screens post later, from a timer, reach them
        newEventBus();
    }

    private static void newEventBus() throws ReflectiveOperationException {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Starts the manifest's launcher as the host does and returns the screen it leads to. */
    protected Activity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        start(intent);
        settle();
        return next();
    }

    /**
     * Searches on a search screen as a user does (types, then the keyboard's search key); the screen keeps
     * the words in its history off the main thread before it asks the server, so this waits for the request.
     */
    protected void search(Activity screen, String words) throws InterruptedException {
        EditText input = screen.findViewById(R.id.tvSearchInput);
        input.setText(words);
        int asked = server.received().size();
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        for (int i = 0; i < 100 && server.received().size() == asked; i++) {
            Thread.sleep(20);
            settle();
        }
        settle();
    }

    /** Opens the home's "+" menu as a user does and returns the menu shown. */
    protected View plusMenu(DesktopActivity home) {
        View button = home.findViewById(R.id.btnAction); // the toolbar's "+" (or, with no room for it, what it calls)
        if (button != null) {
            tap(button);
        } else {
            home.actionProvider.showPopup(home.binding.toolbar);
        }
        settle();
        return shadowOf(app).getLatestPopupWindow().getContentView();
    }

    /** Signs in through the login screen as a user does and returns the home screen reached. */
    protected Activity signIn() {
        Activity login = launch();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意");
        settle();
        ((EditText) login.findViewById(R.id.txtLoginID)).setText(ACCOUNT);
        ((EditText) login.findViewById(R.id.txtLoginPwd)).setText(PASSWORD);
        tap(login.findViewById(R.id.btnLogin));
        settle();
        return next();
    }

    /** Creates and shows the activity that an intent names, as the host does with a started intent. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T start(Intent intent) {
        // as on a device, only an activity the manifest declares can be started
        assertNotNull("not in the manifest: " + intent.getComponent(), app.getPackageManager().resolveActivity(intent, 0));
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return (T) Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The activity that the last steps started (by intent or route), created and shown. */
    protected <T extends Activity> T next() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (intent == null) {
            StringBuilder paths = new StringBuilder();
            server.received().forEach(r -> paths.append(r.getMethod()).append(' ').append(r.getPath()).append('\n'));
            throw new AssertionError("no activity was started; the server received:\n" + paths
                    + "toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
        return start(intent);
    }

    /**
     * Runs what is posted to the main looper, delayed posts included, then draws the shown windows once,
     * as the screen would: a drawn frame ends the scrolls that a screen runs while it draws (a pager's slide).
     */
    protected void settle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (root.getWidth() > 0 && root.getVisibility() == View.VISIBLE && root.getLayoutParams() instanceof WindowManager.LayoutParams) {
                root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888)));
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown dialog's window, or the activity's. */
    protected static View screen(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
    }

    /** Taps the first shown view whose text is the given one (the row that listens, when the text itself does not). */
    protected static void clickText(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" shown in:\n" + visibleText(root));
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /**
     * Taps a view as a finger does: one with no width or height on the screen, or with no part inside its
     * window, can't be reached.
     */
    protected static void tap(View view) {
        if (view.getWidth() == 0 || view.getHeight() == 0 || !view.getGlobalVisibleRect(new Rect())) {
            String name = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
            throw new AssertionError("can't be tapped, " + view.getWidth() + "x" + view.getHeight() + (view.getWidth() == 0 || view.getHeight() == 0 ? "" : " outside its window")
                    + " on screen: "
                    + view.getClass().getSimpleName() + " " + name + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : ""));
        }
        view.performClick();
    }

    /** Scrolls what holds a view (a scroll view, a list) until the view shows, as a user does before tapping it. */
    protected void scrollIntoView(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        settle();
    }

    /** Drags a swipe row to the left as a finger does, uncovering what stands at its end. */
    protected void swipeLeft(View row) {
        long time = android.os.SystemClock.uptimeMillis();
        float x = row.getWidth() - 1;
        float y = row.getHeight() / 2f;
        row.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            row.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10, MotionEvent.ACTION_MOVE, x - i * x / 10, y, 0));
        }
        row.dispatchTouchEvent(MotionEvent.obtain(time, time + 110, MotionEvent.ACTION_UP, 0, y, 0));
        settle();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts that a user sees in a view tree, one a line. */
    protected static String visibleText(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                out.append(shown).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
