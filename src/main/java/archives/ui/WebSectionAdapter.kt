/*
 * Supplies a RecyclerView section that lists NameHolder items, binding each one as sectionBean
 * into the web-section item layout. The count comes straight from the mutable items list, so
 * callers that change the list must also refresh the adapter.
 */
package archives.ui

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.iofficemx.archivesmanage.bean.NameHolder
import cn.rongcloud.sealmeeting.BR
import com.valdavo.iofficemx.archivesmanage.R
import com.valdavo.iofficemx.archivesmanage.section.WebViewHolder
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection

 /**
  * The common footer layout is passed for both the header and footer slots, and
  * archives_section_web is the item layout.
  */
 class WebSectionAdapter(var items: MutableList<NameHolder>) : StatelessSection(
     R.layout.section_common_footer,
     R.layout.section_common_footer,
     R.layout.archives_section_web
 ) {
    override fun getContentItemsTotal(): Int {
        return items.size
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return WebViewHolder(view)
    }


    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        // The binding is null only when there is no holder or item view, and then nothing is set
        // or refreshed.
        val binding = holder?.itemView?.let { DataBindingUtil.bind<ViewDataBinding>(it) }
        binding?.setVariable(BR.sectionBean, items[position])
        // Applies the new sectionBean now rather than on the next frame, so the recycled row never
        // shows stale values.
        binding?.executePendingBindings()//立即刷新一下
    }

}
