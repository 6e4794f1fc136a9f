package app.topic

import app.common.tab.TabInfo

/**
 * Title and icon Ints are returned exactly as passed, unchecked.
 */
class TabItem(private val mTitle:String,private val selectedIcon:Int,private val unselectedIcon:Int): TabInfo {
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
