/*
 * Shows organization-member search results and, once a keyword is set, colors that keyword inside
 * each row's "organization/department path" text. setKeyword only stores the keyword, and
 * onBindViewHolder reads it later, so rows show the change only when they are next bound.
 * highlightKeyword splits the text on the literal keyword and lays normal and highlight color
 * spans end to end across the pieces. Only view type 0 uses the search-row layout; other types,
 * and the base binding that runs first, belong to BaseRecyclerViewAdapter.
 */
package com.valdavo.iofficemx.module.addressbook.adapter

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import cn.rongcloud.sealmeeting.BR
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.utils.databinding.DataBindingViewHolder
import com.valdavo.iofficemx.module.addressbook.R
import app.contact.OrgMember as SearchListBean
import app.util.StringUtils

class EmpSearchListAdapter(context: Context, items: List<SearchListBean>) :
    BaseRecyclerViewAdapter(context, items) {

    /**
     * Empty by default, in which case no highlighting is applied.
     */
    private var keyword: String = ""

    // Colors every occurrence of keyword in str with hightLightColor and the rest with normalColor.
     fun highlightKeyword(
        str: String,
        keyword: String,
        @ColorInt hightLightColor: Int,
        @ColorInt normalColor: Int,
    ): SpannableStringBuilder {
        val builder = SpannableStringBuilder(str)
        builder.setSpan(
            BackgroundColorSpan(Color.WHITE),
            0,
            str.length - 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Regex.escape makes characters such as '.' or '(' in the keyword match literally. Each
        // boundary between two pieces marks one occurrence of the keyword.
        val list = str.split(Regex.escape(keyword).toRegex())

        var from: Int
        var to = 0

        // Keeps every piece, including trailing empty ones, so matches at the end are colored too.
        val index = list.lastIndex
        val array = if (index >= 0) {
            list.slice(0..index)
        } else {
            emptyList()
        }.toTypedArray()

        // For "ab-ab" with keyword "ab", the pieces are ["", "-", ""], giving 0..2 highlighted,
        // 2..3 normal and 3..5 highlighted. The final empty piece then stops the loop.
        for (i in array.indices) {
            val s = array[i]
            // A trailing empty piece means the text ended in a match that the previous step
            // already colored, so nothing is left to span.
            if (StringUtils.isEmpty(s) && i == array.size - 1) break

            from = to

            if (StringUtils.isEmpty(s)) {
                // An empty piece that is not the last means a match starts right at 'from', either
                // at the start of the text or directly after another match. For "abab" this gives
                // 0..2, then 2..4.
                to += keyword.length
                builder.setSpan(
                    ForegroundColorSpan(hightLightColor),
                    from,
                    to,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                to += s.length
                builder.setSpan(
                    ForegroundColorSpan(normalColor),
                    from,
                    to,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // Every piece except the last is followed by exactly one keyword occurrence.
                if (i != array.size - 1) {
                    from = to
                    to += keyword.length
                    builder.setSpan(
                        ForegroundColorSpan(hightLightColor),
                        from,
                        to,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }

        return builder
    }

    fun setKeyword(keyword: String) {
        this.keyword = keyword
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 0 inflates the data-binding search row without a parent.
        return if (viewType == 0) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.addressbook_adapter_widget_emp_search, null, false
            )
            DataBindingViewHolder(binding)
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The base binding runs for every holder. The code below applies only to
        // DataBindingViewHolder rows.
        super.onBindViewHolder(viewHolder, position)

        if (viewHolder is DataBindingViewHolder) {
            val orgMember = items[position] as SearchListBean
            val binding = viewHolder.binding
            // Executing the binding immediately stops a later pending binding from overwriting the
            // highlighted path set below.
            binding.setVariable(BR.item, items[position])
            binding.executePendingBindings()

            binding.root.setOnClickListener { onItemClicked(viewHolder, it) }

            // With an empty keyword, the path text is left as the binding set it.
            if (!StringUtils.isEmpty(keyword)) {
                val path = highlightKeyword(
                    "${orgMember.organizeName}/${orgMember.departmentPath}",
                    keyword,
                    Color.RED,
                    Color.GRAY
                )
                binding.root.findViewById<TextView>(R.id.tvOrganizePath).text = path
            }
        }
    }

    private fun onItemClicked(viewHolder: RecyclerView.ViewHolder, view: View) {
        // adapterPosition is read at click time, and itemClickListener comes from the base
        // adapter.
        itemClickListener?.onItemClick(view, (viewHolder as DataBindingViewHolder).adapterPosition)
    }
}
