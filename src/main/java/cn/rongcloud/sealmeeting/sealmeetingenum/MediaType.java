package cn.rongcloud.sealmeeting.sealmeetingenum;

/**
 * Media types of uploaded files, by their MIME name.
 */
public enum MediaType {
    FILE_IMAGE("image/*");

    private final String name;

    MediaType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
