package com.valdavo.iofficemx.survey.section

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import cn.rongcloud.sealmeeting.BR
import com.valdavo.iofficemx.survey.R
import com.valdavo.iofficemx.survey.databinding.SurveySectionButtonBinding
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection
import items.ButtonViewModel

/**
 * A section of one row: a button labelled with `title` (survey_section_button, bound as BR.data).
 */
class ButtonSection(private val title: String) : StatelessSection(R.layout.survey_section_button) {

    private var onButtonClick: ((View) -> Unit)? = null

    fun setOnButtonClickListener(listener: (View) -> Unit) {
        onButtonClick = listener
    }

    override fun getContentItemsTotal(): Int = 1

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder = ItemViewHolder(view)

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = DataBindingUtil.bind<SurveySectionButtonBinding>(holder.itemView) ?: return
        binding.setVariable(BR.data, ButtonViewModel(title, R.drawable.sheap_operation_default))
        binding.executePendingBindings()
        binding.sectionButton.setOnClickListener { onButtonClick?.invoke(it) }
    }

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
