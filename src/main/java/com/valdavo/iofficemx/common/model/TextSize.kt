package com.valdavo.iofficemx.common.model

/**
 * The text size a user picked. value is the stored number and equals the constant's position.
 */
enum class TextSize(val value: Int) {
    TextSizeSmall(0),
    TextSizeMedium(1),
    TextSizeLarge(2),
    TextSizeExtremeLarge(3)
}
