/*
 * Hooks download progress into Glide's network loading. registerGlideLoader builds an OkHttp
 * client with a network interceptor that wraps each response body in ProgressResponseBody, and
 * each read from that body reports the running byte count to one ProgressDispatcher. The
 * dispatcher looks up a ProgressCallback by the request URL with its query string removed, in
 * static synchronized maps that addListener and removeListener fill and empty, and turns byte
 * counts into start, whole-percent progress and finish calls. A callback must be registered before
 * the body is read, or its events are dropped.
 */
package app.imageloader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;

import com.bumptech.glide.load.model.GlideUrl;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * Class: 调用glide的方法,使用okhttp加载图--》加载图片的进度
 */
public class OkHttpProgress {


    //定义一个拦截器
    public static Interceptor createInterceptor(final ProgressListener listener) {
        // Only the body is replaced; status, headers and the rest of the response carry over
        // through newBuilder.
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                //获取到请求
                Request request = chain.request();
                //获取到返回
                Response response = chain.proceed(request);
                // 将ResponseBody转换成我们定义的ProgressResponseBody
                return response.newBuilder().body(
                        new
                                ProgressResponseBody(
                                request.url(), response.body(), listener)).build();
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
                                           OkHttpClient okHttpClient){
        OkHttpClient.Builder builder;
        if (okHttpClient != null) {
            // newBuilder starts from the given client's settings, so its own interceptors and
            // timeouts are kept and the given client itself is left unchanged.
            builder = okHttpClient.newBuilder();
        } else {
            builder = new OkHttpClient.Builder();
        }
        builder .addNetworkInterceptor(createInterceptor(new ProgressDispatcher()));
        // Replacing the GlideUrl-to-InputStream loader sends Glide's URL loads through this
        // client.
        glide.getRegistry()
                .replace(GlideUrl.class, InputStream.class,
                        new OkHttpUrlLoader.Factory(builder.build()));
    }

    /**
     * 自定义的响应
     */
    public static class ProgressResponseBody extends ResponseBody {

        final HttpUrl url;
        final ResponseBody body;
        final ProgressListener listener;
        BufferedSource bufferedSource;

        public ProgressResponseBody(HttpUrl url, ResponseBody body, ProgressListener listener) {
            this.url = url;
            this.body = body;
            this.listener = listener;
        }

        //返回资源的长度
        @Override
        public long contentLength() {
            return body.contentLength();
        }

        //返回资源的类型
        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public BufferedSource source() {
            // The wrapped source is built once and reused, so repeated source calls share one byte
            // counter instead of stacking wrappers.
            if (bufferedSource == null) {
                bufferedSource = Okio.buffer(wrapSource(body.source()));
            }
            return bufferedSource;
        }

        public final Source wrapSource(Source source) {
            return new ForwardingSource(source) {
                long totalRead = 0L;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long bytesRead = super.read(sink, byteCount);
                    long contentLength = body.contentLength();
                    // At end of stream (-1) the total is set to the declared length so the
                    // dispatcher sees completion even if the counted bytes fell short of it.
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
        public static final Map<String, ProgressCallback> listeners =
                Collections.synchronizedMap(new HashMap<String, ProgressCallback>());
        //保存最后一次的进度的百分比
        public static final Map<String, Integer> lastPercent =
                Collections.synchronizedMap(new HashMap<String, Integer>());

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
        public void onBytesRead(HttpUrl url, long totalBytes, long contentLength) {
            String key = stripQuery(url.toString());
            ProgressCallback listener = listeners.get(key);
            if (listener == null) {
                return;
            }
            Integer last = lastPercent.get(key);
            // No stored percent means this is the first report for the key, so the start callback
            // fires once here.
            if (last == null) {
                listener.onLoadStarted();
            }
            // A zero or unknown (-1) length is already at most any byte count, so finish fires on
            // the first read and the division below never sees zero. Removing the key clears both
            // maps, so later reads for it are ignored.
            if (contentLength <= totalBytes) {
                listener.onLoadFinished();
                removeListener(key);
                return;
            }
            // Truncates to a whole percent, e.g. 250 of 1000 bytes gives 25; later reads that
            // still give 25 are skipped below.
            int percent = (int) ((totalBytes * 1f / contentLength) * 100);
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
        void onBytesRead(HttpUrl url, long totalBytes, long contentLength);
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
