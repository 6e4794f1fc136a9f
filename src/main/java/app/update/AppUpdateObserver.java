/*
 * Handles a version-check response from an RxJava stream. For status 1, onNext drops versions
 * already seen or not newer than the one stored in AppPreferences, records the reminder, then
 * either offers to install a package already downloaded with a matching hash or, when prompting is
 * enabled, offers to download it through DownloadService. Status 2 only shows a toast pointing to
 * the app market. An optional spinner opens in onSubscribe and closes in onComplete or onError;
 * subclasses decide through isUpdateAllowed whether a confirmed download may start.
 */
package app.update;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;

import app.network.AuthAwareObserver;
import app.util.AppPreferences;
import app.util.AvatarUtils;
import app.util.FileDeleter;
import app.util.FileIntentUtils;
import app.util.StringUtils;
import app.util.UiUtils;

import com.valdavo.iofficemx.R;
import com.valdavo.iofficemx.common.dialog.ConfirmDialogBuilder;
import com.valdavo.iofficemx.common.dialog.ConfirmListener;
import com.valdavo.iofficemx.network.exception.ApiException;
import com.valdavo.iofficemx.network.model.setting.UpdateInfo;
import com.valdavo.iofficemx.service.DownloadService;

import java.io.File;
import java.util.Date;

import io.reactivex.disposables.Disposable;

/**
 * 检查APP的更新
 */
abstract public class AppUpdateObserver extends AuthAwareObserver<UpdateInfo> {

    protected Context context;
    protected boolean forceUpdate = false;

    //是否加载
    private boolean showLoading;
    //进度框
    ProgressDialog progressDialog = null;
    //是否提示
    private boolean promptEnabled = true;

    public AppUpdateObserver(Context context) {
        super(context);
        this.context = context;
        // The other constructors chain here and then override showLoading, so loading stays off
        // unless asked for.
        showLoading = false;
    }


    /**
     * 是否可以更新当前的版本
     */
    public abstract boolean isUpdateAllowed(UpdateInfo updateInfo);

    public AppUpdateObserver(Context context, boolean showLoading) {
        this(context);
        this.context = context;
        this.showLoading = showLoading;
    }

    public AppUpdateObserver(Context context, boolean showLoading, boolean promptEnabled) {
        this(context);
        this.context = context;
        this.showLoading = showLoading;
        this.promptEnabled = promptEnabled;
    }

    /**
     * 本地已下载的安装包是否有效
     *
     * @param info 信息
     * @param path 下载到本地
     * @return 文件存在且校验值一致
     */
    public boolean isDownloadValid(UpdateInfo info, String path) {
        // True only when the file exists and its computed hash is non-empty and equal to the
        // server's hash; a missing file, a mismatch or any exception while hashing gives false.
        boolean isValid;
        File file = new File(path);
        try {
            if (file.exists()) {
                String fullHash = FileDeleter.computeHash(file);
                if (!StringUtils.isEmpty(fullHash) && fullHash.equals(info.getHashCode())) {
                    isValid = true;
                } else {
                    isValid = false;
                }
            } else {
                isValid = false;
            }
        } catch (Exception e) {
            isValid = false;
            e.printStackTrace();
        }

        return isValid;
    }

