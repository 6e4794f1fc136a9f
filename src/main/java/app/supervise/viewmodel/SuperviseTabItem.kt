/*
 * Supplies one title and two icon resource ids for a tab entry in the flyco tab layout. None of
 * the values can change after construction.
 */
package app.supervise.viewmodel

import com.flyco.tablayout.listener.CustomTabEntity

/**
 * Returns the constructor values unchanged through CustomTabEntity.
 */
class SuperviseTabItem(private val title: String,
                       private val unselectedIcon: Int,
                       private val selectedIcon: Int
) : CustomTabEntity {

    override fun getTabTitle(): String = title

    override fun getTabUnselectedIcon(): Int = unselectedIcon

    override fun getTabSelectedIcon(): Int = selectedIcon
}
