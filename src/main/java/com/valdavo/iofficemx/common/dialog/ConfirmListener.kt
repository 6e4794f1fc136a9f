/*
 * Callback that SimpleConfirmBuilder runs when its popup's confirm button is pressed.
 */
package com.valdavo.iofficemx.common.dialog

fun interface ConfirmListener {
    fun onConfirm()
}
