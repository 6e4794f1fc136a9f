/*
 * Runs file downloads as a started Android service. Static helpers pack the URL, target path and
 * mode into Intent extras, onStartCommand checks and rewrites the file name, and runDownload
 * creates a RetrofitDownloader task. Each task is saved as an attachment record through notifier
 * under its task key, and callback states are written back there (6 start, 3 progress, -3 done, -1
 * error). Progress and errors, and completion outside type 2, are also posted on EventBus as
 * DownloadRequest objects. Notification type 2 adds a system progress notification cached by task
 * key, followed on completion by one that opens the file.
 */
package com.valdavo.iofficemx.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.webkit.CookieManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import repository.AttachmentRepository;
import app.auth.AuthInterceptor;
import app.base.BaseService;
import app.common.AppHelper;
import app.common.NotificationCache;
import app.db.AttachmentStore;
import app.download.DownloadRequest;
import app.flow.ui.FlowPageCallback;
import app.util.AvatarUtils;
import app.util.FileDeleter;
import app.util.FileIntentUtils;

import org.greenrobot.eventbus.EventBus;

import com.valdavo.iofficemx.R;
import com.valdavo.iofficemx.common.downloader.RetrofitDownloader;
import com.valdavo.iofficemx.module.db.model.Attachment;
import com.valdavo.iofficemx.network.model.attachment.IoFileAtt;

import java.io.File;

public class DownloadService extends BaseService {
    /**
     * Builds the download URL from serverUrl, mode and file id, except that a VersionUpdate
     * attachment carrying a non-empty URL of its own downloads from that URL. The hash is passed
     * on so onStartCommand stores the file under it. No notificationType extra is set, so the type
     * is 0.
     */
    public static void startDownload(Context context, String serverUrl, IoFileAtt ioFileAtt, String absolutePath) {

        String downloadMode = ioFileAtt.getMode();
        String downloadModeId = "" + ioFileAtt.getFileId();
        String fileName = ioFileAtt.getFileName();
        String hashCode = ioFileAtt.getHashCode();
        String downloadUrl = AvatarUtils.getDownloadUrl(serverUrl, downloadMode, ioFileAtt.getFileId());
        if (downloadMode.equals("VersionUpdate") && !ioFileAtt.getUrl().isEmpty()) {
            downloadUrl = ioFileAtt.getUrl();
        }
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra("mode", downloadMode);
        intent.putExtra("modeId", downloadModeId);
        intent.putExtra("downloadUrl", downloadUrl);
        intent.putExtra("fileName", fileName);
        intent.putExtra("savePath", absolutePath);
        intent.putExtra("hashCode", hashCode);
        context.startService(intent);
    }

    /**
     * Finds the attachment record by mode and id and cancels downloader tasks by its stored task
     * id. With no record, nothing is cancelled.
     */
    public static void cancelDownload(Context context, String mode, int modeId) {
        AttachmentStore attachmentStore = new AttachmentStore(context);
        Attachment attachment = attachmentStore.findAttachment(mode, modeId);
        if (attachment != null) {
            RetrofitDownloader.Companion.getInstance().cancelTasksByHash(attachment.getTaskId());
        }
    }

    public DownloadService() {
    }


    public FlowPageCallback taskStore;
    /**
     * notifier is dereferenced in runDownload and in each task callback, so it must be assigned
     * before a download starts.
     */
    public AttachmentRepository notifier;

    /**
     * Queues a download with no hash and no notificationType, so the file keeps fileName, which
     * must be a plain name, and progress reaches subscribers only through EventBus.
     */
    public static void enqueueDownload(Context context, String mode, String modeId, String url, String fileName, String savePath) {
        Intent startIntent = new Intent(context, DownloadService.class);
        startIntent.putExtra("mode", mode);
        startIntent.putExtra("modeId", modeId);
        startIntent.putExtra("downloadUrl", url);
        startIntent.putExtra("fileName", fileName);
        startIntent.putExtra("savePath", savePath);
        context.startService(startIntent);
    }

    /**
     * Same as enqueueDownload but with notificationType 2, which adds a system progress
     * notification and, on completion, a notification that opens the file instead of a completion
     * event.
     */
    public static void enqueueVersionDownload(Context context, String mode, String modeId, String url, String fileName, String savePath) {
        Intent startIntent = new Intent(context, DownloadService.class);
        startIntent.putExtra("mode", mode);
        startIntent.putExtra("modeId", modeId);
        startIntent.putExtra("downloadUrl", url);
        startIntent.putExtra("fileName", fileName);
        startIntent.putExtra("savePath", savePath);
        startIntent.putExtra("notificationType", 2);
        context.startService(startIntent);
    }

