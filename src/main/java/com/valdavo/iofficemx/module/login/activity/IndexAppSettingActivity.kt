/*
 * Shows the workbench modules in a drag-to-reorder list and saves the user's order and disabled
 * choices. onCreate attaches the adapter, touch helper and divider, then getData loads modules
 * through WorkbenchRepository. Each module becomes a WorkItem that is appended to datas, the list
 * handed to the adapter. The confirm menu action calls saveSettings, which sends two comma-joined
 * lists taken from the adapter's items. After that it posts SettingsChangedEvent on EventBus and
 * finishes.
 */
package com.valdavo.iofficemx.module.login.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.iofficemx.R
import com.valdavo.iofficemx.common.base.BaseActivity
import com.valdavo.iofficemx.common.utils.Draghelper.SimpleItemTouchHelperCallback
import com.valdavo.iofficemx.common.widget.ColorDecoration
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.module.login.adapter.IndexAppSettingAdapter
import com.valdavo.iofficemx.module.login.network.model.WorkModuleModel
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.ArrayResponseModel
import com.valdavo.iofficemx.network.model.OperationResult
import event.SettingsChangedEvent
import app.message.WorkItem
import app.network.AuthAwareObserver
import app.network.ProgressObserver
import org.greenrobot.eventbus.EventBus
import workbench.WorkbenchRepository

class IndexAppSettingActivity : BaseActivity() {

    var datas: MutableList<WorkItem> = ArrayList()
    /**
     * Built over datas, which getData later fills in place before calling notifyDataSetChanged.
     */
    var adapter = IndexAppSettingAdapter(this, datas as ArrayList<WorkItem>)

    fun getData() {
        findViewById<LoadingView>(R.id.loadingView).setStatus(LoadingView.LoadStatus.Loading)
        WorkbenchRepository.loadWorkModules(this).subscribe(object : AuthAwareObserver<ArrayResponseModel<WorkModuleModel>>(this) {
            override fun onNext(t: ArrayResponseModel<WorkModuleModel>) {
                // The third WorkItem argument is the module's position modulo 4, so indexes 0..5
                // give 0,1,2,3,0,1. The fourth argument is always false.
                val realData = t.data.mapIndexed { index, item ->
                    WorkItem(item.modeCode,
                            item.title,
                            index % 4,
                            false,
                            item.id,
                            item.show)
                }

                // New items are appended to whatever datas already holds instead of replacing it.
                datas.addAll(realData)
                adapter.notifyDataSetChanged()
                findViewById<LoadingView>(R.id.loadingView).setStatus(LoadingView.LoadStatus.Gone)
            }

            // On failure, the loading view switches to its error state and the list keeps its
            // current rows.
            override fun onError(e: ApiException) {
                super.onError(e)
                findViewById<LoadingView>(R.id.loadingView).setStatus(LoadingView.LoadStatus.Error)
            }
        })
    }

    fun initViews() {
        title = "设置"

        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter

        val callback = SimpleItemTouchHelperCallback(adapter)
        val touchHelper = ItemTouchHelper(callback)
        touchHelper.attachToRecyclerView(findViewById<RecyclerView>(R.id.recyclerView))
        // The adapter starts drags itself by handing a view holder to touchHelper, so reordering
        // runs through SimpleItemTouchHelperCallback.
        adapter.setDragListener { viewHolder ->
            touchHelper.startDrag(viewHolder)
        }

        val dividerItemDecoration = ColorDecoration(this, R.color.divider)
        dividerItemDecoration.setLeftPaddingRes(R.dimen.margin_medium)
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(dividerItemDecoration)
    }

    fun saveSettings() {
        // disable joins unreadCount for items whose enabled is false, and show joins it for all
        // items in current adapter order. For example, values 7, 3, 9 with 3 disabled give show
        // "7,3,9" and disable "3". An empty list gives two empty strings.
        val disable = adapter.getItems().filter { !it.enabled }.map { it.unreadCount }.joinToString(",")
        val show = (adapter.getItems().map { it.unreadCount }).joinToString(",")
        WorkbenchRepository.saveAppSettings(this, disable, show)
                .subscribe(object : ProgressObserver<OperationResult>(this) {
                    override fun onNext(t: OperationResult) {
                        showShortToast(t.message)
                        // Subscribers are notified only from onNext, after the save result
                        // arrives, and the screen closes right after.
                        EventBus.getDefault().post(SettingsChangedEvent())
                        finish()
                    }
                })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_index_app_setting_activity)
        // initViews must run first so the adapter is attached before getData's results are added.
        initViews()
        getData()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_confirm, menu)

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_confirm -> {
                // Settings are sent only through this action; leaving by back sends nothing.
                saveSettings()
                false
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
