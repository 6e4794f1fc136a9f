/*
 * Shows one channel's paged column list, choosing the row layout from the channel child's typeId
 * and opening a web page or a detail screen on tap. The superclass drives paging: it asks
 * createAdapter for the adapter and calls onPageLoaded with a page number. loadPage turns that
 * page number into a channel request followed by a column request for 10 items. Results are tagged
 * with the semantic time setting and passed to update, while errors call refresh. channelChild
 * comes from arguments in initViews; if createAdapter or loadPage runs before that, they fall back
 * to type -1 or do nothing.
 */
package com.valdavo.iofficemx.module.portal.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import cn.rongcloud.sealmeeting.BR
import androidx.lifecycle.ViewModelProvider
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.adapter.ListAdapter
import com.valdavo.iofficemx.module.portal.R
import com.valdavo.iofficemx.module.portal.activity.PortalDetailActivity
import com.valdavo.iofficemx.module.portal.network.model.ChannelColumnInfo
import com.valdavo.iofficemx.module.portal.network.model.ChannelMenuBean
import com.valdavo.iofficemx.module.portal.viewmodel.PortalListDetailViewModel
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.BaseResponseModel
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel
import app.notification.network.ChannelApi
import app.network.AuthAwareObserver
import app.flow.ui.FlowPageCallback
import setting.SettingRepository
import io.reactivex.ObservableSource
import javax.inject.Inject
import com.alibaba.android.arouter.launcher.ARouter

class PortCategoryFragment : Hilt_PortCategoryFragment<ChannelColumnInfo, PortalListDetailViewModel>(), BaseRecyclerViewAdapter.OnItemClickListener {

    /**
     * Kept across createAdapter calls so types 0, 2, 3 and 8 reuse one instance.
     */
    private var adapter: ListAdapter<ChannelColumnInfo>? = null
    /**
     * Null until initViews reads it from arguments.
     */
    private var channelChild: ChannelMenuBean.Children? = null

    /**
     * Injected field, read only by enableSemanticTimeFormat to get the current approver's
     * userName.
     */
    @Inject
    lateinit var loginInfoRepository: FlowPageCallback

    @Inject
    lateinit var settingRepository: SettingRepository

    /**
     * Computed once on first use. A missing or empty setting gives true, the text "true" gives
     * true, and "false" or any other text gives false.
     */
    private val enableSemanticTimeFormat by lazy {
        val person = loginInfoRepository.approver
        val userName = person.userName
        val value =
            settingRepository.getSetting(userName, "MoaSetting", "SemanticTimeFormat")?.value
                ?: ""
        if (value.isEmpty()) true else value == "true"
    }


    companion object {
        fun newInstance(data: ChannelMenuBean.Children) = PortCategoryFragment().apply {
            arguments = Bundle().apply {
                putParcelable("data", data)
            }
        }
    }

    override fun createAdapter(): BaseRecyclerViewAdapter {
        // -1 when channelChild is null, which falls into the else branch.
        val type = channelChild?.typeId ?: -1
        // The adapter is built on the view model's pageItems list, and onItemClick indexes that
        // same list, so positions match what is shown.
        val list = viewModel.pageItems
        when (type) {
            // Type 0 uses the add-up row layout; types 2, 3 and 8 use the image row layout.
            0 -> {
                if (adapter == null) {
                    adapter = ListAdapter<ChannelColumnInfo>(
                        requireActivity(),
                        list,
                        R.layout.portal_section_information_item_addup,
                        BR.item
                    )
                }
            }

            2, 3 -> {
                if (adapter == null) {
                    adapter = ListAdapter<ChannelColumnInfo>(
                        requireActivity(),
                        list,
                        R.layout.portal_section_information_item_image,
                        BR.item
                    )
                }
            }

            8 -> {
                if (adapter == null) {
                    adapter = ListAdapter<ChannelColumnInfo>(
                        requireActivity(),
                        list,
                        R.layout.portal_section_information_item_image,
                        BR.item
                    )
                }
            }

            else -> {
                // Every other type gets a new image-list adapter on each call
                adapter = ListAdapter<ChannelColumnInfo>(
                    requireActivity(),
                    list,
                    R.layout.portal_section_information_item_image,
                    BR.item
                )
            }
        }

        // The listener is set on every call, including when an existing adapter is reused.
        adapter?.setOnItemClickListener(this)
        // adapter is non-null here because every branch either keeps an existing instance or
        // assigns a new one.
        return adapter!!
    }

    override fun onPageLoaded(page: Int) {
        loadPage(page)
    }

    override fun initViews(view: View) {
        super.initViews(view)
        // Uses the "data" key written by newInstance; channelChild stays null without arguments.
        channelChild = arguments?.getParcelable("data")
    }

    override fun createViewModel(): PortalListDetailViewModel {
        return ViewModelProvider(this)[PortalListDetailViewModel::class.java]
    }

    override fun onItemClick(view: View, position: Int) {
        val list = viewModel.pageItems
        // Clears the new marker on first tap and redraws only that row.
        if (list[position].isNew) {
            list[position].isNew = false
            recyclerView.adapter?.notifyItemChanged(position)
        }

        val chanelType = channelChild?.typeId ?: -1
        // Type 4 with a non-empty path opens the web route; type 4 with an empty path, or any
        // other type, opens PortalDetailActivity with the item's conId.
        if (chanelType == 4 && !TextUtils.isEmpty(list[position].path)) {
            ARouter.getInstance().build("/widget/web")
                .withString("url", list[position].path)
                .navigation()
        } else {
            startActivity(PortalDetailActivity.newIntent(requireActivity(), list[position].conId))
        }
    }

    private fun loadPage(page: Int) {
        val child = channelChild
        if (child != null) {
            // flatMap starts the column request only after the channel request emits, and the
            // subscriber sees only the column response.
            ChannelApi.requestChannel(requireActivity(), child.id)
                .flatMap { loadColumnPage(page, it, child) }
                .subscribe(object :
                    AuthAwareObserver<BaseResponseModel<PagedQueryResponseModel<ChannelColumnInfo>>>(requireActivity()) {
                    override fun onNext(t: BaseResponseModel<PagedQueryResponseModel<ChannelColumnInfo>>) {
                        super.onNext(t)
                        // Each item is stamped with the setting before update, so the row binding
                        // can pick its time format.
                        t.data.items.forEach { item ->
                            item.enableSemanticTimeFormat = enableSemanticTimeFormat
                        }
                        // totalCount goes to update together with the page and its items.
                        update(page, t.data.items, t.data.totalCount)
                    }

                    override fun onError(e: ApiException) {
                        refresh()
                    }

                })
        }
    }

    private fun loadColumnPage(
        page: Int,
        it: BaseResponseModel<*>,
        channelChild: ChannelMenuBean.Children
    ): ObservableSource<BaseResponseModel<PagedQueryResponseModel<ChannelColumnInfo>>> {
        // The page size is fixed at 10, and the extra filters come from the view model's
        // getQueryParam.
        return ChannelApi.getChannelColumns(
            requireActivity(),
            channelChild.id,
            page,
            10,
            (viewModel as PortalListDetailViewModel).getQueryParam()
        )
    }

}