    public final void onTaskError(RetrofitDownloader.Task task, Exception e) {
        // The progress notification is removed with its cache entry, so it neither stays shown nor
        // is reused by a later task with the same key.
        NotificationCache.remove(task.getTaskKey());
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(task.getTaskKey());
        // State -1 and progress -1 mirror the values the error callback writes to the attachment
        // record, and the exception message travels with the event.
        DownloadRequest request = new DownloadRequest(task.getUrl(), (byte) -1, -1, task.getFile(), e.getMessage());
        EventBus.getDefault().post(request);
    }

    /**
     * Drops the cached progress notification for the task key first, so a later task with the same
     * key starts a fresh one.
     */
    public final void onTaskComplete(RetrofitDownloader.Task task, int notificationType) {
        NotificationCache.remove(task.getTaskKey());

        // Type 2 shows an open-file notification and posts no completion event. Any other type
        // posts state -3 at 100 percent.
        switch (notificationType) {
            default: {
                DownloadRequest request = new DownloadRequest(task.getUrl(), (byte) -3, 100, task.getFile());
                EventBus.getDefault().post(request);
            }
            break;
            case 2: {
                // When no intent can be built for the file, nothing is shown for type 2.
                Intent intent = FileIntentUtils.getOpenFileIntent(this, task.getFile());
                if (intent != null) {
                    // FLAG_CANCEL_CURRENT replaces an earlier matching pending intent with request
                    // code 0, so the tap opens this file. FLAG_IMMUTABLE is required for pending
                    // intents on newer Android versions.
                    PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0,
                            intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    // The task key is passed here just as it is for the progress notification in
                    // onTaskProgress.
                    AppHelper.showNotification(this, task.getTaskKey()
                            , android.R.drawable.stat_sys_download_done
                            , R.mipmap.ic_launcher
                            , task.getFile().getName()
                            , getString(R.string.label_new_version_download_complete)
                            , pendingIntent
                            , "UPDATA_NOTIFICATION_1"
                            , "UPDATA_NOTIFICATION");
                }
            }
            break;
        }
    }

