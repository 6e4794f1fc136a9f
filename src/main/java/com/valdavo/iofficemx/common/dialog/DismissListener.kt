/*
 * Callback that LoadingDialogHelper runs 100 ms after it dismisses its spinner.
 */
package com.valdavo.iofficemx.common.dialog

fun interface DismissListener {
    fun onDismiss()
}
