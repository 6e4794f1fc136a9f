package app.message

import com.flyco.tablayout.listener.CustomTabEntity

/**
 * A desktop bottom tab: title with its selected and unselected icons.
 */
class DefaultTabEntity(
    private val title: String,
    private val selectedIcon: Int,
    private val unselectedIcon: Int
) : CustomTabEntity {

    override fun getTabTitle(): String = title

    override fun getTabSelectedIcon(): Int = selectedIcon

    override fun getTabUnselectedIcon(): Int = unselectedIcon
}
