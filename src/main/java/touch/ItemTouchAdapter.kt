package touch

/**
 * An adapter whose rows can be dragged to another place or swiped away.
 */
interface ItemTouchAdapter {
    fun onItemMove(fromPosition: Int, toPosition: Int): Boolean

    fun onItemDismiss(position: Int)
}
