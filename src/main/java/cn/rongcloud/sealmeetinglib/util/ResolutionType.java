/*
 * A fixed set of three video resolutions. Each constant pairs two display labels with the RTC
 * SDK's resolution constant, and read-only getters expose all three values.
 */
package cn.rongcloud.sealmeetinglib.util;

import cn.rongcloud.rtc.base.RCRTCParamsType;

/**
 * Video resolutions offered in the settings, with their Chinese and English labels.
 */
public enum ResolutionType {
    /**
     * Constants run from lowest to highest resolution, so ordinal() grows with quality.
     */
    RESOLUTION_240("240P", "240P", RCRTCParamsType.RCRTCVideoResolution.RESOLUTION_240_320),
    RESOLUTION_480("480P", "480P", RCRTCParamsType.RCRTCVideoResolution.RESOLUTION_480_640),
    RESOLUTION_720("720P", "720P", RCRTCParamsType.RCRTCVideoResolution.RESOLUTION_720_1280);

    private final String content;
    private final String contentEn;
    private final RCRTCParamsType.RCRTCVideoResolution rcrtcVideoResolution;

    ResolutionType(String content, String contentEn, RCRTCParamsType.RCRTCVideoResolution rcrtcVideoResolution) {
        this.content = content;
        this.contentEn = contentEn;
        this.rcrtcVideoResolution = rcrtcVideoResolution;
    }

    public String getContent() {
        return content;
    }

    public String getContentEn() {
        return contentEn;
    }

    public RCRTCParamsType.RCRTCVideoResolution getRcrtcVideoResolution() {
        return rcrtcVideoResolution;
    }
}
