package model.titled

/**
 * A row of a filter menu: index is the row's check icon (a drawable id, 0 for none) and title its
 * text.
 */
class TitledItem(var index: Int, var title: String)
