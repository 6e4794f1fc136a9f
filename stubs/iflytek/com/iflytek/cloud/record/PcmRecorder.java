// Stand-in for iFlytek MSC's PcmRecorder (com.iflytek.cloud, not served). There is no microphone on
// the host: recording starts and stops, and no audio buffer is delivered.
package com.iflytek.cloud.record;

import com.iflytek.cloud.SpeechError;

public class PcmRecorder {
    private PcmRecordListener listener;

    public PcmRecorder(int sampleRate, int intervalMs) {
    }

    public void startRecording(PcmRecordListener listener) throws SpeechError {
        this.listener = listener;
        listener.onRecordStarted(true);
    }

    public void stopRecord(boolean release) {
        if (listener != null && release) {
            listener.onRecordReleased();
        }
        listener = null;
    }

    public interface PcmRecordListener {
        void onRecordBuffer(byte[] data, int offset, int length);

        void onError(SpeechError error);

        default void onRecordStarted(boolean success) {
        }

        void onRecordReleased();
    }
}
