/*
 * Two independent checks used for sound routing. One reports whether a Bluetooth A2DP audio device
 * is connected; the other reports whether a wired headset is plugged in.
 */
package cn.rongcloud.sealmeeting.util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.media.AudioManager;

/**
 * Whether the call's sound goes to a headset rather than the speaker.
 */
public class BluetoothUtil {

    public static boolean hasBluetoothA2dpConnected() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Returns false when the device has no Bluetooth adapter, when Bluetooth is off, or when
        // no A2DP device is connected.
        return adapter != null && adapter.isEnabled()
                && adapter.getProfileConnectionState(BluetoothProfile.A2DP) == BluetoothProfile.STATE_CONNECTED;
    }

    @SuppressWarnings("deprecation")
    public static boolean isWiredHeadsetOn(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Returns false when the audio service is unavailable.
        return audioManager != null && audioManager.isWiredHeadsetOn();
    }
}
