package archives.ui

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import elvarix.NameHolder
import archivesbinding.BindingIds
import com.valdavo.iofficemx.archivesmanage.R
import com.valdavo.iofficemx.archivesmanage.section.WebViewHolder
import io.github.luizgrp.sectionedrecyclerviewadapter.b_2

 /**
  * The footer layout is passed twice, alongside the web section layout.
  */
 class WebSectionAdapter(var items: MutableList<NameHolder>) : b_2(
     R.layout.section_common_footer,
     R.layout.section_common_footer,
     R.layout.archives_section_web
 ) {
    override fun a(): Int {
        return items.size
    }

    override fun k(view: View): RecyclerView.ViewHolder {
        return WebViewHolder(view)
    }


    /**
     * A null holder or item view skips the binding.
     */
    override fun x(holder: RecyclerView.ViewHolder?, position: Int) {
        val binding = holder?.itemView?.let { DataBindingUtil.bind<ViewDataBinding>(it) }
        binding?.setVariable(BindingIds.nameHolder, items[position])
        // Applies the new nameHolder now rather than on the next frame, so the recycled row never
        // shows stale values.
        binding?.executePendingBindings()//立即刷新一下
    }

}
