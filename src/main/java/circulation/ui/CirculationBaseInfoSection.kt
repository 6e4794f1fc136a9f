/*
 * Shows a CirculationDetail in a single row of a sectioned RecyclerView. The holder wraps the data
 * binding of the section's layout, and each bind sets the detail variable and applies it right
 * away.
 */
package circulation.ui

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.iofficemx.common.utils.databinding.DataBindingViewHolder
import cn.rongcloud.sealmeeting.BR
import com.valdavo.iofficemx.module.circulation.R
import com.valdavo.iofficemx.network.model.circulation.CirculationDetail
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection

/**
 * 传阅基本信息
 */
class CirculationBaseInfoSection(
    val detailInfo: CirculationDetail
) :
    StatelessSection(R.layout.circulation_section_circulation_base_info) {

    /**
     * Binds the row view inflated from the layout that is passed to the constructor.
     */
    override fun getItemViewHolder(view: View?): RecyclerView.ViewHolder {
        // A null view throws here, and so does a view that has no generated binding.
        val holder = DataBindingUtil.bind<ViewDataBinding>(view!!, DataBindingUtil.getDefaultComponent())!!
        return DataBindingViewHolder(holder)
    }

    /**
     * The nullable cast lets a null holder through with no binding.
     */
    override fun onBindItemViewHolder(viewHolder: RecyclerView.ViewHolder?, position: Int) {
        val realViewHolder = viewHolder as DataBindingViewHolder?
        realViewHolder?.binding?.setVariable(
            BR.detail, detailInfo
        )
        realViewHolder?.binding?.executePendingBindings()
    }

    /**
     * There is always one row, whatever the detail contains.
     */
    override fun getContentItemsTotal(): Int {
        return 1
    }

}
