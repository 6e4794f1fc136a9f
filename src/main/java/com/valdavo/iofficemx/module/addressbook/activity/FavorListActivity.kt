/*
 * Shows the user's favourite internal contacts sorted by pinyin, with sticky headers and a quick
 * side bar that jumps to the first contact for a chosen initial letter. sendRequest asks the
 * repository for favourites using the current search text. The observer turns each item into a
 * BasicContact, sorts the list, builds a letter-to-index map on a worker thread, and then posts
 * the side bar letters and the rows to update on the UI thread. letterIndex is the state shared
 * between that worker and onLetterChanged. Tapping a row opens the employee's details, and the
 * toolbar search action opens FavorSearchActivity.
 */
package com.valdavo.iofficemx.module.addressbook.activity

import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import cn.rongcloud.sealmeeting.BR
import com.bigkoo.quicksidebar.QuickSideBarView
import com.bigkoo.quicksidebar.listener.OnQuickSideBarTouchListener
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.base.PageListActivity
import com.valdavo.iofficemx.common.base.PageListViewModel
import com.valdavo.iofficemx.common.widget.ColorDecoration
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.module.addressbook.R
import com.valdavo.iofficemx.module.addressbook.adapter.ContactAdapter
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel
import com.valdavo.iofficemx.network.model.privilege.FavorItem
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration
import app.contact.BasicContact
import app.contact.Contact
import app.network.AuthAwareObserver
import app.addressbook.AddressBookRepository
import app.util.PinyinUtils
import io.reactivex.disposables.Disposable
import java.util.Collections
import java.util.Locale

