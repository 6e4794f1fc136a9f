/*
 * Shows one collapsible group of PreUser rows as a section of a sectioned RecyclerView adapter.
 * The header row is bound through data binding to a SectionHeader, and member rows are bound with
 * the caller's variableId in the caller's item layout. The expanded state lives in
 * selectionModel.isChecked and is read by getContentItemsTotal on each layout pass, so a change to
 * it shows only once the surrounding adapter is refreshed. Clicks are passed to the optional
 * lambdas set through the three setters.
 */
package com.valdavo.iofficemx.module.flow.adapter

import android.graphics.Typeface
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.flow.SectionHeader
import cn.rongcloud.sealmeeting.BR
import com.valdavo.iofficemx.common.utils.databinding.DataBindingViewHolder
import com.valdavo.iofficemx.module.flow.R
import com.valdavo.iofficemx.module.flow.databinding.FlowPreGroupHeaderBinding
import com.valdavo.iofficemx.network.model.flow.PreUser
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection

/**
 * 下一步经办人的一个分组：标题行（组名、展开/收起、全选图标）和组内人员行；只有展开的组显示人员。
 */
class PreGroupPageAdapter(
    private val items: List<PreUser>,
    private val isAllowMultiple: Boolean,
    private val title: String,
    itemLayout: Int,
    private val variableId: Int
) : StatelessSection(R.layout.flow_pre_group_header, itemLayout) {

    /** 分组的状态：isChecked 为展开，tintColor 为标题行底色 */
    class SelectionModel(var isChecked: Boolean = false, var tintColor: Int = 0)

    /**
     * One mutable object is read on every bind, so callers change isChecked or tintColor on it
     * directly and then rebind.
     */
    val selectionModel = SelectionModel()
    /**
     * 0 keeps the layout's text color; any other value is applied as a color int on each header
     * bind.
     */
    var titleColor = 0
    var isTitleBold = false

    /**
     * All listeners are optional, so a click before a setter is called does nothing.
     */
    private var onHeaderClick: ((View) -> Unit)? = null
    private var onCheckClick: ((View, Int) -> Unit)? = null
    private var onItemClick: ((View, Int) -> Unit)? = null

    fun setHeaderClickListener(listener: (View) -> Unit) {
        onHeaderClick = listener
    }

    fun setCheckListener(listener: (View, Int) -> Unit) {
        onCheckClick = listener
    }

    fun setItemClickListener(listener: (View, Int) -> Unit) {
        onItemClick = listener
    }

    /**
     * A collapsed group reports no content rows, so only its header is laid out; for example, five
     * users show 0 rows collapsed and 5 rows expanded.
     */
    override fun getContentItemsTotal(): Int = if (selectionModel.isChecked) items.size else 0

    /**
     * The !! throws if the header view is not a data-binding layout.
     */
    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder =
        DataBindingViewHolder(DataBindingUtil.bind<ViewDataBinding>(view)!!)

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
        val binding = (holder as DataBindingViewHolder).binding as FlowPreGroupHeaderBinding
        // Whatever the constructor's third argument sets, isChecked is then set to the
        // all-selected state. For example, 3 of 3 selected gives checked, 2 of 3 gives unchecked,
        // and an empty group is unchecked.
        binding.setVariable(BR.model, SectionHeader(title, isAllowMultiple, selectionModel.isChecked).apply {
            isChecked = items.isNotEmpty() && items.all { it.isSelect }
            // The status icon is enabled only when several users may be chosen.
            isEnabled = isAllowMultiple
            // A tintColor of 0 keeps SectionHeader's own background color.
            if (selectionModel.tintColor != 0) backgroundColor = selectionModel.tintColor
        })
        // Applies the bound values now, before the title view is styled directly below.
        binding.executePendingBindings()
        binding.titleView.apply {
            if (titleColor != 0) setTextColor(titleColor)
            // The typeface is set on every bind, both bold and normal, because header views are
            // reused.
            setTypeface(null, if (isTitleBold) Typeface.BOLD else Typeface.NORMAL)
        }
        binding.root.setOnClickListener { onHeaderClick?.invoke(it) }
        // The check callback gets position 0 because it acts on the whole group, not on a row.
        binding.statusIcon.setOnClickListener { onCheckClick?.invoke(it, 0) }
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder =
        DataBindingViewHolder(DataBindingUtil.bind<ViewDataBinding>(view)!!)

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as DataBindingViewHolder).binding
        // variableId must be the variable declared in itemLayout, and position counts from 0
        // within this section.
        binding.setVariable(variableId, items[position])
        binding.executePendingBindings()
        // The lambda captures the position at bind time.
        binding.root.setOnClickListener { onItemClick?.invoke(it, position) }
    }
}
