/*
 * Wraps another request body so the bytes written during upload are counted and reported as a
 * percentage. writeTo routes the inner body's output through a CountingSink. After each chunk,
 * that sink passes 100 times the bytes so far divided by contentLength to the callback. Size and
 * media type come from the wrapped body.
 */
package cn.rongcloud.sealmeeting.upload;

import java.io.IOException;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class ProgressRequestBody extends RequestBody {
    private RequestBody requestBody;
    private CountingSink countingSink;
    private ProgressCallback progressCallback;

    public ProgressRequestBody(RequestBody requestBody, ProgressCallback progressCallback) {
        this.requestBody = requestBody;
        this.progressCallback = progressCallback;
    }

    @Override
    public long contentLength() {
        try {
            return requestBody.contentLength();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // -1 marks an unknown length, the value OkHttp uses for bodies whose size cannot be
        // computed.
        return -1;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // A fresh sink is made on each write so the count starts from zero if the body is sent
        // again.
        countingSink = new CountingSink(sink);
        BufferedSink bufferedSink = Okio.buffer(countingSink);
        requestBody.writeTo(bufferedSink);
        bufferedSink.flush(); // 必须调用flush，否则最后一部分数据可能不会被写入
    }

    public final class CountingSink extends ForwardingSink {
        private long bytesWritten = 0L;

        public CountingSink(Sink delegate) {
            super(delegate);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            if (progressCallback != null) {
                bytesWritten += byteCount;
                // For example, 2048 of 8192 bytes reports 25; the float product keeps small ratios
                // from truncating to 0 before the cast.
                progressCallback.onProgress((int) (100F * bytesWritten / contentLength()));
            }
        }
    }
}
