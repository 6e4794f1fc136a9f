/*
 * Stand-in for RxActivityResult (rx_activity_result2), which no registry serves: only the members
 * the app calls. startIntent() starts the intent through the activity's ActivityResultRegistry and
 * emits its one Result.
 */
package rx_activity_result2;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;

public final class RxActivityResult {
    private static final AtomicInteger nextKey = new AtomicInteger();

    private RxActivityResult() {
    }

    /** The registry of each activity is used directly, so there is nothing to set up here. */
    public static void register(Application application) {
    }

    public static Builder on(Activity activity) {
        return new Builder(activity);
    }

    public static final class Builder {
        private final Activity activity;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Observable<Result> startIntent(Intent intent) {
            return Observable.create(emitter -> {
                AtomicReference<ActivityResultLauncher<Intent>> launcher = new AtomicReference<>();
                launcher.set(((ComponentActivity) activity).getActivityResultRegistry().register(
                        "rx_activity_result2#" + nextKey.getAndIncrement(),
                        new ActivityResultContracts.StartActivityForResult(),
                        result -> {
                            launcher.get().unregister();
                            emitter.onNext(new Result(result.getResultCode(), result.getData()));
                            emitter.onComplete();
                        }));
                launcher.get().launch(intent);
            });
        }
    }
}
