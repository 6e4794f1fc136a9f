/*
 * Shows a browsable tree of knowledge documents. The list holds the current folder's entries, and
 * a horizontal breadcrumb navigator tracks the path from the root. loadFolderDocs fetches folder
 * contents through KnowledgeApi and keeps them in folderDocCache, keyed by folder id as text, so
 * showFolder can show a visited folder again without a request. onCreate sets up the views and
 * onStart creates the adapter and loads the root once; after that, item clicks, breadcrumb clicks,
 * back presses and the debounced search box decide what is shown. Tapping a file opens
 * DocumentDetailActivity with the breadcrumb path.
 */
package com.valdavo.iofficemx.module.knowledge.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager

import app.knowledge.KnowledgeApi
import app.flow.ui.FlowPageCallback
import app.network.AuthAwareObserver
import app.util.StringUtils

import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.widget.EmptyRecyclerView
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.common.widget.LoadingView.LoadStatus
import com.valdavo.iofficemx.module.knowledge.R
import com.valdavo.iofficemx.module.knowledge.adapter.FmDirectoryAdapter
import com.valdavo.iofficemx.module.knowledge.network.model.FolderDocInfo
import com.valdavo.iofficemx.network.cache.NetworkCache
import com.valdavo.widgets.navigator.HorizontalNavigator
import com.valdavo.widgets.navigator.NavigatorItem
import androidx.recyclerview.widget.DividerItemDecoration

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import setting.SettingRepository
import io.reactivex.disposables.Disposable

/**
 * 知识文件目录
 */
@AndroidEntryPoint
class DirectoryActivity : Hilt_DirectoryActivity(), BaseRecyclerViewAdapter.OnItemClickListener, HorizontalNavigator.OnNavigatorItemClickListener {


    @Inject
    lateinit var loginInfoRepository: FlowPageCallback

    @Inject
    lateinit var settingRepository: SettingRepository

    /**
     * True when the user's SemanticTimeFormat setting is missing, empty or "true"; any other
     * value, such as "false", turns it off. It is read once on first use and passed to the
     * adapter.
     */
    private val semanticTimeFormatEnabled by lazy {
        val employee = loginInfoRepository.approver
        val value = settingRepository
                .getSetting(employee.userName, "MoaSetting", "SemanticTimeFormat")?.value.orEmpty()
        value.isEmpty() || value == "true"
    }

    /**
     * Maps a folder id as a string to the entries first received for it; showFolder reads it
     * through getCachedFolderDocs without a network call.
     */
    private val folderDocCache = HashMap<String, List<FolderDocInfo>>()
    /**
     * Backing list shared with directoryAdapter. It is cleared and refilled in place so the
     * adapter sees the change after notifyDataSetChanged. It stays null until onStart first runs.
     */
    private var currentFolderDocs: MutableList<FolderDocInfo>? = null
    private var directoryAdapter: FmDirectoryAdapter? = null
    /**
     * A search scheduled on searchHandler that has not run yet, kept so the next keystroke can
     * cancel it.
     */
    private var pendingSearchRunnable: Runnable? = null
    private var searchKeyword: String = ""
    private val searchHandler = Handler()

    override fun onStart() {
        super.onStart()

        // onStart runs on every return to the screen; the null check makes adapter setup and the
        // root load happen only once. The root is loaded with folder id -1 and no keyword.
        if (currentFolderDocs == null) {
            currentFolderDocs = mutableListOf()
            directoryAdapter = FmDirectoryAdapter(this, currentFolderDocs!!, semanticTimeFormatEnabled)
            findViewById<EmptyRecyclerView>(R.id.recyclerView).adapter = directoryAdapter
            directoryAdapter!!.setOnItemClickListener(this)
            loadFolderDocs("公用文档", -1, "")
        }
    }

