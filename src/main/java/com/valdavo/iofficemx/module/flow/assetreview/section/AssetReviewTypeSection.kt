/*
 * Shows one tappable row with the review's selected type, or a gray prompt when none is chosen.
 * Taps on the title are passed to whatever `clickListener` is set at the moment of the tap. That
 * lets a caller assign or replace the listener after the row is bound.
 */
package com.valdavo.iofficemx.module.flow.assetreview.section

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import asset.model.AssetReviewData
import com.valdavo.iofficemx.module.flow.R
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

class AssetReviewTypeSection(val data: AssetReviewData) :
    Section(SectionParameters.Builder(R.layout.flow_adapter_asset_review_type).build()) {

    /**
     * The listener is read at click time, so with no listener set a tap does nothing.
     */
    private fun dispatchClick(view: View) {
        clickListener?.onClick(view)
    }

    var clickListener: View.OnClickListener? = null

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return MyViewHolder(view)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val myHolder = holder as MyViewHolder

        // A selectedIndex of -1 means nothing is chosen, so a gray placeholder is shown.
        if (data.selectedIndex == -1) {
            myHolder.title.text = "请选择"
            myHolder.title.setTextColor(Color.GRAY)
        } else {
            // A null types list or an out-of-range index shows empty text, still in black.
            myHolder.title.text = data.types?.getOrNull(data.selectedIndex)?.name ?: ""
            myHolder.title.setTextColor(Color.BLACK)
        }
        // The click listener is attached again on every bind, so a recycled view never keeps a
        // handler from an earlier bind.
        myHolder.title.setOnClickListener {
            dispatchClick(it)
        }
    }

    override fun getContentItemsTotal(): Int {
        // The section always has exactly one row, whatever the size of `types`, because it shows
        // only the current choice.
        return 1
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The title view is found once per holder and reused for both the text and the click
         * listener.
         */
        val title: TextView by lazy { itemView.findViewById(R.id.tvTitle) }
    }
}
