/*
 * Hosts a folder browser built around one list fragment and a breadcrumb bar. initData seeds
 * folderDocs with a root entry taken from intent extras and creates the fragment, then
 * setupNavigator shows that root in the top bar and setupFragment attaches the fragment and
 * handles its item clicks. folderDocs is the breadcrumb stack that every handler shares: opening a
 * folder pushes onto both the bar and the stack, and tapping a breadcrumb cuts the stack back. The
 * FAB's dialogs create a folder under the last stack entry and then reopen that entry, so initData
 * must run before the other setup calls.
 */
package com.valdavo.iofficemx.module.knowledge.activity

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Lifecycle

import app.knowledge.KnowledgeApi
import app.network.ProgressObserver
import app.util.UiUtils

import com.valdavo.iofficemx.common.dialog.InputDialogBuilder
import com.valdavo.iofficemx.common.dialog.InputListener
import com.valdavo.iofficemx.common.dialog.SelectDialogBuilder
import com.valdavo.iofficemx.common.dialog.SelectListener
import com.valdavo.iofficemx.module.knowledge.databinding.KnowledgeActivityIndexBinding
import com.valdavo.iofficemx.module.knowledge.fragment.KnowledgeListFragment
import com.valdavo.iofficemx.module.knowledge.network.model.FolderDocInfo
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.OperationResult
import com.valdavo.widgets.navigator.NavigatorItem
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle2.LifecycleProvider

class KnowledgeIndexActivity : Hilt_KnowledgeIndexActivity() {
    lateinit var viewBinder: KnowledgeActivityIndexBinding
    lateinit var fragment: KnowledgeListFragment
    val lifecycleProvider: LifecycleProvider<Lifecycle.Event> = AndroidLifecycle.createLifecycleProvider(this)
    /**
     * Lazy, so the intent is read on first use, and a missing extra falls back to the default
     * name.
     */
    val folderDocName: String by lazy { intent.getStringExtra("folderDocName") ?: "全部" }
    /**
     * The -4 default is also the docType value that the click handlers answer with resetToRoot
     * instead of openFolder.
     */
    val folderDocId: Int by lazy { intent.getIntExtra("folderDocId", -4) }
    val docType : Int by lazy { intent.getIntExtra("docType", -4) }
    /**
     * Index 0 is the root entry added in initData, and the last entry is the folder now shown;
     * createFolder and onFabClick both depend on this order.
     */
    var folderDocs = mutableListOf<FolderDocInfo>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinder = KnowledgeActivityIndexBinding.inflate(layoutInflater)
        viewBinder.fab.hide()
        setContentView(viewBinder.root)
        title = "文档管理"
        initData()
        setupNavigator()
        setupFragment()

