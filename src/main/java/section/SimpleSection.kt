package section

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.section.BaseSection
import com.valdavo.iofficemx.common.utils.databinding.DataBindingViewHolder

/**
 * A section whose rows are [items], each bound as variable [type] in a [layoutRes] row, under the
 * common header titled [title]. [values] are bound to every row too, each under the id at the same
 * index of [itemTypes]. The rows show while the header is expanded.
 */
open class SimpleSection<T>(
    var items: List<T>,
    title: String,
    layoutRes: Int,
    val type: Int
) : BaseSection(title, layoutRes) {
    var values: List<Any?> = emptyList()
    var itemTypes: List<Int> = emptyList()
    private var onItemClickListener: OnItemClickListener<T>? = null
    private var onItemLongClickListener: ((View, Int) -> Unit)? = null

    /** Called with the row's view and the item's index in [items]. */
    fun setOnItemClickListener(listener: OnItemClickListener<T>?) {
        onItemClickListener = listener
    }

    /** Called with the row's view and the item's index in [items] on a long press. */
    fun setOnItemLongClickListener(listener: ((View, Int) -> Unit)?) {
        onItemLongClickListener = listener
    }

    override fun getContentItemsTotal(): Int = if (header.isExpanded) items.size else 0

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder =
        DataBindingViewHolder(DataBindingUtil.bind(view)!!)

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as DataBindingViewHolder).binding
        binding.setVariable(type, items[position])
        values.forEachIndexed { i, value -> binding.setVariable(itemTypes[i], value) }
        val listener = onItemClickListener
        binding.root.setOnClickListener(if (listener == null) null else View.OnClickListener { listener.onItemClick(it, position) })
        val longListener = onItemLongClickListener
        binding.root.setOnLongClickListener(if (longListener == null) null else View.OnLongClickListener {
            longListener(it, position)
            true
        })
        binding.executePendingBindings()
    }

    fun interface OnItemClickListener<T> {
        fun onItemClick(v: View?, position: Int)
    }
}
