/*
 * Holds a list section header's title and state flags, and maps the expanded and checked flags to
 * drawable resource ids for display.
 */
package app.flow

import com.valdavo.iofficemx.module.flow.R

class SectionHeader(
    var title: String,
    var isCheckable: Boolean = false,
    var isExpanded: Boolean = true,
    var isEnabled: Boolean = true
) {
    /**
     * Starts false whatever isCheckable is; getCheckIcon reads it.
     */
    var isChecked: Boolean = false

    /**
     * Holds a color resource id, not a resolved color value.
     */
    var backgroundColor: Int = R.color.section_more_head_default_bg_color

    fun getExpandIcon(): Int {
        return if (isExpanded) {
            R.drawable.ic_svg_expand_gray_20dp
        } else {
            R.drawable.ic_svg_fold_gray_20dp
        }
    }

    fun getCheckIcon(): Int {
        return if (isChecked) {
            R.drawable.ic_check_box_outline_blank_black_24dp
        } else {
            R.drawable.ic_uncheck_box_outline_blank_black_24dp
        }
    }
}
