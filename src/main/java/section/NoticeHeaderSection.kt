/*
 * Shows a notice's heading block as the single content row of a sectioned RecyclerView, filling
 * its views straight from the Notice on each bind.
 */
package section

import android.content.Context
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.notice.model.Notice
import com.valdavo.iofficemx.R
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

/**
 * Head of an article page: title, author and department, date, then the article body.
 */
class NoticeHeaderSection(private val context: Context, private val notice: Notice) :
    Section(SectionParameters.Builder(R.layout.portal_section_notice_header).build()) {

    override fun getContentItemsTotal(): Int = 1

    /**
     * A bare holder is enough because onBindItemViewHolder looks up each view by id on every bind.
     */
    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(view) {}

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        view.findViewById<TextView>(R.id.tvTitle).text = notice.title
        view.findViewById<TextView>(R.id.tvAuthor).text = notice.authorInfo
        view.findViewById<TextView>(R.id.tvDate).text = notice.formattedDate
        // The content is taken as HTML text in utf-8; with a null base URL the WebView gives the
        // page the about:blank origin.
        view.findViewById<WebView>(R.id.webView).loadDataWithBaseURL(null, notice.content, "text/html", "utf-8", null)
    }
}
