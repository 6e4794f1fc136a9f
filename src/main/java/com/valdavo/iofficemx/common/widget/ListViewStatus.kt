package com.valdavo.iofficemx.common.widget

/**
 * Tag a list view carries while it loads a further page (LoadingMore) or not (Normal).
 */
enum class ListViewStatus {
    Normal, LoadingMore
}
