/*
 * Shows one paged list of circulation messages, filtered by the type, status and search text read
 * from the fragment arguments, and keeps the loaded rows in step with EventBus events posted from
 * other screens. Each page is fetched by onPageLoaded, its dates are formatted according to the
 * cached semantic-time setting, and the results are wrapped into MailListItem rows and handed to
 * update. The single adapter from createAdapter renders viewModel.pageItems directly, so every
 * event handler edits that list in place and then notifies the adapter. EventBus registration
 * spans onCreate to onDestroy, and all handlers run on the main thread.
 */
package com.valdavo.iofficemx.module.circulation.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.api.CirculationApi
import cn.rongcloud.sealmeeting.BR
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.adapter.ListAdapter
import com.valdavo.iofficemx.common.base.PageListViewModel
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.module.circulation.R
import com.valdavo.iofficemx.module.circulation.activity.CirculationAddUpActivity
import com.valdavo.iofficemx.module.circulation.activity.CirculationInfoActivity
import com.valdavo.iofficemx.module.circulation.activity.CirculationListActivity
import com.valdavo.iofficemx.module.db.model.Setting
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.circulation.MsgListResponseModel
import dagger.hilt.android.AndroidEntryPoint
import app.model.primitive.CirIdList
import app.model.primitive.Depth
import app.model.primitive.ItemIndex
import app.model.primitive.Offset
import app.model.primitive.PageSize
import event.RefreshEvent
import app.model.primitive.CirculationRefreshEvent
import app.flow.ui.FlowPageCallback
import circulation.model.MailListItem
import app.network.AuthAwareObserver
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import setting.SettingRepository
import app.util.DateTimeHelper
import io.reactivex.disposables.Disposable
import java.util.Date
import javax.inject.Inject

