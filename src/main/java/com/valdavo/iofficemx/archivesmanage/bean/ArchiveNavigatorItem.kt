/*
 * Wraps a ListItemBean as a navigator entry built from its ID1 and Name1, and exposes its fond id
 * and item id.
 */
package com.valdavo.iofficemx.archivesmanage.bean

import com.valdavo.widgets.navigator.NavigatorItem

class ArchiveNavigatorItem(var item: ListItemBean) : NavigatorItem(item.getID1(), item.getName1()) {
    fun getFondId()= item.getFondID1()

    fun getItemId()= item.getID1()
}
