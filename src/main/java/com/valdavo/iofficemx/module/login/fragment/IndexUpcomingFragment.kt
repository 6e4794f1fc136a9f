/*
 * Shows a home "upcoming" screen as one sectioned RecyclerView with a notifications section, a
 * to-do flows section, a schedules section and one section per flow catalog. Each onResume asks
 * the view model to reload, and the observed LiveData hands every new UpcomingRespModel to
 * handleUpcomingModel. That method looks up each section by its string key and updates it in place
 * if present, or creates it, or removes it when its data is empty. It then refreshes the whole
 * adapter once and hides the loading view, so the spinner set in initView stays until the first
 * result arrives.
 */
package com.valdavo.iofficemx.module.login.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.valdavo.iofficemx.R
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.databinding.FragmentIndexUpcomingBinding
import app.home.adapter.TodoListAdapter
import app.home.adapter.UpcomingListAdapter
import app.home.adapter.UpcomingMessageAdapter
import app.home.adapter.UpcomingScheduleAdapter
import com.valdavo.iofficemx.module.login.network.model.UpcomingRespModel
import com.valdavo.iofficemx.module.login.viewmodel.IndexUpcomingViewModel
import app.common.PermissionUtils
import dagger.hilt.android.AndroidEntryPoint
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import javax.inject.Inject
import app.flow.ui.FlowPageCallback
import setting.SettingRepository

@AndroidEntryPoint
class IndexUpcomingFragment : Hilt_IndexUpcomingFragment() {

  @Inject
  lateinit var loginInfoService: FlowPageCallback

  @Inject
  lateinit var settingService: SettingRepository

  private lateinit var binding: FragmentIndexUpcomingBinding

  private val viewModel by viewModels<IndexUpcomingViewModel>()
  private val sectionAdapter = SectionedRecyclerViewAdapter()

  override fun getLayoutId(): Int {
    return R.layout.fragment_index_upcoming
  }

  override fun initView() {
    binding.loadingView.setStatus(LoadingView.LoadStatus.Loading)
    with(binding.recyclerView) {
      layoutManager = LinearLayoutManager(activity)
      adapter = sectionAdapter
    }

    viewModel.upcomingLiveData.observe(this) {
      handleUpcomingModel(it)
    }
  }

  override fun loadData() {
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Turning off change animations stops rebound rows from cross-fading each time the sections
    // are refreshed.
    binding = FragmentIndexUpcomingBinding.inflate(inflater, container, false)
    (binding.recyclerView.itemAnimator as? DefaultItemAnimator)?.let { itemAnimator ->
      itemAnimator.supportsChangeAnimations = false
    }

    return binding.root
  }

