/*
 * Callback run when the cancel button of the popup built by InputDialogBuilder is pressed.
 */
package com.valdavo.iofficemx.common.dialog

fun interface CancelListener {
    fun onCancel()
}