    public final void onTaskProgress(RetrofitDownloader.Task task, int notificationType, int progress) {
        // Only type 2 drives a system notification; every type still posts the progress event
        // below.
        if (notificationType == 2) {
            Notification notification = NotificationCache.get(task.getTaskKey());

            // The string resource receives the percent and a literal "%" as format arguments, so
            // progress 42 yields the file name followed by the resource text filled with 42 and %.
            String notificationTitle = task.getFile().getName() + String.format(getString(R.string.label_new_version_complete_n_percent), progress, "%");
            String notificationInfo = "正在下载文件";
            // The pending intent wraps an empty Intent and is rebuilt on each update with
            // FLAG_UPDATE_CURRENT.
            PendingIntent pendingIntent = PendingIntent.getActivity(
                    DownloadService.this,
                    0,
                    new Intent(),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            // The first update creates the notification and caches it under the task key. Later
            // updates re-show it under the same key with the new progress and leave the cache as
            // is.
            if (notification == null) {
                Notification newNotification = AppHelper.showProgressNotification(this
                        , task.getTaskKey()
                        , R.mipmap.ic_launcher,
                        notificationTitle,
                        notificationInfo,
                        progress,
                        pendingIntent,
                        "UPDATA_NOTIFICATION_1",
                        "UPDATA_NOTIFICATION");
                NotificationCache.put(task.getTaskKey(), newNotification);
            } else {
                AppHelper.showProgressNotification(this, task.getTaskKey()
                        , R.mipmap.ic_launcher,
                        notificationTitle,
                        notificationInfo,
                        progress,
                        pendingIntent,
                        "UPDATA_NOTIFICATION_1",
                        "UPDATA_NOTIFICATION");
            }
        }
        // State 3 with the current percent. onProgress only reaches here while the attachment
        // record still exists.
        DownloadRequest request = new DownloadRequest(task.getUrl(), (byte) 3, progress, task.getFile());
        EventBus.getDefault().post(request);
    }

    /**
     * Starts one download to savePath. A path without a parent directory, such as a bare "a.pdf",
     * returns without creating a task or posting anything.
     */
    public final void runDownload(int notificationType, @NonNull String url, String savePath, String mode, String modeId, String fileName, String hashCode) {
        File file = new File(savePath);
        if (file.getParent() == null) return;
        String key = null;
        if (url.contains("/api/")) {
            String path = url.substring(url.indexOf("/api/"));
            key = AuthInterceptor.Companion.buildAuthorization(this, "", path);
        }
        String cookie = null;
        // Only WebApplication downloads carry the WebView cookie stored for the URL.
        if (mode.equals("WebApplication")){
            cookie = CookieManager.getInstance().getCookie(url);
        }
        RetrofitDownloader.Task task = RetrofitDownloader.Companion.getInstance().createTask(url, new File(savePath));
        // The record is saved under the task key before start, so the lookup in the progress
        // callback finds it.
        notifier.saveAttachment(mode, modeId, fileName, hashCode, savePath, task.getTaskKey());
        task.setAuthorization(key).setCookie(cookie).setCallback(new RetrofitDownloader.DownloadCallback() {

            @Override
            public void onStart() {
                // State 6 at 0 percent marks a started task; no event is posted for it.
                notifier.updateState(task.getTaskKey(), 6, 0);
            }

            @Override
            public void onError(@NonNull Exception e) {
                notifier.updateState(task.getTaskKey(), -1, -1);
                DownloadService.this.onTaskError(task, e);
            }

            @Override
            public void onComplete() {
                notifier.updateState(task.getTaskKey(), -3, 100);
                DownloadService.this.onTaskComplete(task, notificationType);
            }

            @Override
            public void onProgress(int progress, long bytes) {
                // Progress is dropped once the record for this task key is gone, so no
                // notification or event follows for a removed attachment.
                if (notifier.findByTaskId(task.getTaskKey()) != null) {
                    notifier.updateState(task.getTaskKey(), 3, progress);
                    DownloadService.this.onTaskProgress(task, notificationType, progress);
                }
            }
        }).start();
    }

    /**
     * True only for a non-empty name with no directory part that is not . or ..; "../x.pdf" fails
     * because File.getName gives "x.pdf", and "a/b.pdf" fails the same way.
     */
    private static boolean isPlainFileName(String name) {
        return !TextUtils.isEmpty(name)
                && name.equals(new File(name).getName())
                && !name.equals(".")
                && !name.equals("..");
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            String mode;
            String modeId;
            String url;
            String fileName = intent.getStringExtra("fileName");
            String hashCode = intent.getStringExtra("hashCode");
            String savePath = intent.getStringExtra("savePath");
            // Save under the hash (dashes removed) while keeping the original extension
            if (!TextUtils.isEmpty(hashCode)) {
                // For example, hash "AB-12" and an extension of "pdf" give "ab12.pdf". The name
                // check then rejects any result containing a separator.
                String storedName = String.format("%s.%s", hashCode.toLowerCase().replace("-", ""), FileDeleter.getExtension(fileName));
                if (!isPlainFileName(storedName)) {
                    throw new IllegalArgumentException("Invalid file name: " + storedName);
                }
                // String.replace swaps every occurrence of fileName in the path, so
                // "/d/report.pdf" becomes "/d/ab12.pdf". If fileName does not occur, the path is
                // unchanged.
                savePath = savePath.replace(fileName, storedName);
            } else if (!TextUtils.isEmpty(fileName) && !isPlainFileName(fileName)) {
                // Without a hash the given name is kept, so it must itself be plain. An empty name
                // passes this check.
                throw new IllegalArgumentException("Invalid file name: " + fileName);
            }
            url = intent.getStringExtra("downloadUrl");
            mode = intent.getStringExtra("mode");
            modeId = intent.getStringExtra("modeId");

            File file = new File(savePath);
            // Creates missing parent directories before the downloader writes the file.
            if (file.getParent() != null && !FileDeleter.exists(file.getParent())) {
                file.getParentFile().mkdirs();
            }
            // Defaults to 0 when the extra is absent, as it is from startDownload and
            // enqueueDownload.
            int notificationType = intent.getIntExtra("notificationType", 0);
            runDownload(notificationType, url, savePath, mode, modeId, fileName, hashCode);
        } catch (Exception e) {
            // Any exception here, such as a rejected file name, is logged and turned into a state
            // -1 event carrying its message. A null intent is only logged.
            e.printStackTrace();
            if (intent != null) {
                String failedUrl = intent.getStringExtra("downloadUrl");
                String failedPath = intent.getStringExtra("savePath");
                // Null extras become empty strings so the event still has a URL and a File.
                DownloadRequest request = new DownloadRequest(failedUrl == null ? "" : failedUrl, (byte) -1, -1,
                        new File(failedPath == null ? "" : failedPath), e.getMessage());
                EventBus.getDefault().post(request);
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
