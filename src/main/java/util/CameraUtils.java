/*
 * Chooses camera preview and picture sizes and turns the preview to match the display rotation,
 * using the android.hardware.Camera API. initialize must run first, because getPreviewSize reads
 * the static screenWidth and screenHeight that it fills, and both stay 0 until then.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.util.DisplayMetrics;
import android.view.Surface;

import java.util.List;

/**
 * Screen size and camera size choices for the gallery camera screen.
 */
public final class CameraUtils {
    public static int screenWidth;
    public static int screenHeight;

    private static final CameraUtils INSTANCE = new CameraUtils();

    private CameraUtils() {
    }

    public static CameraUtils getInstance() {
        return INSTANCE;
    }

    public static void initialize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    /** The preview size whose aspect ratio is closest to the screen's (in portrait). */
    public static Camera.Size getPreviewSize(Camera camera) {
        // Long side over short side, so portrait and landscape give the same ratio; for example,
        // 1080×2340 gives 2.1667. Math.max(1, …) keeps the divisor nonzero before initialize, when
        // the ratio comes out as 0.
        float screenRatio = (float) Math.max(screenWidth, screenHeight) / Math.max(1, Math.min(screenWidth, screenHeight));
        Camera.Size best = null;
        for (Camera.Size size : camera.getParameters().getSupportedPreviewSizes()) {
            float ratio = (float) size.width / size.height;
            // The strict < keeps the first of equally close sizes; against 2.1667, 2340×1080
            // (2.1667) beats 1920×1080 (1.778). An empty list returns null.
            if (best == null || Math.abs(ratio - screenRatio) < Math.abs((float) best.width / best.height - screenRatio)) {
                best = size;
            }
        }
        return best;
    }

    /** The smallest picture size at least minWidth wide, or the largest one there is. */
    public Camera.Size getPictureSize(List<Camera.Size> sizes, int minWidth) {
        Camera.Size best = null;
        Camera.Size largest = null;
        for (Camera.Size size : sizes) {
            if (largest == null || size.width > largest.width) {
                largest = size;
            }
            if (size.width >= minWidth && (best == null || size.width < best.width)) {
                best = size;
            }
        }
        // With widths 640, 1280 and 4000 and minWidth 1000, the result is 1280. With minWidth
        // 5000, none qualifies and 4000 is returned; an empty list gives null.
        return best != null ? best : largest;
    }

    /** Turns the preview to match the display rotation. */
    public void configureDisplay(Activity activity, int cameraId, Camera camera) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = 0;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90: degrees = 90; break;
            case Surface.ROTATION_180: degrees = 180; break;
            case Surface.ROTATION_270: degrees = 270; break;
            default: break;
        }
        // Front cameras are mirrored, so their angle is negated. Orientation 270 at rotation 90
        // gives (360 − 0) % 360 = 0, while a back camera at 90 with rotation 0 gives 90.
        int result = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? (360 - (info.orientation + degrees) % 360) % 360
                : (info.orientation - degrees + 360) % 360;
        camera.setDisplayOrientation(result);
    }
}
