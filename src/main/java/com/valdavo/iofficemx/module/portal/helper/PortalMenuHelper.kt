/*
 * Reads and changes the checked flags of a two-level portal menu, where a top-level
 * ChannelMenuBean holds columns in children or holds sub-channels in childrenChannel that hold
 * their own columns. Every function works on the passed beans in place. The two finders only read
 * flags, and the other functions return nothing. applyCheckedSelection clears all flags before
 * calling checkMenuById or picking the first entry, because checkMenuById only sets flags and
 * never clears them.
 */
package com.valdavo.iofficemx.module.portal.helper

import com.valdavo.iofficemx.module.portal.network.model.ChannelMenuBean

object PortalMenuHelper {
    /**
     * Scans every channel and then its sub-channels without stopping early, so the last checked
     * bean in that order wins, and a checked sub-channel replaces its checked parent. Returns null
     * when nothing is checked or the list is empty.
     */
    fun findCheckedChannel(data: List<ChannelMenuBean>): ChannelMenuBean? {
        var checkedChannel: ChannelMenuBean? = null
        if (data.isNotEmpty()) {
            data.forEach { channel ->
                if (channel.checked) {
                    checkedChannel = channel
                }
                channel.childrenChannel?.forEach { subChannel ->
                    if (subChannel.checked) {
                        checkedChannel = subChannel
                    }
                }
            }
        }
        return checkedChannel
    }

    /**
     * Searches only the columns of the channel picked by findCheckedChannel and returns the last
     * checked one. Returns null if no channel or no column is checked.
     */
    fun findCheckedChild(data: List<ChannelMenuBean>): ChannelMenuBean.Children? {
        var checkedChild: ChannelMenuBean.Children? = null
        val checkedChannel = findCheckedChannel(data)
        if (checkedChannel != null && checkedChannel.children != null) {
            checkedChannel.children?.forEach { child ->
                if (child.checked) {
                    checkedChild = child
                }
            }
        }
        return checkedChild
    }

    fun removeColumnForNoSearch(data: List<ChannelMenuBean>) {
        // Drops columns with typeId 1, 4 or 6 at both levels; each channel gets a new children
        // list (the beans themselves are changed, not copied).
        data.forEach { channel ->
            channel.children = channel.children?.filterNot { it.typeId == 1 || it.typeId == 4 || it.typeId == 6 }
            channel.childrenChannel?.forEach { subChannel ->
                subChannel.children = subChannel.children?.filterNot { it.typeId == 1 || it.typeId == 4 || it.typeId == 6 }
            }
        }
    }

    /**
     * Resets only channel and sub-channel flags and leaves column flags to clearColumnChecked.
     */
    fun clearChannelChecked(data: List<ChannelMenuBean>) {
        data.forEach { channel ->
            channel.checked = false
            channel.childrenChannel?.forEach { it.checked = false }
        }
    }

    fun clearColumnChecked(data: List<ChannelMenuBean>) {
        data.forEach { channel ->
            channel.children?.forEach { it.checked = false }
            channel.childrenChannel?.forEach { subChannel ->
                subChannel.children?.forEach { it.checked = false }
            }
        }
    }

    fun checkMenuById(list: List<ChannelMenuBean>, menuId: Int, childMenuId: Int) {
        // Flatten channels into the menus that directly hold columns
        val flatList = ArrayList<ChannelMenuBean>()
        list.forEach { node ->
            val isChannelNode = node.childrenChannel.isNullOrEmpty()
            if (!isChannelNode) {
                node.childrenChannel?.forEach { child -> flatList.add(child) }
            } else {
                flatList.add(node)
            }
        }

        // A menuId match is checked together with its first column, and the search stops there. If
        // no menu has that id, the search falls through to childMenuId. For example, if menuId 5
        // is absent and column 12 sits under menu 3, column 12 and menu 3 get checked.
        if (menuId > 0) {
            val pageNode = flatList.find { it.id == menuId }
            if (pageNode != null) {
                pageNode.checked = true
                if (!pageNode.children.isNullOrEmpty()) {
                    pageNode.children?.first()?.checked = true
                }
                return
            }
        }

        if (childMenuId > 0) {
            // Takes the first flattened menu that holds a column with childMenuId, so a top-level
            // channel that has sub-channels is searched only through those sub-channels.
            val targetNode = flatList.find { node ->
                node.children?.find { it.id == childMenuId } != null
            }
            if (targetNode != null) {
                targetNode.children?.find { it.id == childMenuId }?.checked = true
                targetNode.checked = true
            }
        }
    }

    fun applyCheckedSelection(
        data: List<ChannelMenuBean>,
        menuId: Int = -1,
        childMenuId: Int = -1
    ) {
        if (data.isEmpty()) return

        data.forEach { node ->
            node.checked = false
            node.children?.forEach { it.checked = false }
            node.childrenChannel?.forEach { child ->
                child.checked = false
                child.children?.forEach { it.checked = false }
            }
        }

        // Either id above zero hands over to checkMenuById. Ids of zero or below, including the
        // default -1, select the first entry instead.
        if (menuId > 0 || childMenuId > 0) {
            checkMenuById(data, menuId, childMenuId)
            return
        }

        // True when the first channel's childrenChannel is null or empty, so that channel and its
        // first column get checked.
        if (data.first().childrenChannel?.isEmpty() != false) {
            data.first().checked = true
            if (!data.first().children.isNullOrEmpty()) {
                data.first().children?.first()?.checked = true
            }
            return
        }

        if (!data.first().childrenChannel.isNullOrEmpty()) {
            data.first().childrenChannel?.first()?.checked = true
            data.first().childrenChannel?.first()?.children?.firstOrNull()
                ?.let { it.checked = true }
        }
    }
}
