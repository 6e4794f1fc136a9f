/*
 * Shows one forum post above a paged list of entries loaded for it. The post ids come from the
 * "subjectIds" argument set by newInstance. onPageLoaded asks the view model for pages of 15 and
 * passes each result to update, or calls refresh when loading fails. Separately, initViews
 * observes detailData and fills the header views from every emitted post.
 */
package com.valdavo.iofficemx.module.forum_kotlin.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import cn.rongcloud.sealmeeting.BR
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.base.PageListFragment
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.common.widget.form.component.AttachmentWidget
import com.valdavo.iofficemx.module.forum_kotlin.R
import com.valdavo.iofficemx.module.forum_kotlin.adapter.PostListsNewAdapter
import com.valdavo.iofficemx.module.forum_kotlin.network.bean.PostDetailListBean
import com.valdavo.iofficemx.module.forum_kotlin.viewmodel.ViewModelPlateDetail
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Locale

@AndroidEntryPoint
class ForumPostDetailNewFragment : Hilt_ForumPostDetailNewFragment<PostDetailListBean, ViewModelPlateDetail>() {

    /**
     * Minute-precision pattern in the device's default locale, reused for every emission.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

    /**
     * Replaced by each value that detailData emits, so it always holds the latest post shown.
     */
    var postDetail = PostDetailListBean()

    var adapter: PostListsNewAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.forum_kotlin_post_detail_new_list_fragment
    }

    /**
     * Built once and reused; it wraps viewModel.pageItems directly, so rows reflect whatever that
     * list holds after update.
     */
    override fun createAdapter(): BaseRecyclerViewAdapter {
        if (adapter == null) {
            adapter = PostListsNewAdapter(requireActivity(), viewModel.pageItems, R.layout.forum_kotlin_post_detail_new_list_item,  BR.postDetail)
        }
        return adapter!!
    }

    override fun onPageLoaded(page: Int) {
        page.toString()
        // pageIndex lives in the companion object, so one value is shared by every instance of
        // this fragment.
        pageIndex = page
        // A missing argument becomes an empty string through orEmpty. The first lambda receives
        // the page's list and total, and the second runs on failure.
        viewModel.loadDetailList(requireContext(), arguments?.getString("subjectIds").orEmpty(),page, 15, { list, total ->
            update(page, list, total)
            // An empty page means there is nothing more to load
            if (list.isEmpty()) {
                adapter?.showLoadingMore(false)
            }
        }, {
            refresh()
        })
    }

    /**
     * Suppresses the lint warning for building display text by concatenation below.
     */
    @SuppressLint("SetTextI18n")
    override fun initViews(view: View) {
        super.initViews(view)
        addDecoration()
        val title = view.findViewById<TextView>(R.id.title)
        val txtLastReplyName = view.findViewById<TextView>(R.id.txtLastReplyName)
        val txtCreateTime = view.findViewById<TextView>(R.id.txtCreateTime)
        val txtReplyCount = view.findViewById<TextView>(R.id.txtReplyCount)
        val txtViewCount = view.findViewById<TextView>(R.id.txtViewCount)
        val contentWB = view.findViewById<WebView>(R.id.contentWB)
        val attachmentWidget = view.findViewById<AttachmentWidget>(R.id.attachmentWidget)
        val loadingView = view.findViewById<LoadingView>(R.id.loadingView)
        val avatar = view.findViewById<ImageView>(R.id.imageView)
        // Each emission rewrites every header view, so a later post fully replaces an earlier one.
        viewModel.detailData.observe(this) {
            postDetail = it

            title.text = it.title
            txtLastReplyName.text = it.lastReplyerName
            txtCreateTime.text = dateFormat.format(it.creatorTime)
            // With a replyCount of 12, this shows "12" directly followed by the localized suffix
            // string.
            txtReplyCount.text = "${it.replyCount}${getString(R.string.forum_kotlin_relay)}"
            txtViewCount.text = "${it.viewCount}${getString(R.string.forum_kotlin_view)}"
            val avatarUrl = it.avatar
            // With a null or empty avatar no load starts, and the ImageView keeps its current
            // image.
            if (!avatarUrl.isNullOrEmpty()) {
                Picasso.with(requireContext())
                    .load(avatarUrl)
                    .placeholder(R.mipmap.forum_kotlin_icon_bbs_default)
                    .into(avatar)
            }

            // Renders the body as HTML in UTF-8 with an empty base URL.
            contentWB.loadDataWithBaseURL("", it.body, "text/html", "UTF-8", "")
            attachmentWidget.bean = it.attachmentBean
            // The loading view stays visible until the first post arrives.
            loadingView.visibility = View.GONE
        }
    }

    companion object {
        fun newInstance(ids:String): ForumPostDetailNewFragment {
            val fragment = ForumPostDetailNewFragment()
            // Ids are kept in the fragment's arguments, so each instance, also one the system
            // recreates, loads its own post; onPageLoaded reads them.
            fragment.arguments = Bundle().apply { putString("subjectIds", ids) }
            return fragment
        }

        var pageIndex = 0
        var subjectIds = ""
        var extraParam = ""

    }

    /**
     * ViewModelProvider(this) scopes the view model to this fragment.
     */
    override fun createViewModel() = ViewModelProvider(this).get(
        ViewModelPlateDetail::class.java
    )

}
