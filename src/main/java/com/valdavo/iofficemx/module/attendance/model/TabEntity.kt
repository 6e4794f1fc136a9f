package com.valdavo.iofficemx.module.attendance.model

import com.flyco.tablayout.listener.CustomTabEntity

/**
 * Adapts fixed title and icon values to CustomTabEntity; they never change afterwards.
 */
class TabEntity(
    private val mTitle: String,
    private val mSelectedIcon: Int,
    private val mUnSelectedIcon: Int,
) : CustomTabEntity {
    override fun getTabTitle(): String = mTitle
    override fun getTabSelectedIcon(): Int = mSelectedIcon
    override fun getTabUnselectedIcon(): Int = mUnSelectedIcon
}
