/*
 * Plain data holder: public fields for position, offset, size, index, count and three strings,
 * each with a setter that stores the value as given; there are no getters, so readers use the
 * fields directly.
 */
package com.almetix.iapprevision;

/**
 * Marked the information related to the beans
 */
public class StampInfo {
    public String title;
    public float x;
    public float y;
    public float offsetY;
    public float offsetX;
    public float height;
    public float width;
    public String text;
    public int index;
    public String label;
    public int count;
    /**
     * No setter validates or converts, so null strings or negative sizes are kept unchanged.
     */
    public void setY(float y) {
        this.y = y;
    }
    public void setX(float x) {
        this.x = x;
    }
    public void setIndex(int index) {
        this.index = index;
    }
    public void setLabel(String label) {
        this.label = label;
    }
    public void setCount(int count) {
        this.count = count;
    }
    public void setText(String text) {
        this.text = text;
    }
    public void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
    }
    public void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public void setHeight(float height) {
        this.height = height;
    }
    public void setWidth(float width) {
        this.width = width;
    }
}
