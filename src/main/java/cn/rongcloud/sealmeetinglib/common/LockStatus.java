package cn.rongcloud.sealmeetinglib.common;

/**
 * Lock status of a meeting, as the server stores it (1 = locked).
 */
public enum LockStatus {
    NORMAL(0),
    LOCK(1);

    private final int lockStatus;

    LockStatus(int lockStatus) {
        this.lockStatus = lockStatus;
    }

    public int getLockStatus() {
        return lockStatus;
    }
}
