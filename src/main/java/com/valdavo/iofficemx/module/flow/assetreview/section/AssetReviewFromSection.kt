/*
 * Lists the form fields of an asset review as title and value rows, one row per entry in
 * `formItems`, each inflated from its own layout.
 */
package com.valdavo.iofficemx.module.flow.assetreview.section

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import asset.model.AssetReviewData
import com.valdavo.iofficemx.module.flow.R
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

class AssetReviewFromSection(val data: AssetReviewData) :
    Section(SectionParameters.Builder(R.layout.flow_adapter_asset_review_from).build()) {

    override fun getContentItemsTotal(): Int {
        // A null `formItems` list gives zero rows.
        return data.formItems?.size ?: 0
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return MyViewHolder(view)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val myHolder = holder as MyViewHolder
        // `getOrNull` turns a position past the end of the list into blank text rather than an
        // exception.
        val item = data.formItems?.getOrNull(position)
        myHolder.title.text = item?.title ?: ""
        myHolder.value.text = item?.value ?: ""
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each view is looked up once per holder on first use and reused on later binds.
         */
        val title: TextView by lazy { itemView.findViewById(R.id.tvTitle) }
        val value: TextView by lazy { itemView.findViewById(R.id.tvValue) }
    }
}
