/*
 * Shows a paged list of folder documents that match a key and keyword from the launching intent,
 * and opens a document's detail screen when a row is tapped. start() stores both strings as
 * extras, and sendRequest reads them back under the same names for each page the list base class
 * asks for. Each response's items get the user's semantic-time flag before update() passes them to
 * the base class. The adapter and getListViewData share dataList, and a tap routes by position to
 * the knowledge detail route.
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
import com.valdavo.iofficemx.module.voicehelper.bean.folder.VoiceFolderDocInfo
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.flow.ui.FlowPageCallback
import app.network.AuthAwareObserver
import setting.SettingRepository
import com.alibaba.android.arouter.launcher.ARouter

@AndroidEntryPoint
class VoiceDirListActivity : Hilt_VoiceDirListActivity<VoiceFolderDocInfo>() {
    companion object {
        /**
         * The extra names written here must stay identical to the ones sendRequest reads back, or
         * the request goes out with null values.
         */
        fun start(context: Context, key: String, keyword: String) {
            context.startActivity(Intent(context, VoiceDirListActivity::class.java).apply {
                putExtra("key", key)
                putExtra("keyword", keyword)
            })
        }
    }

    @Inject
    lateinit var loginInfoRepository: FlowPageCallback

    @Inject
    lateinit var settingRepository: SettingRepository

    private val dataList: ArrayList<VoiceFolderDocInfo> = ArrayList()
    /**
     * Built over the same dataList instance that getListViewData returns, so the rows always
     * reflect whatever the base class puts into that list.
     */
    private val listAdapter =
        ListAdapter(this, dataList, R.layout.adapter_voice_dir_list, cn.rongcloud.sealmeeting.BR.folderInfo)

    // An unset setting counts as enabled
    private val semanticTimeEnabled: Boolean by lazy {
        // Lazy, so the injected repositories are read only on first use after injection, and the
        // lookup runs once per screen; "true" enables, and any other non-empty value such as
        // "false" or "TRUE" disables.
        val userName = loginInfoRepository.approver.userName
        val value = settingRepository.getSetting(userName, "MoaSetting", "SemanticTimeFormat")?.value ?: ""
        value.isEmpty() || value == "true"
    }

    override fun initViews() {
        super.initViews()
        setTitle("相关文档")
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

    override fun getListViewData(): List<VoiceFolderDocInfo> = dataList

    override fun sendRequest(page: Int) {
        val key = intent.getStringExtra("key")
        val keyword = intent.getStringExtra("keyword")
        ApiService.getFolderDocList(this, key, keyword)
            .subscribe(object : AuthAwareObserver<PagedQueryResponseModel<VoiceFolderDocInfo>>(this) {
                override fun onNext(t: PagedQueryResponseModel<VoiceFolderDocInfo>) {
                    super.onNext(t)
                    // The flag is stamped on every item before update(), so rows are bound with it
                    // already set.
                    t.items.forEach { item ->
                        item.enableSemanticTimeFormat = semanticTimeEnabled
                    }
                    update(page, t.items, t.totalCount)
                }
            })
    }

    private fun openDetail(view: View, position: Int) {
        // position comes from the adapter click and indexes dataList directly, so it must lie
        // within the current list.
        ARouter.getInstance().build("/knowledge/Detail")
            .withInt("docId", dataList[position].folderDocId)
            .withInt("type", dataList[position].docType)
            .withString("docName", dataList[position].folderDocName)
            .navigation()
    }


}
