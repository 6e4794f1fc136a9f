/*
 * A collapsible section for a sectioned RecyclerView, with a header row showing a number and a
 * title, content rows bound to FormattedSearchResult through data binding, and a footer layout
 * passed to the base section. The mutable `expanded` flag drives everything: it picks the header
 * drawables and arrow, and it sets whether the section reports any content items. A header click
 * flips `expanded` and then calls the optional HeaderListener. Nothing here notifies the
 * RecyclerView, so the new state shows only when the header and items are bound again.
 */
package app.flow

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import app.util.UiUtils
import com.valdavo.iofficemx.common.utils.databinding.DataBindingViewHolder
import com.valdavo.iofficemx.module.voicehelper.R
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection
import java.util.Locale
import voice.FormattedSearchResult
import cn.rongcloud.sealmeeting.BR

/**
 * `index` is only shown as the header number, and `expanded` is the starting state that header
 * clicks later toggle.
 */
class FlowAddUpHeaderAdapter(private val context: Context,
                             private val index: Int,
                             private val title: String,
                             private var expanded: Boolean,
                             private val items: List<FormattedSearchResult>):
    StatelessSection(R.layout.adapter_flow_add_up_header, R.layout.adapter_flow_add_up_footer, R.layout.adapter_search_result_item) {

    /**
     * Lets the owner react to clicks; `onHeaderClick` fires after `expanded` has already been
     * flipped.
     */
    interface HeaderListener {
        fun onHeaderClick()

        fun onItemClick(item: FormattedSearchResult)
    }

    /**
     * Stays null until setListener is called; clicks before then still toggle the header but reach
     * no one.
     */
    private var listener: HeaderListener? = null

    /**
     * Ignores the passed view's own content and inflates a fresh item binding into it as parent
     * (not attached), so `view` must be a ViewGroup or the cast throws.
     */
    override fun getItemViewHolder(view: View): DataBindingViewHolder {
        return DataBindingViewHolder(DataBindingUtil.inflate(LayoutInflater.from(view.context), R.layout.adapter_search_result_item, view as ViewGroup, false))
    }

    fun setListener(listener: HeaderListener) {
        this.listener = listener
    }

    /**
     * Collapsed sections report 0 rows, so with 5 items the section shows 5 rows expanded and only
     * header and footer when collapsed.
     */
    override fun getContentItemsTotal(): Int {
        return if (expanded) {
            items.size
        } else {
            0
        }
    }

    @Override
    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        return HeaderViewHolder(view)
    }

    @Override
    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?) {
        // A null holder throws here, and so does one not made by getHeaderViewHolder.
        val headerHolder = (holder as HeaderViewHolder?)!!
        headerHolder.catalogNameView.text = title
        // Formats with the default locale, so index 3 becomes "3" in that locale's digits.
        headerHolder.indexView.text = String.format(Locale.getDefault(), "%d", index)
        // Each branch swaps in a new index background, and the primary-colour tint is applied
        // after it, because setBackgroundResource replaces the drawable; both index shapes must
        // inflate as GradientDrawable or the cast throws.
        if (expanded) {
            headerHolder.backgroundView.setBackgroundResource(R.drawable.shape_flow_add_up_header_expanded)
            headerHolder.indexView.setBackgroundResource(R.drawable.shape_flow_add_up_header_index_bg_top_left)
            headerHolder.arrowView.setImageResource(R.drawable.shape_arrow_up_48_dp)
        } else {
            headerHolder.backgroundView.setBackgroundResource(R.drawable.shape_flow_add_up_header)
            headerHolder.indexView.setBackgroundResource(R.drawable.shape_flow_add_up_header_index_bg)
            headerHolder.arrowView.setImageResource(R.drawable.shape_arrow_down_48_dp)
        }

        (headerHolder.indexView.background as GradientDrawable).setColor(UiUtils.getPrimaryColor(context))
        // Re-set on every bind so a recycled header view always toggles this section.
        headerHolder.rootView.setOnClickListener { view -> onHeaderClicked(view) }
    }

    @Override
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Valid only while expanded, since getContentItemsTotal() reports zero items otherwise.
        val item = items[position]
        // Must be a holder made by getItemViewHolder, since `binding` comes from
        // DataBindingViewHolder.
        val viewHolder = holder as DataBindingViewHolder
        viewHolder.binding.root.setOnClickListener { view -> onItemClicked(item, view) }
        viewHolder.binding.setVariable(BR.searchResult, item)
        // Applies the new `searchResult` now, so a recycled row does not show the previous item
        // until the next frame.
        viewHolder.binding.executePendingBindings()
    }

    /**
     * Flips the state before notifying, so the listener sees the new value if it reads it through
     * a rebind.
     */
    private fun onHeaderClicked(view: View) {
        this.expanded = !expanded
        this.listener?.onHeaderClick()
    }

    /**
     * Forwards the tapped item only; with no listener set the tap is dropped.
     */
    private fun onItemClicked(item: FormattedSearchResult, view: View) {
        listener?.onItemClick(item)
    }

    /**
     * Inner so it can use the section's `context` for the vector arrow's resources and theme.
     */
    inner class HeaderViewHolder(val rootView: View): RecyclerView.ViewHolder(rootView) {

        val backgroundView: View = rootView.findViewById(R.id.backgroundView)

        val indexView: TextView = rootView.findViewById(R.id.tvIndex)

        val indexArrowView: ImageView = rootView.findViewById(R.id.ivIndexArrow)

        val catalogNameView: TextView = rootView.findViewById(R.id.tvCatalogName)

        val arrowView: ImageView = rootView.findViewById(R.id.ivArrow)

        init {
            // Loads the index arrow as a themed vector through the compat loader once per header
            // view, not on every bind.
            indexArrowView.setImageDrawable(VectorDrawableCompat.create(context.resources, R.drawable.shape_flow_add_up_header_index_arrow, context.theme))
        }
    }
}
