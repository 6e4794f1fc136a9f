package com.valdavo.iofficemx.module.attendance.model

import tablayout.TabInfo

/**
 * Adapts fixed title and icon values to TabInfo; they never change afterwards.
 */
class TabEntity(
    private val mTitle: String,
    private val mSelectedIcon: Int,
    private val mUnSelectedIcon: Int,
) : TabInfo {
    override fun getTabTitle(): String = mTitle
    override fun getTabSelectedIcon(): Int = mSelectedIcon
    override fun getTabUnselectedIcon(): Int = mUnSelectedIcon
}
