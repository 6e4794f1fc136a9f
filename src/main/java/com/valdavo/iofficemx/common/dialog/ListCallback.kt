package com.valdavo.iofficemx.common.dialog

/**
 * Receives the whole list of item strings in a single call.
 */
fun interface ListCallback {
    fun onItems(items: List<String>)
}
