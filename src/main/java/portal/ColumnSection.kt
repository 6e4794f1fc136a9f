/*
 * Lists a fixed set of ChannelMenuBean.Children entries as one row each in a sectioned
 * RecyclerView. The list is set at construction and never changes, so the row count equals its
 * size. Each row shows the entry's name and a flag image that is visible only for checked entries.
 * A tap passes that entry to the listener set through setChildClickListener; with no listener set,
 * taps do nothing.
 */
package portal

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.iofficemx.module.portal.databinding.PortalMaterialMenuItemBinding
import com.valdavo.iofficemx.module.portal.network.model.ChannelMenuBean
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

class ColumnSection(
    parameters: SectionParameters,
    private val children: List<ChannelMenuBean.Children>
): Section(parameters){

    private var childClickListener: ((ChannelMenuBean.Children) -> Unit)? = null

    private fun onChildClick(child: ChannelMenuBean.Children, view: View) {
        childClickListener?.invoke(child)
    }

    fun setChildClickListener(childClickListener: ((ChannelMenuBean.Children) -> Unit)?) {
        this.childClickListener = childClickListener
    }

    /**
     * An empty children list gives a section that adds no content rows.
     */
    override fun getContentItemsTotal(): Int {
        return children.size
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return ItemViewHolder(PortalMaterialMenuItemBinding.bind(view))
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        val itemHolder = holder as ItemViewHolder
        val column = children[position]

        itemHolder.binding.nameText.text = column.name

        // GONE removes the flag's space entirely, so the name text can use the full row width.
        itemHolder.binding.flagImage.visibility = if (column.checked) View.VISIBLE else View.GONE

        // The listener is rebound each time so a recycled row reports the entry it now shows.
        itemHolder.binding.root.setOnClickListener { view ->
            onChildClick(column, view)
        }
    }

    class ItemViewHolder(val binding: PortalMaterialMenuItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
