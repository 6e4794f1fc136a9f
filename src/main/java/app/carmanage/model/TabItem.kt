/*
 * Adapts a title and selected and unselected icon values to CustomTabEntity so the FlycoTabLayout
 * tab bar can read them.
 */
package app.carmanage.model

import com.flyco.tablayout.listener.CustomTabEntity

class TabItem(
    val mTitle: String,
    val selectedIcon: Int,
    val unselectedIcon: Int
) : CustomTabEntity {

    override fun getTabTitle() = mTitle

    override fun getTabSelectedIcon() = selectedIcon

    override fun getTabUnselectedIcon() = unselectedIcon
}
