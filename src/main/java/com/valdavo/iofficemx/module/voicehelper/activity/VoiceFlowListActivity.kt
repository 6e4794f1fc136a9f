/*
 * Shows flow items for a tab id taken from the launching intent, and opens each item's flow detail
 * when it is tapped. sendRequest passes the "key" extra as the tab id together with the fixed
 * arguments 0, 0 and 999, so the request itself does not change with the page number, which goes
 * only to update(). Each returned item gets the user's semantic-time flag before it is handed on.
 * Errors show a toast after the observer's own handling. Detail navigation uses the tapped row's
 * own flowMod, tokenId and taskId.
 */
package com.valdavo.iofficemx.module.voicehelper.activity

import android.content.Context
import android.content.Intent
import android.view.View
import api.ApiService
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.adapter.ListAdapter
import com.valdavo.iofficemx.common.widget.ColorDecoration
import com.valdavo.iofficemx.module.voicehelper.R
import com.valdavo.iofficemx.module.voicehelper.bean.flow.VoiceFlowListItem
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.flow.ui.FlowPageCallback
import app.network.AuthAwareObserver
import setting.SettingRepository
import com.alibaba.android.arouter.launcher.ARouter

@AndroidEntryPoint
class VoiceFlowListActivity :  Hilt_VoiceFlowListActivity<VoiceFlowListItem>() {
    companion object {
        fun start(context: Context, key: String, keyword: String) {
            context.startActivity(Intent(context, VoiceFlowListActivity::class.java).apply {
                putExtra("key", key)
                putExtra("keyword", keyword)
            })
        }
    }

    @Inject
    lateinit var loginInfoRepository: FlowPageCallback

    @Inject
    lateinit var settingRepository: SettingRepository

    private val dataList: ArrayList<VoiceFlowListItem> = ArrayList()
    private val listAdapter =
        ListAdapter(this, dataList, R.layout.adapter_voice_flow_list, cn.rongcloud.sealmeeting.BR.flowItem)

    // An unset setting counts as enabled
    private val semanticTimeEnabled: Boolean by lazy {
        // Lazy so the injected fields are read only after injection and the setting is looked up
        // once; an empty value or exactly "true" enables it, and anything else disables it.
        val userName = loginInfoRepository.approver.userName
        val value = settingRepository.getSetting(userName, "MoaSetting", "SemanticTimeFormat")?.value ?: ""
        value.isEmpty() || value == "true"
    }

    override fun initViews() {
        super.initViews()
        setTitle("相关流程")
        val decoration = ColorDecoration(
            this,
            R.color.divider
        ).apply {
            setLeftPaddingRes(R.dimen.margin_medium)
        }
        mRecyclerView.addItemDecoration(decoration)
        listAdapter.setOnItemClickListener { view, position ->
            openDetail(view, position)
        }
    }

    override fun getAdapter(): BaseRecyclerViewAdapter {
        return listAdapter
    }

    override fun getListViewData(): List<VoiceFlowListItem> {
        return dataList
    }

    override fun sendRequest(page: Int) {
        val tabId = intent.getStringExtra("key")
        intent.getStringExtra("keyword")

        ApiService.getFlowList(this, 0, 0, 999, tabId)
            .subscribe(object : AuthAwareObserver<PagedQueryResponseModel<VoiceFlowListItem>>(
                this
            ) {
                override fun onNext(t: PagedQueryResponseModel<VoiceFlowListItem>) {
                    super.onNext(t)
                    // Every item is flagged before update(), so the adapter binds rows with the
                    // formatting choice already set.
                    t.items.forEach { item ->
                        item.enableSemanticTimeFormat = semanticTimeEnabled
                    }
                    // update() receives the page number the base class requested together with
                    // this response's items and total count.
                    update(page, t.items, t.totalCount)
                }

                override fun onError(ex: ApiException) {
                    super.onError(ex)
                    showShortToast(ex.message)
                }
            })
    }

    private fun openDetail(view: View, position: Int) {
        // Unlike the document list, flowMod is read from each item, so different rows can open the
        // detail screen in different modes.
        ARouter.getInstance().build("/flow/detail")
            .withString("tokenId", dataList[position].tokenId)
            .withString("flowMod", dataList[position].flowMod)
            .withString("taskId", dataList[position].taskId)
            .navigation()
    }
}
