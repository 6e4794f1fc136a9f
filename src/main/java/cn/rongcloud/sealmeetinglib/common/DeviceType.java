package cn.rongcloud.sealmeetinglib.common;

/**
 * Device named in a device control request.
 */
public enum DeviceType {
    TYPE_MIC(SealMeetingConstant.MIC),
    TYPE_CAMERA(SealMeetingConstant.CAMERA);

    private final String type;

    DeviceType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
