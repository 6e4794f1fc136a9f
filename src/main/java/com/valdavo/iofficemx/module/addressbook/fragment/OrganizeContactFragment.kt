/*
 * Lists organizations as pages, using PageListFragment with OrganizeContactViewModel. onPageLoaded
 * picks a loading path from the view model's search text. With no search text it loads by the
 * organization id set in goToPage. With search text it loads a search page. Either path hands its
 * items to update. getInstance stores whether full names are shown, and the adapter reads that
 * flag when it is first created. Clicks go only to the lambda set through
 * setOnOrganizeSelectedListener.
 */
package com.valdavo.iofficemx.module.addressbook.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.base.PageListFragment
import com.valdavo.iofficemx.module.addressbook.R
import com.valdavo.iofficemx.module.addressbook.adapter.OrganizeContactAdapter
import com.valdavo.iofficemx.module.addressbook.viewmodel.OrganizeContactViewModel
import com.valdavo.iofficemx.network.model.privilege.PositionsOrganize

class OrganizeContactFragment : PageListFragment<PositionsOrganize, OrganizeContactViewModel>() {

    var adapter: OrganizeContactAdapter? = null

    companion object {
        /**
         * The flag travels in the arguments bundle and is read later by isShowFullName.
         */
        fun getInstance(showFullName: Boolean): OrganizeContactFragment {
            val fragment = OrganizeContactFragment()
            val bundle = Bundle()
            bundle.putBoolean("showFullName", showFullName)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var itemSelectedListener: ((item: PositionsOrganize) -> Unit)? = null

    fun setOnOrganizeSelectedListener(lis: (item: PositionsOrganize) -> Unit) {
        itemSelectedListener = lis
    }

    /**
     * With no listener set, a click does nothing.
     */
    private fun onItemClick(view: View?, position: Int) {
        val item = this.viewModel.pageItems[position]
        itemSelectedListener?.invoke(item)
    }

    override fun createViewModel(): OrganizeContactViewModel {
        return ViewModelProvider(this).get(OrganizeContactViewModel::class.java)
    }

    override fun createAdapter(): BaseRecyclerViewAdapter {
        if (adapter == null) {
            // The full-name flag is read once here; changing it later does not affect an adapter
            // that already exists.
            adapter = OrganizeContactAdapter(requireContext(), this.viewModel.pageItems, isShowFullName())
            adapter!!.onItemClickListener = object : BaseRecyclerViewAdapter.OnItemClickListener {
                override fun onItemClick(itemView: View?, position: Int) {
                    this@OrganizeContactFragment.onItemClick(itemView, position)
                }
            }
        }
        return adapter!!
    }

    override fun onPageLoaded(pageIndex: Int) {
        var searchText = this.viewModel.searchText
        // Both null and an empty string take the id-based path.
        if (searchText.isNullOrEmpty()) {
            this.viewModel.loadOrganizesForId { items ->
                update(pageIndex, items, items.size )
            }
        } else {
            this.viewModel.loadOrganizePage { items ->
                update(pageIndex, items, items.size)
            }
        }
    }

    fun goToPage(organizeId: Int) {
        // The id is set before refresh, so the reload runs with the new organization.
        this.viewModel.setOrganizeId(organizeId)
        refresh()
    }

    fun isShowFullName():Boolean{
       // Missing arguments or a missing key both give false.
       return arguments?.getBoolean("showFullName")?:false
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        this.recyclerView.setBackgroundResource(R.color.background)
        // Pull-to-refresh is turned off; the list reloads through goToPage or a direct refresh.
        this.swipeRefreshLayout.isEnabled = false
        this.addDecoration()
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