        viewBinder.fab.setOnClickListener { onFabClick(it) }
    }

    /**
     * With two entries (root plus one opened folder), the name dialog opens at once; with three or
     * more, the action menu opens first; with only the root, nothing happens.
     */
    fun onFabClick(view: View){
        when {
            folderDocs.size == 2 -> showCreateFolderDialog()
            folderDocs.size > 2 -> showAddMenu()
        }
    }

    fun showAddMenu() {
        val actions =  arrayOf("创建文件夹", "创建笔记", "创建文档")
        SelectDialogBuilder(this)
            .setItems(actions.toList())
            .setSelectListener(object : SelectListener {
                override fun onSelected(pos: Int, item: String) {
                    when(pos) {
                        0-> showCreateFolderDialog()

                    }
                }
            })
            .show()
    }

    fun showCreateFolderDialog(){
        InputDialogBuilder(this)
            .setTitle("创建文件夹")
            .setDismissOnTouchOutside(false)
            .setHint("请输入文件夹名称")
            .setInputListener(object : InputListener{
                override fun onInput(text: String) {
                    // Empty input sends no request.
                    if (text.length > 0) {
                        createFolder(text)
                    }
                }
            })
            .setFocusable(true)
            .show()
    }

    fun createFolder(folderName: String) {
        // The new folder goes under the current (last) entry, and bindToLifecycle disposes the
        // request along with the activity.
        KnowledgeApi.editDocument(this, folderDocs.last().folderDocId, folderName, true)
            .compose(lifecycleProvider.bindToLifecycle())
            .subscribe(object : ProgressObserver<OperationResult>(this) {
                override fun onNext(result: OperationResult) {
                    // Only the message "2000" counts as success; reopening the current folder
                    // reloads the list so the new folder appears.
                    if (result.message == "2000") {
                        fragment.openFolder(folderDocs.last())
                    } else {
                        showShortToast("创建失败，清稍后重试")
                    }
                }

                override fun onError(e: ApiException) {
                    super.onError(e)
                    showShortToast("创建失败，清稍后重试")
                }
            })
    }

    fun setupNavigator() {
        val primaryColor = UiUtils.getPrimaryColor(this)
        viewBinder.topBar.setDefaultDepartTextColorResId(primaryColor)
        val subTextColor = UiUtils.getSubTextColor(this)
        viewBinder.topBar.setCurrentDepartTextColorResId(subTextColor)
        viewBinder.topBar.addItem(NavigatorItem(folderDocs.first().folderDocId, folderDocs.first().folderDocName))
        viewBinder.topBar.setOnNavigatorItemClickListener{ onNavigatorItemClick(it) }
    }

    fun initData() {
        val docInfo = FolderDocInfo()
        // The padding changes only the breadcrumb label of the root entry; its id and docType are
        // stored unchanged.
        docInfo.folderDocName = "   $folderDocName"
        docInfo.folderDocId = folderDocId
        docInfo.docType = docType
        folderDocs.add(docInfo)
        // Map the incoming doc type to the list fragment's mode
        val listType = when {
            // For example, -1 gives mode 0, -2 gives 1, -3 gives 3, and any other value, including
            // the -4 default, gives 2.
            docType == -1 -> 0
            docType == -2 -> 1
            docType == -3 -> 3
            else -> 2
        }
        fragment = KnowledgeListFragment.newInstance(folderDocId, listType)
    }

    /**
     * Clicks are ignored while the fragment is loading. For example, with stack [root, A, B],
     * tapping A gives lastIndex 1 and the stack [root, A]; A's docType then picks reset or open.
     * indexOfLast picks the deepest entry when ids repeat.
     */
    fun onNavigatorItemClick(item: NavigatorItem) {
        if (fragment.isLoaded()) {
            val lastIndex = folderDocs.indexOfLast {it.folderDocId == item.id }
            if (lastIndex == -1) {
                return
            }
            folderDocs = folderDocs.subList(0, lastIndex + 1)
            viewBinder.topBar.navigateTo(item.id)
            val docInfo = folderDocs[lastIndex]
            if (docInfo.docType == -4) {
                fragment.resetToRoot()
            } else {
                fragment.openFolder(docInfo)
            }
        }
    }

    fun setupFragment() {
        supportFragmentManager.beginTransaction()
            .replace(viewBinder.container.id, fragment)
            .commit()
        fragment.loadingListener = { }
        // Clicks are dropped until the fragment finishes loading, so the stack cannot change while
        // a list is loading.
        fragment.itemClickListener = onItem@{ item ->
            if (!fragment.isLoaded()) {
                return@onItem
            }
            // docType 1 or 2 opens a detail screen and leaves the stack as it is; -4 pushes a
            // breadcrumb and resets to root; any other type is pushed and opened as a folder.
            when (item.docType) {
                -4 -> {
                    pushFolderDoc(item)
                    fragment.resetToRoot()
                }
                1, 2  -> {
                    DocumentDetailActivity.open(this@KnowledgeIndexActivity, item)
                }
                else -> {
                    pushFolderDoc(item)
                    fragment.openFolder(item)
                }
            }
        }
    }

    fun pushFolderDoc(folderDocInfo: FolderDocInfo) {
        // Keeps the bar and folderDocs in step, one bar item for each stack entry.
        viewBinder.topBar.addItem(NavigatorItem(folderDocInfo.folderDocId, folderDocInfo.folderDocName))
        viewBinder.topBar.navigateTo(folderDocInfo.folderDocId)
        folderDocs.add(folderDocInfo)
    }
}
