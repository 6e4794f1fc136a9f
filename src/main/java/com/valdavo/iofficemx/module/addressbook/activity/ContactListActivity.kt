/*
 * Lists all contacts alphabetically by pinyin, with sticky headers and a letter side bar for quick
 * jumps. sendRequest fetches the full contact list. A background thread then turns each
 * ContactItem into a DeptContact, sorts the contacts and builds the letter-to-position index. The
 * results are posted back to the UI thread, which fills the side bar and passes the list to the
 * paging base class through update. Tapping a letter scrolls to the first contact under it,
 * tapping a row opens the employee details, and the search action opens EmpSearchActivity.
 */
package com.valdavo.iofficemx.module.addressbook.activity

import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import app.api.UserPrivilegeService
import com.bigkoo.quicksidebar.QuickSideBarView
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.base.PageListActivity
import com.valdavo.iofficemx.common.base.PageListViewModel
import com.valdavo.iofficemx.common.widget.ColorDecoration
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.common.widget.searchbar.SearchBarView
import com.valdavo.iofficemx.module.addressbook.R
import com.valdavo.iofficemx.module.addressbook.adapter.ContactAdapter
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.privilege.ContactItem
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration
import app.contact.DeptContact
import app.contact.Contact
import cn.rongcloud.sealmeeting.BR
import app.network.AuthAwareObserver
import app.util.PinyinUtils
import java.util.Collections
import java.util.Locale
import io.reactivex.disposables.Disposable
import com.bigkoo.quicksidebar.listener.OnQuickSideBarTouchListener

class ContactListActivity : PageListActivity<DeptContact, PageListViewModel<DeptContact>>(), OnQuickSideBarTouchListener {
    private var sideBar: QuickSideBarView? = null
    private var searchBar: SearchBarView? = null
    var contactAdapter: ContactAdapter<DeptContact>? = null

    override val listViewData: List<DeptContact>
        get() {
            return listData
        }

    var listData: ArrayList<DeptContact> = arrayListOf()
    private var sortedData: ArrayList<DeptContact> = arrayListOf()
    /**
     * Written by the background sorting thread and read on the UI thread. The whole map is
     * replaced by one reference assignment, so readers see either the old or the new complete
     * index.
     */
    @Volatile
    private var letterPositions: HashMap<String, Int> = hashMapOf()

    override fun getAdapter(): BaseRecyclerViewAdapter {
            // Created once and reused, so later calls return the same adapter.
            if (contactAdapter == null) {
                contactAdapter = ContactAdapter(this, viewModel.pageItems, R.layout.addressbook_adapter_contact_list, BR.contact)
                contactAdapter!!.setItemClickListener { _: View, position: Int ->
                    val item = viewModel.pageItems[position] as DeptContact
                    val intent = Intent(this@ContactListActivity, EmployeeDetailActivity::class.java)
                    intent.putExtra("EmpId", item.id)
                    startActivity(intent)
                }
            }
            return contactAdapter!!
        }

    override fun setLayoutView() {
        setContentView(R.layout.addressbook_activity_list)
    }

    override fun initViews() {
        super.initViews()
        // The sticky header decoration draws its headers from contactAdapter, so the adapter must
        // already exist when this runs.
        val decoration = StickyRecyclerHeadersDecoration(contactAdapter)
        recyclerView.addItemDecoration(decoration)
        val colorDecoration = ColorDecoration(this, R.color.divider)
        colorDecoration.setLeftPaddingRes(R.dimen.margin_medium)
        recyclerView.addItemDecoration(colorDecoration)
        sideBar = findViewById(R.id.quickSideBarView)
        sideBar?.setOnQuickSideBarTouchListener(this)

        supportActionBar?.setTitle(R.string.addressbook_all_contacts)

        searchBar = findViewById(R.id.searchBar)
        searchBar?.visibility = View.GONE

        loadingView.setReloadListener { refresh() }
        loadingView.setNoDataOnClickListener { refresh() }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val searchMenuItem = menu.add(0, R.id.action_search, 0, getString(R.string.search))
                .setIcon(R.drawable.ic_svg_action_menu_search_white_20dp)
        searchMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        // Returning true makes the menu show.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_search) {
            EmpSearchActivity.start(this)
        }
        // After the search screen is opened, the selection is still passed on to the base handler.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Maps the upper-case first pinyin letter of each name to the position of its first contact
     * and collects the letters in order of appearance.
     */
    fun buildLetterIndex(list: List<Contact>, customLetters: ArrayList<String>) {
        val positions = HashMap<String, Int>()
        // index counts every item, skipped ones included, so stored values equal positions in
        // list. For sorted names whose pinyin starts with a, b, b, the map becomes A to 0 and B to
        // 1, and customLetters gets A then B.
        var index = 0
        for (item in list) {
            // A name whose pinyin is empty has no first letter and is skipped.
            var head = PinyinUtils.toPinyin(item.name)
            if (head.isEmpty()) {
                index++
                continue
            }
            head = head.substring(0, 1)
            head = head.uppercase(Locale.getDefault())
            val firstLetter: Char = head[0]
            val firstLetterStr = firstLetter.toString().uppercase(Locale.getDefault())
            // Only the first occurrence of a letter is kept; since the list is sorted by pinyin,
            // that is where the letter's group begins.
            if (!positions.containsKey(firstLetterStr)) {
                positions[firstLetterStr] = index
                customLetters.add(firstLetterStr)
            }
            index++
        }
        letterPositions = positions
    }

    override fun sendRequest(page: Int) {
        // The page argument is not sent, so every request fetches the whole contact list.
        val privilegeService = UserPrivilegeService.getContacts(this)
        privilegeService.subscribe(object : AuthAwareObserver<List<ContactItem>>(this@ContactListActivity) {
            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                // Only when nothing is shown yet does the screen switch to the loading state and
                // hide the side bar, so a refresh keeps the current list visible.
                if (viewModel.pageItems.size == 0) {
                    viewModel.loadStatus.value = LoadingView.LoadStatus.Loading
                    sideBar?.visibility = View.INVISIBLE
                }
            }

            override fun onNext(value: List<ContactItem>) {
                super.onNext(value)
                val activity = this@ContactListActivity

                // Mapping, sorting and indexing run off the main thread; changes to the views and
                // the list are posted back through runOnUiThread.
                val thread = Thread {
                    val data = value.map {
                        DeptContact(it.id, it.name, it.position)
                    }

                    Collections.sort(data, Contact.PinyinComparator())

                    val letters = arrayListOf<String>()
                    activity.buildLetterIndex(data, letters)

                    activity.runOnUiThread {
                        activity.sortedData.clear()
                        activity.sortedData.addAll(data)

                        activity.sideBar?.setLetters(letters)
                        activity.sideBar?.visibility = View.VISIBLE
                        // The full response size is given as the total count.
                        activity.update(page, data, value.size)
                    }
                }
                thread.start()
            }

            override fun onError(ex: ApiException) {
                super.onError(ex)
                viewModel.loadStatus.value = LoadingView.LoadStatus.Error
            }

            // This can run before the background thread has posted the sorted list, since onNext
            // only starts that thread.
            override fun onComplete() {
                super.onComplete()
                viewModel.loadStatus.value = LoadingView.LoadStatus.Gone
            }
        })
    }

    override fun onLetterChanged(letter: String, position: Int, y: Float) {
        // Letters absent from the index, such as letters with no contacts, are ignored.
        if (this.letterPositions.containsKey(letter)) {
            this.recyclerView.scrollToPosition(letterPositions[letter]!!)
        }
    }

    override fun onLetterTouching(touching: Boolean) {

    }
}
