/*
 * Shows a paged list of flow documents selected by a status id and an action name from the
 * launching intent, and opens the flow detail screen when a row is tapped. start() stores both
 * values under "key" and "keyword". sendRequest reads them back, turns the action name into a
 * numeric docType and queries the document list. Successful pages get the user's semantic-time
 * flag on each item and go to update(), while failures show the error message in a toast. Rows are
 * bound from dataList, the same list that getListViewData exposes to the base class.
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
import com.valdavo.iofficemx.module.voicehelper.bean.DocumentModel
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.flow.ui.FlowPageCallback
import app.network.AuthAwareObserver
import setting.SettingRepository
import com.alibaba.android.arouter.launcher.ARouter

@AndroidEntryPoint
class VoiceDocListActivity:Hilt_VoiceDocListActivity<DocumentModel>() {
    companion object {
        fun start(context: Context, key: String, keyword: String) {
            context.startActivity(Intent(context, VoiceDocListActivity::class.java).apply {
                putExtra("key", key)
                putExtra("keyword", keyword)
            })
        }
    }

    @Inject
    lateinit var loginInfoRepository: FlowPageCallback

    @Inject
    lateinit var settingRepository: SettingRepository

    private val dataList: ArrayList<DocumentModel> = ArrayList()
    private val listAdapter =
        ListAdapter(this, dataList, R.layout.adapter_voice_doc_list, cn.rongcloud.sealmeeting.BR.document)

    // An unset setting counts as enabled
    private val semanticTimeEnabled: Boolean by lazy {
        // Evaluated lazily on the first response, after injection, and then reused for later
        // pages; only an empty value or exactly "true" enables it.
        val userName = loginInfoRepository.approver.userName
        val value = settingRepository.getSetting(userName, "MoaSetting", "SemanticTimeFormat")?.value ?: ""
        value.isEmpty() || value == "true"
    }

    override fun initViews() {
        super.initViews()
        setTitle("相关公文")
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

    override fun getListViewData(): List<DocumentModel> = dataList

    override fun sendRequest(page: Int) {
        val statusId = intent.getStringExtra("key")
        val actionName = intent.getStringExtra("keyword")
        // This is an exact string match: the first literal gives 1, the second gives 2, and
        // anything else, including a missing extra, gives 4. For example, the second literal
        // yields docType 2, and statusId and actionName are still passed on unchanged.
        val docType = if (actionName == "发文") {
            1
        } else if (actionName == "收文") {
            2
        } else {
            4
        }
        ApiService.getDocList(this, docType, statusId, actionName)
            .subscribe(object : AuthAwareObserver<PagedQueryResponseModel<DocumentModel>>(this) {
                override fun onNext(t: PagedQueryResponseModel<DocumentModel>) {
                    super.onNext(t)
                    t.items.forEach { item ->
                        item.enableSemanticTimeFormat = semanticTimeEnabled
                    }
                    update(page, t.items, t.totalCount)
                }

                override fun onError(ex: ApiException) {
                    // The observer's own error handling runs first, and then the message is shown
                    // to the user.
                    super.onError(ex)
                    showShortToast(ex.message)
                }
            })
    }
    private fun openDetail(view: View, position: Int) {
        // Every document opens in the same "taskrequire" mode, and tokenId and taskId come from
        // the tapped row, so position must be a valid index into dataList.
        ARouter.getInstance().build("/flow/detail")
            .withString("tokenId", dataList[position].tokenId)
            .withString("flowMod", "taskrequire")
            .withString("taskId", dataList[position].taskId)
            .navigation()
    }
}
