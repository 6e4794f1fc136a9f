/*
 * Keeps the screen-capture permission result given to init. start turns it into a MediaProjection
 * and stop ends it. When the projection stops, the registered callback reports it through
 * CallTranscribe. init must run first, because start reads the context and permission data it
 * stores. The output stream, size and dpi passed to init are not kept.
 */
package cn.rongcloud.sealmeeting.ui.widget.screen_cast;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;

import cn.rongcloud.rtc.api.stream.RCRTCVideoOutputStream;

/**
 * Screen sharing: holds the screen capture the user granted for the custom "ScreenShare" stream;
 * when the capture ends by itself the caller is told through CallTranscribe.
 */
public class RongRTCScreenCastHelper {

    public interface CallTranscribe {
        void callStopTranscribe();
    }

    private Context context;
    private Intent permissionData;
    private CallTranscribe callTranscribe;
    private MediaProjection mediaProjection;

    public void init(Context context, RCRTCVideoOutputStream outputStream, Intent permissionData,
                     int width, int height, int dpi, CallTranscribe callTranscribe) {
        this.context = context;
        this.permissionData = permissionData;
        this.callTranscribe = callTranscribe;
    }

    public void start() {
        MediaProjectionManager manager =
                (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        // With no projection service or no permission result, start returns without capturing, and
        // nothing is reported.
        if (manager == null || permissionData == null) {
            return;
        }
        // The stored intent is paired with RESULT_OK, so it must be the data of a granted
        // projection request.
        mediaProjection = manager.getMediaProjection(Activity.RESULT_OK, permissionData);
        if (mediaProjection != null) {
            // A null handler makes the callback run on the calling thread's looper.
            mediaProjection.registerCallback(new MediaProjection.Callback() {
                @Override
                public void onStop() {
                    callTranscribe.callStopTranscribe();
                }
            }, null);
        }
    }

    public void stop() {
        // Clearing the field makes a second stop call do nothing.
        if (mediaProjection != null) {
            mediaProjection.stop();
            mediaProjection = null;
        }
    }
}
