package app.filter

import e2.a

/**
 * Returns the stored fields as they are, and all three stay mutable after construction.
 */
internal class TabItem(var mTitle: String, var selectedIcon: Int, var unselectedIcon: Int) :
    a {
    override fun getTabTitle(): String = mTitle

    override fun getTabSelectedIcon(): Int = selectedIcon

    override fun getTabUnselectedIcon(): Int = unselectedIcon
}
