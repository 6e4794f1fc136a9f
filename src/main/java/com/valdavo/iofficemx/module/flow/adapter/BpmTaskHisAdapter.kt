/*
 * Shows task history entries, binding each TaskHisListGrid and any paired extra variables into a
 * data-binding layout. The remark is shown as HTML in which hidden signature markers "BPM<number>"
 * become images. It is built by turning newlines into <br/>, then running toImageHtml
 * (single-quoted style) and toImageHtmlDoubleQuoted (double-quoted style), then Html.fromHtml with
 * HtmlImageGetter backed by Picasso. A long press copies item.remark to the clipboard as plain
 * text after removeSignatureHtml drops the markers. The display uses remarkText and the copy uses
 * remark.
 */
package com.valdavo.iofficemx.module.flow.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.iofficemx.common.utils.databinding.DataBindingViewHolder
import com.valdavo.iofficemx.module.flow.R.id as FlowIds
import com.valdavo.iofficemx.module.flow.network.bean.TaskHisListGrid
import com.valdavo.iofficemx.network.cache.NetworkCache
import com.squareup.picasso.Picasso
import app.baidu.ocr.HtmlImageGetter
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter.OnItemClickListener
import app.util.AvatarUtils
import app.util.UiUtils
import java.util.Objects
import java.util.regex.Pattern

