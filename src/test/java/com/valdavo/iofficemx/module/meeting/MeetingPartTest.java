package com.valdavo.iofficemx.module.meeting;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.valdavo.iofficemx.module.OthersTest;

import java.util.function.Predicate;

/** The way in of the meeting part's tests (meetings, schedules, rota, attendance). */
public abstract class MeetingPartTest extends OthersTest {

    /**
     * Settles until what the screen shows passes a test, and returns it: the app hands some work to
     * other threads (Anko's doAsync, coroutines on Dispatchers.IO), whose answers come in real time.
     */
    protected String settleUntil(Activity activity, Predicate<String> done) throws InterruptedException {
        settle();
        String shown = visibleText(screen(activity));
        for (int i = 0; i < 150 && !done.test(shown); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            shown = visibleText(screen(activity));
        }
        return shown;
    }
}
