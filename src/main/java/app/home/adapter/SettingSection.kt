/*
 * Binds a list of SlotItem to rows that have their own header and footer layouts, and passes row
 * clicks to an optional listener. Items are fixed at construction and read by position on each
 * bind.
 */
package app.home.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.message.SlotItem
import com.valdavo.iofficemx.R
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

/**
 * One group of rows on the Me tab: each row shows its icon, its title and, when set, the marker
 * drawable in tag (arrow or update dot).
 */
class SettingSection(private val context: Context?, val items: List<SlotItem>) : Section(
    SectionParameters.Builder(R.layout.adapter_setting_section_item)
        .headerResourceId(R.layout.adapter_setting_section_header)
        .footerResourceId(R.layout.adapter_setting_section_footer)
        .build()
) {
    private var onItemClickListener: ((SlotItem) -> Unit)? = null

    fun setOnItemClickListener(listener: (SlotItem) -> Unit) {
        onItemClickListener = listener
    }

    override fun getContentItemsTotal(): Int = items.size

    /**
     * The holder keeps no fields; onBindItemViewHolder looks every view up again on each bind.
     */
    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(view) {}

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val view = holder.itemView
        view.findViewById<ImageView>(R.id.ivIcon).setImageResource(item.iconRes)
        // item.second is used as a string resource id and resolved with the row's own context, not
        // the constructor's, which may be null.
        view.findViewById<TextView>(R.id.tvTitle).text = view.context.getString(item.second)
        val marker = view.findViewById<ImageView>(R.id.ivMarker)
        val tag = item.tag
        // Both null and 0 mean no marker. The else branch hides the view so that a recycled row
        // does not keep the marker of an item it showed earlier.
        if (tag != null && tag != 0) {
            marker.setImageResource(tag)
            marker.visibility = View.VISIBLE
        } else {
            marker.visibility = View.GONE
        }
        view.setOnClickListener { onItemClickListener?.invoke(item) }
    }
}
