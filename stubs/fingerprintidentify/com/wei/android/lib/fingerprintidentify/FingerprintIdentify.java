// Stand-in for FingerprintIdentify (com.wei.android.lib:fingerprintidentify, not served), called
// members only, on the platform's android.hardware.fingerprint.FingerprintManager.
package com.wei.android.lib.fingerprintidentify;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;

/**
 * Wraps the platform FingerprintManager. init fetches the manager, and startIdentify starts one
 * authentication with a fresh CancellationSignal. It counts non-matching fingers down from the
 * given number; when none are left, it cancels and reports a failure that is not a lockout.
 * Cancellation errors are not passed on, and a lockout error reports a locked device.
 */
public class FingerprintIdentify {
    private final Context context;
    private FingerprintManager manager;
    private CancellationSignal cancellation;

    public FingerprintIdentify(Context context) {
        this.context = context;
    }

    /** The platform API exists from Android 6; there is no Android 5 vendor path here. */
    public void setSupportAndroidL(boolean supportAndroidL) {
    }

    public void init() {
        manager = context.getSystemService(FingerprintManager.class);
    }

    /** A sensor is present and at least one finger is enrolled. */
    public boolean isFingerprintEnable() {
        return manager != null && manager.isHardwareDetected() && manager.hasEnrolledFingerprints();
    }

    /** Listens for up to {@code maxAvailableTimes} fingers. */
    public void startIdentify(final int maxAvailableTimes, final BaseFingerprint.IdentifyListener listener) {
        if (!isFingerprintEnable()) {
            listener.onStartFailedByDeviceLocked();
            return;
        }
        cancellation = new CancellationSignal();
        final int[] left = {maxAvailableTimes};
        manager.authenticate(null, cancellation, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                listener.onSucceed();
            }

            @Override
            public void onAuthenticationFailed() {
                left[0]--;
                if (left[0] > 0) {
                    listener.onNotMatch(left[0]);
                } else {
                    cancelIdentify();
                    listener.onFailed(false);
                }
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                if (errorCode != FingerprintManager.FINGERPRINT_ERROR_CANCELED) {
                    listener.onFailed(errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT);
                }
            }
        }, null);
    }

    public void cancelIdentify() {
        if (cancellation != null) {
            cancellation.cancel();
            cancellation = null;
        }
    }
}
