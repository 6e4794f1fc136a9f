package cn.rongcloud.sealmeetinglib.common;

/**
 * Action of a device control message: the host's request and the member's answer.
 */
public enum DeviceResultType {
    REQUEST(1),
    AGREE(2),
    REFUSE(3);

    private final int action;

    DeviceResultType(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
