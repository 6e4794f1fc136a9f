package pushsupport;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background work of the push helpers (NotificationChannelHelper): one worker thread, tasks run in
 * the order they are given.
 */
public final class ThreadUtil {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private ThreadUtil() {
    }

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}
