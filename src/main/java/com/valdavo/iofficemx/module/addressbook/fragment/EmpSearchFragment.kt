/*
 * Runs a paged employee search inside PageListFragment. initViews copies the search text from the
 * arguments into the view model. onPageLoaded asks UserPrivilegeService for one page of matching
 * employees, turns each into an OrgMember and passes the page to update. A failed request sets the
 * view model's load status to Error. The adapter is created once over viewModel.pageItems, and a
 * click on a row opens EmployeeDetailActivity for that employee.
 */
package com.valdavo.iofficemx.module.addressbook.fragment

import android.content.Intent
import android.view.View
import app.api.UserPrivilegeService
import app.contact.OrgMember
import app.network.AuthAwareObserver
import app.util.UiUtils
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.base.PageListFragment
import com.valdavo.iofficemx.common.base.PageListViewModel
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.module.addressbook.activity.EmployeeDetailActivity
import com.valdavo.iofficemx.module.addressbook.adapter.EmpSearchListAdapter
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.privilege.Employee

class EmpSearchFragment : PageListFragment<OrgMember, PageListViewModel<OrgMember>>() {

    var adapter: EmpSearchListAdapter? = null

    private fun onItemClick(view: View?, position: Int) {
        // The position indexes viewModel.pageItems, the same list the adapter was built on.
        val item = this.viewModel.pageItems[position]
        val intent = Intent(this.requireContext(), EmployeeDetailActivity::class.java)
        intent.putExtra("EmpId", item.id)
        startActivity(intent)
    }

    override fun createAdapter(): BaseRecyclerViewAdapter {
        // The adapter is cached, so every call returns the same instance, bound to the same
        // pageItems list.
        if (adapter == null) {
            adapter = EmpSearchListAdapter(this.requireContext(), this.viewModel.pageItems)
            adapter!!.onItemClickListener = object : BaseRecyclerViewAdapter.OnItemClickListener {
                override fun onItemClick(itemView: View?, position: Int) {
                    this@EmpSearchFragment.onItemClick(itemView, position)
                }
            }
        }
        return adapter!!
    }

    override fun onPageLoaded(pageIndex: Int) {
        // A null search text becomes an empty string, and the same value goes to both the adapter
        // and the request.
        val searchText = this.viewModel.searchText.orEmpty()
        adapter?.setKeyword(searchText)
        // Pages hold at most 10 employees. For example, a page with 7 results passes 7 to update.
        val pageSize = 10

        UserPrivilegeService.searchEmployees(this.requireContext(), pageIndex, pageSize, searchText)
                .subscribe(object : AuthAwareObserver<ArrayList<Employee>>(this.requireContext()) {
                    override fun onNext(response: ArrayList<Employee>) {
                        super.onNext(response)
                        // Only the first position of each employee is used. An employee with no
                        // positions gets empty organization and department text.
                        val items = response.map { item ->
                            val position = item.positions.firstOrNull()
                            OrgMember(item.id,item.name,
                                    position?.organizeName ?: "",
                                    position?.departmentPath ?: "")
                        }
                        update(pageIndex, items, items.size)
                    }

                    override fun onError(ex: ApiException) {
                        super.onError(ex)
                        // The load status is set after the superclass has handled the error.
                        viewModel.loadStatus.value = LoadingView.LoadStatus.Error
                    }
                })
    }

    override fun initViews(view: View) {
        super.initViews(view)
        val itemDecoration = UiUtils.createDivider(this.requireContext())
        recyclerView.addItemDecoration(itemDecoration)
        // A missing searchText argument gives an empty search.
        this.viewModel.searchText = this.arguments?.getString("searchText") ?: ""
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
