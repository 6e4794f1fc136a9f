/*
 * Supplies a sectioned RecyclerView with one fixed button row whose label, icon and text color
 * come from the constructor. getItemViewHolder wraps the inflated view in a data binding holder.
 * onBindItemViewHolder pushes a ButtonViewModel into that holder, then wires the click to
 * onButtonClick and applies colorRes.
 */
package app.attachment

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import cn.rongcloud.sealmeeting.BR
import items.ButtonViewModel
import com.valdavo.iofficemx.common.R
import com.valdavo.iofficemx.common.utils.databinding.DataBindingViewHolder
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection

class OperationButtonSection(
    val title: String = "保存",
    var iconRes: Int = R.drawable.sheap_operation_default,
    var colorRes: Int = R.color.white
) : StatelessSection(R.layout.section_operation_btn) {

    /**
     * The setter is renamed for the JVM so it does not clash with setOnButtonClick; a null
     * callback makes clicks do nothing.
     */
    @set:JvmName("assignOnButtonClick")
    var onButtonClick: ((View) -> Unit)? = null

    fun setOnButtonClick(click: (View) -> Unit) {
        onButtonClick = click
    }

    override fun getItemViewHolder(view: View?): RecyclerView.ViewHolder {
        // view is asserted non-null, and the binding is bound to the supplied view.
        val binding: ViewDataBinding = DataBindingUtil.bind<ViewDataBinding>(view!!, DataBindingUtil.getDefaultComponent())!!
        return DataBindingViewHolder(binding)

    }

    override fun getContentItemsTotal(): Int {
        return 1
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as DataBindingViewHolder
        viewHolder.binding.setVariable(BR.item, ButtonViewModel(title, iconRes))
        viewHolder.binding.executePendingBindings()
        val button = viewHolder.binding.root.findViewById<Button>(R.id.btnSave)
        // The listener reads onButtonClick at click time, so a callback set after binding still
        // takes effect.
        button.setOnClickListener {
            onButtonClick?.invoke(it)
        }
        button.setTextColor(viewHolder.binding.root.context.resources.getColor(colorRes))
    }

}
