package com.valdavo.iofficemx.module.login.fragment

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.valdavo.iofficemx.R
import com.valdavo.iofficemx.module.scheduling.fragment.ListChangedCallback
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.module.login.adapter.LatticeWorkAdapter
import com.valdavo.iofficemx.module.login.viewmodel.LatticeWorkViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.download.NamedItem
import app.message.ModuleItem
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class LatticeWorkFragment : Hilt_LatticeWorkFragment() {

    private val viewModel by viewModels<LatticeWorkViewModel>()

    /**
     * Null until initView builds it.
     */
    private var adapter: LatticeWorkAdapter? = null

    /**
     * Held so that the same instance can be removed from workItems when the view is destroyed.
     */
    private var listChangedCallback: ListChangedCallback<ModuleItem>? = null

    override fun getLayoutId(): Int = R.layout.fragment_work_lattice


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(namedItem: NamedItem) {
        viewModel.loadTodoSummary(requireContext())
    }

    override fun onDestroyView() {
        // Removing the callback stops the list from keeping a reference to the adapter after the
        // view is gone.
        listChangedCallback?.let { viewModel.workItems.removeOnListChangedCallback(it) }
        listChangedCallback = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun initView() {
        EventBus.getDefault().register(this)

        val context = requireActivity()
        // The adapter gets the view model's list itself, so changes made by the view model show up
        // through the callback below.
        adapter = LatticeWorkAdapter(
            context,
            viewModel.workItems,
            R.layout.adapter_work_lattice_item,
            147
        )
        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = GridLayoutManager(activity, 4)
            adapter = this@LatticeWorkFragment.adapter
        }

        adapter?.setOnItemClickListener { view, position ->
            viewModel.onItemClick(requireActivity(), position)
        }

        // Depends on the adapter built above; adapter!! throws if that step is moved after this
        // line.
        listChangedCallback = ListChangedCallback<ModuleItem>(adapter!!)
        viewModel.workItems.addOnListChangedCallback(listChangedCallback)
        viewModel.emptyState.observe(this) { value ->
            if (value) {
                requireView().findViewById<LoadingView>(R.id.workLoadingView).setStatus(LoadingView.LoadStatus.NoData)
            } else {
                requireView().findViewById<LoadingView>(R.id.workLoadingView).setStatus(LoadingView.LoadStatus.Gone)
            }
        }
        viewModel.todoLoaded.observe(this) {
            adapter?.notifyDataSetChanged()
        }
        // Called last, so the callback and the observers are already in place when the first items
        // arrive.
        viewModel.loadWorkItems(context)
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadTodoSummary(requireContext())
    }

    override fun loadData() {

    }
}
