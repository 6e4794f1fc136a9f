// Stand-in for the Herewhite whiteboard SDK (not served by any registry): only the members the meeting code calls.
// No whiteboard service behind it: a joined room only keeps its page list on the device.
package com.herewhite.sdk;

import com.herewhite.sdk.domain.DeviceType;

public class WhiteSdkConfiguration {
    private final DeviceType deviceType;
    private final double zoomMaxScale;
    private final double zoomMinScale;
    private boolean hasUrlInterrupterAPI;

    public WhiteSdkConfiguration(DeviceType deviceType, double zoomMaxScale, double zoomMinScale) {
        this.deviceType = deviceType;
        this.zoomMaxScale = zoomMaxScale;
        this.zoomMinScale = zoomMinScale;
    }

    public void setHasUrlInterrupterAPI(boolean hasUrlInterrupterAPI) {
        this.hasUrlInterrupterAPI = hasUrlInterrupterAPI;
    }
}
