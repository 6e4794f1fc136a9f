/*
 * Shows a paged list of circulation items where the user ticks rows and marks the ticked ones
 * through a confirm dialog and the menu action. Pages are requested through sendRequest, which
 * calls loadMessages on the view model, and the adapter is built over the view model's pageItems.
 * The checked ids live in the adapter and are handed to confirmCirculations. Three LiveData
 * observers handle errors, the progress dialog and clearing the ticks after a confirm. EventBus
 * subscribers, registered in onCreate and unregistered in onDestroy, patch or remove rows in place
 * on the main thread when related events arrive.
 */
package com.valdavo.iofficemx.module.circulation.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.base.PageListViewModel
import com.valdavo.iofficemx.network.model.circulation.ListItem
import com.valdavo.iofficemx.common.dialog.ConfirmDialogBuilder
import com.valdavo.iofficemx.common.dialog.ConfirmListener
import com.valdavo.iofficemx.module.circulation.R
import com.valdavo.iofficemx.module.circulation.adapter.CirculationSetConfirmAdapter
import com.valdavo.iofficemx.module.circulation.viewmodel.CirculationSetConfirmViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.model.primitive.ItemIndex
import app.model.primitive.CirIdList
import app.model.primitive.Depth
import app.model.primitive.Offset
import app.model.primitive.PageSize
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util.UiUtils

@AndroidEntryPoint
class CirculationSetConfirmActivity : Hilt_CirculationSetConfirmActivity<ListItem, PageListViewModel<ListItem>>() {
    /**
     * Creation waits until first access, so viewModel is read after the activity exists rather
     * than while its fields are being set up.
     */
    private val adapterLazy = lazy {
        CirculationSetConfirmAdapter(this, (viewModel as CirculationSetConfirmViewModel).pageItems)
    }

    private val confirmAdapter by adapterLazy
    /**
     * Returns the same lazily built instance on every call, so the base list code and this class
     * share one adapter.
     */
    override fun getAdapter(): BaseRecyclerViewAdapter = confirmAdapter

    override fun initViews() {
        super.initViews()
        setTitle("设为已阅")
        recyclerView.addItemDecoration(UiUtils.createDivider(this))
        (recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this registration none of the onMessage handlers below would receive events; it
        // is balanced by the unregister in onDestroy.
        EventBus.getDefault().register(this)
        (viewModel as CirculationSetConfirmViewModel).errorMessageLiveData.observe(this) {
            showShortToast(it)
        }

        (viewModel as CirculationSetConfirmViewModel).confirmedLiveData.observe(this) {
            // The id map is cleared and every row is rebound so the checkboxes match it.
            if (it) {
                confirmAdapter.clearChecked()
                confirmAdapter.notifyItemRangeChanged(0, confirmAdapter.itemCount)
            }
        }
        (viewModel as CirculationSetConfirmViewModel).submittingLiveData.observe(this) {
            if (it) showProgressDialog() else dismissProgressDialog()
        }

        // The row is marked read locally before the detail screen opens; it is only rebound when
        // the flag actually changes.
        confirmAdapter.setOnItemClickListener { _, position ->
            val item = confirmAdapter.getItems()[position]
            if (!item.isReaded) {
                item.isReaded = true
                confirmAdapter.notifyItemChanged(position)
            }

            startActivity(Intent(this, CirculationInfoActivity::class.java).apply {
                putExtra("id", item.id)
                putExtra("dbVersion", item.dbVersion)
            })
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Adds the only item this activity puts in the menu, so getItem(0) below refers to it.
        menu?.add(0, MENU_ID_CONFIRM, 0, "设为已阅")
        menu!!.getItem(0).apply {
            setIcon(R.drawable.ic_check)
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == MENU_ID_CONFIRM) {
            // The ids are read when the menu is tapped, and the closure keeps that list even if
            // ticks change while the dialog is open; with nothing ticked the tap does nothing.
            val checkedItems = confirmAdapter.getCheckedItems()
            if (checkedItems.isNotEmpty()) {
                ConfirmDialogBuilder(this)
                    .setMessage("是否将选中传阅设为『已阅』？")
                    .setConfirmText("是")
                    .setCancelText("否")
                    .setConfirmListener(object : ConfirmListener {
                        override fun onConfirm() {
                            (viewModel as CirculationSetConfirmViewModel).confirmCirculations(checkedItems)
                        }
                    })
                    .show()
            }
        }
        // The super result is returned even when the confirm item was handled here.
        return super.onOptionsItemSelected(item)
    }

    override fun sendRequest(page: Int) {
        (viewModel as CirculationSetConfirmViewModel).loadMessages(page)
    }

    override val defaultViewModel: PageListViewModel<ListItem>
        get() = ViewModelProvider(this).get(CirculationSetConfirmViewModel::class.java)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(circulationId: ItemIndex) {
        // Bumps attCount on the row whose id equals the event's index; an id that is not in the
        // list is ignored.
        val index = confirmAdapter.getItems().indexOfFirst { it.id == circulationId.index }
        if (index != -1) {
            confirmAdapter.getItems()[index].apply {
                attCount += 1
            }
            confirmAdapter.notifyItemChanged(index)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(circulationId: Depth) {
        // Same lookup as above, but matched on depth and bumping replyCount.
        val index = confirmAdapter.getItems().indexOfFirst { it.id == circulationId.depth }
        if (index != -1) {
            confirmAdapter.getItems()[index].apply {
                replyCount += 1
            }
            confirmAdapter.notifyItemChanged(index)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(circulationCancellation: CirIdList) {
        // Rows are removed one at a time, so each lookup runs against the list as already
        // shortened; ids with no row are skipped.
        circulationCancellation.cirIds.forEach {
            val id = it.toInt()
            val index = confirmAdapter.getItems().indexOfFirst { item -> item.id == id }
            if (index != -1) {
                confirmAdapter.getItems().removeAt(index)
                confirmAdapter.notifyItemRemoved(index)
            }
        }
        // Rebinds every remaining row, because row click listeners capture their position at bind
        // time and removals shift positions.
        confirmAdapter.notifyItemRangeChanged(0, confirmAdapter.itemCount)
        if (confirmAdapter.getItems().isEmpty()) (viewModel as CirculationSetConfirmViewModel).showEmptyState()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(circulationCopy: PageSize) {
        // A single row whose id equals size is dropped, and the rows from that index onward are
        // rebound so their captured positions follow the shift.
        val index = confirmAdapter.getItems().indexOfFirst { it.id == circulationCopy.size }
        if (index != -1) {
            confirmAdapter.getItems().removeAt(index)
            confirmAdapter.notifyItemRemoved(index)
            confirmAdapter.notifyItemRangeChanged(index, confirmAdapter.itemCount)
            if (confirmAdapter.getItems().isEmpty()) (viewModel as CirculationSetConfirmViewModel).showEmptyState()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(circulationReset: Offset) {
        // Puts the matching row back to unread and zero replies, leaving attCount unchanged.
        val index = confirmAdapter.getItems().indexOfFirst { it.id == circulationReset.offset }
        if (index != -1) {
            confirmAdapter.getItems()[index].apply {
                isReaded = false
                replyCount = 0
            }
            confirmAdapter.notifyItemChanged(index)
        }
    }

    companion object {
        /**
         * Menu item id that onOptionsItemSelected checks for.
         */
        private const val MENU_ID_CONFIRM = 0x900

        fun start(context: Activity) {
            context.startActivity(Intent(context, CirculationSetConfirmActivity::class.java))
        }
    }
}
