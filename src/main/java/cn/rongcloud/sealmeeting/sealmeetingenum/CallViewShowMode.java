package cn.rongcloud.sealmeeting.sealmeetingenum;

/**
 * How many video tiles the call screen shows at once; getCode() is that number.
 */
public enum CallViewShowMode {
    VIEW_SHOW_MODE_SOLO(1),
    VIEW_SHOW_MODE_DOUBLE(2),
    VIEW_SHOW_MODE_THREE(3),
    VIEW_SHOW_MODE_FOUR(4);

    private final int code;

    CallViewShowMode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
