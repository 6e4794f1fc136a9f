/*
 * Shows a list of TreeNode items as rows of a stateless section that uses the
 * portal_section_new_article layout. Row contents come entirely from data binding: each row's
 * binding receives its TreeNode as the article variable, and the layout's expressions fill the
 * views.
 */
package portal

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.tree.TreeNode
import com.valdavo.iofficemx.module.portal.R
import com.valdavo.iofficemx.module.portal.section.NewArticleViewHolder
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection
import cn.rongcloud.sealmeeting.BR

class NewArticleSection(newContentBeanList: List<TreeNode>) :
    StatelessSection(R.layout.portal_section_new_article) {
    private val contents: List<TreeNode>

    init {
        contents = newContentBeanList
    }

    override fun getContentItemsTotal(): Int {
        return contents.size
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return NewArticleViewHolder(view)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // DataBindingUtil.bind returns the binding already attached to the row, or creates one. A
        // null result skips binding through the safe calls.
        val binding = DataBindingUtil.bind<ViewDataBinding>(holder.itemView)
        binding?.setVariable(BR.article, contents[position])
        // Applies the bound values at once, so a recycled row does not briefly show the previous
        // article.
        binding?.executePendingBindings()
    }
}
