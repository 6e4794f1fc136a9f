/*
 * Reads the app's versionName, compares dotted version strings part by part as numbers, and builds
 * ACTION_VIEW intents for local files. Both intent builders turn away a null or missing file, turn
 * the file into a content URI through FileProvider under the authority AvatarUtils supplies, and
 * grant the receiving app read access. They differ only in how the MIME type is chosen. The extra
 * public names forward unchanged to getAppVersion, getHigherVersion and getInstallIntent.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Locale;

/**
 * The app's version, version comparison, and intents that open or install a local file.
 */
public final class FileIntentUtils {

    private FileIntentUtils() {
    }

    public static String getAppVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName can be null when the manifest sets none, so callers always get a
            // non-null string.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getVersionName(Context context) {
        return getAppVersion(context);
    }

    /** The higher of two dotted versions ("1.10.2" > "1.9"); a on a tie. */
    public static String getHigherVersion(String a, String b) {
        // split takes a regex, so the dot is escaped; "1.10.2" gives 1, 10, 2.
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        // A missing part counts as 0. For "1.9" against "1.10.2", the first parts tie at 1, then 9
        // < 10 returns b. "1.0" against "1" never differs and returns a.
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int u = i < x.length ? number(x[i]) : 0;
            int v = i < y.length ? number(y[i]) : 0;
            if (u != v) {
                return u > v ? a : b;
            }
        }
        return a;
    }

    public static String newerVersion(String a, String b) {
        return getHigherVersion(a, b);
    }

    public static String maxVersion(String a, String b) {
        return getHigherVersion(a, b);
    }

    private static int number(String part) {
        try {
            // Every non-digit is dropped first, so "2rc1" reads as 21. A part with no digits, or
            // with too many digits for an int, throws and counts as 0.
            return Integer.parseInt(part.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    static Uri uriFor(Context context, File file) {
        // FileProvider throws IllegalArgumentException for a file outside the paths configured for
        // that authority.
        return FileProvider.getUriForFile(context, AvatarUtils.getFileAuthority(), file);
    }

    static String mimeType(String fileName) {
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileDeleter.getExtension(fileName).toLowerCase(Locale.ROOT));
        return type == null ? "*/*" : type;
    }

    /** A view intent for the file, typed by its extension; null when the file is missing. */
    public static Intent getOpenFileIntent(Context context, File file) {
        if (file == null || !file.exists()) {
            return null;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uriFor(context, file), mimeType(file.getName()));
        // NEW_TASK lets a context that is not an activity start this intent.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static Intent getInstallIntent(Context context, File file) {
        if (file == null || !file.exists()) {
            return null;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uriFor(context, file), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static Intent createInstallIntent(Context context, File file) {
        return getInstallIntent(context, file);
    }
}