  @SuppressLint("notifyDataSetChanged")
  private fun handleUpcomingModel(model: UpcomingRespModel) {
    // A null notification list becomes empty, and each item gets the semantic-time flag before the
    // notification item is built.
    val notifications = (model.notifications ?: arrayListOf()).onEach {
      it.enableSemanticTimeFormat = enableSemanticTimeFormat
    }
    (sectionAdapter.getSection("UpcomingMessageSection") as? UpcomingMessageAdapter)?.run {
      val notificationTotalCount = model.notificationTotalCount

      val notificationItem = viewModel.buildNotificationItem(
        notifications = notifications,
        notificationCount = notificationTotalCount
      )
      this.model = notificationItem
    } ?: run {
      val notificationTotalCount = model.notificationTotalCount

      val notificationItem = viewModel.buildNotificationItem(
        notifications = notifications,
        notificationCount = notificationTotalCount
      )
      UpcomingMessageAdapter(requireContext(), notificationItem).let {
        sectionAdapter.addSection("UpcomingMessageSection", it)
        it.setOnItemClickListener { position ->
          PermissionUtils.openNotifications(loginInfoService, settingService)
        }
      }
    }

    //flows
    (sectionAdapter.getSection("UpcomingListSection") as? TodoListAdapter)?.run {
      // The to-do section exists only while its list is non-empty: it is removed when the list
      // empties and created only when items exist.
      val list = viewModel.buildUpcomingItems(model)
      if (list.isEmpty()) {
        sectionAdapter.removeSection("UpcomingListSection")
      } else {
        models = list
      }
    } ?: run {
      val list = viewModel.buildUpcomingItems(model)
      if (list.isNotEmpty()) {
        TodoListAdapter(requireContext(), list).apply {
          sectionAdapter.addSection("UpcomingListSection", this)
          setOnItemClickListener { position ->
            when (models[position].count) {
              0 -> {
                ARouter.getInstance().build("/circulation/list").navigation()
              }
              1 -> {
                PermissionUtils.openTodoFlows(loginInfoService, settingService)
              }
              2 -> {
                ARouter.getInstance().build("/survey/index").navigation()
              }
            }
          }
        }
      }

    }

    //schedules
    val schedules = (model.schedules ?: arrayListOf())
    (sectionAdapter.getSection("UpcomingScheduleSection") as? UpcomingScheduleAdapter)?.run {
      if (schedules.isEmpty()) {
        sectionAdapter.removeSection("UpcomingScheduleSection")
      } else {
        models = schedules.toMutableList()
      }
    } ?: run {
      if (schedules.isNotEmpty()) {
        UpcomingScheduleAdapter(requireContext(), schedules.toMutableList()).run {
          sectionAdapter.addSection("UpcomingScheduleSection", this)
          // The schedule's id is passed under "id" to the content page.
          onItemClickListener = { position ->
            ARouter.getInstance().build("/schedule/content").withInt("id", models[position].id).navigation()
          }
        }
      }
    }

    // Runs after the fixed sections, so catalog sections added here come after them.
    updateFlowCatalogSections(model)

    binding.loadingView.setStatus(LoadingView.LoadStatus.Gone)
    // Adding and removing sections above does not notify the RecyclerView, so one full refresh
    // here shows all changes.
    sectionAdapter.notifyDataSetChanged()
  }

  // Matches the existing catalog sections with the new ones by catalogId:
  // removes the missing ones, updates the kept ones and adds the new ones.
  private fun updateFlowCatalogSections(model: UpcomingRespModel) {
    val flowCatalogs = viewModel.buildFlowCatalogs(requireContext(), model)
    val old = sectionAdapter.getSectionsMap().values.filterIsInstance(UpcomingListAdapter::class.java)
    // Matching uses each section's title, which is also its key in the adapter. Example: old
    // titles {A, B} and new {B, C} give removed A, unchanged B and added C.
    val newSet = flowCatalogs.associateBy { it.title }
    val oldSet = old.associateBy { it.title }
    val added = flowCatalogs.filter { it.title !in oldSet }
    val removed = old.filter { it.title !in newSet }
    val unchanged = old.mapNotNull { oldSection ->
      flowCatalogs.firstOrNull { it.title == oldSection.title }
    }

    removed.forEach { sectionAdapter.removeSection(it.title) }

    // For kept titles the new adapter only donates its rows and expanded state to the registered
    // section, which keeps its click handler.
    unchanged.forEach {
      val section = sectionAdapter.getSection(it.title) as UpcomingListAdapter
      section.models = it.models
      section.header.isExpanded = it.header.isExpanded
    }

    added.forEach {
      sectionAdapter.addSection(it.title, it)
      it.setOnItemClickListener { position ->
        Bundle().apply {
          // The section's title is sent under the "catalogId" key when opening the catalog.
          putString("catalogId", it.title)
          PermissionUtils.openFlowCatalog(loginInfoService, settingService, this)
        }
      }
    }
  }

  override fun onResume() {
    super.onResume()
    // Reloads on every resume, so the list refreshes when the user comes back to this screen.
    viewModel.loadUpcoming(requireActivity())
  }

  /**
   * Read once per fragment instance. A missing or empty setting counts as "true", and only the
   * exact value "true" enables it, so "false" or any other text disables it.
   */
  private val enableSemanticTimeFormat: Boolean by lazy {
    val rst = settingService.getSetting(
      loginInfoService.approver.userName,
      "MoaSetting",
      "SemanticTimeFormat"
    )
    (rst?.value ?: "").ifEmpty { "true" } == "true"
  }
}
