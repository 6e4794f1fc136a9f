/*
 * Holds a title and a checked flag for a checkbox row. checkboxIcon maps the flag to the on or off
 * selector drawable, and setChecked changes the flag, so the icon follows the flag on the next
 * read.
 */
package app.meeting

import com.valdavo.iofficemx.module.meeting.R

/**
 * item model in checkable
 */
class CheckableItem(
    private val title: String,
    private var isChecked: Boolean,
    private val iconRes: Int = R.drawable.mt_ic_svg_selector_checkbox_on // icon resource
) {
    /**
     * Recomputed from isChecked on every read, so it never goes stale after setChecked.
     */
    val checkboxIcon: Int
        get() = if (isChecked) R.drawable.mt_ic_svg_selector_checkbox_on else R.drawable.mt_ic_svg_selector_checkbox_off

    fun getIsChecked(): Boolean {
        return isChecked
    }

    fun getTitle(): String {
        return title
    }

    fun setChecked(isChecked: Boolean) {
        this.isChecked = isChecked
    }
}
