/*
 * Adapts a title and two icon ids, selected and unselected, to the flyco tab layout's
 * CustomTabEntity.
 */
package com.valdavo.iofficemx.module.staffunit.model

import androidx.annotation.Keep
import com.flyco.tablayout.listener.CustomTabEntity

@Keep
class TabEntity(
    private val mTitle: String,
    private val mSelectedIcon: Int,
    private val mUnSelectedIcon: Int
): CustomTabEntity {

    override fun getTabTitle(): String = mTitle

    override fun getTabSelectedIcon(): Int = mSelectedIcon

    override fun getTabUnselectedIcon(): Int = mUnSelectedIcon
}
