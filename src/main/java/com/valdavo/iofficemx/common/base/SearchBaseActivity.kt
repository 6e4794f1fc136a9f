/*
 * Runs a search screen made of a content fragment placed in frameContent, a list of past keywords
 * loaded from SearchHistoryRepository under historyKey, and a search box. Pressing the search
 * action or tapping a past keyword goes to performSearch. That method saves the text off the main
 * thread, swaps the history and content views and hands the keyword to the fragment.
 * KeyboardLayoutListener tracks whether the soft keyboard is up, and ScrollHideListener uses that
 * to close it when the fragment's list scrolls. onCreate binds the views that init uses, so init
 * must run after it, and init must set the fragment before onStart for the scroll listener to be
 * attached.
 */
package com.valdavo.iofficemx.common.base

import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.rongcloud.sealmeeting.BR
import app.util.StringUtils
import app.util.UiUtils
import com.flyco.roundview.RoundTextView
import com.valdavo.iofficemx.common.R
import com.valdavo.iofficemx.common.utils.databinding.SimpleDataBindingAdapter
import com.valdavo.iofficemx.common.widget.LazyLoadFragment
import com.valdavo.widgets.ClearEditText
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.SearchHistoryRepository

@AndroidEntryPoint
open class SearchBaseActivity : Hilt_SearchBaseActivity() {

    /**
     * This is the keyword list handed to the history adapter; clearHistory empties it and then
     * notifies the adapter.
     */
    private val history = ArrayList<String>()
    /**
     * It stays empty unless init is given a key, and with an empty key the repository history is
     * neither read nor cleared.
     */
    private var historyKey: String = ""

    private lateinit var rootView: RelativeLayout
    private lateinit var rvSearchHistory: RecyclerView
    private lateinit var btnCancel: RoundTextView
    private lateinit var tvSearchInput: ClearEditText
    private lateinit var loHistory: LinearLayout
    private lateinit var frameContent: FrameLayout
    private lateinit var cleanBtn: View
    private lateinit var layoutListener: KeyboardLayoutListener
    private lateinit var scrollListener: ScrollHideListener

    private var contentFragment: LazyLoadFragment? = null

    @Inject
    lateinit var searchHistoryRepository: SearchHistoryRepository

    open fun getSearchHintText(): String {
        return getString(R.string.search)
    }

