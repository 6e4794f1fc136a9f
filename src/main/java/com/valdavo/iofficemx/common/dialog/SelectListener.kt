/*
 * Receives the index and text of the row tapped in the list from SelectDialogBuilder.
 */
package com.valdavo.iofficemx.common.dialog

fun interface SelectListener {
    fun onSelected(index: Int, text: String)
}
