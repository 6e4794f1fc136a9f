package app.supervise.viewmodel

import com.flyco.tablayout.listener.CustomTabEntity

/**
 * Returns the constructor values unchanged through CustomTabEntity.
 */
class SuperviseTabItem(private val title: String,
                       private val unselectedIcon: Int,
                       private val selectedIcon: Int
) : CustomTabEntity {

    override val tabTitle: String
        get() = title

    override val tabUnselectedIcon: Int
        get() = unselectedIcon

    override val tabSelectedIcon: Int
        get() = selectedIcon
}
