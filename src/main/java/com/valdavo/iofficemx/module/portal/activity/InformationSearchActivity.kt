/*
 * Lets the user search the items of one portal channel by keyword. Each edit to the input stores
 * the text as the keyword and calls refresh(). The overridden sendRequest(page) then either shows
 * NoData for an empty keyword or asks InformationSearchViewModel to load results for the channel
 * id and keyword. The adapter renders viewModel.pageItems with a layout chosen from the typeId
 * extra and the view model's portalStyle. Clicking a row opens a web route or the detail screen.
 */
package com.valdavo.iofficemx.module.portal.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import cn.rongcloud.sealmeeting.BR
import com.flyco.roundview.RoundTextView
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.adapter.ListAdapter
import com.valdavo.iofficemx.common.base.PageListActivity
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.module.portal.R
import com.valdavo.iofficemx.module.portal.network.model.ChannelColumnInfo
import com.valdavo.iofficemx.module.portal.viewmodel.InformationSearchViewModel
import dagger.hilt.android.AndroidEntryPoint
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 信息搜索
 */
@AndroidEntryPoint
class InformationSearchActivity : Hilt_InformationSearchActivity<ChannelColumnInfo, InformationSearchViewModel>() {

    /**
     * Channel id from createIntent, sent with every search request; it is 0 when the extra is
     * missing.
     */
    val id: Int by lazy { intent.getIntExtra("id", 0) }

    val btnCancel: RoundTextView by lazy { findViewById<RoundTextView>(R.id.btnCancel) }

    val searchInput: EditText by lazy { findViewById<EditText>(R.id.tvSearchInput) }

    /**
     * Stays empty until the user types, and while it is empty sendRequest sends no request.
     */
    private var searchKeyword: String = ""

    /**
     * 0: 文章；4: 链接
     */
    val typeId: Int by lazy { intent.getIntExtra("typeId", 0) }

    /**
     * This getter is recomputed on each read, but getAdapter reads it only once, when it builds
     * the adapter. Example: portalStyle 1 gives the image item whatever typeId is; with any other
     * style, typeId 0 or 4 gives the article layout and typeId 2 the illustration layout.
     */
    val layoutId: Int
        get() {
            val articleTypeId =
                    if (typeId == 0 || typeId == 4)
                        R.layout.portal_section_portlet_article
                    else
                        R.layout.portal_section_portlet_illustration

            return when (viewModel.portalStyle) {
                1 -> R.layout.portal_section_information_item_image
                else -> articleTypeId
            }
        }

    private var adapter: ListAdapter<ChannelColumnInfo>? = null

    override fun getAdapter(): BaseRecyclerViewAdapter {
        if (adapter == null) {
            // The adapter and listViewData both refer to viewModel.pageItems, so the clicked index
            // i picks the same item that the row shows.
            val adapter = ListAdapter(this, viewModel.pageItems, layoutId, BR.item)
            adapter.setOnItemClickListener { view: View, i: Int ->
                // 条目点击
                val data = listViewData[i]
                // The item is marked as no longer new, then every row is redrawn so the bound
                // views pick up the change.
                data.isNew = false

                adapter.notifyDataSetChanged()

                // Only link channels (typeId 4) with a non-empty path go to the web route. A link
                // item whose path is null or empty falls through to the detail screen by conId.
                if (typeId == 4 && !TextUtils.isEmpty(data.path)) {
                    ARouter.getInstance().build("/widget/web")
                            .withString("url", data.path)
                            .navigation()
                } else {
                    startActivity(PortalDetailActivity.newIntent(this, data.conId))
                }
            }
            this.adapter = adapter
        }
        // The non-null assertion holds because the block above assigns the field whenever it was
        // null.
        return this.adapter!!
    }

    override val listViewData: List<ChannelColumnInfo> get() = viewModel.pageItems

    override fun setLayoutView() {
        setContentView(R.layout.portal_activity_information_search)
    }

    override val defaultViewModel: InformationSearchViewModel get() =
            ViewModelProvider(this).get(InformationSearchViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 取消点击
        btnCancel.setOnClickListener { finish() }

        searchInput.requestFocus()
        // 获取用户输入关键字
        searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Every change, including clearing the field, updates the keyword and restarts the
            // list. With no delay between keystrokes, each keystroke triggers its own refresh.
            override fun afterTextChanged(s: Editable?) {
                searchKeyword = searchInput.text.toString()
                refresh()
            }
        })
    }

    override fun sendRequest(page: Int) {
        // With an empty keyword the list shows NoData, and the view model is not called.
        if (TextUtils.isEmpty(searchKeyword)) {
            viewModel.loadStatus.setValue(LoadingView.LoadStatus.NoData)
            return
        }

        viewModel.loadSearchResults(this, page, id, searchKeyword)
    }

    companion object {
        /**
         * These extra keys must match the ones the lazy id and typeId properties read.
         */
        fun createIntent(context: Context, id: Int, typeId: Int): Intent {
            val intent = Intent(context, InformationSearchActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("typeId", typeId)
            return intent
        }
    }
}
