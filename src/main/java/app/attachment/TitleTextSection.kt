/*
 * Supplies a sectioned RecyclerView with one title row: the view is wrapped in a data binding
 * holder, a TitleTextItem built from title and colorRes is bound to it, and the title TextView's
 * color is then set from colorRes.
 */
package app.attachment

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import cn.rongcloud.sealmeeting.BR
import items.TitleTextItem
import com.valdavo.iofficemx.common.R
import com.valdavo.iofficemx.common.utils.databinding.DataBindingViewHolder
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection

/**
 * 标题Section
 */
class TitleTextSection(
    val title: String = "",
    var colorRes: Int = R.color.sub_text_color
) :
    StatelessSection(R.layout.section_title_text) {

    override fun getItemViewHolder(view: View?): RecyclerView.ViewHolder {
        // view is asserted non-null, and the binding is bound to the view passed in.
        val binding: ViewDataBinding = DataBindingUtil.bind<ViewDataBinding>(view!!, DataBindingUtil.getDefaultComponent())!!
        return DataBindingViewHolder(binding)
    }

    override fun getContentItemsTotal(): Int {
        return 1
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as DataBindingViewHolder
        viewHolder.binding.setVariable(BR.item, TitleTextItem(title, colorRes))
        viewHolder.binding.executePendingBindings()
        // This local shadows the title property; from here on title means the TextView.
        val title = viewHolder.binding.root.findViewById<TextView>(R.id.title)
        // getColor(Int) takes a color resource id, so colorRes must name a color resource, not a
        // raw ARGB value.
        title.setTextColor(viewHolder.binding.root.context.resources.getColor(colorRes))
    }
}
