package cn.rongcloud.sealmeetinglib.common;

import cn.rongcloud.rtc.base.RTCErrorCode;

/**
 * Unpublish result; both steps are empty, so callers may call super.
 */
public abstract class IUnPublishCustomStreamCallBack {
    public void unPublishSuccess() {
    }

    public void unPublishError(RTCErrorCode code) {
    }
}
