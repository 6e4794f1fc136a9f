/*
 * Shows the survey's title block as one data-bound row; each bind sets the TitleItem under
 * BR.titleItem.
 */
package section

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.survey.model.TitleItem
import cn.rongcloud.sealmeeting.BR
import com.valdavo.iofficemx.common.utils.databinding.DataBindingViewHolder
import com.valdavo.iofficemx.survey.R
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection

/**
 * One row with the survey's title and description.
 */
internal class TitleSection(private val item: TitleItem) : StatelessSection(R.layout.survey_item_details_title) {

    override fun getContentItemsTotal(): Int = 1

    /**
     * The row layout must use data binding; otherwise bind returns null and the non-null assertion
     * throws.
     */
    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder =
        DataBindingViewHolder(DataBindingUtil.bind<ViewDataBinding>(view)!!)

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as DataBindingViewHolder).binding
        binding.setVariable(BR.titleItem, item)
        // Runs the binding now rather than on the next frame, so a recycled row never briefly
        // shows the previous item.
        binding.executePendingBindings()
    }
}
