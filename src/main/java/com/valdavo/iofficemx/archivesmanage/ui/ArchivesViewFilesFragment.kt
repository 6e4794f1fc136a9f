/*
 * Shows a paged list of field-format entries for one archive list, and opens the file-info screen
 * when an entry is tapped. initView reads the arguments into listBean, the search text and a
 * fallback listId. Each page load then works out listId and asks the view model for ten rows of
 * that page. Results go to update(page, items, count), and a failure puts the loading view into
 * its error state. The adapter is built over viewModel.pageItems, and a click reads the tapped
 * item from that same list.
 */
package com.valdavo.iofficemx.archivesmanage.ui

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import cn.rongcloud.sealmeeting.BR
import com.valdavo.iofficemx.archivesmanage.R
import com.valdavo.iofficemx.archivesmanage.bean.ListItemBean
import com.valdavo.iofficemx.archivesmanage.network.bean.FieldsFormatBean
import com.valdavo.iofficemx.archivesmanage.viewmodel.ArchivesPagerViewModel
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.adapter.ListAdapter
import com.valdavo.iofficemx.common.base.PageListFragment
import com.valdavo.iofficemx.common.widget.LoadingView

/**
 * 跳转到文件管理项目查看全部目录
 * */
class ArchivesViewFilesFragment : PageListFragment<FieldsFormatBean, ArchivesPagerViewModel>() {
    /**
     * Set from the "data" argument. When it is non-null, its getID2() replaces listId on every
     * page load.
     */
    var listBean: ListItemBean? = null
    /**
     * Fallback list id taken from the "id" argument, and 0 when that is absent. It is used as it
     * stands only when listBean is null.
     */
    var listId = 0
    private var adapter: ListAdapter<FieldsFormatBean>? = null
    override fun createAdapter(): BaseRecyclerViewAdapter {
        // Built on the first call and reused afterwards, so the click listener is attached only
        // once.
        if (adapter == null) {
            context?.let { ctx ->
                adapter = ListAdapter(ctx, viewModel.pageItems, R.layout.archives_field_list_item, BR.fieldsFormatBean)
            }
            adapter?.setOnItemClickListener { view, position ->
                this.context?.let { ctx ->
                    val bean = viewModel.pageItems[position]
                    // Copies the kind mark and name held in ArchivesDetailsPagerActivity's
                    // companion onto the tapped item. It then opens the file-info screen with that
                    // item's id, record id and attachment id.
                    bean.archKindMark = ArchivesDetailsPagerActivity.Companion.archKindMark
                    bean.archName = ArchivesDetailsPagerActivity.Companion.archName
                    ArchivesFileInfoPagerActivity.Companion.start(
                        ctx,
                        bean.id,
                        bean.recordId,
                        bean.attachmentID
                    )
                }
            }
        }
        return adapter!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPageLoaded(page: Int) {
        listBean?.let {
            listId = it.getID2()
        }
        context?.let { ctx ->
            viewModel.getFieldsFormatList(ctx, listId, page, 10, viewModel.searchText ?: "", {
                    items, count -> update(page, items, count)
            }, {
                // The error callback finds loadingView in this fragment's layout and marks it as
                // failed.
                requireView().findViewById<LoadingView>(R.id.loadingView)
                    .setStatus(LoadingView.LoadStatus.Error)
            })
        }
    }
    companion object {
        /**
         * Only "data" goes into the bundle, so listId starts at 0 and comes from the bean on each
         * load.
         */
        fun newInstance(bean: ListItemBean): ArchivesViewFilesFragment {
            val fragment = ArchivesViewFilesFragment()
            val bundle = Bundle()
            bundle.putSerializable("data", bean)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createViewModel(): ArchivesPagerViewModel {
        // The view model is scoped to this fragment, so each instance has its own pageItems and
        // searchText.
        return ViewModelProvider(this).get(ArchivesPagerViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.archives_view_files_fragment

    override fun initView() {
        super.initView()
        // A missing "searchText" becomes an empty string, and a missing "id" reads as 0.
        arguments?.let { bundle ->
            listBean = bundle.getSerializable("data") as ListItemBean?
            viewModel.searchText = bundle.getString("searchText") ?: ""
            listId = bundle.getInt("id")
        }
    }
}