class BpmTaskHisAdapter(
    var activity: FragmentActivity?, var items: List<TaskHisListGrid>?,
    private val layoutId: Int, private val variableId: Int
) : RecyclerView.Adapter<DataBindingViewHolder>() {

    var clickListener: ((view: View, position: Int)->Unit)? = null
    var itemClickListener: OnItemClickListener? = null
    var bindingComponent: DataBindingComponent? = null
    /**
     * Paired by index with extraVariableIds. Both must be set for either to apply, and
     * extraVariableIds must have at least as many entries as this list.
     */
    var extraValues: List<Objects>? = null
    var extraVariableIds: List<Int>? = null

    /**
     * While items is null the count is 0, so onBindViewHolder is never reached and its items!!
     * holds.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    // Strips line breaks and hidden handwritten-signature markup from a remark
    fun removeSignatureHtml(remark: String): String {
        var text = remark.replace("<br />", "\n").replace("<br/>", "\n")
        // The character class accepts either quote style around the style value, and group 1
        // captures the digits.
        val p = Pattern.compile("请参考手写签名 <font style=['\"]display: none['\"]>BPM(\\d+)</font>")
        val m = p.matcher(remark)
        // Matching runs on the original remark, while the replacements go into text. The earlier
        // <br> rewrite touches no marker, so the matched strings still occur in text.
        while (m.find()) {
            if (m.groupCount() > 0){
                if (m.groupCount() == 1){
                    // Deletes every copy of the whole marker. Example: "OK<br/>" followed by a
                    // marker for BPM42 becomes "OK\n".
                    text = text.replace(m.group(), "")
                }else{
                    text = text.replace("(${m.group(0) ?: ""})", "")
                }
            }
        }
        return text
    }

    override fun onBindViewHolder(holder: DataBindingViewHolder, position: Int) {
        val item = items!![position]
        holder.binding.setVariable(variableId, item)
        // Copied into locals so the null checks can smart-cast these mutable properties.
        val extraValues = extraValues
        val extraVariables = extraVariableIds
        if (extraValues != null && extraVariables != null) {
            extraValues.indices.forEach { index ->
                holder.binding.setVariable(extraVariables[index], extraValues[index])
            }
        }
        holder.binding.executePendingBindings()
        holder.itemView.setOnClickListener {
            // The lambda returns Unit, which is non-null, so itemClickListener runs only when
            // clickListener is null. The position is the one captured when the row was bound.
            clickListener?.invoke(it, position) ?: itemClickListener?.onItemClick(it, position)
        } // 点击事件

        // Newlines become <br/> so that Html.fromHtml keeps the line breaks.
        val remark = item.remarkText.replace("\n", "<br/>")

        var html = toImageHtml(holder.itemView.context, remark)

        // Two passes are needed because each pattern matches a single quote style. The img tags
        // from the first pass contain no marker, so the second pass leaves them alone.
        html = toImageHtmlDoubleQuoted(holder.itemView.context, html)

        // The layout must contain a TextView with this id. The result is used without a null
        // check.
        val textView = holder.itemView.findViewById<TextView>(FlowIds.tvRemark)
        // The <img> tags built above are passed to HtmlImageGetter, which receives Picasso and the
        // target TextView.
        textView.text = Html.fromHtml(html, HtmlImageGetter(Picasso.with(textView.context), textView), null)

        holder.binding.root.setOnLongClickListener {
            val text = removeSignatureHtml(item.remark)
            if (text.isEmpty()) {
                // Returning true consumes the long press even when nothing is copied.
                return@setOnLongClickListener true
            }
            (activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?)?.setPrimaryClip(
                ClipData.newPlainText(
                    "审批意见",
                    text.toString()
                )
            )
            UiUtils.showToastSafe(activity, "已把[审批意见]复制到粘贴板！")
            true
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val component = bindingComponent
        // When bindingComponent is set, inflation uses it; otherwise the default component is
        // used.
        val binding: ViewDataBinding = if (component != null) {
            DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, layoutId, parent, false, component)
        } else {
            DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, layoutId, parent, false)
        }
        return DataBindingViewHolder(binding)
    }

    /**
     * Replaces each single-quoted hidden signature marker with <img src='url' />. The url comes
     * from AvatarUtils.getImageUrl with the network base URL, "BPM" and the marker's number. The
     * number is obtained by stripping the marker prefix and "</font>" from the whole match and
     * calling toInt. Example: a marker ending BPM42</font> becomes getImageUrl(base, "BPM", 42).
     * Digits that overflow Int make toInt throw NumberFormatException.
     */
    fun toImageHtml(context: Context, html: String): String {
        val avatarServer = NetworkCache.getInstance().getBaseUrl(context)
        val p = Pattern.compile("请参考手写签名 <font style='display: none'>BPM(\\d+)</font>")
        val m = p.matcher(html)
        var remark = html
        while (m.find()) {
            if (m.groupCount() > 0){
                if (m.groupCount() == 1){
                    val avatar = AvatarUtils.getImageUrl(
                        avatarServer, "BPM",
                        m.group().replace("请参考手写签名 <font style='display: none'>BPM", "")
                            .replace("</font>", "").toInt()
                    )
                    // String.replace swaps every occurrence of this marker, so a repeated
                    // signature turns into identical image tags in one step.
                    remark = remark.replace(m.group(), "<img src='$avatar' />")
                }else{
                    val group = m.group(0) ?: ""
                    val avatar = AvatarUtils.getImageUrl(
                        avatarServer, "BPM",
                        group.replace("请参考手写签名 <font style='display: none'>BPM", "")
                            .replace("</font>", "").toInt()
                    )
                    remark = remark.replace("($group)", "<img src='$avatar' />")
                }
            }
        }
        return remark
    }

    /**
     * Works like toImageHtml, but for markers whose style value is in double quotes. The image tag
     * it produces still uses single quotes around src.
     */
    fun toImageHtmlDoubleQuoted(context: Context, html: String): String {
        val avatarServer = NetworkCache.getInstance().getBaseUrl(context)
        val p = Pattern.compile("请参考手写签名 <font style=\"display: none\">BPM(\\d+)</font>")
        val m = p.matcher(html)
        var remark = html
        while (m.find()) {
            if (m.groupCount() > 0){
                if (m.groupCount() == 1){
                    val avatar = AvatarUtils.getImageUrl(
                        avatarServer, "BPM",
                        m.group().replace("请参考手写签名 <font style=\"display: none\">BPM", "")
                            .replace("</font>", "").toInt()
                    )
                    remark = remark.replace(m.group(), "<img src='$avatar' />")
                }else{
                    val group = m.group(0) ?: ""
                    val avatar = AvatarUtils.getImageUrl(
                        avatarServer, "BPM",
                        group.replace("请参考手写签名 <font style=\"display: none\">BPM", "")
                            .replace("</font>", "").toInt()
                    )
                    remark = remark.replace("($group)", "<img src='$avatar' />")
                }
            }
        }
        return remark
    }
}
