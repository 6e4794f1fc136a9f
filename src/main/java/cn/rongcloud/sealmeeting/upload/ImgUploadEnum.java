package cn.rongcloud.sealmeeting.upload;

/**
 * Where the avatar is uploaded, as named by the type of the upload token the server gives.
 */
public enum ImgUploadEnum {
    QINIU(1),
    RCX(2);

    private final int type;

    ImgUploadEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
