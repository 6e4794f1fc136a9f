/*
 * Shows a single save button as a one-row list section. Each bind sets a ButtonViewModel, built
 * from the constructor title and a fixed drawable, on the row's binding. It also attaches a click
 * handler to btnSave that forwards to onClickListener. Because the handler reads the property at
 * tap time, setOnSaveClickListener may be called before or after the row is bound.
 */
package com.valdavo.iofficemx.supervise.section

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.iofficemx.supervise.R
import cn.rongcloud.sealmeeting.BR
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection
import items.ButtonViewModel

class SaveButtonSection(private val title: String) : StatelessSection(R.layout.supervise_section_button) {

    /**
     * Stays null until setOnSaveClickListener is called. Taps are ignored while it is null.
     */
    var onClickListener: ((View) -> Unit)? = null

    fun setOnSaveClickListener(listener: (View) -> Unit){
        onClickListener = listener
    }

    override fun getContentItemsTotal(): Int {
        // Always exactly one row, the button itself.
        return 1
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return ItemViewHolder(view)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = DataBindingUtil.bind<ViewDataBinding>(holder.itemView)
        binding?.setVariable(BR.sectionItem, ButtonViewModel(title, R.drawable.sheap_operation_default))
        binding?.executePendingBindings()

        holder.itemView.findViewById<View>(R.id.btnSave).setOnClickListener(){
            onClickListener?.invoke(it)
        }
    }

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
