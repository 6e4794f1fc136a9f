/*
 * Wraps either a TreeItems (a 目录, type 1) or a CardItems (a 卷, type 2) in one Serializable type,
 * so a single list can hold both kinds. The init block picks type from the item's runtime class.
 * Getters ending in 1 read TreeItems fields, and getters ending in 2 read CardItems fields. Each
 * getter returns 0 or an empty string when the item is the other kind.
 */
package com.valdavo.iofficemx.archivesmanage.bean

import com.valdavo.iofficemx.archivesmanage.network.bean.card.CardItems
import com.valdavo.iofficemx.archivesmanage.network.bean.tree.TreeItems
import java.io.Serializable

class ListItemBean(item: Any) : Serializable {

    private var item: Any = item

    /**
     * 1：目录；2：卷
     */
    var type: Int = -1

    /**
     * The item must be a TreeItems or a CardItems. Otherwise type stays -1, and every data getter
     * then fails on its cast.
     */
    init {
        if (item is TreeItems) {//目录
            type = 1
        } else if (item is CardItems) {//卷
            type = 2
        }
    }

    fun getAdmin1(): Int = if (type == 2) 0 else (item as TreeItems).admin

    fun getFondID1(): Int = if (type == 2) 0 else (item as TreeItems).fondID

    fun getID1(): Int = if (type == 2) 0 else (item as TreeItems).id

    fun isLeaf(): Int = if (type == 2) 0 else (item as TreeItems).isLeaf

    /**
     * Gives 0 for a 目录 and 8 for anything else; getVisible2 does the same for a 卷.
     */
    fun getVisible1(): Int = if (type == 1) 0 else 8

    fun getName1(): String = if (type == 2) "" else (item as TreeItems).name


    fun getID2(): Int = if (type == 1) 0 else (item as CardItems).id

    fun getSortID2(): String = if (type == 1) "" else (item as CardItems).sortID

    fun getSortIDStr2(): String = if (type == 1) "" else "案卷号：${(item as CardItems).sortID}"

    fun getKindMark2(): String = if (type == 1) "" else (item as CardItems).kindMark

    fun getKindMarkStr2(): String =
        if (type == 1) "" else "档号：${(item as CardItems).kindMark}"

    fun getKindID2(): Int = if (type == 1) 0 else (item as CardItems).kindID

    fun getName2(): String = if (type == 1) "" else (item as CardItems).name

    /**
     * A recYear of 0 also gives an empty string; 2019 gives 年度：2019.
     */
    fun getRecYearStr2(): String =
        if (type == 1 || (item as CardItems).recYear == 0) "" else "年度：${(item as CardItems).recYear}"

    fun getBoxNum2(): String = if (type == 1) "" else (item as CardItems).boxNum

    fun getBoxNumStr2(): String = if (type == 1) "" else "盒号：${(item as CardItems).boxNum}"

    fun getVisible2(): Int = if (type == 2) 0 else 8
}
