/*
 * Shows a paged flow list filtered by type, filterMode and catalogId strings taken from Bundle
 * arguments set in newInstance. Loading is delegated to FlowListTypeViewModel.loadList, which also
 * receives the semantic-time flag read from settings. Tapping an item opens either the archives
 * viewer route or BpmActivity, without waiting for a result.
 */
package com.valdavo.iofficemx.module.flow.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.flow.ui.FlowPageCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.adapter.ListAdapter
import com.valdavo.iofficemx.module.flow.R
import com.valdavo.iofficemx.module.flow.activity.BpmActivity
import com.valdavo.iofficemx.module.flow.network.bean.FlowListItem
import com.valdavo.iofficemx.module.flow.viewmodel.FlowListTypeViewModel
import dagger.hilt.android.AndroidEntryPoint
import cn.rongcloud.sealmeeting.BR
import javax.inject.Inject
import setting.SettingRepository
@AndroidEntryPoint
class FlowListTypeFragment : Hilt_FlowListTypeFragment<FlowListItem, FlowListTypeViewModel>() {

    @Inject
    lateinit var loginInfoRepository: FlowPageCallback;

    @Inject
    lateinit var settingRepository: SettingRepository


    /**
     * 是否开启语义化时间
     */
    val isEnableSemanticTimeFormat by lazy {
        // Same rule as in FlowListFragment: a missing or empty setting means enabled, otherwise
        // only the exact string "true" enables it.
        val userName = loginInfoRepository.approver.userName
        val flag = settingRepository.getSetting(
            userName,
            "MoaSetting", "SemanticTimeFormat"
        )?.value ?: ""
        if (flag.isEmpty()) {
            true
        } else {
            flag == "true"
        }
    }

    companion object {
        fun newInstance(
            type: String,
            filterMode: String,
            isSearch: Boolean = false,
            catalogId: String = ""
        ): FlowListTypeFragment {
            // Missing keys fall back to "" or false in the lazy properties below, so an instance
            // made without newInstance loads with empty filters.
            val b = Bundle().apply {
                putString("type", type)
                putString("filterMode", filterMode)
                putString("catalogId", catalogId)
                putBoolean("isSearch", isSearch)
            }
            val f = FlowListTypeFragment()
            f.arguments = b
            return f
        }
    }

    private val type: String by lazy {
        arguments?.getString("type") ?: ""
    }

    private val filterMode: String by lazy {
        arguments?.getString("filterMode") ?: ""
    }

    val catalogId: String by lazy {
        arguments?.getString("catalogId") ?: ""
    }

    /**
     * 是否为搜索页
     */
    val isSearch: Boolean by lazy {
        arguments?.getBoolean("isSearch", false) ?: false
    }

    override fun createViewModel(): FlowListTypeViewModel {
        // Scoped to this fragment, so the list survives configuration changes but not removal of
        // the fragment.
        return ViewModelProvider(this).get(FlowListTypeViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addDecoration()
    }


    override fun createAdapter(): BaseRecyclerViewAdapter {
        // A new adapter is made on every call, unlike in FlowListFragment, and it is bound to
        // viewModel.pageItems.
        return ListAdapter(
            requireContext(),
            viewModel.pageItems,
            R.layout.adapter_flow_list,
            BR.flowItem
        )
            .apply {
                setOnItemClickListener { _, position ->
                    if (viewModel.pageItems.any() && position < viewModel.pageItems.size) {
                        val listItem = viewModel.pageItems[position]
                        // Null ids count as 0; only when both are positive does the archives route
                        // open, otherwise BpmActivity opens with the item's tokenId, or "" when it
                        // is null.
                        val extraRecordId = listItem.recordID ?: 0
                        val extraId: Int = listItem.recID ?: 0
                        if(extraRecordId > 0 && extraId > 0){
                            ARouter.getInstance()
                                .build("/ArchivesManage/ViewFiles/Info")
                                .withInt("extraId", extraId)
                                .withInt("extraRecordId", extraRecordId)
                                .navigation(requireContext());
                        }else
                        startActivity(
                            BpmActivity.createIntent(
                                requireContext(),
                                listItem.tokenId ?: "",
                                listItem.flowMod,
                                listItem.taskId,
                                listItem.taskName
                            )
                        )
                    }
                }
            }
    }

    override fun onPageLoaded(page: Int) {
        // Page size is fixed at 10; the lazy flag is computed on the first load and reused
        // afterwards.
        viewModel.loadList(
            page,
            10,
            type,
            filterMode,
            isEnableSemanticTimeFormat,
            catalogId
        )
    }

    override fun shouldRefreshOnShow(): Boolean {
        // Search pages do not refresh when shown again.
        return !isSearch
    }
}