    /**
     * Fetches the entries for folderId, filtered by keyword when one is given, and shows them. A
     * non-empty keyword makes this a search: the results are listed but no breadcrumb is added.
     */
    private fun loadFolderDocs(name: String, folderId: Int, keyword: String?) {
        KnowledgeApi.getRecentDocs(this, folderId, keyword).subscribe(object : AuthAwareObserver<List<FolderDocInfo>>(this) {
            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                findViewById<LoadingView>(R.id.loadingView).setStatus(LoadStatus.Loading)
                // The list ignores input while a request is in flight and is re-enabled in
                // onComplete or onError.
                findViewById<EmptyRecyclerView>(R.id.recyclerView).isEnabled = false
            }

            override fun onNext(folderDocInfos: List<FolderDocInfo>) {
                super.onNext(folderDocInfos)
                // Only the first list stored for an id is kept; later loads of the same id update
                // the screen but not the cache.
                if (!folderDocCache.containsKey("" + folderId)) {
                    folderDocCache[folderId.toString() + ""] = folderDocInfos
                }

                currentFolderDocs?.run {
                    clear()
                    addAll(folderDocInfos)
                }
                // NoData shows the empty state; Gone hides the loading view so the list is
                // visible.
                if (currentFolderDocs?.isEmpty() == true) {
                    findViewById<LoadingView>(R.id.loadingView).setStatus(LoadStatus.NoData)
                } else {
                    findViewById<LoadingView>(R.id.loadingView).setStatus(LoadStatus.Gone)
                }

                directoryAdapter?.notifyDataSetChanged()
                // The breadcrumb is pushed only after data has arrived and been cached, so each
                // navigator item has a cache entry, which getCachedFolderDocs relies on.
                if (StringUtils.isEmpty(keyword)) {
                    val item = NavigatorItem(folderId, name)
                    findViewById<HorizontalNavigator>(R.id.horizontalNavigator).also { it.addItem(item) }
                }
            }

            override fun onComplete() {
                super.onComplete()
                findViewById<EmptyRecyclerView>(R.id.recyclerView).isEnabled = true
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                findViewById<EmptyRecyclerView>(R.id.recyclerView).isEnabled = true
            }
        })
    }

    private fun bindNavigatorListener() {
        findViewById<HorizontalNavigator>(R.id.horizontalNavigator).setOnNavigatorItemClickListener(this)
    }

    /**
     * Jumping to a breadcrumb shows that folder from the cache and clears any search text.
     */
    override fun onNavigatorItemClick(item: NavigatorItem) {
        showFolder(item.id)
        clearSearchFocus()
    }

    override fun onBackPressed() {
        // Back leaves the screen when only the root breadcrumb exists, the navigator is hidden or
        // the loading view is showing; otherwise it steps up one folder.
        if (findViewById<HorizontalNavigator>(R.id.horizontalNavigator).items.size == 1 ||
                findViewById<HorizontalNavigator>(R.id.horizontalNavigator).visibility != View.VISIBLE ||
                findViewById<LoadingView>(R.id.loadingView).visibility == View.VISIBLE) {
            super.onBackPressed()
        } else {
            // The second-to-last breadcrumb is the parent: with items root(-1), A(5), B(9) the
            // size is 3, and index 1 gives id 5.
            val folderId = findViewById<HorizontalNavigator>(R.id.horizontalNavigator).items[findViewById<HorizontalNavigator>(R.id.horizontalNavigator).items.size - 2].id
            showFolder(folderId)
            findViewById<HorizontalNavigator>(R.id.horizontalNavigator).navigateTo(folderId)
        }
    }

    private fun showFolder(folderId: Int) {
        currentFolderDocs?.run {
            clear()
            addAll(getCachedFolderDocs(folderId))
            if (isEmpty()) {
                findViewById<LoadingView>(R.id.loadingView).setStatus(LoadStatus.NoData)
            } else {
                findViewById<LoadingView>(R.id.loadingView).setStatus(LoadStatus.Gone)
            }
        }

        directoryAdapter?.notifyDataSetChanged()
    }

    /**
     * Throws if the id was never cached, so callers pass only ids that loadFolderDocs has already
     * stored.
     */
    private fun getCachedFolderDocs(folderId: Int): List<FolderDocInfo> {
        return folderDocCache[folderId.toString() + ""]!!
    }

    /**
     * Starts with the loading view hidden and the list laid out vertically with dividers; the
     * adapter is attached later, in onStart.
     */
    private fun initView() {
        findViewById<LoadingView>(R.id.loadingView).setStatus(LoadStatus.Gone)
        findViewById<EmptyRecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@DirectoryActivity).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            addItemDecoration(DividerItemDecoration(this@DirectoryActivity, LinearLayoutManager.VERTICAL))
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_knowledge_directory)

        initView()
        bindNavigatorListener()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Opens FavoriteListActivity and returns false instead of passing the item on.
        if (item.itemId == R.id.action_favourite) {
            startActivity(FavoriteListActivity::class.java)
            return false
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_knowledge_directory, menu)
        val queryTextListener: SearchView.OnQueryTextListener = object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                // Apostrophes are removed, so "it's" is searched as "its".
                searchKeyword = newText.replace("'", "")
                if (pendingSearchRunnable != null) {
                    searchHandler.removeCallbacks(pendingSearchRunnable!!)
                    pendingSearchRunnable = null
                }
                // Debounce: search one second after the last change
                val runnable = Runnable {
                    runOnUiThread {
                        // Clearing the box sends no request, and the list keeps showing the last
                        // results.
                        if (!StringUtils.isEmpty(searchKeyword)) {
                            // The search runs under the first breadcrumb, which is the root
                            // folder, or under id 0 if the navigator is empty.
                            val firstItem = findViewById<HorizontalNavigator>(R.id.horizontalNavigator).items.firstOrNull()
                            val folderId = firstItem?.id ?: 0
                            loadFolderDocs("", folderId, searchKeyword)
                        }
                    }
                }
                // Each change cancels the pending search and schedules a new one 1000 ms later, so
                // typing "abc" quickly sends a single request for "abc".
                searchHandler.postDelayed(runnable, 1000)
                pendingSearchRunnable = runnable
                return true
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                return true
            }
        }

        searchView = menu.findItem(R.id.action_search).actionView as SearchView
        searchView!!.setOnQueryTextListener(queryTextListener)
        // Replaces the collapsed search icon with the white drawable.
        val button = searchView!!.findViewById<View>(R.id.search_button) as ImageView
        button.setImageResource(R.drawable.ic_svg_action_menu_search_white_20dp)
        return super.onCreateOptionsMenu(menu)
    }

    private var searchView: SearchView? = null

    private fun clearSearchFocus() {
        searchView?.clearFocus()
        // Setting an empty query goes through onQueryTextChange, which cancels any pending search
        // and schedules one that does nothing.
        searchView?.setQuery("", false)
    }

    override fun onItemClick(view: View, position: Int) {
        // Clicks are ignored while the list is empty.
        if (currentFolderDocs!!.size == 0) return
        val item = currentFolderDocs!![position]
        if (item.isFolder) {
            clearSearchFocus()
            val userId = NetworkCache.getInstance().getUserInfo(this).id
            // A private folder opens only for the employee whose id matches createEmpID.
            if (item.isPrivate && item.createEmpID != userId) {
                showLongToast("你没有权限访问私人文件夹")
                return
            }

            // A visited folder is shown from the cache and gets its breadcrumb here; an unvisited
            // one is loaded, and loadFolderDocs adds its breadcrumb on success.
            if (folderDocCache.containsKey(item.folderDocId.toString() + "")) {
                showFolder(item.folderDocId)
                val navigatorItem = NavigatorItem(item.folderDocId, item.folderDocName)
                findViewById<HorizontalNavigator>(R.id.horizontalNavigator).addItem(navigatorItem)
            } else {
                loadFolderDocs(item.folderDocName!!, item.folderDocId, "")
            }
        } else {
            var address = ""
            // Joins the breadcrumb names, each followed by "/"; for example, Root then Reports
            // gives "Root/Reports/", which is passed as the document's location.
            for (i in 0 until findViewById<HorizontalNavigator>(R.id.horizontalNavigator).items.size) {
                address = address + findViewById<HorizontalNavigator>(R.id.horizontalNavigator).items[i].name + "/"
            }

            val intent = Intent(this, DocumentDetailActivity::class.java)
            intent.putExtra("docId", item.folderDocId)
            intent.putExtra("address", address)
            intent.putExtra("docName", item.folderDocName)
            intent.putExtra("type", item.docType)
            startActivity(intent)
        }
    }

    companion object
}
