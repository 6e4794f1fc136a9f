package cn.rongcloud.combine_bitmap.bean;

/**
 * One tile of a combined portrait: top-left offset and size in the container, in pixels.
 */
public class CombineBitmapEntity {
    public float x;
    public float y;
    public float width;
    public float height;
}
