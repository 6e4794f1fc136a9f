/*
 * Downloads images to files through Glide, with network fetches routed through an OkHttp client
 * that reports byte progress. Construction installs that client into Glide's registry; download
 * then builds a ProgressTarget per request, stores it under the caller's request id, and starts a
 * download-only load into it. The target forwards start, progress, finish, failure and success to
 * the DownloadCallback, and tells a cache hit from a miss by whether any network progress arrived
 * first. The request-id map is read and written only through the synchronized cancel and
 * putCallback.
 */
package app.imageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.github.piasy.biv.loader.glide.GlideLoaderException;
import com.github.piasy.biv.loader.glide.PrefetchTarget;

import download.cache.ImageDownloader;
import image.format.ImageFormatDetector;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * Class: 自定义实现的图片加载器,使用glide加载图片,使用okhttp加载图片
 */
public class GlideImageLoader implements ImageDownloader {

    private final RequestManager requestManager;
    private final Map<Integer, ProgressTarget> callbacks = new HashMap<>(3);

    public GlideImageLoader(Context context, OkHttpClient okHttpClient) {
        // Must run before any load: it swaps Glide's URL loader for one built on this client plus
        // the progress interceptor, which is what makes the ProgressTarget progress callbacks
        // fire.
        OkHttpProgress.registerGlideLoader(Glide.get(context), okHttpClient);
        requestManager = Glide.with(context);
    }

    public static GlideImageLoader create(
            Context context,
            OkHttpClient okHttpClient) {
        return new GlideImageLoader(context, okHttpClient);
    }

    @SuppressWarnings("BooleanUsedAsTypeArgument")
    @Override
    public void download(
            final int requestId,
            Uri uri,
            final DownloadCallback downloadCallback) {
        //记录是否经过网络加载，用于区分是否命中缓存
        final boolean[] isFirstCallback = new boolean[]{false};
        final ProgressTarget target = new ProgressTarget(uri.toString()) {

            @Override
            public void onLoadStarted() {
                // The no-argument onLoadStarted comes only from the progress dispatcher once bytes
                // are read over the network, so a set flag at success means the file was fetched
                // rather than served from Glide's disk cache.
                isFirstCallback[0] = true;
                downloadCallback.onStart();
            }

            @Override
            public void onLoadFinished() {
                downloadCallback.onFinish();
            }


            //当加载失败的时候
            @Override
            public void onLoadFailed(Drawable drawable) {
                // The superclass call unregisters this target's URL from the progress dispatcher
                // before the failure is reported.
                super.onLoadFailed(drawable);
                downloadCallback.onFail(new GlideLoaderException(drawable));
            }

            @Override
            public void onProgress(int progress) {
                downloadCallback.onProgress(progress);
            }

            //当加载成功的时候
            @Override
            public void onResourceReady(@NonNull File resource, Transition<? super File> transition) {
                super.onResourceReady(resource, transition);
                if (isFirstCallback[0]) {
                    downloadCallback.onCacheMiss(
                            ImageFormatDetector.detectFormat(resource), resource);
                } else {
                    downloadCallback.onCacheHit(
                            ImageFormatDetector.detectFormat(resource), resource);
                }
                downloadCallback.onSuccess(resource);
            }
        };
        // Clearing any earlier load under the same id first means a reused id never leaves the old
        // target running or mapped.
        cancel(requestId);
        putCallback(requestId, target);
        loadFile(uri, target);
    }

    @Override
    public synchronized void cancel(int requestId) {
        cancelCallback(callbacks.remove(requestId));
    }

    public final void cancelCallback(ProgressTarget target) {
        if (target != null) {
            requestManager.clear(target);
        }
    }

    /**
     * downloadOnly makes Glide deliver the downloaded source file instead of a decoded image.
     */
    public void loadFile(Uri uri, Target<File> target) {
        requestManager
                .downloadOnly().load(uri).into(target);
    }


    @Override
    public void prefetch(Uri uri) {
        // Prefetch targets are not put in the map, so cancel cannot stop them.
        loadFile(uri, new PrefetchTarget());
    }

    public final synchronized void putCallback(int requestId, ProgressTarget target) {
        callbacks.put(requestId, target);
    }
}
