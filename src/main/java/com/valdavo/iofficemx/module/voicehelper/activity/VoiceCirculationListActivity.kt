/*
 * Shows a paged list of circulation documents that match a key, a keyword and a type passed as
 * extras by start(). sendRequest fetches one page of 10 from ApiService.searchCirculations. It
 * formats each item's date, wraps each item in a CirculationListItem and passes them to update
 * with the total count. items is the same list the adapter was built with and the one
 * getListViewData returns. Tapping a row opens "/circulation/info" through ARouter with that row's
 * id. Both the date text and the shortDate flag follow the per-user SemanticTimeFormat setting.
 */
package com.valdavo.iofficemx.module.voicehelper.activity

import android.content.Context
import android.content.Intent

import api.ApiService

import circulation.view.CirculationListItem

import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.adapter.ListAdapter
import com.valdavo.iofficemx.common.widget.ColorDecoration
import cn.rongcloud.sealmeeting.BR
import com.valdavo.iofficemx.module.voicehelper.R
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.circulation.MsgListResponseModel
import com.valdavo.iofficemx.network.model.privilege.Employee

import dagger.hilt.android.AndroidEntryPoint

import com.alibaba.android.arouter.launcher.ARouter

import java.util.Date

import javax.inject.Inject

import app.flow.ui.FlowPageCallback

import app.network.AuthAwareObserver

import setting.SettingRepository

import app.util.DateTimeHelper

@AndroidEntryPoint
class VoiceCirculationListActivity : Hilt_VoiceCirculationListActivity<CirculationListItem>() {

    @Inject
    lateinit var loginInfoRepository: FlowPageCallback

    @Inject
    lateinit var settingRepository: SettingRepository

    /**
     * Shared by reference with adapter and returned by getListViewData, so it must stay the single
     * list behind the rows.
     */
    private val items: ArrayList<CirculationListItem> = arrayListOf()
    private val adapter: ListAdapter<CirculationListItem> =
        ListAdapter<CirculationListItem>(
            this,
            items,
            R.layout.adapter_voice_circulation_list,
            BR.circulation
        )
    
    /**
     * Read once and cached. Null or "" gives true, "true" gives true, and anything else gives
     * false.
     */
    private val semanticTimeFormat: Boolean by lazy {
        val employee: Employee = loginInfoRepository.approver
        val value: String? = settingRepository.getSetting(
            employee.getUserName(),
            "MoaSetting",
            "SemanticTimeFormat"
        )?.getValue()
        var enabled: Boolean = value == null || value.isEmpty()
        if (!enabled) {
            enabled =
                value == "true"
        }
        enabled
    }
    
    fun isSemanticTimeFormatEnabled(): Boolean {
        return semanticTimeFormat
    }
    
    /**
     * Enabled gives the formatted style from the epoch milliseconds, and disabled gives a plain
     * string of the Date.
     */
    fun formatDateTime(date: Date): String {
        return if (isSemanticTimeFormatEnabled()) {
            DateTimeHelper.convertToFormattedDateTime(date.time)
        } else {
            DateTimeHelper.convertToString(date)
        }
    }

    override fun getListViewData(): MutableList<CirculationListItem> {
        return items
    }

    override fun getAdapter(): BaseRecyclerViewAdapter {
        return adapter
    }

    override fun initViews() {
        super.initViews()
        setTitle("相关传阅")
        val decoration = ColorDecoration(this, R.color.divider)
        decoration.setLeftPaddingRes(R.dimen.margin_medium)
        mRecyclerView.addItemDecoration(decoration)

        // position indexes items directly, so the click relies on items matching what the adapter
        // shows.
        adapter.setOnItemClickListener { _, position ->
            ARouter.getInstance()
                .build("/circulation/info")
                .withInt("id", items[position].id)
                .withString("dbVersion", "")
                .navigation()
        }
    }

    /**
     * The extras are read again on every page request. Without start(), key and keyword may be
     * null and type falls back to 0.
     */
    override fun sendRequest(pageIndex: Int) {
        val key = intent.getStringExtra("key")
        val keyword = intent.getStringExtra("keyword")
        val type = intent.getIntExtra("type", 0)
        ApiService.searchCirculations(
            this, type, pageIndex, 10,
            key, keyword
        ).subscribe(object : AuthAwareObserver<MsgListResponseModel>(this) {
            override fun onNext(response: MsgListResponseModel) {
                super.onNext(response)

                // createDateText is set on the response models before they are wrapped, so each
                // wrapper gets the formatted text.
                response.items.forEach {
                    it.createDateText = formatDateTime(it.createDate)
                }
                val list = response.items.map {
                    CirculationListItem(3, it)
                }
                list.forEach { item ->
                    item.shortDate = isSemanticTimeFormatEnabled()
                }

                // Passes pageIndex and totalCount along with the page, so update can handle the
                // page position and the overall count.
                update(pageIndex, list, response.totalCount)
            }

            override fun onError(ex: ApiException) {
                super.onError(ex)
                // Shows the exception message as a short toast after the base observer handles the
                // error.
                showShortToast(ex.message)
            }
        })
    }

    companion object {
        /**
         * The extra names written here must match those read in sendRequest.
         */
        fun start(context: Context, key: String, keyword: String, type: Int) {
            val intent = Intent(context, VoiceCirculationListActivity::class.java)
            intent.putExtra("key", key)
            intent.putExtra("keyword", keyword)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }
}
