/*
 * Receives the text entered when the popup from InputDialogBuilder is confirmed.
 */
package com.valdavo.iofficemx.common.dialog

fun interface InputListener {
    fun onInput(text: String)
}
