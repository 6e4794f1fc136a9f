/*
 * Shows the paged column items of one portal channel, fetched 10 per page through ChannelApi.
 * initIntentData reads the channel id and typeId, and sendRequest loads each page. Each received
 * item is tagged with the user's semantic-time setting before it is handed to update with the
 * total count. The adapter's row layout depends on typeId and the user's PortalStyle setting. A
 * click opens one of three targets: a report detail, a web page or the portal detail screen. Both
 * settings are looked up in settingRepository under the user name from
 * loginInfoRepository.approver.
 */
package com.valdavo.iofficemx.module.portal.activity

import android.content.Context
import android.content.Intent
import android.view.View
import app.notification.network.ChannelApi
import cn.rongcloud.sealmeeting.BR
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.adapter.ListAdapter
import com.valdavo.iofficemx.common.base.PageListActivity
import com.valdavo.iofficemx.common.base.PageListViewModel
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.module.portal.R
import com.valdavo.iofficemx.module.portal.network.model.ChannelColumnInfo
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.BaseResponseModel
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.flow.ui.FlowPageCallback
import app.network.AuthAwareObserver
import setting.SettingRepository
import io.reactivex.disposables.Disposable
import com.alibaba.android.arouter.launcher.ARouter

@AndroidEntryPoint
class ListActivity : Hilt_ListActivity<ChannelColumnInfo, PageListViewModel<ChannelColumnInfo>>() {

    @Inject
    lateinit var loginInfoRepository: FlowPageCallback

    @Inject
    lateinit var settingRepository: SettingRepository

    private var portalId: Int = 0
    private var typeId: Int = 0

    private var adapter: ListAdapter<ChannelColumnInfo>? = null

    /**
     * Computed once, on first use. A missing or empty setting counts as enabled, and any value
     * other than "true" disables it. Example: "" gives true, "false" gives false.
     */
    val isSemanticTimeFormatEnabled: Boolean by lazy {
        val id = loginInfoRepository.approver.userName
        val value = settingRepository.getSetting(id, "MoaSetting", "SemanticTimeFormat")?.value ?: ""

        if (value.isEmpty()) true else value == "true"
    }

    /**
     * The setting is queried again on every read. A missing or empty value gives 0, and "1"
     * selects the information item layout.
     */
    val portalStyle: Int
        get() {
            val id = loginInfoRepository.approver.userName
            return settingRepository.getSetting(id, "MoaSetting", "PortalStyle")?.value?.let {
                if (it.isEmpty()) 0 else Integer.parseInt(it)
            } ?: 0
        }

    override fun getAdapter(): BaseRecyclerViewAdapter {
        if (adapter == null) {
            val articleLayoutId =
                    if (typeId == 0 || typeId == 4)
                        R.layout.portal_section_portlet_article
                    else
                        R.layout.portal_section_portlet_illustration

            // The mapping is the same as on the search screen, except that style 1 uses
            // portal_section_information_item here.
            val layoutId = when (portalStyle) {
                1 -> R.layout.portal_section_information_item
                else -> articleLayoutId
            }

            adapter = ListAdapter(this, viewModel.pageItems, layoutId, BR.item)
            adapter!!.setOnItemClickListener { view: View, i: Int ->
                val data = viewModel.pageItems[i]

                // For link channels, an item with a null path does nothing when clicked.
                if (typeId == 4) {
                    val path = data.path
                    if (path != null) {
                        // 链接频道路径转到报表详情，第 6 段为报表 id
                        if (path.startsWith("/sub/portal/linkChannel")) {
                            // Example: "/sub/portal/linkChannel/x/42" splits into "", "sub",
                            // "portal", "linkChannel", "x" and "42". The leading slash yields the
                            // empty first part, which makes 6 parts in total, so parms[5] gives
                            // report id 42.
                            val parms = path.split("/")
                            if (parms.size == 6) {
                                // A non-numeric last segment, or any part count other than 6,
                                // ignores the click.
                                val reportId = parms[5].toIntOrNull() ?: return@setOnItemClickListener
                                ARouter.getInstance().build("/report/detail")
                                        .withInt("id", reportId)
                                        .navigation()
                            }
                        } else {
                            // Any link path without the linkChannel prefix opens in the web route.
                            ARouter.getInstance().build("/widget/web")
                                    .withString("url", data.path)
                                    .navigation()
                        }
                    }
                } else {
                    startActivity(PortalDetailActivity.newIntent(this, data.conId))
                }
            }
        }

        return adapter!!
    }

    override val listViewData: List<ChannelColumnInfo> get() = viewModel.pageItems

    /**
     * typeId has to be set before getAdapter first runs, because the layout is fixed when the
     * adapter is built. Missing extras default to 0, which selects the article layout.
     */
    override fun initIntentData() {
        super.initIntentData()
        portalId = intent.getIntExtra("id", 0)
        typeId = intent.getIntExtra("typeId", 0)
    }

    override fun sendRequest(page: Int) {
        // The request asks for page index page, with a page size of 10 and null as the last
        // argument.
        ChannelApi.getChannelColumns(this, portalId, page, 10, null)
                .subscribe(object : AuthAwareObserver<BaseResponseModel<PagedQueryResponseModel<ChannelColumnInfo>>>(this) {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)

                        // The loading state is shown only for a first page on an empty list, so
                        // reloading over existing rows or loading later pages leaves the shown
                        // content in place.
                        if (page == 0 && viewModel.pageItems.size == 0) {
                            viewModel.loadStatus.value = LoadingView.LoadStatus.Loading
                        }
                    }

                    override fun onError(e: ApiException) {
                        super.onError(e)

                        // Only a failed first page switches the list to Error; a failure on a
                        // later page keeps the items already shown.
                        if (page == 0) {
                            viewModel.loadStatus.value = LoadingView.LoadStatus.Error
                        }
                    }

                    override fun onNext(responseModel: BaseResponseModel<PagedQueryResponseModel<ChannelColumnInfo>>) {
                        super.onNext(responseModel)

                        // Every item is tagged before update receives the list, so the items carry
                        // the setting from the moment they reach the adapter.
                        responseModel.data.items.forEach {
                            it.enableSemanticTimeFormat = isSemanticTimeFormatEnabled
                        }
                        update(page, responseModel.data.items, responseModel.data.totalCount)
                    }
                })
    }

    companion object {
        fun createIntent(context: Context, id: Int, typeId: Int): Intent {
            val intent = Intent(context, ListActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("typeId", typeId)
            return intent
        }
    }
}
