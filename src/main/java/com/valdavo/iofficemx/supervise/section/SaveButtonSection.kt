package com.valdavo.iofficemx.supervise.section

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.iofficemx.supervise.R
import commonbinding.CommonBindingIds
import io.github.luizgrp.sectionedrecyclerviewadapter.b_2
import model.ButtonViewModel

/**
 * Section that always has exactly one row, a button labelled with `title`.
 */
class SaveButtonSection(private val title: String) : b_2(R.layout.supervise_section_button) {

    /**
     * Stays null until setOnClickListener2 is called. Taps are ignored while it is null.
     */
    var onClickListener: ((View) -> Unit)? = null

    fun setOnClickListener2(listener: (View) -> Unit){
        onClickListener = listener
    }

    override fun a(): Int {
        return 1
    }

    override fun k(view: View): RecyclerView.ViewHolder {
        return ItemViewHolder(view)
    }

    override fun x(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = DataBindingUtil.bind<ViewDataBinding>(holder.itemView)
        binding?.setVariable(CommonBindingIds.buttonModel, ButtonViewModel(title, R.drawable.sheap_operation_default))
        binding?.executePendingBindings()

        // The layout must contain btnSave, because the lookup result is used without a null check.
        holder.itemView.findViewById<View>(R.id.btnSave).setOnClickListener(){
            onClickListener?.invoke(it)
        }
    }

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
