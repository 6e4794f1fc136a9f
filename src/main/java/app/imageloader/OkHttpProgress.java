package app.imageloader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;

import e1.g_2;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import yi.b0_2;
import yi.d0_2;
import yi.f0_2;
import yi.g0_2;
import yi.x_2;
import yi.y_2;
import yi.z_2;

import zi.f_2;
import zi.h_2;
import zi.j_2;
import zi.o_2;

/**
 * Class: 调用glide的方法,使用okhttp加载图--》加载图片的进度
 */
public class OkHttpProgress {


    //定义一个拦截器
    public static y_2 createInterceptor(final ProgressListener listener) {
        // Swaps in a ProgressResponseBody so that every read of the body reports progress for the
        // request URL.
        return new y_2() {
            @Override
            public f0_2 intercept(a chain) throws IOException {
                //获取到请求
                d0_2 request = chain.request();
                //获取到返回
                f0_2 response = chain.proceed(request);
                // 将ResponseBody转换成我们定义的ProgressResponseBody
                return response.S().b(
                        new
                                ProgressResponseBody(
                                request.l(), response.a(), listener)).c();
            }
        };
    }

    public static void addListener(String url, ProgressCallback listener) {
        ProgressDispatcher.putListener(url, listener);
    }

    public static void removeListener(String url) {
        ProgressDispatcher.removeListener(url);
    }

    /**
     * 注册glide加载图片--使用带进度拦截器的okhttp加载url
     *
     * @param okHttpClient  传入的okHttpClient
     */
    public static void registerGlideLoader(
                                           Glide glide,
                                           b0_2 okHttpClient){
        b0_2.a builder;
        // A null client falls back to a fresh builder, so the interceptor is always added to some
        // client.
        if (okHttpClient != null) {
            builder = okHttpClient.w();
        } else {
            builder = new b0_2.a();
        }
        // A new dispatcher is created here, but its listener maps are static. Every dispatcher
        // therefore shares the same registrations.
        builder .b(createInterceptor(new ProgressDispatcher()));
        glide.getRegistry()
                .r(g_2.class, InputStream.class,
                        new OkHttpUrlLoader.Factory(builder.d()));
    }

    /**
     * 自定义的响应
     */
    public static class ProgressResponseBody extends g0_2 {

        final x_2 url;
        final g0_2 body;
        final ProgressListener listener;
        h_2 bufferedSource;

        public ProgressResponseBody(x_2 url, g0_2 body, ProgressListener listener) {
            this.url = url;
            this.body = body;
            this.listener = listener;
        }

        //返回资源的长度
        @Override
        public long contentLength() {
            // OkHttp reports -1 when the length is unknown. In that case the dispatcher's check
            // contentLength <= totalBytes already holds on the first read, which counts as
            // finished.
            return body.contentLength();
        }

        //返回资源的类型
        @Override
        public z_2 contentType() {
            return body.contentType();
        }

        @Override
        public h_2 source() {
            // The source is wrapped once and cached. Repeated source() calls then share one buffer
            // and one running byte count.
            if (bufferedSource == null) {
                bufferedSource = o_2.d(wrapSource(body.source()));
            }
            return bufferedSource;
        }

        public final zi.x_2 wrapSource(zi.x_2 source) {
            return new j_2(source) {
                long totalRead = 0L;

                @Override
                public long read(f_2 sink, long byteCount) throws IOException {
                    long bytesRead = super.read(sink, byteCount);
                    long contentLength = body.contentLength();
                    // At end of stream the total is forced to the content length. The dispatcher
                    // then sees totalBytes == contentLength and reports completion.
                    if (bytesRead == -1) {
                        totalRead = contentLength;
                    } else {
                        totalRead += bytesRead;
                    }
                    listener.onBytesRead(url, totalRead, contentLength);
                    return bytesRead;
                }
            };
        }
    }


    /**
     * 显示进度监听器
     */
    public static class ProgressDispatcher implements ProgressListener {

        //管理全部的监听器
        public static final Map<String, ProgressCallback> listeners = new HashMap<>();
        //保存最后一次的进度的百分比
        public static final Map<String, Integer> lastPercent = new HashMap<>();

        public static void putListener(String url, ProgressCallback listener) {
            listeners.put(stripQuery(url), listener);
        }

        public static void removeListener(String url) {
            listeners.remove(stripQuery(url));
            lastPercent.remove(stripQuery(url));
        }

        public static String stripQuery(String url) {
            return url.split("\\?")[0];
        }

        @Override
        public void onBytesRead(x_2 url, long totalBytes, long contentLength) {
            String key = stripQuery(url.toString());
            ProgressCallback listener = listeners.get(key);
            if (listener == null) {
                return;
            }
            Integer last = lastPercent.get(key);
            // No stored percent means this is the first report for the key, so the start is
            // signalled once.
            if (last == null) {
                listener.onLoadStarted();
            }
            // Completion removes both the listener and the stored percent, so any later read for
            // the key returns early.
            if (contentLength <= totalBytes) {
                listener.onLoadFinished();
                removeListener(key);
                return;
            }
            // For example, 30000 of 120000 bytes gives 25. The cast truncates, so 99.9% reports
            // 99.
            int percent = (int) ((totalBytes * 1f / contentLength) * 100);
            // A callback is made only when the whole-number percent changes.
            if (last == null || percent != last) {//避免重复
                lastPercent.put(key, percent);
                listener.onProgress(percent);
            }
        }
    }


    /**
     * 定义的加载监听器
     * 加载图片进度的监听器
     */
    public interface ProgressListener {
        /**
         * 内容加载进度的回调
         * @param url            请求网络的链接地址
         * @param totalBytes     已读取的字节数
         * @param contentLength  长度
         */
        void onBytesRead(x_2 url, long totalBytes, long contentLength);
    }

    /**
     * 自定义的回调来监听自定义的加载请求
     */
    public interface ProgressCallback {

        /**
         * 开始加载进度的时候的回调
         */
        void onLoadStarted();

        /**
         * 加载完成的回调
         */
        void onLoadFinished();

        /**
         * 当前加载的百分比
         * @param progress 百分比
         */
        void onProgress(final int progress);
    }
}
