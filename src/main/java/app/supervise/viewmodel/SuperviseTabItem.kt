package app.supervise.viewmodel

import app.tab.TabInfo

/**
 * Returns the constructor values unchanged through TabInfo.
 */
class SuperviseTabItem(private val title: String,
                       private val unselectedIcon: Int,
                       private val selectedIcon: Int
) : TabInfo {

    override val tabTitle: String
        get() = title

    override val tabUnselectedIcon: Int
        get() = unselectedIcon

    override val tabSelectedIcon: Int
        get() = selectedIcon
}
