/*
 * Request body carrying the id of the resource to share.
 */
package cn.rongcloud.sealmeetinglib.bean.req;

public class ShareResourceReq {
    private final String resourceId;

    public ShareResourceReq(String resourceId) {
        this.resourceId = resourceId;
    }
}
