package cn.rongcloud.sealmeetinglib.bean.req;

import java.util.List;

/**
 * Asks members to open or close a device; the answer to such a request carries no targets.
 */
public class DeviceControlReq {
    private final String deviceType;
    private final String status;
    private List<String> targetIds;

    public DeviceControlReq(String deviceType, String status) {
        this.deviceType = deviceType;
        this.status = status;
    }

    public DeviceControlReq(String deviceType, String status, List<String> targetIds) {
        this(deviceType, status);
        this.targetIds = targetIds;
    }
}
