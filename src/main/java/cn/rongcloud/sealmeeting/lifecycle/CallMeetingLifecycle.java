package cn.rongcloud.sealmeeting.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import cn.rongcloud.common.manager.CacheManager;

/**
 * Marks the call as over when the call screen goes away (the screen marks it running once joined).
 */
public class CallMeetingLifecycle implements DefaultLifecycleObserver {

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        CacheManager.getInstance().cacheMeetingCallStatus(false);
    }
}
