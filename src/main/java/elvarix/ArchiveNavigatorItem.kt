package elvarix

import com.valdavo.iofficemx.archivesmanage.bean.ListItemBean
import com.valdavo.widgets.navigator.NavigatorItem

/**
 * The id and name are copied when the item is built. Reassigning item changes getItemId but not
 * those copies.
 */
class ArchiveNavigatorItem(var item: ListItemBean) : NavigatorItem(item.iD1, item.name1) {
    fun getFondId()= item.fondID1

    fun getItemId()= item.iD1
}
