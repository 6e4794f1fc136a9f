package touch

import androidx.recyclerview.widget.RecyclerView

/**
 * Told when the user starts dragging a row by its handle.
 */
fun interface ItemDragListener {
    fun onItemDrag(viewHolder: RecyclerView.ViewHolder)
}
