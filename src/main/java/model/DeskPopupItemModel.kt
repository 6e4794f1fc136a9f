package model

/**
 * An entry of a popup menu: its text and icon (a drawable id, 0 for none).
 */
class DeskPopupItemModel(val title: String, val iconResId: Int)
