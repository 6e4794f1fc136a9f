package app.selection

/**
 * Selection state is mutable, while id and name stay fixed after construction.
 */
class SelectableItem(val id: Int, val name: String, var selected: Boolean = false)
