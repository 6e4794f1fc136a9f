/*
 * Glide file target that also receives download progress: it registers itself under its URL when
 * Glide starts the load and unregisters on clear, failure or success, while subclasses supply
 * onLoadStarted, onProgress and onLoadFinished. The url string must match the requested one once
 * the dispatcher strips its query.
 */
package app.imageloader;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.util.Util;

//为了能够方便的监测图片加载的进度。只要实现接口就能监听到加载中的状态
public abstract class ProgressTarget
        implements
        OkHttpProgress.ProgressCallback, Target<File> {

    private final String url;
    private Request request;
    protected final int width;
    protected final int height;

    public ProgressTarget(String url) {
        // Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, which getSize accepts for both sides.
        this(Integer.MIN_VALUE, Integer.MIN_VALUE, url);
    }
    public ProgressTarget(int width, int height, String url) {
        this.width = width;
        this.height = height;
        this.url = url;
    }
    //开始加载，将其注册到观察者
    @Override
    public void onLoadStarted(Drawable placeholder) {
        // Registers under the URL before any bytes arrive, so the dispatcher can find this target.
        // onLoadCleared, onLoadFailed and onResourceReady unregister it again.
        OkHttpProgress.addListener(url, this);
    }

    //获得图片的请求
    @Nullable
    @Override
    public Request getRequest() {
        return this.request;
    }

    @Override
    public void onLoadCleared(Drawable errorDrawable) {
        OkHttpProgress.removeListener(url);
    }

    @Override
    public final void getSize(@NonNull final SizeReadyCallback cb) {
        // Glide asks for the size before loading; both sides must be positive or SIZE_ORIGINAL,
        // otherwise, e.g. with width 0, this throws.
        if (!Util.isValidDimensions(width, height)) {
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given"
                    + " width: " + width + " and height: " + height + ", either provide dimensions in the constructor"
                    + " or call override()");
        }
        cb.onSizeReady(width, height);
    }

    /**
     * Nothing to remove: getSize answers the callback at once and keeps no reference to it.
     */
    @Override
    public void removeCallback(@NonNull final SizeReadyCallback cb) {
    }


    //生命周期回调，无需处理
    @Override
    public void onStart() {
    }


    //生命周期回调，无需处理
    @Override
    public void onStop() {
    }


    @Override
    public void setRequest(@Nullable Request request) {
        // Keeps the request so that getRequest can hand it back.
        this.request = request;
    }


    //加载图片失败
    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        // Failure and success both unregister, so the dispatcher stops calling this target.
        OkHttpProgress.removeListener(url);
    }


    //加载图片成功
    @Override
    public void onResourceReady(@NonNull File resource, Transition<? super File> transition) {
        OkHttpProgress.removeListener(url);
    }

    //当任务终结的时候的调用
    @Override
    public void onDestroy() {
    }
}
