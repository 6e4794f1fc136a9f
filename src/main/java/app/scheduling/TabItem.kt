/*
 * Adapts a title and two icon resource ids to the tab layout's CustomTabEntity, and each getter
 * returns its stored value unchanged.
 */
package app.scheduling

import com.flyco.tablayout.listener.CustomTabEntity

class TabItem(private val mTitle: String, private val selectedIcon: Int, private val unselectedIcon: Int) : CustomTabEntity {

    override fun getTabTitle(): String {
        return mTitle
    }

    override fun getTabSelectedIcon(): Int {
        return selectedIcon
    }

    override fun getTabUnselectedIcon(): Int {
        return unselectedIcon
    }
}
