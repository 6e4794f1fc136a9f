/*
 * Holds a ViewDataBinding and gives its root view to RecyclerView as the item view.
 */
package com.valdavo.iofficemx.common.utils.databinding

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class DataBindingViewHolder(var binding: ViewDataBinding) :
    RecyclerView.ViewHolder(binding.root)
