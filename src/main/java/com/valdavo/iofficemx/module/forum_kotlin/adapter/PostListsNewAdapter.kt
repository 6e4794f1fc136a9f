/*
 * Shows a list of posts in a RecyclerView. View type 0 inflates layoutId through data binding, and
 * other types are left to BaseRecyclerViewAdapter. On each bind of a binding holder, the adapter
 * first builds the post's AttachmentGroup on the bean, then sets the bean on bindingVariableId. It
 * then wires the row click, sets separator visibility, loads the avatar with Picasso and renders
 * the post's HTML in a WebView. The bean comes from the base class items, while the avatar and
 * content are read from postList at the same position.
 */
package com.valdavo.iofficemx.module.forum_kotlin.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.archives.form.AttachmentGroup
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.utils.databinding.DataBindingViewHolder
import com.valdavo.iofficemx.module.forum_kotlin.R
import com.valdavo.iofficemx.module.forum_kotlin.network.bean.PostDetailListBean
import com.valdavo.iofficemx.network.model.attachment.IoFileAtt
import com.squareup.picasso.Picasso
import attachment.AttachmentItem

/**
 * RecyclerView adapter for a list of posts, bound through data binding.
 */
class PostListsNewAdapter(
    private val context: Context, items: List<PostDetailListBean>, private val layoutId: Int,
    private val bindingVariableId: Int
) : BaseRecyclerViewAdapter(context, items) {

    /**
     * The constructor list, used here to look up the avatar and content by position.
     */
    private val postList: List<PostDetailListBean> = items

    /**
     * When false, binding hides the separator on the last row only; when true, the layout's own
     * visibility is left as it is.
     */
    var showSeparators: Boolean = true

    /**
     * Runs on every bind and replaces the previous attachmentBean, converting each fileSize to
     * Long. A post with no attachments gets an empty group, and isZero receives the position.
     */
    fun prepareAttachments(item: PostDetailListBean, i: Int) {

        val attachments = arrayListOf<IoFileAtt>()

        for (attachment in item.attachments) {
            attachments.add(
                IoFileAtt(
                    fileId = attachment.fileId,
                    fileName = attachment.fileName,
                    size = attachment.fileSize.toLong(),
                    hashCode = attachment.hashCode,
                    mode = attachment.mode,
                    url = attachment.url
                )
            )
        }

        item.attachmentBean = AttachmentGroup(attachments.map { AttachmentItem(it) }.toMutableList(), false, false)

        item.isZero=i
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) { // Binding holder
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), layoutId, parent, false)
            return DataBindingViewHolder(binding)
        }
        return super.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The base bind runs first, and the binding-specific work follows only for
        // DataBindingViewHolder.
        super.onBindViewHolder(viewHolder, position)

        if (viewHolder is DataBindingViewHolder) {
            val holder = viewHolder as DataBindingViewHolder
            // The attachments are prepared before setVariable, so executePendingBindings sees the
            // new group.
            prepareAttachments(items[position] as PostDetailListBean, position)
            holder.binding.setVariable(bindingVariableId, items[position])
            // Applying the bindings now keeps a recycled row from briefly showing the previous
            // post.
            holder.binding.executePendingBindings()
            holder.binding.root.setOnClickListener { v: View ->
                if (itemClickListener != null) {
                    // The adapter position is read when the click happens, so it stays right if
                    // rows move after binding.
                    itemClickListener.onItemClick(v, holder.getAdapterPosition())
                }
            }

            if (!showSeparators) {
                val separatorView = holder.binding.root.findViewById<View>(R.id.separator)
                // With 5 items, position 4 is hidden and positions 0 to 3 are set to visible;
                // setting them explicitly undoes any hiding left on a recycled view.
                if (position == getItemCount() - 1) {
                    separatorView?.visibility = View.GONE
                } else {
                    separatorView?.visibility = View.VISIBLE
                }
            }

            val url: String? = postList.get(position).avatar
            val imageView: ImageView = viewHolder.itemView.findViewById(R.id.imageViewRep)
            // A null or empty avatar cancels any pending load for this recycled ImageView, so an
            // older request cannot overwrite the default icon.
            if (url != null && url != "") {
                Picasso.with(context).load(url).error(R.mipmap.forum_kotlin_icon_bbs_default).into(imageView)
            } else {
                Picasso.with(context).cancelRequest(imageView)
                imageView.setImageResource(R.mipmap.forum_kotlin_icon_bbs_default)
            }

               // The post content is loaded as HTML text in UTF-8, with empty strings for the base
               // URL and history URL.
               viewHolder.itemView.findViewById<WebView>(R.id.webView).loadDataWithBaseURL("", postList[position].content, "text/html", "UTF-8", "");
        }
    }
}
