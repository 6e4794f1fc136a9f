package com.valdavo.iofficemx.module.login.fragment

import app.home.adapter.UpcomingPicAdapter
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.valdavo.iofficemx.R
import com.valdavo.iofficemx.common.dialog.ConfirmDialogBuilder
import com.valdavo.iofficemx.common.dialog.ConfirmListener
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.databinding.FragmentIndexWorkBinding
import com.valdavo.iofficemx.module.login.activity.IndexAppSettingActivity
import com.valdavo.iofficemx.module.login.adapter.IndexWorkAppSection
import com.valdavo.iofficemx.module.login.adapter.IndexWorkViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.download.NamedItem
import event.RefreshEvent
import event.SettingsChangedEvent
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import com.alibaba.android.arouter.launcher.ARouter
import org.greenrobot.eventbus.ThreadMode
import app.util.UiUtils

@AndroidEntryPoint
class IndexWorkFragment : Hilt_IndexWorkFragment() {

    /**
     * Scoped to this fragment, so it survives configuration changes for as long as the fragment
     * does.
     */
    private val viewModel: IndexWorkViewModel by viewModels()

    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinder: FragmentIndexWorkBinding

    /**
     * One adapter serves the fragment's whole life, and each index update swaps the sections
     * inside it rather than replacing the adapter.
     */
    private val sectionAdapter = SectionedRecyclerViewAdapter()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(namedItem: NamedItem) {
        viewModel.loadTodoSummary(requireActivity())
    }

    /**
     * Reloads the whole index, which triggers a full rebuild of the sections through
     * workIndexLiveData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: RefreshEvent) {
        viewModel.reloadWorkIndex()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: SettingsChangedEvent) {
        viewModel.reloadWorkIndex()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        viewBinder = FragmentIndexWorkBinding.inflate(inflater, container, false)
        return viewBinder.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so the toast observer is dropped together with the view.
        viewModel.messageLiveData.observe(viewLifecycleOwner) {
            UiUtils.showToast(context, it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_index_work
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this)
    }

    override fun initView() {
        EventBus.getDefault().register(this)

        viewBinder.recyclerView.layoutManager = LinearLayoutManager(activity)
        viewBinder.recyclerView.adapter = sectionAdapter
        viewModel.reloadWorkIndex()

        // The picture section is added first when present, so it sits above the app and flow
        // sections.
        viewModel.workIndexLiveData.observe(this) { value ->
            sectionAdapter.removeAllSections()

            if (value.showImg) {
                // The address is a plain string join, so a token "t" and a picPath "/a.png" give
                // "t/a.png".
                val url = viewModel.getLoginToken() + value.picPath
                // If the fragment is detached and activity is null, the picture section is skipped
                // for this update.
                activity?.let {
                    sectionAdapter.addSection(UpcomingPicAdapter(it, url))
                }
            }

            // 判断工作模块是新版本还是旧版本模块
            val isShowV3Portal = viewModel.isPortalFilterStyleEnabled

            // The grid shows the list from updateModules, but clicks index value.workModuleModel
            // by position, so both lists must keep the same order and length.
            val updatedWorkModules = viewModel.updateModules(value)
            val workSection = IndexWorkAppSection(requireContext(), updatedWorkModules, "办公应用").apply {
                setItemClickListener { position ->
                    viewModel.navigateToModule(value.workModuleModel[position], isShowV3Portal)
                }
                // a long press arranges the office apps (order, shown or hidden)
                setItemLongClickListener { view, _ -> startActivity(Intent(view.context, IndexAppSettingActivity::class.java)) }
            }
            sectionAdapter.addSection(workSection)

            val mappedFlowTemplates = viewModel.mapFlowTemplates(value)
            // The flow section appears only when there are mapped templates and isHideFlow is
            // false.
            if (mappedFlowTemplates.isNotEmpty() && !value.isHideFlow) {
                val flowSection = IndexWorkAppSection(requireContext(), mappedFlowTemplates, "常用流程").apply {
                    setItemLongClickListener { view, position ->
                        if (position == value.flowTemplates!!.size) return@setItemLongClickListener
                        val flowTemplate = value.flowTemplates!![position]
                        ConfirmDialogBuilder(view.context).apply {
                            setTitle(getString(R.string.prompt))
                            setMessage(
                                String.format(
                                    getString(R.string.flow_remove_commonly),
                                    flowTemplate.templateName
                                )
                            )
                            setConfirmListener(object : ConfirmListener {
                                override fun onConfirm() {
                                    // Saving with false takes the template out of the common list.
                                    viewModel.saveFlowTemplate(flowTemplate.templateId, false)
                                }
                            })
                            show()
                        }
                    }
                    setItemClickListener { position ->
                        // the item after the last template opens the template catalog
                        if (position == value.flowTemplates!!.size) {
                            ARouter.getInstance().build("/flow/addUpCatalogs").navigation()
                        } else {
                            val flowTemplate = value.flowTemplates!![position]
                            // showType 0 opens the form for its templateId; otherwise only Meeting
                            // templates navigate, and any other type does nothing.
                            if (flowTemplate.showType == 0) {
                                ARouter.getInstance().build("/flow/udfAddUp")
                                    .withString("templateId", flowTemplate.templateId)
                                    .navigation()
                            } else if (flowTemplate.templateType == "Meeting") {
                                ARouter.getInstance().build("/meeting/addUp").navigation()
                            }
                        }
                    }
                }
                sectionAdapter.addSection(flowSection)
            }

            sectionAdapter.notifyDataSetChanged()
            viewBinder.loadingView.setStatus(LoadingView.LoadStatus.Gone)
            viewModel.loadTodoSummary(requireActivity())
        }
        viewModel.initializedLiveData.observe(this) {
            // Only redraws; the section contents stay as built by the last index update.
            sectionAdapter.notifyDataSetChanged()
        }
        viewModel.loadStatusLiveData.observe(this) {
            viewBinder.loadingView.setStatus(it)
        }
        viewBinder.loadingView.setReloadListener {
            viewModel.reloadWorkIndex()
        }
    }

    override fun loadData() {
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rebinds every item after a configuration change.
        sectionAdapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, in addition to the refresh from NamedItem events.
        viewModel.loadTodoSummary(requireActivity())
    }
}
