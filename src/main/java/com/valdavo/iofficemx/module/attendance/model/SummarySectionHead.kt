/*
 * Holds a section title and an expanded flag, which both the arrow icon and the count color
 * follow.
 */
package com.valdavo.iofficemx.module.attendance.model

import com.valdavo.iofficemx.common.R

class SummarySectionHead(val title: String, var isExpand: Boolean = true) {

    // 箭头
    val arrowResId: Int
        get() = if (isExpand) {
            R.drawable.ic_svg_expand_gray_20dp
        } else {
            R.drawable.ic_svg_fold_gray_20dp
        }

    // 次数/时长 颜色
    val timesColor: Int
        get() = if (isExpand) {
            // Expanded sections show counts in gray; folded ones switch them to red.
            R.color.gray
        } else {
            R.color.red
        }
}
