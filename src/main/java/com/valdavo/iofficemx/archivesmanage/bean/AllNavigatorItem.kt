/*
 * A navigator entry with id -1 and the label 所有, used as the all-items choice.
 */
package com.valdavo.iofficemx.archivesmanage.bean

import com.valdavo.widgets.navigator.NavigatorItem

class AllNavigatorItem : NavigatorItem(-1, "所有") {
}
