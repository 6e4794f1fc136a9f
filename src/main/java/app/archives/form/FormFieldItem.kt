/*
 * Holds one row of a form: its type, title, value and placeholder, plus display state such as
 * icon, visibility, selection, divider and style. Each secondary constructor delegates to the
 * primary one and then overrides a couple of those fields, so the constructor chosen decides how
 * the row starts out.
 */
package app.archives.form

import androidx.annotation.DrawableRes
import com.valdavo.iofficemx.common.R

class FormFieldItem(var type: Int, val title: String, var value: String, var placeholder: String = "",
                    var isRequired: Boolean = false) {
    var iconRes = R.drawable.ic_svg_arrow_right_gray_22dp
    var isEnabled: Boolean = false
    var isVisible = true

    var isSelected = false
    // 是否显示分隔线
    var isDivider = false
    var style = 1

    var index = 0

    /**
     * Setting 0 works as "no icon" because 0 is never a valid Android resource ID.
     */
    fun clearIconRes() {
        // 用于不需要显示右箭头情况
        iconRes = 0
    }

    // 显示时的item
    constructor(title: String, value: String, @DrawableRes iconRes: Int = R.drawable.ic_svg_arrow_right_gray_22dp) : this(0, title, value, "") {
        // Display-only row: type 0, empty placeholder and not required, with iconRes replaced by
        // the caller's drawable.
        isSelected = false
        this.iconRes = iconRes
    }

    constructor(type: Int, title: String, value: String, placeholder: String, style: Int) : this(type, title, value, placeholder) {
        // This form marks the row selected and applies the given style, leaving iconRes at the
        // default arrow.
        isSelected = true
        this.style = style
    }

    constructor(type: Int, title: String, value: String, placeholder: String, divider: Boolean = false,
                iconRes: Int = R.drawable.ic_svg_arrow_right_gray_22dp)
            : this(type, title, value, placeholder) {
        // This form leaves the row unselected; divider and icon come from the caller and default
        // to no divider and the gray arrow.
        isDivider = divider
        this.iconRes = iconRes
    }
}
