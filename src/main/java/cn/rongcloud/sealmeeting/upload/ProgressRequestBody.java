package cn.rongcloud.sealmeeting.upload;

import java.io.IOException;

import yi.e0_2;
import yi.z_2;

import zi.f_2;
import zi.g_2;
import zi.i_2;
import zi.o_2;
import zi.v_2;

public class ProgressRequestBody extends e0_2 {
    private e0_2 requestBody;
    private CountingSink countingSink;
    private ProgressCallback progressCallback;

    public ProgressRequestBody(e0_2 requestBody, ProgressCallback progressCallback) {
        this.requestBody = requestBody;
        this.progressCallback = progressCallback;
    }

    @Override
    public long contentLength() {
        // A read failure reports -1 as the length.
        try {
            return requestBody.contentLength();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    public z_2 contentType() {
        return requestBody.contentType();
    }

    @Override
    public void writeTo(g_2 sink) throws IOException {
        // A new counter is made on every write, so writing the body again restarts progress from
        // zero.
        countingSink = new CountingSink(sink);
        g_2 bufferedSink = o_2.c(countingSink);
        requestBody.writeTo(bufferedSink);
        bufferedSink.flush(); // 必须调用flush，否则最后一部分数据可能不会被写入
    }

    public final class CountingSink extends i_2 {
        private long bytesWritten = 0L;

        public CountingSink(v_2 delegate) {
            super(delegate);
        }

        @Override
        public void write(f_2 source, long byteCount) throws IOException {
            super.write(source, byteCount);
            if (progressCallback != null) {
                // Bytes are counted only while a callback is set. For example, 999 of 1000 bytes
                // reports 99, because the cast truncates.
                bytesWritten += byteCount;
                progressCallback.onProgress((int) (100F * bytesWritten / contentLength()));
            }
        }
    }
}
