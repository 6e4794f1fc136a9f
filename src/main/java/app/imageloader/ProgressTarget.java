package app.imageloader;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

import r1.g_2;
import r1.h_2;

import u1.j_2;

//为了能够方便的监测图片加载的进度。只要实现接口就能监听到加载中的状态
public abstract class ProgressTarget
        implements
        OkHttpProgress.ProgressCallback, h_2<File> {

    private final String url;
    private q1.c_2 request;
    protected final int width;
    protected final int height;

    public ProgressTarget(String url) {
        // Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, which asks for the image at its
        // original size.
        this(Integer.MIN_VALUE, Integer.MIN_VALUE, url);
    }
    public ProgressTarget(int width, int height, String url) {
        this.width = width;
        this.height = height;
        this.url = url;
    }
    //开始加载，将其注册到观察者
    @Override
    public void d(Drawable placeholder) {
        // Registers under the URL before any bytes arrive, so the dispatcher can find this target.
        // f, j and g unregister it again.
        OkHttpProgress.addListener(url, this);
    }

    //获得图片的请求
    @Nullable
    @Override
    public q1.c_2 e() {
        return this.request;
    }

    @Override
    public void f(Drawable errorDrawable) {
        OkHttpProgress.removeListener(url);
    }

    @Override
    public final void h(@NonNull final g_2 cb) {
        // The sizes come only from the constructor. An invalid pair fails here rather than waiting
        // for a size.
        if (!j_2.t(width, height)) {
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given"
                    + " width: " + width + " and height: " + height + ", either provide dimensions in the constructor"
                    + " or call override()");
        }
        cb.e(width, height);
    }

    @Override
    public void b(@NonNull final g_2 cb) {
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
    public void i(@Nullable q1.c_2 request) {
        // Keeps the request so that e can hand it back.
        this.request = request;
    }


    //加载图片失败
    @Override
    public void j(Drawable errorDrawable) {
        OkHttpProgress.removeListener(url);
    }


    //加载图片成功
    @Override
    public void g(@NonNull File resource, s1.b_2<? super File> transition) {
        OkHttpProgress.removeListener(url);
    }

    //当任务终结的时候的调用
    @Override
    public void onDestroy() {
    }
}
