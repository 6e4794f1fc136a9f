package app.selection

/**
 * Selection state is mutable, while id and label stay fixed after construction.
 */
class SelectableItem(val id: Int, val label: String, var isSelected: Boolean = false)