    @Override
    public void onNext(UpdateInfo updateInfo) {
        if (updateInfo.getStatus() == 1) {//提示更新
            UpdateInfo prevVersion = AppPreferences.getInstance(context).getLatestUpdateInfo();

            //当前服务器版本= 上一次的服务器版本
            if (prevVersion.getLatestVersion().equals(updateInfo.getLatestVersion())) {
                // The same server version as the last stored one has already been reminded about,
                // so nothing is shown again.
                return;
            }
            String newestVersion = FileIntentUtils.newerVersion(prevVersion.getLatestVersion(), updateInfo.getLatestVersion());
            // When the helper returns the stored version, the server's offer counts as not newer
            // and is ignored.
            if (newestVersion.equals(prevVersion.getLatestVersion())) {
                return;
            }
            // Recording before any dialog means a dismissed prompt is not repeated for this
            // version on the next check.
            markReminded(updateInfo);
            // The same local path serves both to look for an earlier download and as the
            // destination handed to the download service.
            String targetPath = AvatarUtils.getDownloadDir(super.context) + updateInfo.getFileName();
            //显示更新界面
            if (isDownloadValid(updateInfo, targetPath)) {
                // A valid local package is offered for install even when promptEnabled is false.
                File targetFile = new File(targetPath);
                showInstallDialog(updateInfo.getMessage(), targetFile);
            } else {
                if (promptEnabled) {
                    showUpdateDialog(updateInfo, targetPath, R.string.label_receive_new_version);
                }
            }
        } else if (updateInfo.getStatus() == 2) { //导向应用市场，去下载新版本
            UiUtils.showToastRes(context, R.string.label_download_new_version_from_market);
        }
    }

    /**
     * The url parameter carries the local target path built in onNext; confirming starts the
     * download only if isUpdateAllowed agrees.
     */
    public void showUpdateDialog(UpdateInfo updateInfo, String url, int title) {
        ConfirmDialogBuilder builder = new ConfirmDialogBuilder(context);
        builder.setTitle(context.getString(title));
        builder.setMessage(updateInfo.getMessage());
        builder.setConfirmText(R.string.update, false);
        builder.setCancelText(R.string.label_not_update_yet);
        builder.setDismissOnTouchOutside(false);

        builder.setConfirmListener(new ConfirmListener() {
            @Override
            public void onConfirm() {
                if (isUpdateAllowed(updateInfo))
                    startDownload(updateInfo, url);
            }
        });
        builder.show();
    }

    public void startDownload(UpdateInfo updateInfo, String url) {
        // Passes the remote file URL and the expected hash along with the local path.
        DownloadService.enqueueVersionDownload(
                context, "VersionUpdate",
                updateInfo.getLatestVersion(),
                updateInfo.getFileUrl(),
                updateInfo.getHashCode(),
                url);
    }

    public void showInstallDialog(String message, File targetFile) {
        ConfirmDialogBuilder builder = new ConfirmDialogBuilder(context);
        builder.setTitle(context.getString(R.string.label_new_version_downloaded));
        builder.setMessage(message);
        builder.setConfirmText(R.string.update, false);
        builder.setCancelText(R.string.label_not_update_yet);
        builder.setDismissOnTouchOutside(false);
        builder.setConfirmListener(new ConfirmListener() {
            @Override
            public void onConfirm() {
                Intent installIntent = FileIntentUtils.createInstallIntent(context, targetFile);
                // If no install intent can be built for the file, confirming does nothing.
                if (installIntent != null) {
                    context.startActivity(installIntent);
                }
            }
        });
        builder.show();
    }

    /**
     * 显示进度框
     */
    public final void showProgress(Context mContext, String message, Boolean cancelable) {
        // A null context shows nothing, and any exception while building or showing the dialog is
        // printed and swallowed.
        if (mContext == null) {
            return;
        }
        try {
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage(message);
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(cancelable);
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭进度框
     */
    public final void dismissProgress() {
        // Only a showing dialog is dismissed and released; a dialog that never showed keeps its
        // reference.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    //记录提醒时间并保存本次的更新信息
    public final void markReminded(UpdateInfo updateInfo) {
        AppPreferences pref = AppPreferences.getInstance(context);
        pref.setCheckUpdateTime(new Date());
        // setRemind is applied before saving, so the stored copy includes its change.
        updateInfo.setRemind();
        pref.setLatestUpdateInfo(updateInfo);
    }

    //订阅的时候
    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
        // The spinner can be cancelled by the user.
        if (showLoading)
            showProgress(context, "正在加载数据", true);
    }

    //加载完成
    @Override
    public void onComplete() {
        super.onComplete();
        dismissProgress();
    }

    @Override
    public void onError(ApiException e) {
        super.onError(e);
        dismissProgress();
    }
}
