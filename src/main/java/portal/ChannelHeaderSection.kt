/*
 * Renders one channel as a section of a sectioned RecyclerView. The header row shows the channel's
 * name and an icon, and the content rows show its child channels. Children appear only while
 * channel.collapsed is true. getContentItemsTotal reads that flag on every call, so the row count
 * follows whatever value the flag holds when the adapter asks. A header click on a channel with
 * children calls headerClickListener. On a channel without children it calls itemClickListener
 * with the channel itself. A click on a child row passes that child to itemClickListener. Header
 * and child rows bind the same layout and differ only in the sizes and colours set during binding.
 */
package portal

import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.iofficemx.module.portal.R
import com.valdavo.iofficemx.module.portal.databinding.PortalMaterialMenuGroupItemBinding
import com.valdavo.iofficemx.module.portal.network.model.ChannelMenuBean
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import app.util.UiUtils

class ChannelHeaderSection(
    parameters: SectionParameters,
    private val channel: ChannelMenuBean
) : Section(parameters) {

    private var headerClickListener: (() -> Unit)? = null
    private var itemClickListener: ((ChannelMenuBean) -> Unit)? = null

    /**
     * Converts using the system display metrics rather than a view's, and toInt truncates, so 44dp
     * at density 1.5 gives 66px and 16dp at 1.33 gives 21px.
     */
    fun dpToPx(dp: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp,
            Resources.getSystem().displayMetrics
        ).toInt()
    }

    /**
     * A channel with no children acts as a selectable item, so its header click reports the
     * channel instead of toggling.
     */
    private fun onHeaderClick(view: View) {
        val children = channel.childrenChannel
        if (!children.isNullOrEmpty()) {
            headerClickListener?.invoke()
        } else {
            itemClickListener?.invoke(channel)
        }
    }

    private fun onItemClick(child: ChannelMenuBean, view: View) {
        itemClickListener?.invoke(child)
    }

    fun setHeaderClickListener(headerClickListener: (() -> Unit)?) {
        this.headerClickListener = headerClickListener
    }

    fun setItemClickListener(itemClickListener: ((ChannelMenuBean) -> Unit)?) {
        this.itemClickListener = itemClickListener
    }

    override fun getContentItemsTotal(): Int {
        // A channel with 3 children shows 3 rows when collapsed is true and 0 rows when it is
        // false. A null child list always yields 0.
        return if (channel.collapsed) {
            channel.childrenChannel?.size ?: 0
        } else {
            0
        }
    }

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        return HeaderViewHolder(PortalMaterialMenuGroupItemBinding.bind(view))
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        // Child rows reuse the group-item layout, so only the binding code tells them apart from
        // headers.
        return ItemViewHolder(PortalMaterialMenuGroupItemBinding.bind(view))
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?) {
        // The cast relies on the adapter passing a holder built by getHeaderViewHolder; any other
        // holder type throws.
        val headerHolder = holder as HeaderViewHolder

        // Writes into the existing layout params, so rows keep a fixed 44dp height whatever the
        // layout declares.
        headerHolder.binding.root.layoutParams.height = dpToPx(44f)

        headerHolder.binding.nameText.let {
            it.textSize = 15f
            it.setTextColor(Color.BLACK)
            it.text = channel.name
        }

        val children = channel.childrenChannel
        // A leaf channel gets a 16dp tick, while a parent gets a larger 24dp expand arrow.
        if (children.isNullOrEmpty()) {
            headerHolder.binding.flagImage.let {
                it.layoutParams.height = dpToPx(16f)
                it.layoutParams.width = dpToPx(16f)

                // Resource 0 leaves the image empty, which clears a tick left by a recycled row.
                it.setImageResource(
                    if (channel.checked) R.drawable.ic_svg_tick_theme_20dp
                    else 0
                )
            }
        } else {
            headerHolder.binding.flagImage.let {
                it.layoutParams.height = dpToPx(24f)
                it.layoutParams.width = dpToPx(24f)

                // collapsed true, meaning children are showing, picks the "less" arrow; false
                // picks the "more" arrow.
                it.setImageResource(
                    if (channel.collapsed) R.drawable.ic_expand_less
                    else R.drawable.ic_expand_more
                )

                // 有选中的子栏目时用主题色，否则用灰色
                val hasCheckedChild = children.any { child -> child.checked }
                val primaryColor = UiUtils.getPrimaryColor(headerHolder.binding.root.context)
                // The arrow is tinted with the theme colour when any child is checked, otherwise
                // with opaque grey 0xFF888888.
                it.setColorFilter(
                    if (hasCheckedChild) {
                        primaryColor
                    } else {
                        0xFF888888.toInt()
                    }
                )
            }
        }

        // The listener is set again on every bind because holders are recycled across sections.
        headerHolder.binding.root.setOnClickListener { view -> onHeaderClick(view) }
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        // position counts from the first content row of this section and indexes childrenChannel
        // directly. A null list returns without binding anything.
        val child = channel.childrenChannel?.get(position) ?: return
        val itemHolder = holder as ItemViewHolder

        // Child rows are shorter than the header, with 14sp grey text instead of 15sp black.
        itemHolder.binding.root.layoutParams.height = dpToPx(40f)

        itemHolder.binding.nameText.let {
            it.textSize = 14f
            it.setTextColor(0xFF888888.toInt())
            it.text = child.name
        }

        itemHolder.binding.flagImage.let {
            it.layoutParams.height = dpToPx(16f)
            it.layoutParams.width = dpToPx(16f)

            it.setImageResource(
                if (child.checked) R.drawable.ic_svg_tick_theme_20dp
                else 0
            )
        }

        // The lambda captures the child for this position, so a recycled row reports its current
        // child.
        itemHolder.binding.root.setOnClickListener { view: View ->
            onItemClick(child, view)
        }
    }

    /**
     * Separate holder classes let the casts in the two bind methods tell header and content
     * holders apart.
     */
    class HeaderViewHolder(val binding: PortalMaterialMenuGroupItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    class ItemViewHolder(val binding: PortalMaterialMenuGroupItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
