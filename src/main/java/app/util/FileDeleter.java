/*
 * Helps screens act on local files. It opens or shares a file through another app using a content
 * URI and MIME type from FileIntentUtils, and it offers path checks, copying, size text, MD5
 * hashes and recursive folder deletion. The open and share paths meet in start, which turns a
 * missing target app into a toast instead of a crash. The remaining methods are independent static
 * helpers, several of them aliases of one another.
 */
package app.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.util.Locale;

/**
 * Local files: opening and sharing them with other apps, sizes, extensions, hashes, and making
 * and clearing folders.
 */
public final class FileDeleter {

    private FileDeleter() {
    }

    public static void openFile(Context context, File file) {
        // A null file passes an empty name and is then caught by the existence check in the
        // three-argument form.
        openFile(context, file, file == null ? "" : file.getName());
    }

    /** Opens the file in another app, typed by fileName's extension. */
    public static void openFile(Context context, File file, String fileName) {
        // A missing file is reported with a toast, and nothing is launched.
        if (file == null || !file.exists()) {
            Toast.makeText(context, "文件不存在", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileIntentUtils.uriFor(context, file), FileIntentUtils.mimeType(fileName));
        // The read grant lets the receiving app open the content URI, and NEW_TASK lets a
        // non-activity context start it.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        start(context, intent);
    }

    /** share true sends the file to another app instead of opening it. */
    public static void openFile(Context context, File file, String fileName, boolean share) {
        // A null file falls back to openFile, which shows the not-found toast.
        if (share && file != null) {
            shareFile(context, file.getAbsolutePath());
        } else {
            openFile(context, file, fileName);
        }
    }

    public static void open(Context context, File file, String fileName) {
        openFile(context, file, fileName);
    }

    public static void openLocalFile(Context context, File file, String fileName) {
        openFile(context, file, fileName);
    }

    public static void shareFile(Context context, String path) {
        File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(FileIntentUtils.mimeType(file.getName()));
        intent.putExtra(Intent.EXTRA_STREAM, FileIntentUtils.uriFor(context, file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The read grant sits on the inner send intent, which carries the stream; the chooser
        // itself only needs NEW_TASK.
        Intent chooser = Intent.createChooser(intent, null);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        start(context, chooser);
    }

    private static void start(Context context, Intent intent) {
        try {
            // If no installed app handles the intent, the user sees a toast instead of an
            // exception.
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "没有可以打开此文件的应用", Toast.LENGTH_SHORT).show();
        }
    }

    public static boolean copyFile(String source, String target) {
        try {
            // An existing target is overwritten, and any IOException, such as a missing source,
            // returns false.
            Files.copy(new File(source).toPath(), new File(target).toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** The text after the last dot of the name, or "" when there is none. */
    public static String getExtension(String fileName) {
        if (fileName == null) {
            return "";
        }
        int dot = fileName.lastIndexOf('.');
        // A dot before the last slash belongs to a folder name, so "a.b/c" has no extension, while
        // "report.tar.gz" gives "gz".
        return dot < 0 || dot < fileName.lastIndexOf('/') ? "" : fileName.substring(dot + 1);
    }

    public static String getFileExtension(String fileName) {
        return getExtension(fileName);
    }

    public static long getFileSize(File file) {
        return file == null ? 0 : file.length();
    }

    /** 512 B, 1.5 KB, 2.0 MB, 1.1 GB. */
    public static String formatFileSize(long size) {
        if (size < 1024) {
            return size + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size;
        int unit = -1;
        // Divides by 1024 until the value is under 1024 or the unit reaches TB: 1536 gives 1.5 KB,
        // and sizes past 1024 TB stay in TB.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.ROOT, "%.1f %s", value, units[unit]);
    }

    /** MD5 of the file as upper-case hex bytes joined by dashes ("A1-B2-..."), the form the server's hash codes take. */
    public static String computeHash(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            // Reads 8 KB blocks until read returns -1 at the end of the file.
            while ((n = in.read(buffer)) > 0) {
                md5.update(buffer, 0, n);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : md5.digest()) {
                // The 16-byte digest gives 16 two-digit pairs joined by 15 dashes.
                if (hex.length() > 0) {
                    hex.append('-');
                }
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            // The exception is wrapped, so callers handle a single IOException type.
            throw new IOException(e);
        }
    }

    public static String getRootPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean ensureDirectory(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    public static boolean createDir(String path) {
        return ensureDirectory(path);
    }

    public static boolean createDirectory(String path) {
        return ensureDirectory(path);
    }

    /** Deletes the file, or the folder with all it holds. */
    public static boolean delete(String path) {
        return path != null && delete(new File(path));
    }

    private static boolean delete(File file) {
        // listFiles returns null for a plain file, which ends the recursion. Children are deleted
        // first because a folder must be empty before File.delete can remove it. The result
        // reports only whether the top entry was deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    public static boolean deleteDir(String path) {
        return delete(path);
    }

    /** Deletes what the folder holds and keeps the folder. */
    public static void clearDir(String path) {
        // A null path, or a path that is not a folder, leaves nothing to delete.
        File[] children = path == null ? null : new File(path).listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
    }
}
