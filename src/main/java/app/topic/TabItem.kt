/*
 * Supplies a tab's title and its selected and unselected icon resource ids to FlycoTabLayout
 * through CustomTabEntity, returning the constructor values unchanged.
 */
package app.topic

import com.flyco.tablayout.listener.CustomTabEntity

class TabItem(private val mTitle:String,private val selectedIcon:Int,private val unselectedIcon:Int): CustomTabEntity {
    override fun getTabSelectedIcon(): Int {
        return selectedIcon
    }

    override fun getTabTitle(): String {
        return mTitle
    }

    override fun getTabUnselectedIcon(): Int {
        return unselectedIcon
    }


}