class FavorListActivity :
    PageListActivity<BasicContact, PageListViewModel<BasicContact>>(),
    OnQuickSideBarTouchListener {

    override fun setLayoutView() {
        setContentView(R.layout.addressbook_activity_list)
    }

    private var adapter: ContactAdapter<BasicContact>? = null
    var contacts: ArrayList<BasicContact> = ArrayList<BasicContact>()

    override val listViewData: List<BasicContact>
        get() = contacts

    /**
     * Builds the adapter once, bound to viewModel.pageItems, and reuses it on later calls. The
     * click handler therefore reads pageItems at the tapped position.
     */
    override fun getAdapter(): BaseRecyclerViewAdapter {
        if (adapter == null) {
            adapter = ContactAdapter(
                this@FavorListActivity,
                viewModel.pageItems,
                R.layout.addressbook_adapter_favourite_list,
                BR.item
            )
            adapter!!.setItemClickListener { _: View, position: Int ->
                val item = viewModel.pageItems[position]

                val i = Intent(this@FavorListActivity, EmployeeDetailActivity::class.java)
                // The "EmpId" key matches the one FavorSearchFragment's click handler uses.
                i.putExtra("EmpId", item.id)
                startActivity(i)
            }
        }
        return adapter!!
    }

    /**
     * Maps an uppercase initial letter to the index of the first contact with that initial in the
     * sorted list. For sorted pinyin "li", "liu", "wang" it holds {"L"=0, "W"=2}. Each response
     * replaces the whole map.
     */
    var letterIndex = HashMap<String, Int>()

    var sideBar: QuickSideBarView? = null

    override fun initViews() {
        super.initViews()

        // The sticky header decoration groups rows under headers taken from the adapter.
        recyclerView.addItemDecoration(
            StickyRecyclerHeadersDecoration(
                adapter
            )
        )

        val divider = ColorDecoration(this, R.color.divider)
        divider.setLeftPaddingRes(R.dimen.margin_medium)
        recyclerView.addItemDecoration(divider)

        // The side bar may be missing from the layout, so every use of it is null-safe.
        sideBar = findViewById(R.id.quickSideBarView)
        sideBar?.setOnQuickSideBarTouchListener(this)

        supportActionBar?.setTitle(R.string.addressbook_favor)
    }

    override fun onLetterTouching(touchYPosition: Boolean) {

    }

    /**
     * A letter that has no entry in letterIndex leaves the list where it is.
     */
    override fun onLetterChanged(letter: String, position: Int, y: Float) {
        val index = letterIndex[letter]

        if (letterIndex.containsKey(letter) && index != null) {
            recyclerView.scrollToPosition(index)
        }
    }

    /**
     * The request does not use page. A null mSearchText is sent as an empty string.
     */
    override fun sendRequest(page: Int) {

        AddressBookRepository.getFavorInternalList(
            this,
            mSearchText ?: ""
        ).subscribe(object : AuthAwareObserver<PagedQueryResponseModel<FavorItem>>(this) {
            override fun onComplete() {
                super.onComplete()
                viewModel.loadStatus.value = LoadingView.LoadStatus.Gone
            }

            // Builds the map for the already sorted items. The first occurrence of each initial
            // records its index and appends the letter to data, so data lists the letters once
            // each, in sorted order.
            fun buildLetterIndex(items: List<BasicContact>, data: ArrayList<String>) {
                val index = HashMap<String, Int>()
                for ((idx, contact) in items.withIndex()) {

                    val pinyin = PinyinUtils.toPinyin(contact.name)
                    // A contact with empty pinyin gets no letter, but it still uses up its index.
                    if (pinyin.isEmpty()) continue
                    val letter =
                        pinyin.substring(0, 1)
                            .uppercase(Locale.getDefault())[0].toString().uppercase(Locale.getDefault())

                    if (!index.containsKey(letter)) {
                        index[letter] = idx
                        data.add(letter)
                    }
                }
                // The map is built locally and then swapped in on the UI thread, so
                // onLetterChanged never reads a map that is half filled. This post is queued
                // before the one in processResponse, so the map is in place before the side bar
                // receives its letters.
                runOnUiThread { letterIndex = index }
            }

            // Runs on the worker thread started in onNext. Sorting happens before indexing, so the
            // indices match the order passed to update.
            fun processResponse(response: PagedQueryResponseModel<FavorItem>, activity: FavorListActivity, page: Int) {
                val contacts = response.items.map {
                    BasicContact(it.userId, it.userName)
                }
                val pinyinComparator: Contact.PinyinComparator = Contact.PinyinComparator()

                Collections.sort(contacts, pinyinComparator)

                val data = ArrayList<String>()
                buildLetterIndex(contacts, data)

                activity.runOnUiThread { notifyResults(activity, data, page, contacts) }
            }

            private fun notifyResults(
                activity: FavorListActivity,
                data: ArrayList<String>,
                page: Int,
                contacts: List<BasicContact>
            ) {
                // The list size is passed as the total count. The side bar hidden in onSubscribe
                // is shown again only here, after a successful response.
                activity.sideBar?.setLetters(data)
                activity.update(page, contacts, contacts.size)
                activity.sideBar?.visibility = View.VISIBLE
            }

            // Pinyin conversion and sorting run on a new thread. page is captured from
            // sendRequest.
            override fun onNext(response: PagedQueryResponseModel<FavorItem>) {
                super.onNext(response)

                // Child Thread
                Thread { processResponse(response, this@FavorListActivity, page) }.start()
            }

            override fun onError(ex: ApiException) {
                super.onError(ex)
                viewModel.loadStatus.value = LoadingView.LoadStatus.Error
            }


            // The spinner shows and the side bar hides only while the list is empty. INVISIBLE
            // keeps the side bar's layout space.
            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)

                if (viewModel.pageItems.size == 0) {
                    viewModel.loadStatus.value = LoadingView.LoadStatus.Loading
                    sideBar?.visibility = View.INVISIBLE
                }
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(Menu.NONE, R.id.action_search, Menu.NONE, getString(R.string.search))
            .setIcon(R.drawable.ic_svg_action_menu_search_white_20dp)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    /**
     * The search action returns false after launching the search screen. Other items fall through
     * to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_search -> {
                FavorSearchActivity.start(this)
                return false
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
