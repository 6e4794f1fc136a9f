/*
 * Adapts a title and two icon values to CustomTabEntity, so the tab layout reads them through its
 * getters.
 */
package app.filter

import com.flyco.tablayout.listener.CustomTabEntity

internal class TabItem(var mTitle: String, var selectedIcon: Int, var unselectedIcon: Int) :
    CustomTabEntity {
    override fun getTabTitle(): String = mTitle

    override fun getTabSelectedIcon(): Int = selectedIcon

    override fun getTabUnselectedIcon(): Int = unselectedIcon
}
