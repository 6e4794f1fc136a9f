package filter

/**
 * A filter choice with a fixed text.
 */
class TextFilterItem(private val label: String, var selected: Boolean = false) : FilterItem() {
    override fun getLabel() = label

    override fun isSelected() = selected
}
