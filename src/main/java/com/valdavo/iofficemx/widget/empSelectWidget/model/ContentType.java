/*
 * Enum mapping two content kinds to fixed integer codes, read back through getValue.
 */
package com.valdavo.iofficemx.widget.empSelectWidget.model;

public enum ContentType {

    COMPANY_ADDRESS_BOOK(0), WIDGET_SELECT_EMP(1);

    private int mValue;

    ContentType(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }
}
