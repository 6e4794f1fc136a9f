/*
 * Request body naming the single member a control notice targets.
 */
package cn.rongcloud.sealmeetinglib.bean.req;

public class MemberControlNtfyReq {
    private final String targetId;

    public MemberControlNtfyReq(String targetId) {
        this.targetId = targetId;
    }
}
