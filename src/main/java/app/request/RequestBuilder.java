/*
 * Fluent builder that fills one RequestOptions instance and hands it to a RequestResult. The
 * constructor sets context and loader, each setter overwrites fields and returns this, and build
 * passes the builder's own options object, not a copy, so repeated build calls share it.
 */
package app.request;

import android.content.Context;

import loader.RemoteLoader;
import loader.RequestTarget;

import options.RequestOptions;

import result.RequestResult;

public class RequestBuilder {

    public RequestOptions request;

    public RequestBuilder(Context context, RemoteLoader remoteLoader) {
        // 参数必选都在这里
        this.request = new RequestOptions(1);
        request.context = context;
        request.remoteLoader = remoteLoader;
    }

    // 中间操作返回 this
    public RequestBuilder setLabels(String localLabel, String remoteLabel, String md5Label) {
        request.localLabel = localLabel;
        request.remoteLabel = remoteLabel;
        request.md5Label = md5Label;
        return this;
    }

    // 中间操作返回 this
    public RequestBuilder setTarget(int label, RequestTarget target) {
        request.label = label;
        request.target = target;
        return this;
    }

    // 中间操作返回 this
    public RequestBuilder setScale(float scale) {
        request.scale = scale;
        return this;
    }

    public RequestBuilder setMode(int mode) {
        request.mode = mode;
        return this;
    }

    public <T> RequestResult<T> build() {
        return new RequestResult<T>(request);
    }
}
