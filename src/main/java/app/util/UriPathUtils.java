/*
 * Turns a Uri picked by the user into a local file path and finds a display name for it.
 * getPathFromUri branches on the kind of Uri. Document Uris from the external-storage, downloads
 * and media providers are mapped to a path or looked up in a MediaStore table, other content Uris
 * are looked up through the "_data" column, and file Uris give their own path. When a downloads
 * document or a general content Uri yields no path, copyUriToFile copies the content into the
 * app's external files directory and the copy's path is returned.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import androidx.annotation.NonNull;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class UriPathUtils {

    public static File childFile(String child, File parent) {
        return new File(parent, child);
    }

    private static String baseName(String name) {
        // Keeps only the last path element, so a provider name like "x/y.pdf" becomes "y.pdf" and
        // the copy is made directly in the files directory. Null stays null so callers can fall
        // back to lastPathSegment.
        return name == null ? null : new File(name).getName();
    }

    /**
     * Returns the "_data" value of the first matching row. It returns "" when the query throws
     * (for example, when the column is missing) or finds no row, and null when that row's value is
     * null, so callers test for both. The cursor is closed on every path.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        final String column = "_data";
        final String[] projection = {column};

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return "";
    }

    /**
     * 获取APP存储文件目录
     */
    public static File getAppFilesDirectory(@NonNull Context context) {
        File appFilesDirectoryFile;
        String path = context.getExternalFilesDir(null).getAbsolutePath();
        appFilesDirectoryFile = new File(path);
        if (!appFilesDirectoryFile.exists()) {
            appFilesDirectoryFile.mkdirs();
        }
        return appFilesDirectoryFile;
    }

    /**
     * If the resolver reports no MIME type, the name comes from the resolved path (for content
     * Uris, the "_data" column), or else from the text after the last '/' of the Uri. Otherwise
     * the provider's DISPLAY_NAME is used.
     */
    public static String getFileName(@NonNull Context context, Uri uri) {
        String filename = null;
        if (context.getContentResolver().getType(uri) == null) {
            String mpath = "content".equalsIgnoreCase(uri.getScheme())
                    ? getDataColumn(context, uri, null, null) : getPathFromUri(context, uri);
            // The empty result that getDataColumn gives on failure also leads to the last-segment
            // fallback: ".../files/report.pdf" gives "report.pdf".
            filename = mpath == null || mpath.isEmpty() ? lastPathSegment(uri.toString()) : new File(mpath).getName();
        } else {
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                // If the provider has no DISPLAY_NAME column or returns no rows, the name stays
                // null.
                int uidx = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (uidx >= 0 && cursor.moveToFirst()) {
                    filename = cursor.getString(uidx);
                }
                cursor.close();
            }
        }

        return filename;
    }

    public static String lastPathSegment(String uriString) {
        if (uriString == null) {
            return null;
        } else {
            // Takes everything after the last '/', or the whole string when there is none; a
            // trailing '/' gives an empty name.
            int index = uriString.lastIndexOf('/') + 1;
            return uriString.substring(index);
        }
    }

    @SuppressLint("NewApi")
    public static String getPathFromUri(final Context context, final Uri uri) {

        String selection;
        String[] selectionArgs;
        // Document Uris are recognized only from API 19. A document Uri from another provider, or
        // one whose id fits none of the cases below, leaves this branch unresolved, and the method
        // returns null because the content and file branches are skipped.
        if (Build.VERSION.SDK_INT >= 19 && DocumentsContract.isDocumentUri(context, uri)) {
            String id;

            // ExternalStorageProvider 存储空间
            if (isExternalStorageDocument(uri)) {
                id = DocumentsContract.getDocumentId(uri);
                // The id is split at the first ':' only, so "primary:Download/a.pdf" gives the
                // external storage root plus "/Download/a.pdf". A Uri path "/document/home:a.txt"
                // is rewritten to "/documents/a.txt" under that root.
                String[] split = id.split(":", 2);
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                } else if (uri.getPath().startsWith("/document/home")) {
                    String path = uri.getPath().replace("/document/home:", "/documents/");
                    return Environment.getExternalStorageDirectory() + path;
                }
            }
            // DownloadsProvider
            else if (isDownloadsDocument(uri)) {
                final String downloadId = DocumentsContract.getDocumentId(uri);
                if (downloadId != null) {
                    // A "raw:" id already holds a path and is returned without that prefix; an
                    // "msf:" id returns the Uri string itself, not a file path.
                    if (downloadId.startsWith("raw:")) {
                        return downloadId.substring(4);
                    }
                    if (downloadId.startsWith("msf:")) {
                        return uri.toString();
                    }
                }
                String[] contentUriPrefixesToTry = {"content://downloads/public_downloads", "content://downloads/my_downloads"};
                for (String contentUriPrefix :
                        contentUriPrefixesToTry) {
                    // A numeric id is tried against both download tables in order, so id 37
                    // becomes ".../public_downloads/37"; the first non-empty "_data" value wins.
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse(contentUriPrefix), Long.valueOf(downloadId));
                    try {
                        String dataPath = getDataColumn(context, contentUri, null, null);
                        if (dataPath != null && !dataPath.equals("")) {
                            return dataPath;
                        }
                    } catch (Exception ignore) {
                    }
                }
                // With no path from either table, the content is copied into the app files
                // directory under its display name (or the Uri's last segment), replacing any file
                // with that name.
                // copyUriToFile reports failure only by toast, so this path is returned either
                // way.
                String appFileName = baseName(getFileName(context, uri));
                File appFile = childFile(appFileName != null ? appFileName : lastPathSegment(uri.toString()), getAppFilesDirectory(context));
                final String appFilePath = appFile.getAbsolutePath();
                copyUriToFile(context, uri, appFilePath);
                return appFilePath;
            }
            // MediaProvider
            else if (isMediaDocument(uri)) {
                id = DocumentsContract.getDocumentId(uri);
                // The id has the form "type:rowId": "image:85" queries the images table for _id
                // 85, and unrecognized types query the general external files table.
                String[] split = id.split(":");
                String type = split[0];
                Uri contentUri = null;
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                } else {
                    contentUri = MediaStore.Files.getContentUri("external");
                }
                selection = "_id=?";
                selectionArgs = new String[]{split[1]};
                return getDataColumn(context, contentUri, selection, selectionArgs);
            }
        }
        // MediaStore (and general)
        else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // A non-empty "_data" value is used as it is. Otherwise the path is rebuilt for the
            // one provider checked next, or the content is copied.
            final String result = getDataColumn(context, uri, null, null);
            if (result != null && !result.equals("")) {
                return result;
            } else if (isTencentFileProvider(uri)) {
                String path = uri.getPath();
                File external = Environment.getExternalStorageDirectory();
                // Drops the first 10 characters of the Uri path and resolves the rest under the
                // external storage root, returning "" when no such file exists.
                File file = new File(external, path.substring(10));
                if (file.exists()) {
                    return file.toString();
                } else {
                    return "";
                }
            } else {
                // Same copy fallback as for downloads: the copy is named after the display name
                // and replaces any file with that name.
                String appFileName = baseName(getFileName(context, uri));
                File appFile = childFile(appFileName != null ? appFileName : lastPathSegment(uri.toString()), getAppFilesDirectory(context));
                final String appFilePath = appFile.getAbsolutePath();
                copyUriToFile(context, uri, appFilePath);
                return appFilePath;
            }
        }
        // File
        else if ("file".equalsIgnoreCase(uri.getScheme())) {
            // A file Uri's path is returned without checking that the file exists.
            final String filePath = uri.getPath();
            return filePath;
        }
        return null;
    }

    /**
     * @return Whether the Uri authority is DownloadsProvider.
     */
    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    /**
     * @return Whether the Uri authority is ExternalStorageProvider.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    /**
     * @return Whether the Uri authority is MediaProvider.
     */
    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * Tencent FileProvider
     */
    public static boolean isTencentFileProvider(Uri uri) {
        return "com.tencent.mtt.fileprovider".equals(uri.getAuthority());
    }

    /**
     * 根据Uri 将文件复制到指定路径
     */
    public static void copyUriToFile(Context context, Uri uri, String targetPath) {
        // Streams the content in 1 KB reads into the target file. A null stream is turned into an
        // IOException so it takes the same route as read errors: a stack trace and a toast, with
        // no exception reaching the caller.
        InputStream inputStream = null;
        BufferedOutputStream bufferedOutputStream = null;
        try {
            inputStream = context.getContentResolver().openInputStream(uri); // 通过Uri 拿到文件的输入流
            if (inputStream == null) {
                throw new IOException("No input stream for " + uri);
            }
            bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(targetPath, false)); // 拿到工作空间指定路径的输出流,覆盖原有内容
            byte[] buffer = new byte[1024]; // 缓冲数组
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                bufferedOutputStream.write(buffer, 0, length);
            }
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            UiUtils.showToastSafe(context,"获取文件错误，请检查文件是否存在");
        } finally {
            // Both streams are closed here whether or not the copy succeeded; closing the buffered
            // stream also flushes its last bytes to the file.
            try {
                if (inputStream != null)
                    inputStream.close();
                if (bufferedOutputStream != null)
                    bufferedOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
