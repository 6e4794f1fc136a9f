/*
 * Provides a single-row section, with no header or footer, that binds one fixed ClockHeadModel
 * into its layout on every bind.
 */
package attendance.adapter

import android.app.Activity
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.section.BaseSection
import cn.rongcloud.sealmeeting.BR
import com.valdavo.iofficemx.common.utils.databinding.DataBindingViewHolder
import com.valdavo.iofficemx.module.attendance.R
import com.valdavo.iofficemx.module.attendance.model.ClockHeadModel

class ClockHeadAdapter(
    private val model: ClockHeadModel,
    private val activity: Activity,
) : BaseSection("title", R.layout.adapter_clock_head) {

    init {
        setHasHeader(false)
        setHasFooter(false)
    }

    override fun getContentItemsTotal() = 1

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        // Binds the view the section supplies; the !! throws if that layout is not a data-binding
        // layout.
        val binding = DataBindingUtil.bind<ViewDataBinding>(view, DataBindingUtil.getDefaultComponent())!!
        return DataBindingViewHolder(binding)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DataBindingViewHolder).binding.setVariable(BR.model, model)
    }
}
