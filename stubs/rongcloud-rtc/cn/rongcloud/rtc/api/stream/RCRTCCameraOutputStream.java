// Stand-in for the RongCloud RTC SDK (not served by any registry): only the members the meeting code calls.
package cn.rongcloud.rtc.api.stream;

import cn.rongcloud.rtc.core.CameraVideoCapturer;

/** The default camera stream; there is no camera behind the stand-in. */
public class RCRTCCameraOutputStream extends RCRTCVideoOutputStream {
    private boolean frontCamera = true;
    private boolean started;

    public RCRTCCameraOutputStream() {
        super("", null);
    }

    public void startCamera(boolean frontCamera) {
        this.frontCamera = frontCamera;
        started = true;
    }

    public void stopCamera() {
        started = false;
    }

    public void switchCamera(CameraVideoCapturer.CameraSwitchHandler handler) {
        frontCamera = !frontCamera;
        handler.onCameraSwitchDone(frontCamera);
    }
}
