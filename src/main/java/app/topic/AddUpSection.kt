/*
 * A generic list section that shows a header, one data-bound row per element of datas, and a
 * footer. The header binds model under BR.sectionModel and mirrors selected in its cbSendSMS box.
 * Each row binds its element under BR.item and passes its position to onContentClick or
 * onDeleteClick. The footer forwards its clicks to onItemClick. The callbacks are read at click
 * time, so they can be set at any point, but editable and selected are read only at bind time.
 */
package app.topic

import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.iofficemx.common.utils.databinding.DataBindingViewHolder
import com.valdavo.iofficemx.module.topic.R
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection
import section.SectionModel
import cn.rongcloud.sealmeeting.BR

/**
 * Section over datas with a header and an add-up footer; getContentItemsTotal() returns datas.size, read live.
 */
class AddUpSection<T> : StatelessSection {

    override fun getContentItemsTotal(): Int {
        return datas.size
    }

    private var onItemClick: Function1<View, Unit>? = null
    private var onContentClick: Function2<View,Int, Unit>? = null
    private var onDeleteClick: Function2<View,Int, Unit>? = null
    fun setOnItemClickListener(block: Function1<View, Unit>?) {
        onItemClick = block
    }
    fun setOnDeleteClickListener(block: Function2<View,Int, Unit>?) {
        onDeleteClick = block
    }
    fun setOnContentClickListener(block: Function2<View,Int, Unit>?) {
        onContentClick = block
    }

    /**
     * Header checkbox state, false until the user clicks it. Only onBindHeaderViewHolder() reads
     * or flips it.
     */
    var selected = false
    private var editable = false
    /**
     * Rows show their tvDelete button only while editable.
     */
    fun setEditable(editable: Boolean) {
        // Takes effect only when rows are next bound, because onBindItemViewHolder() reads the
        // flag there.
        this.editable = editable
    }
    val datas: ArrayList<T>
    private val title: String

    /**
     * The footer layout is fixed here, and headId and index fill the other two resource slots of
     * the super call.
     */
    constructor (datas: ArrayList<T>, title: String = "", index: Int, headId: Int = R.layout.section_common_header)
            : super(headId, R.layout.section_topic_add_up_footer, index) {
        this.datas = datas
        this.title = title
        // SectionModel receives the size as it is now. For example, if the section is built with 3
        // items, model keeps 3 after a fourth is added, while getContentItemsTotal() returns 4.
        this.model = SectionModel(title, datas.size)
    }


    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        // The header is inflated fresh from getHeaderResourceId() and takes only its context from
        // the given view.
        val holder = DataBindingViewHolder(DataBindingUtil.inflate(LayoutInflater.from(view.context), getHeaderResourceId(), null, false))
        val ivHeaderImage = holder.binding.root.findViewById<ImageView>(com.valdavo.iofficemx.common.R.id.ivHeaderImage)
        // INVISIBLE hides the image but keeps its space in the header layout.
        ivHeaderImage?.visibility = View.INVISIBLE
        return holder
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        // The row takes the list's layout params, so it fills the list's width.
        return DataBindingViewHolder(DataBindingUtil.inflate(LayoutInflater.from(view.context), getItemResourceId(), null, false))
            .apply { itemView.layoutParams = view.layoutParams }
    }

    /**
     * 统计信息
     */
    val model: SectionModel

    /** The names the topic screens also use for datas and model. */
    val items: ArrayList<T> get() = datas
    val headerViewModel: SectionModel get() = model

    override fun onBindFooterViewHolder(holder: RecyclerView.ViewHolder?) {
        holder?.itemView?.setOnClickListener {
            onItemClick?.invoke(it)
        }
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?) {
        val itemHolder = holder as DataBindingViewHolder
        itemHolder.binding.setVariable(BR.sectionModel, model)
        itemHolder.binding.executePendingBindings()
        val cb = itemHolder.binding.root.findViewById<CheckBox>(R.id.cbSendSMS)
        // The box is re-enabled and re-wired on every header bind, so these settings do not depend
        // on earlier state of a recycled view.
        cb?.isEnabled = true
        // Rebinding sets the box from selected; each click flips selected along with the box.
        cb?.isChecked = selected
        cb?.setOnClickListener{
            // Only selected changes here, and no callback is notified.
            selected = !selected
        }
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as DataBindingViewHolder
        itemHolder.binding.setVariable(BR.item, datas[position])
        itemHolder.binding.executePendingBindings()

        itemHolder.binding.root.setOnClickListener {
            // position is the one captured at bind time and is passed unchanged to the callback.
            onContentClick?.invoke(it,position)
        }
        val tvDelete = itemHolder.binding.root.findViewById<View>(R.id.tvDelete)
        tvDelete?.visibility = if (editable) View.VISIBLE else View.GONE
        tvDelete?.setOnClickListener {
            onDeleteClick?.invoke(it, position)
        }
    }

}
