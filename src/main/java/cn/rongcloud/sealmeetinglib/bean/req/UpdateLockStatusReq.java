/*
 * Request body with the new lock status, using LockStatus values.
 */
package cn.rongcloud.sealmeetinglib.bean.req;

public class UpdateLockStatusReq {
    private final int lockStatus;

    public UpdateLockStatusReq(int lockStatus) {
        this.lockStatus = lockStatus;
    }
}
