package pushsupport;

import android.content.Context;

/**
 * Remembers whether the push default notification channel was created (app preferences file
 * "push_channel", key "default_channel_created").
 */
public final class ChannelState {
    private static final String PREFS = "push_channel";
    private static final String KEY = "default_channel_created";

    private ChannelState() {
    }

    public static boolean isDefaultChannelCreated(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY, false);
    }

    public static void setDefaultChannelCreated(Context context, boolean created) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY, created).apply();
    }
}
