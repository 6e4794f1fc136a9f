package filter

/**
 * A choice in a filter dialog: its text (getLabel, read as name or title) and whether it is the
 * current choice.
 */
abstract class FilterItem {
    abstract fun getLabel(): String

    open fun isSelected(): Boolean = false

    val name: String
        get() = getLabel()

    val title: String
        get() = getLabel()
}
