// Stand-in for FingerprintIdentify's BaseFingerprint (com.wei.android.lib:fingerprintidentify, not
// served), called members only: the listener of one identification.
package com.wei.android.lib.fingerprintidentify.base;

public abstract class BaseFingerprint {
    public interface IdentifyListener {
        void onSucceed();

        /** A finger that does not match; {@code availableTimes} tries are left. */
        void onNotMatch(int availableTimes);

        /** No tries left, or the sensor failed; {@code isDeviceLocked} after too many tries. */
        void onFailed(boolean isDeviceLocked);

        void onStartFailedByDeviceLocked();
    }
}
