/*
 * Shows a paged list of flow items for one catalog and opens the matching flow screen when a row
 * is tapped. `onPageLoaded` asks the view model for pages of 10. The request carries the catalog
 * id and a time-format flag, both resolved lazily. The adapter and the click handler share
 * `viewModel.pageItems`, so a tap position indexes the same list the rows were drawn from.
 * Arguments come from `newInstance`. Non-search lists reload on every resume, and search lists do
 * not.
 */
package com.valdavo.iofficemx.module.flow.assetreview.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.adapter.ListAdapter
import com.valdavo.iofficemx.module.flow.R
import com.valdavo.iofficemx.module.flow.activity.BpmActivity
import com.valdavo.iofficemx.module.flow.assetreview.viewmodel.AssetReviewListViewModel
import com.valdavo.iofficemx.module.flow.network.bean.FlowListItem
import cn.rongcloud.sealmeeting.BR
import app.flow.ui.FlowPageCallback
import setting.SettingRepository
import javax.inject.Inject
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AssetReviewListFragment : Hilt_AssetReviewListFragment<FlowListItem, AssetReviewListViewModel>() {

    @Inject
    lateinit var settingRepository: SettingRepository

    /**
     * 未配置时默认使用语义化时间
     */
    val isSemanticTime: Boolean by lazy {
        // The setting is read per approver user name, once per fragment instance because of
        // `lazy`. The first access has to come after Hilt has injected both repositories.
        loginInfoRepository.approver.userName.let {
            settingRepository.getSetting(
                it,
                "MoaSetting",
                "SemanticTimeFormat"
            )?.value.orEmpty().let { value ->
                if (value.isEmpty()) {
                    true
                } else {
                    // Any other non-empty value, such as "false" or "TRUE", gives false, because
                    // only the exact string "true" counts.
                    value == "true"
                }
            }
        }
    }

    /**
     * A missing bundle or key gives false, so the list refreshes on resume.
     */
    val isSearch: Boolean by lazy { arguments?.getBoolean("isSearch", false) ?: false }

    /**
     * With no argument the catalog id is an empty string, and that is passed to every page load.
     */
    val catalogId: String by lazy { arguments?.getString(ARG_CATALOG_ID) ?: "" }

    override fun onPageLoaded(pageIndex: Int) {
        // The page size is fixed at 10, and only the page index varies between calls.
        viewModel.loadFlowList(pageIndex, 10, catalogId, isSemanticTime)
    }

    @Inject
    lateinit var loginInfoRepository: FlowPageCallback

    override fun createViewModel(): AssetReviewListViewModel {
        return ViewModelProvider(this).get(
            AssetReviewListViewModel::class.java
        )
    }

    override fun createAdapter(): BaseRecyclerViewAdapter {
        // Rows are bound through the `flowItem` data-binding variable of `adapter_flow_list`, with
        // `pageItems` as the backing list.
        return ListAdapter(
            requireContext(),
            viewModel.pageItems,
            R.layout.adapter_flow_list,
            BR.flowItem
        ).apply {
            setOnItemClickListener { view, position -> onItemClick(view, position) }
        }
    }

    override fun shouldRefreshOnShow(): Boolean {
        // Automatic refresh on show is turned off because `onResume` takes over that job and can
        // skip it in search mode.
        return false
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on each resume reloads the list after returning from the flow screen. Search
        // lists keep their current results instead.
        if (!isSearch) {
            refresh()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addDecoration()
    }

    private fun onItemClick(view: View?, position: Int) {
        // The position is assumed to still be valid in `pageItems` at click time. A null `tokenId`
        // is sent as an empty string.
        viewModel.pageItems[position].apply {
            val it =
                BpmActivity.createIntent(
                    requireContext(),
                    tokenId ?: "",
                    flowMod,
                    taskId,
                    taskName
                )
            startActivity(it)
        }
    }

    companion object {
        private const val ARG_CATALOG_ID = "catalogId"
        /**
         * This stores both keys that the lazy `isSearch` and `catalogId` properties read back.
         */
        fun newInstance(isSearch: Boolean, catalogId: String): AssetReviewListFragment {
            val fragment = AssetReviewListFragment()
            var args = Bundle()
            args.putBoolean("isSearch", isSearch)
            args.putString(ARG_CATALOG_ID, catalogId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
