/*
 * Contract for fetching an image from a Uri under an int key, with a UI-thread callback reporting
 * start, progress, cache hit or miss, success with the local file, failure, and finish.
 */
package download.cache;

import android.net.Uri;

import androidx.annotation.UiThread;

import java.io.File;

/**
 * 下载接口
 *
 */
public interface ImageDownloader {
    /**
     * 下载
     *
     * @param param    下载参数
     * @param callback 下载回调
     */
    void download(int param, Uri icon, DownloadCallback callback);

    /**
     * Takes the same int passed to download to identify the request to stop.
     */
    void cancel(int param);

    void prefetch(Uri icon);

    @UiThread
    interface DownloadCallback {
        void onStart();

        //回调返回数据 参数为本地文件
        void onSuccess(File file);

        /**
         * 请求异常
         */
        void onFail(Exception ex);

        void onProgress(int progress);

        void onFinish();

        void onCacheHit(int param, File file);

        void onCacheMiss(int param, File file);
    }
}
