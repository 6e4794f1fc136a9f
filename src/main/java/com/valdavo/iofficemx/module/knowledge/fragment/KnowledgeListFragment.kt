/*
 * Shows one level of the knowledge base as a paged list and forwards item taps to whoever set
 * itemClickListener. The fragment reads folderDocId and requestType from its arguments, hands them
 * to KnowledgeListViewModel, and asks it for each page through onPageLoaded, passing each result
 * on to update. Navigation calls such as resetToRoot and openFolder go straight to the view model,
 * which changes its folder and type and restarts loading. A per-user setting decides whether the
 * adapter formats times semantically.
 */
package com.valdavo.iofficemx.module.knowledge.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.module.knowledge.R
import com.valdavo.iofficemx.module.knowledge.adapter.FmDirectoryAdapter
import com.valdavo.iofficemx.module.knowledge.network.model.FolderDocInfo
import com.valdavo.iofficemx.module.knowledge.viewmodel.KnowledgeListViewModel
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.flow.ui.FlowPageCallback
import setting.SettingRepository

/**
 * 知识库列表
 */
@AndroidEntryPoint
class KnowledgeListFragment : Hilt_KnowledgeListFragment<FolderDocInfo, KnowledgeListViewModel>() {
    lateinit var adapter: FmDirectoryAdapter
    var itemClickListener: ((FolderDocInfo) -> Unit)? = null
    /**
     * Copied into the view model only inside createViewModel, so it has to be assigned before that
     * call to receive loading changes.
     */
    var loadingListener: ((Boolean) -> Unit)? = null
    @Inject
    lateinit var  loginInfoRepository: FlowPageCallback
    @Inject
    lateinit var  settingRepository: SettingRepository
    /**
     * 是否开启语义化时间格式（默认开启）
     * - 存储在 MoaSetting/SemanticTimeFormat
     */
    private val enableSemanticTimeFormat: Boolean by lazy {
        // Read once on first access; a missing or empty setting means enabled, otherwise only the
        // exact string "true" enables it, so "false" or "TRUE" both give false.
        val user = loginInfoRepository.approver
        val setting = settingRepository.getSetting(user.userName, "MoaSetting", "SemanticTimeFormat")
        val value = setting?.value.orEmpty()
        if (value.isEmpty()) true else value == "true"
    }

    private fun handleItemClick(view: View, position: Int) {
        // The position from the adapter is used directly as an index into the view model's page
        // items.
        val data = viewModel.pageItems[position]
        itemClickListener?.invoke(data)
    }

    override fun createAdapter(): BaseRecyclerViewAdapter {
        // Built only on the first call and reused on later calls, so the time-format flag is fixed
        // at that moment.
        if (!this::adapter.isInitialized) {
            adapter = FmDirectoryAdapter(requireContext(), viewModel.pageItems, isSemanticTimeFormatEnabled())
            adapter.setOnItemClickListener { view, position ->
                handleItemClick(view, position)
            }
        }
        return adapter
    }

    override fun onPageLoaded(pageIndex: Int) {
        viewModel.loadPage(pageIndex) { models, totalCount ->
            update(pageIndex, models, totalCount)
        }
    }

    fun resetToRoot() {
        viewModel.resetToRoot()
    }

    fun openFolder(model: FolderDocInfo) {
        viewModel.openFolder(model)
    }

    fun isLoaded(): Boolean {
        // Returns the view model's loading flag, which is false while a request runs and true once
        // a result or error has arrived.
        return viewModel.loading
    }

    override fun createViewModel(): KnowledgeListViewModel {
        return ViewModelProvider(this).get(KnowledgeListViewModel::class.java).apply {
            provider = AndroidLifecycle.createLifecycleProvider(this@KnowledgeListFragment)
            this.loadingListener = this@KnowledgeListFragment.loadingListener
            // Bundle.getInt returns 0 for a missing key, so -1 appears only when there are no
            // arguments or -1 was stored; for example newInstance(5, 1) leads to initParams(5, 1),
            // a personal folder with id 5.
            val folderId: Int = arguments?.getInt("folderDocId") ?: -1
            val _requestType: Int = arguments?.getInt("requestType") ?: -1

            // Without usable arguments the view model keeps whatever folder and type it already
            // has, which start as folder 0 and the root list.
            if (folderId != -1 && _requestType != -1) {
                initParams(folderId, _requestType)
            }
        }
    }

    /**
     * 语义化时间格式开关（供列表 Adapter 使用）
     */
    fun isSemanticTimeFormatEnabled(): Boolean = enableSemanticTimeFormat

    companion object Factory {
        fun newInstance(folderDocId: Int, requestType: Int): KnowledgeListFragment {
            val fragment = KnowledgeListFragment()
            fragment.arguments = Bundle().apply {
                putInt("folderDocId", folderDocId)
                putInt("requestType", requestType)
            }
            return fragment
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Styling of the list is applied after the base setup in super.
        recyclerView.setBackgroundResource(R.color.background)
        addDecoration()


    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
