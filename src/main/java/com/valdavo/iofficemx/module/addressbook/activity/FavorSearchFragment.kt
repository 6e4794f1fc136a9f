/*
 * Runs the favourites search inside FavorSearchActivity and is registered with ARouter under the
 * route that activity builds. onCreate copies the "searchText" argument into the view model.
 * onPageLoaded requests favourites filtered by that text, and FavorSearchObserver sets the loading
 * status, sorts the results by pinyin on a worker thread and posts them to update on the UI
 * thread. Unlike FavorListActivity, it builds no letter index or side bar.
 */
package com.valdavo.iofficemx.module.addressbook.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import cn.rongcloud.sealmeeting.BR
import com.alibaba.android.arouter.facade.annotation.Route
import com.valdavo.iofficemx.common.adapter.ListAdapter
import com.valdavo.iofficemx.common.base.PageListFragment
import com.valdavo.iofficemx.common.base.PageListViewModel
import com.valdavo.iofficemx.common.widget.ColorDecoration
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.module.addressbook.R
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel
import com.valdavo.iofficemx.network.model.privilege.FavorItem
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import app.contact.BasicContact
import app.contact.Contact
import app.network.AuthAwareObserver
import app.addressbook.AddressBookRepository
import io.reactivex.disposables.Disposable
import java.util.Collections

@Route(path = "/addressbook/favorSearchFragment")
class FavorSearchFragment : PageListFragment<BasicContact, PageListViewModel<BasicContact>>() {
    companion object {}

    /**
     * Without a context no request is sent. The page number reaches only the observer.
     */
    override fun onPageLoaded(page: Int) {
        if (context != null) {
            AddressBookRepository.getFavorInternalList(context!!, viewModel.searchText.orEmpty()
            ).subscribe(FavorSearchObserver(page, this, activity))
        }
    }

    override fun initViews(view: View) {
        super.initViews(view)

        context?.let { context ->
            val divider = ColorDecoration(context, R.color.divider)
            divider.setLeftPaddingRes(R.dimen.margin_medium)
            recyclerView.addItemDecoration(divider)
        }
    }

    /**
     * Created once in createAdapter and bound to viewModel.pageItems, so click positions index
     * that list.
     */
    private var listAdapter: ListAdapter<BasicContact>? = null
    override fun createAdapter(): BaseRecyclerViewAdapter {
        if (listAdapter == null) {
            listAdapter = ListAdapter(
                context!!,
                viewModel.pageItems,
                R.layout.addressbook_adapter_favourite_list,
                BR.item
            )
            listAdapter!!.setOnItemClickListener { _: View, position: Int ->
                val contactItem = viewModel.pageItems[position]

                val i = Intent(context, EmployeeDetailActivity::class.java)
                i.putExtra("EmpId", contactItem.id)
                startActivity(i)
            }
        }
        return listAdapter!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing or null argument becomes an empty string, which is sent as an empty search.
        viewModel.searchText = arguments?.getString("searchText") ?: ""
    }

    /**
     * This is a nested class, not an inner one, so it holds the fragment explicitly. page decides
     * whether the spinner appears.
     */
    class FavorSearchObserver(private val page: Int, private val fragment: FavorSearchFragment, activity: FragmentActivity?) :
        AuthAwareObserver<PagedQueryResponseModel<FavorItem>>(activity) {
        override fun onComplete() {
            super.onComplete()
            fragment.viewModel.loadStatus.value = LoadingView.LoadStatus.Gone
        }

        companion object {
            /**
             * Runs off the UI thread. If the fragment has no activity once sorting ends, the safe
             * call skips the post and the results are dropped.
             */
            fun processResponse(response: PagedQueryResponseModel<FavorItem>, fragment: FavorSearchFragment, page: Int) {
                val contacts = response.items.map { BasicContact(
                    it.userId,
                    it.userName
                ) }
                val pinyinComparator: Contact.PinyinComparator = Contact.PinyinComparator()

                Collections.sort(contacts, pinyinComparator)

                fragment.activity?.runOnUiThread { notifyResults(fragment, page, contacts) }
            }

            private fun notifyResults(fragment: FavorSearchFragment, page: Int, contacts: List<BasicContact>) {
                fragment.update(page, contacts, contacts.size)
            }
        }
        override fun onError(ex: ApiException) {
            super.onError(ex)
            fragment.viewModel.loadStatus.value = LoadingView.LoadStatus.Error
        }

        /**
         * Sorting runs on a new thread.
         */
        override fun onNext(access: PagedQueryResponseModel<FavorItem>) {
            super.onNext(access)
            // Child Thread
            Thread { processResponse(access, fragment, page) }.start()
        }
        override fun onSubscribe(d: Disposable) {
            super.onSubscribe(d)
            // The spinner shows only for the first page while there are no rows, so later pages
            // and refreshes keep the existing list on screen.
            if (page == 0) {
                if (fragment.viewModel.pageItems.size == 0) {
                    fragment.viewModel.loadStatus.value = LoadingView.LoadStatus.Loading
                }
            }
        }
    }
}
