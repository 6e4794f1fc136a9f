/*
 * Callback that LoadingDialogHelper runs 100 ms after it shows its spinner.
 */
package com.valdavo.iofficemx.common.dialog

fun interface ShowListener {
    fun onShow()
}
