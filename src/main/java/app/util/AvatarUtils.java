/*
 * Builds attachment URLs from a server address and hands out app folders as path strings. The
 * avatar, image and download URL methods all pass the address through apiRoot, so each accepts an
 * address with or without a scheme, trailing slashes or the /api segment. The folder methods
 * create their folder on every call before returning its path. The company code is a static value
 * that stays empty until init sets it.
 */
package app.util;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Server URLs of avatars, images and downloads, the app's local folders and the build's company
 * code. Folder paths end with a separator, so a file name can be appended directly.
 */
public final class AvatarUtils {
    /**
     * Shared by the whole process; it is "" until init runs.
     */
    private static String companyCode = "";

    private AvatarUtils() {
    }

    public static void init(Context context, String code) {
        companyCode = code;
    }

    public static String getCompanyCode(Context context) {
        return companyCode;
    }

    /** The server's API root, "http://host/api/", from a server address with or without "/api/". */
    private static String apiRoot(String baseUrl) {
        String url = baseUrl == null ? "" : baseUrl.trim();
        // Trailing slashes are stripped before the /api check, so "host/api/" is not given a
        // second /api.
        while (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        if (!url.endsWith("/api")) {
            url += "/api";
        }
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }
        return url + "/";
    }

    public static String getAvatarUrl(String baseUrl, int empId) {
        return apiRoot(baseUrl) + "v2/Attachment/Avatar?id=" + empId;
    }

    public static String buildAvatarUrl(String baseUrl, int empId) {
        return getAvatarUrl(baseUrl, empId);
    }

    public static String buildUrl(String baseUrl, int empId) {
        return getAvatarUrl(baseUrl, empId);
    }

    public static String getImageUrl(String baseUrl, String mode, int id) {
        // Locale.ROOT keeps the id in ASCII digits whatever the device language.
        return String.format(Locale.ROOT, "%sv2/Attachment/Image?mode=%s&id=%d", apiRoot(baseUrl), mode, id);
    }

    public static String getDownloadUrl(String baseUrl, String mode, int fileId) {
        return String.format(Locale.ROOT, "%sv2/Attachment/Download?mode=%s&id=%d", apiRoot(baseUrl), mode, fileId);
    }

    public static String getFileAuthority() {
        return "com.valdavo.iofficemx.fileprovider";
    }

    private static String dir(File root, String name) {
        File dir = new File(root, name);
        // Creates the folder and any missing parents each time a path is requested.
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    private static File filesRoot(Context context) {
        // getExternalFilesDir returns null when shared storage is unavailable, so the app's
        // internal files folder is used instead.
        File root = context.getExternalFilesDir(null);
        return root != null ? root : context.getFilesDir();
    }

    public static String getDownloadDir(Context context) {
        return dir(filesRoot(context), "download");
    }

    public static String getDownloadPath(Context context) {
        return getDownloadDir(context);
    }

    public static String getVersionUpdateDir(Context context) {
        return dir(filesRoot(context), "version");
    }

    public static String getApkPath(Context context) {
        return dir(filesRoot(context), "apk");
    }

    public static String getAttachmentPath(Context context) {
        return dir(filesRoot(context), "attachment");
    }

    public static String getTempPath(Context context) {
        return dir(context.getCacheDir(), "temp");
    }

    /** The file a cropped picture is written to. */
    public static String getCropCachePath(Context context) {
        // A fixed name, so each crop replaces the previous one.
        return getTempPath(context) + "crop.jpg";
    }

    public static String getCacheFilePath(Context context) {
        return getCropCachePath(context);
    }

    public static String getGlideCacheDir(Context context) {
        return dir(context.getCacheDir(), "glide");
    }

    public static String getHttpCacheDir(Context context) {
        return dir(context.getCacheDir(), "http");
    }
}
