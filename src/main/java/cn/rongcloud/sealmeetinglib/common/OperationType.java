package cn.rongcloud.sealmeetinglib.common;

/**
 * What a device control request asks for.
 */
public enum OperationType {
    OPERATION_OPEN(SealMeetingConstant.OPEN);

    private final String operation;

    OperationType(String operation) {
        this.operation = operation;
    }

    public String getOperation() {
        return operation;
    }
}
