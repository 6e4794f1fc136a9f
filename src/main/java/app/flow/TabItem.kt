/*
 * Adapts a fixed title and two icon resource ids to the tab layout library's CustomTabEntity,
 * which reads them through these three getters.
 */
package app.flow

import com.flyco.tablayout.listener.CustomTabEntity

class TabItem(
    private val mTitle: String,
    private val selectedIcon: Int,
    private val unselectedIcon: Int
) : CustomTabEntity {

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
