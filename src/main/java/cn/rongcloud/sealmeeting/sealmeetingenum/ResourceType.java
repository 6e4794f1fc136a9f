package cn.rongcloud.sealmeeting.sealmeetingenum;

/**
 * Kind of resource shared in a meeting; getType() is the value of ResourceBean.resourceType.
 */
public enum ResourceType {
    RESOURCE_TYPE_NULL(0),
    RESOURCE_TYPE_WHITE_BROAD(1),
    RESOURCE_TYPE_SHARE_SCREEN(2),
    RESOURCE_TYPE_MEDIA_FILE(3);

    private final int type;

    ResourceType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
