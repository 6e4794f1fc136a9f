/*
 * Picasso Downloader backed by the passed OkHttpClient: load runs a blocking request and hands
 * Picasso the body stream, flagged as cached when OkHttp answered from its cache. shutdown closes
 * the client's disk cache.
 */
package app.common;

import android.content.Context;
import android.net.Uri;

import com.squareup.picasso.Downloader;

import java.io.IOException;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

/**
 * Picasso downloader on OkHttp 3, so images share the app's HTTP client and its disk cache.
 */
public class OkHttpDownloader implements Downloader {

    private final OkHttpClient client;

    public OkHttpDownloader(Context context, OkHttpClient client) {
        this.client = client;
    }

    @Override
    public Response load(Uri uri, int networkPolicy) throws IOException {
        // execute is synchronous and blocks the calling thread until the response headers arrive.
        okhttp3.Response response = client.newCall(new Request.Builder().url(uri.toString()).build()).execute();
        ResponseBody body = response.body();
        // Any status of 300 or more, for example 404, closes the body and throws a
        // ResponseException carrying the code.
        if (response.code() >= 300) {
            if (body != null) {
                body.close();
            }
            throw new ResponseException(response.code() + " " + response.message(), networkPolicy, response.code());
        }
        // cacheResponse is non-null when OkHttp served the reply from its cache; contentLength is
        // -1 when the size is unknown.
        return new Response(body.byteStream(), response.cacheResponse() != null, body.contentLength());
    }

    @Override
    public void shutdown() {
        // The cache belongs to the client, so closing it here also affects every other user of
        // that client.
        Cache cache = client.cache();
        if (cache != null) {
            try {
                cache.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }
}
