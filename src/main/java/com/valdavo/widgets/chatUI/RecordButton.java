package com.valdavo.widgets.chatUI;

import android.content.Context;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

import com.valdavo.widgets.R;

import java.io.File;

/**
 * Hold-to-talk button of ChatUI. While it is held, the microphone is recorded into
 * savePath + "&lt;prefixion&gt;_&lt;time&gt;.amr"; on release the listener gets that file name (relative
 * to savePath), a title and the length in milliseconds. A press shorter than a second, or one that
 * ends outside the button, is dropped and its file deleted.
 */
public class RecordButton extends AppCompatButton {

    public interface OnFinishedRecordListener {
        void onFinishedRecord(String audioPath, String audioTitle, long timeLength);
    }

    private static final long MIN_LENGTH = 1000;

    private String savePath = "";
    private String prefixion = "";
    private OnFinishedRecordListener listener;
    private MediaRecorder recorder;
    private String fileName;
    private long startTime;

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(R.string.chatui_hold_to_talk);
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public void setPrefixion(String prefixion) {
        this.prefixion = prefixion;
    }

    public void setOnFinishedRecordListener(OnFinishedRecordListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startRecording();
                return true;
            case MotionEvent.ACTION_UP:
                boolean inside = event.getX() >= 0 && event.getY() >= 0
                        && event.getX() <= getWidth() && event.getY() <= getHeight();
                finishRecording(inside);
                return true;
            case MotionEvent.ACTION_CANCEL:
                finishRecording(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void startRecording() {
        fileName = prefixion + "_" + System.currentTimeMillis() + ".amr";
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(savePath + fileName);
            recorder.prepare();
            recorder.start();
            startTime = System.currentTimeMillis();
            setText(R.string.chatui_release_to_send);
        } catch (Exception e) {
            recorder.release();
            recorder = null;
        }
    }

    private void finishRecording(boolean keep) {
        if (recorder == null) {
            return;
        }
        long length = System.currentTimeMillis() - startTime;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stop() throws when nothing was recorded yet.
            keep = false;
        }
        recorder.release();
        recorder = null;
        setText(R.string.chatui_hold_to_talk);
        if (!keep || length < MIN_LENGTH) {
            new File(savePath + fileName).delete();
            return;
        }
        if (listener != null) {
            listener.onFinishedRecord(fileName, fileName, length);
        }
    }
}