    fun init(designListBaseFragment: LazyLoadFragment, historyKey: String?) {
        // Only the first call installs a fragment; later calls still refresh the history list.
        if (contentFragment == null) {
            contentFragment = designListBaseFragment
            val fm = supportFragmentManager
            val ft = fm.beginTransaction()
            contentFragment?.let {
                ft.replace(R.id.frameContent, it)
                ft.commit()
            }
        }

        // A null key skips all history setup and leaves the adapter unset, so clearHistory then
        // does nothing.
        if (historyKey != null) {
            this.historyKey = historyKey
            history.clear()
            if (!StringUtils.isEmpty(historyKey)) {
                val list = searchHistoryRepository.getSearchTexts(historyKey)
                history.addAll(list)
            }

            val adapter =
                SimpleDataBindingAdapter(history, R.layout.adapter_search_base_history, BR.keyword)
            adapter.setOnItemClickListener { _, pos ->
                val item = history[pos]
                tvSearchInput.setText(item)
                // Moves the cursor to the end of the chosen keyword before searching with it.
                tvSearchInput.setSelection(item.length)
                performSearch(item)
            }
            rvSearchHistory.adapter = adapter

            // The clean button shows only when there is history to clear.
            cleanBtn.visibility = if (history.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }


    fun clearHistory() {
        if (rvSearchHistory.adapter != null) {
            if (history.isNotEmpty()) {
                history.clear()
                rvSearchHistory.adapter!!.notifyDataSetChanged()
                // The repository is cleared only for a non-empty key; the on-screen list is
                // emptied either way.
                if (historyKey.isNotEmpty()) {
                    searchHistoryRepository.clearSearchHistory(historyKey)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.app_search_base_activity)
        bindViews()
        tvSearchInput.hint = getSearchHintText()
        layoutListener = KeyboardLayoutListener(window)
        scrollListener = ScrollHideListener(this, layoutListener)
        rvSearchHistory.layoutManager = LinearLayoutManager(this)
        rvSearchHistory.addItemDecoration(UiUtils.createDivider(this))
        btnCancel.setOnClickListener { onCancelClicked(it) }
        cleanBtn.setOnClickListener { onCleanClicked(it) }
        // The input starts without focus, and the keyboard is raised only once the window has
        // focus.
        disableSearchInput()
        tvSearchInput.setOnEditorActionListener { v, actionId, event ->
            onSearchEditorAction(v, actionId, event)
        }
    }

    override fun onStart() {
        super.onStart()
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        val fragment = contentFragment
        if (fragment != null) {
            // DesignListBaseFragment's list may be null while PageListFragment's may not; other
            // fragment types get no scroll listener.
            if (fragment is DesignListBaseFragment<*>) {
                val list = fragment.recyclerView
                list?.addOnScrollListener(scrollListener)
            } else if (fragment is PageListFragment<*, *>) {
                val list = fragment.recyclerView
                list.addOnScrollListener(scrollListener)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Closes a visible keyboard before the listener that tracks it is removed.
        if (layoutListener.keyboardShown) {
            UiUtils.hideKeyboardForActivity(this)
        }
        window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        val fragment = contentFragment
        if (fragment != null) {
            if (fragment is DesignListBaseFragment<*>) {
                val list = fragment.recyclerView
                list?.removeOnScrollListener(scrollListener)
            } else if (fragment is PageListFragment<*, *>) {
                val list = fragment.recyclerView
                list.removeOnScrollListener(scrollListener)
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Waits 100 ms after focus arrives before focusing the input and showing the keyboard.
            tvSearchInput.postDelayed({ showKeyboard() }, 100)
        }
    }

    fun disableSearchInput() {
        tvSearchInput.isFocusable = false
        tvSearchInput.isFocusableInTouchMode = false
        tvSearchInput.clearFocus()
    }

    fun bindViews() {
        rootView = findViewById(R.id.rootView)
        rvSearchHistory = findViewById(R.id.rvSearchHistory)
        btnCancel = findViewById(R.id.btnCancel)
        tvSearchInput = findViewById(R.id.tvSearchInput)
        loHistory = findViewById(R.id.loHistory)
        frameContent = findViewById(R.id.frameContent)
        cleanBtn = findViewById(R.id.tvClean)
    }

    private fun showKeyboard() {
        UiUtils.focusAndShowKeyboard(this, tvSearchInput)
    }

    private fun onCancelClicked(view: View) {
        finish()
    }

    private fun onCleanClicked(view: View) {
        clearHistory()
    }

    private fun onSearchEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only the search action is handled; returning false leaves other editor actions
        // unconsumed.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val key = tvSearchInput.text.toString()
            performSearch(key)
            return true
        }
        return false
    }

    fun performSearch(keyword: String) {
        // Each call starts its own coroutine on the main thread. Only the history save runs on the
        // IO dispatcher, and the views change after it finishes. The keyword is saved even when it
        // is empty.
        CoroutineScope(Dispatchers.Main).launch {
            withContext(Dispatchers.IO) {
                searchHistoryRepository.saveSearchText(historyKey, keyword)
            }
            // An empty keyword brings back the history list, and INVISIBLE keeps the hidden view's
            // layout space.
            if (keyword.isEmpty()) {
                loHistory.visibility = View.VISIBLE
                frameContent.visibility = View.INVISIBLE
            } else {
                loHistory.visibility = View.INVISIBLE
                frameContent.visibility = View.VISIBLE
            }
            contentFragment?.let {
                when (it) {
                    is DesignListBaseFragment<*> -> {
                        it.search(keyword)
                    }
                    is PageListFragment<*, *> -> {
                        it.search(keyword)
                    }
                    else -> {
                        // Fragments other than the two list types receive the keyword through
                        // onSearch.
                        it.onSearch(keyword)
                    }
                }
            }
        }
    }


    /**
     * Decides whether the soft keyboard is showing from how much of the screen height the window's
     * visible frame leaves uncovered. It runs on every global layout while it is registered
     * between onStart and onStop.
     */
    class KeyboardLayoutListener(private val window: Window) :
        ViewTreeObserver.OnGlobalLayoutListener {

        var keyboardShown = false
            private set

        override fun onGlobalLayout() {
            val r = Rect()
            window.decorView.getWindowVisibleDisplayFrame(r)
            val screenHeight = window.windowManager.defaultDisplay.height
            val heightDiff = screenHeight - (r.bottom - r.top)
            // A 1920 px screen with a 1100 px visible frame gives a difference of 820, above 1920
            // / 6 = 320, so the keyboard counts as shown; an 80 px gap stays under the threshold.
            keyboardShown = heightDiff > screenHeight / 6
        }
    }

    /**
     * Hides the keyboard, only when it is shown, as a list stops or as the user starts dragging
     * it; the settling state after a fling is ignored.
     */
    class ScrollHideListener(
        private val context: Activity,
        private val layoutListener: KeyboardLayoutListener
    ) : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE, RecyclerView.SCROLL_STATE_DRAGGING -> {
                    if (layoutListener.keyboardShown) {
                        UiUtils.hideKeyboardForActivity(context)
                    }
                }
            }
        }
    }
}
