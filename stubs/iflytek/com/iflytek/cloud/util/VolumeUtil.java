// Stand-in for iFlytek MSC's VolumeUtil (com.iflytek.cloud, not served): volume 0..30 of 16-bit PCM.
package com.iflytek.cloud.util;

public final class VolumeUtil {
    private VolumeUtil() {
    }

    public static int computeVolume(byte[] pcm, int length) {
        long sum = 0;
        int samples = length / 2;
        for (int i = 0; i + 1 < length; i += 2) {
            int sample = (short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8));
            sum += (long) sample * sample;
        }
        if (samples == 0) {
            return 0;
        }
        double rms = Math.sqrt((double) sum / samples);
        return (int) Math.min(30, rms * 30 / Short.MAX_VALUE);
    }
}