@AndroidEntryPoint
class CirculationListFragment :
    Hilt_CirculationListFragment<MailListItem, PageListViewModel<MailListItem>>(),
    BaseRecyclerViewAdapter.OnItemClickListener {

    /**
     * List category from the "type" argument; it is sent with each request, stamped on every
     * MailListItem, and decides which refresh event reloads this list (1 or 2).
     */
    private var type: Int = 0

    /**
     * Status filter sent to getMessages, read from the "status" argument; newInstance never sets
     * that argument, so it stays 0 unless the caller supplies it.
     */
    var statu: Int = 0

    private var adapter: ListAdapter<MailListItem>? = null

    private var activity: CirculationListActivity? = null

    @Inject
    lateinit var loginInfoRepository: FlowPageCallback

    @Inject
    lateinit var settingRepository: SettingRepository

    private var DataBaseVersion: String = ""

    /**
     * Built once and reused on later calls; it is bound to viewModel.pageItems, so in-place edits
     * to that list appear after a notify call.
     */
    override fun createAdapter(): BaseRecyclerViewAdapter {
        if (adapter == null) {
            adapter = ListAdapter(
                requireContext(),
                viewModel.pageItems,
                R.layout.circulation_adapter_circulation_list,
                BR.listItem
            ).apply {
                setOnItemClickListener(this@CirculationListFragment)
            }
        }
        return adapter!!
    }

    override fun onPageLoaded(loadIdx: Int) {
        // Requests page loadIdx with a fixed size of 10 items, using the current type, status and
        // search text.
        CirculationApi.getMessages(
            context,
            type,
            statu,
            loadIdx,
            10,
            viewModel.searchText
        ).subscribe(object : AuthAwareObserver<MsgListResponseModel>(getActivity()) {
            override fun onNext(value: MsgListResponseModel) {
                super.onNext(value)
                setLoadStatus(LoadingView.LoadStatus.Gone)
                // Each item's date text is filled in place before the items are wrapped into rows.
                for (i in value.items) {
                    i.createDateText = formatDate(i.createDate)
                }
                DataBaseVersion = value.dataBaseVersion
                val models = value.items.map {
                    // useTimestamp follows the same cached setting that chose the date format
                    // above, so the two always agree.
                    MailListItem(type, it).apply { useTimestamp = enableSemanticTimeFormat }
                }
                // Passes the page index, its rows and the server's total count on to the paging
                // base class.
                update(loadIdx, models, value.totalCount)
            }

            override fun onError(e: ApiException) {
                super.onError(e)
                setLoadStatus(LoadingView.LoadStatus.Error)
            }

            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                // Hands the subscription to addDisposable so it is tracked with the fragment's
                // other subscriptions.
                addDisposable(d)
            }
        })
    }

    override fun initViews(parent: View) {
        super.initViews(parent)
        addDecoration()
    }

    /** Semantic time format is on unless the user's setting says otherwise. */
    private val enableSemanticTimeFormat: Boolean by lazy {
        val loginInfo = loginInfoRepository.approver
        val setting: Setting? =
            settingRepository.getSetting(
                loginInfo.userName,
                "MoaSetting",
                "SemanticTimeFormat"
            )
        // Example: a value of "false" or "TRUE" gives false because the match is exact, "true"
        // gives true, and a missing row or empty value falls back to true. Being lazy, the setting
        // is read once per fragment instance, so later changes are not seen until the fragment is
        // recreated.
        if (!setting?.value.isNullOrEmpty()) {
            setting?.value == "true"
        } else {
            true
        }
    }

    private fun formatDate(date: Date): String {
        return if (enableSemanticTimeFormat) {
            DateTimeHelper.formatSemanticTime(date.time)
        } else {
            DateTimeHelper.formatToString(date)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any other host leaves activity null.
        if (context is CirculationListActivity) {
            activity = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            type = it.getInt("type")
            statu = it.getInt("status")
            // A missing searchText defaults to an empty string before it is stored on the view
            // model, which sends it with every page request.
            var searchText = it.getString("searchText", "")
            viewModel.searchText = searchText
        }
        // Registration lasts from onCreate to onDestroy, covering the whole fragment lifetime
        // rather than just the visible view.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onItemClick(view: View, position: Int) {
        val item = viewModel.pageItems[position]
        // Rows with listType 2 open CirculationAddUpActivity with request code 1; all others are
        // marked read locally and open CirculationInfoActivity with request code 2, passing the
        // item's id and dbVersion.
        if (item.listType == 2) {
            val intent = Intent(getActivity(), CirculationAddUpActivity::class.java)
            intent.putExtra("circulationId", item.itemId)
            startActivityForResult(intent, 1)
        } else {
            // The read flag is set before the detail screen opens, so the row updates at once
            // without a reload.
            if (!item.isRead) {
                item.isRead = true
                adapter?.notifyDataSetChanged()
            }
            val intent = Intent(getActivity(), CirculationInfoActivity::class.java)
            intent.putExtra("id", item.itemId)
            intent.putExtra("dbVersion", item.dbVersion)
            startActivityForResult(intent, 2)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(update: CirculationRefreshEvent) {
        // CirculationRefreshEvent reloads only type 1 lists, and RefreshEvent reloads only type 2.
        if (type == 1) {
            refresh()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(update: RefreshEvent) {
        if (type == 2) {
            refresh()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(update: Depth) {
        // The event carries an itemId; the first matching row gets one more reply, and an id not
        // on the loaded pages is ignored.
        val pos = viewModel.pageItems.indexOfFirst {
            (it.itemId == update.depth)
        }
        if (pos != -1) {
            viewModel.pageItems[pos].replyCount = viewModel.pageItems[pos].replyCount + 1
            adapter?.notifyItemChanged(pos)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(update: ItemIndex) {
        // Same lookup as above, but it bumps attachmentCount, for example from 3 to 4.
        val pos = viewModel.pageItems.indexOfFirst {
            (it.itemId == update.index)
        }
        if (pos != -1) {
            viewModel.pageItems[pos].attachmentCount = viewModel.pageItems[pos].attachmentCount + 1
            adapter?.notifyItemChanged(pos)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(update: CirIdList) {
        // ConfirmFragment posts this with the confirmed circulationId after a successful submit.
        // Every listed id that is loaded is marked confirmed, unmatched ids are skipped, and the
        // whole list is redrawn once afterwards.
        update.cirIds.forEach {
            val pos = viewModel.pageItems.indexOfFirst { mail ->
                (mail.itemId == it)
            }
            if (pos != -1) {
                viewModel.pageItems[pos].isConfirmed = true
            }
        }
        adapter?.notifyItemRangeChanged(0, adapter!!.itemCount)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(update: PageSize) {
        // Removes the first row whose itemId matches, notifies the removal and the rows after it,
        // and switches to the empty state when the last row goes.
        val pos = viewModel.pageItems.indexOfFirst {
            (it.itemId == update.size)
        }
        if (pos != -1) {
            viewModel.pageItems.removeAt(pos)
            adapter?.notifyItemRemoved(pos)
            adapter?.notifyItemRangeChanged(pos, adapter!!.itemCount)
            if (viewModel.pageItems.isEmpty())
                viewModel.showEmptyState()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(update: Offset) {
        // Marks the matching row unread and clears its reply count, for example from 5 to 0.
        val pos = viewModel.pageItems.indexOfFirst {
            (it.itemId == update.offset)
        }
        if (pos != -1) {
            viewModel.pageItems[pos].isRead = false
            viewModel.pageItems[pos].replyCount = 0
            adapter?.notifyItemChanged(pos)
        }
    }

    companion object {
        /**
         * Only type is set, so onCreate reads status as 0 and search text as empty.
         */
        fun newInstance(type: Int): CirculationListFragment {
            val fragment = CirculationListFragment()
            val bundle = Bundle().apply {
                putInt("type", type)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
