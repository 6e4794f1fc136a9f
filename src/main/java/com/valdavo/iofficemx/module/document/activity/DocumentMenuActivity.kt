/*
 * Shows the send, receive and draft NewDocListFragment pages through the base tab-bar activity,
 * with title strings in the same order. When the base reports a page change through onPageChange,
 * the options menu is invalidated, and onPrepareOptionsMenu then hides search on the draft page at
 * index 2. Search opens NewDocListSearchActivity with the send type on page 0 and the receive type
 * otherwise. The add button opens DocumentFlowAddActivity.
 */
package com.valdavo.iofficemx.module.document.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.valdavo.iofficemx.module.document.R
import com.valdavo.iofficemx.module.document.bean.NewDocType
import com.valdavo.iofficemx.module.document.fragment.NewDocListFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DocumentMenuActivity : Hilt_DocumentMenuActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val titles = intArrayOf(R.string.document_send, R.string.document_receive, R.string.document_draft)
        fragments = ArrayList()
        fragments.add(NewDocListFragment.newInstance(NewDocType.Send))
        fragments.add(NewDocListFragment.newInstance(NewDocType.Receive))
        fragments.add(NewDocListFragment.newInstance(NewDocType.Draft))

        // The fragments list and titles must keep the same order, because initTabBar pairs them by
        // index.
        initTabBar(fragments, titles)

        initAddButton()
    }

    private fun initAddButton() {
        // addButton comes from the base activity and is only made visible here.
        addButton.visibility = View.VISIBLE
        addButton.setOnClickListener {
            startActivity(DocumentFlowAddActivity::class.java)
        }
    }

    override fun onPageChange(position: Int) {
        // Makes onPrepareOptionsMenu run again so search visibility follows the new page.
        invalidateOptionsMenu()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_document_list, menu)
        menu.findItem(R.id.action_filter).isVisible = false

        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.findItem(R.id.action_search).isVisible = getCurrentIndex() != 2

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_search -> {
                // Any index other than 0 searches received documents; index 2 never shows the
                // search item.
                if (getCurrentIndex() == 0) {
                    NewDocListSearchActivity.start(this, NewDocType.Send.value)
                } else {
                    NewDocListSearchActivity.start(this, NewDocType.Receive.value)
                }
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }
}
