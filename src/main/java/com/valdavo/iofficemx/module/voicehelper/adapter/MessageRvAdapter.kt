/*
 * Builds RecyclerView item holders: view type 0 is inflated through data binding from the layout
 * in layoutId, and every other type is handed to the base adapter.
 */
package com.valdavo.iofficemx.module.voicehelper.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.utils.databinding.DataBindingViewHolder

class MessageRvAdapter protected constructor():BaseRecyclerViewAdapter(null, null) {

     /**
      * Layout resource for view type 0; it must name a data-binding layout before any type-0
      * holder is created.
      */
     var layoutId =0
        get() = field




    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

            if (viewType == 0) {
                val inflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because RecyclerView attaches the item view to parent
                // itself.
                val binding: ViewDataBinding = DataBindingUtil.inflate(
                    inflater,
                    layoutId,
                    parent,
                    false
                )
                return DataBindingViewHolder(binding)
            }

        return super.onCreateViewHolder(parent, viewType)


    }



    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

    }


}
