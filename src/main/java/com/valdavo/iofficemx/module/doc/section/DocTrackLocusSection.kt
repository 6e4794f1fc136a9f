/*
 * Binds each locus row into a timeline cell of a sectioned RecyclerView list, styling it by the
 * row's type code. The codes handled are -1 (the row carrying turnCount), -2 (the closing row), 2
 * and 3. A row whose show flag is false is collapsed to zero height rather than removed. The
 * DocDashView connector is set to dashed or solid and to primary or gray, partly from whole-list
 * checks in hasVisibleSigned and hasSignerInfo, so a row's look can depend on the other rows. Taps
 * on the tag are reported through itemClickListener.
 */
package com.valdavo.iofficemx.module.doc.section

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.util.UiUtils
import com.valdavo.iofficemx.R
import com.valdavo.iofficemx.module.doc.model.DocTrackLocusModel
import com.valdavo.iofficemx.module.doc.ui.DocDashView
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

class DocTrackLocusSection(
    private val context: Context,
    private val items: List<DocTrackLocusModel>
) : Section(SectionParameters.Builder(R.layout.adapter_doc_track_section_locus).build()) {

    /**
     * Receives the index within this section's items, not the adapter position.
     */
    var itemClickListener: ((position: Int) -> Unit)? = null
    override fun getContentItemsTotal(): Int {
        return items.size
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return ViewHolder(view)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val binding: ViewDataBinding? = DataBindingUtil.bind(holder.itemView)
        binding?.setVariable(37, items[i])
        binding?.executePendingBindings()

        // These views are set by hand after executePendingBindings, so for this pass their values
        // are applied after the bound ones.
        val spot: TextView = holder.itemView.findViewById(R.id.spot)
        val line: DocDashView = holder.itemView.findViewById(R.id.line)
        val tag: TextView = holder.itemView.findViewById(R.id.tag)
        val time: TextView = holder.itemView.findViewById(R.id.time)
        val space: View = holder.itemView.findViewById(R.id.space)
        val underline: View = holder.itemView.findViewById(R.id.underline)
        val item = items[i]
        val type = items[i].type
        spot.textSize = if (type == -1) {
            18F
        } else {
            14F
        }
        underline.visibility = View.GONE
        // Only the first row shows the top spacer.
        space.visibility = if (i == 0) View.VISIBLE else View.GONE
        time.visibility = if (type == -2) View.GONE else View.VISIBLE
        line.visibility = if (type == -2) View.GONE else View.VISIBLE
        // The tag is hidden on the closing row and on type 2 rows.
        tag.visibility = if (type == -2 || type == 2) View.GONE else View.VISIBLE

        // Height is set on every bind because a recycled view still carries the previous row's
        // height.
        if (item.show) {
            holder.itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            holder.itemView.layoutParams.height = 0
        }

        if (type == -2) {
            spot.setTextColor(ContextCompat.getColor(context, R.color.gray))
        } else {
            spot.setTextColor(UiUtils.getPrimaryColor(context))
        }

        // Type 2 rows are always dashed. A type -1 row is dashed only while at least one type 2
        // row has show set, and is solid otherwise.
        line.dash = type == 2 || (type == -1 && hasVisibleSigned())

        // Type 3 replaces the color chosen above. It turns primary when the first visible type 3
        // row names a user or department, and gray otherwise.
        if (type == 3) {
            if (hasSignerInfo()) {
                line.primary = true
                spot.setTextColor(UiUtils.getPrimaryColor(context))
            } else {
                line.primary = false
                spot.setTextColor(ContextCompat.getColor(context, R.color.gray))
            }
        }

        tag.setOnClickListener {
            itemClickListener?.invoke(i)
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    fun hasSignerInfo(): Boolean {
        /**
         * Only the first visible type 3 row is checked, and the result is false when there is
         * none.
         */
        val signer = items.firstOrNull { it.show && it.type == 3 } ?: return false
        /**
         * True when either userName or dep is non-empty.
         */
        return !(signer.userName.isNullOrEmpty() && signer.dep.isNullOrEmpty())
    }

    fun hasVisibleSigned(): Boolean {
        return items.any { it.show && it.type == 2 }
    }
}
