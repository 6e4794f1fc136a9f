package com.valdavo.iofficemx.common.dialog

/**
 * Receives the paths of all picked files in a single call.
 */
fun interface ListCallback {
    fun onFilesSelected(files: List<String>)
}
