/*
 * Shows a list of time statistics from ChannelApi.getPPTimeTopStats in a RecyclerView, either as
 * its own screen or embedded in another screen when isBlock is true. The fragment gets a
 * CViewModel, observes its three LiveData fields with the view lifecycle owner, then asks it to
 * load. The view model raises the loading flag, then on a reply either publishes the data list or
 * posts a fixed toast text, lowering the flag in both cases. The first list builds the adapter and
 * later lists refill it, and tapping a row routes to the flow detail page with that item's taskID.
 */
package com.valdavo.iofficemx.module.portal.fragment

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.notification.network.ChannelApi
import app.network.AuthAwareObserver
import app.util.UiUtils
import com.valdavo.iofficemx.common.base.BaseFragment
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.module.portal.bean.PPTimeTopStat
import com.valdavo.iofficemx.module.portal.databinding.PortalFragmentPpTimeTopStatBinding
import com.valdavo.iofficemx.module.portal.databinding.PortalItemPpTimeTopStatBinding
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.ArrayResponseModel
import com.alibaba.android.arouter.launcher.ARouter

class PPTimeTopStatFragment : BaseFragment() {

    companion object {
        /**
         * The flag goes into arguments so it is restored when the system recreates the fragment,
         * and isBlock reads it back from there.
         */
        fun newInstance(isBlock: Boolean) = PPTimeTopStatFragment().apply {
            arguments = Bundle().apply {
                putBoolean("isBlock", isBlock)
            }
        }
    }

    /**
     * Scoped to this fragment through ViewModelProvider, so the same CViewModel and its LiveData
     * values outlive a configuration change.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(CViewModel::class.java)
    }

    /**
     * Read once on first access; missing arguments or a missing key both give false.
     */
    private val isBlock by lazy {
        arguments?.getBoolean("isBlock", false) ?: false
    }

    private var binding: PortalFragmentPpTimeTopStatBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView. Any access outside that window throws.
     */
    private fun getBinding() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = PortalFragmentPpTimeTopStatBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference keeps the destroyed view hierarchy from being held; getBinding
        // throws until the next onCreateView.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the standalone screen changes the activity title; when embedded, the host keeps its
        // own title.
        if (!isBlock) {
            requireActivity().setTitle("在办未结处理时长top10")
        }

        // Nested scrolling is on for the standalone screen and off when embedded.
        getBinding().recyclerView.isNestedScrollingEnabled = !isBlock
        observeViewModel()
        // Runs on every onViewCreated, so a recreated view starts a fresh request.
        viewModel.loadTopStats()
    }

    private fun onTopStatsChanged(list: List<PPTimeTopStat>) {
        val adapter = getBinding().recyclerView.adapter
        // Setup happens only when no TopStatAdapter is attached yet, so later lists do not stack
        // another divider decoration or replace the layout manager.
        if (adapter == null || adapter is TopStatAdapter == false) {
            getBinding().recyclerView.addItemDecoration(UiUtils.createDivider(requireContext()))
            getBinding().recyclerView.layoutManager = LinearLayoutManager(requireActivity())
            // The adapter gets its own mutable copy of the list, which the else branch clears and
            // refills.
            getBinding().recyclerView.adapter = TopStatAdapter(list.toMutableList()).apply {
                // The listener receives an adapter position and reads the item from the adapter's
                // own items list.
                onItemClickListener = {
                    val stat = items[it]
                    ARouter.getInstance().build("/flow/detail")
                        .withString("taskId", stat.taskID)
                        .withString("flowMod", "taskTodo")
                        .navigation()
                }
            }
        } else {
            (adapter as TopStatAdapter).items.clear()
            // Clearing and then inserting at index 0 replaces the whole contents, and
            // notifyDataSetChanged rebinds every row.
            adapter.items.addAll(0, list)
            adapter.notifyDataSetChanged()
        }
    }

    private fun onToastMessage(message: String) {
        // An empty string means there is nothing to show.
        if (message.isEmpty()) return
        showShortToast(message)
        // Resetting to empty keeps a re-attached observer from showing the same toast again, since
        // LiveData hands a new observer its latest value.
        viewModel.toastMessage.value = ""
    }

    private fun onLoadingChanged(loading: Boolean) {
        if (loading) {
            getBinding().loadingView.setStatus(LoadingView.LoadStatus.Loading)
        } else {
            getBinding().loadingView.setStatus(LoadingView.LoadStatus.Gone)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observeViewModel() {
        // Observers tied to viewLifecycleOwner are removed when the view is destroyed, so the
        // callbacks never reach getBinding after binding is cleared.
        viewModel.topStats.observe(viewLifecycleOwner, ::onTopStatsChanged)
        viewModel.toastMessage.observe(viewLifecycleOwner, ::onToastMessage)
        viewModel.loading.observe(viewLifecycleOwner, ::onLoadingChanged)
    }

    private class TopStatAdapter(val items: MutableList<PPTimeTopStat>) :
        RecyclerView.Adapter<TopStatAdapter.ItemViewHolder>() {
        var onItemClickListener: ((Int) -> Unit)? = null

        private fun dispatchClick(position: Int, view: View) {
            onItemClickListener?.invoke(position)
        }

        override fun getItemCount() = items.size
        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val stat = items[position]
            holder.binding.title.text = stat.taskName
            holder.binding.name.text = stat.createEmpName
            holder.binding.department.text = stat.createEmpDepName
            // dealTime is appended as text after a fixed label.
            holder.binding.time.text = "处理时长（天）：" + stat.dealTime
            // The click listener is set again on every bind, replacing the one left on a reused
            // row view.
            holder.itemView.setOnClickListener {
                dispatchClick(
                    position,
                    it
                )
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val binding = PortalItemPpTimeTopStatBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ItemViewHolder(binding)
        }

        class ItemViewHolder(val binding: PortalItemPpTimeTopStatBinding) :
            RecyclerView.ViewHolder(binding.root)
    }

    class CViewModel(private val app: Application) : AndroidViewModel(app) {
        val topStats = MutableLiveData<List<PPTimeTopStat>>()
        val toastMessage = MutableLiveData<String>()
        val loading = MutableLiveData<Boolean>()

        /**
         * The application context is used for the request, so the view model never keeps a
         * reference to an activity.
         */
        private val context: Context by lazy {
            app.applicationContext
        }

        fun loadTopStats() {
            // Set before the request starts; onNext and onError both set it back to false.
            loading.value = true
            ChannelApi.getPPTimeTopStats(context)
                .subscribe(object :
                    AuthAwareObserver<ArrayResponseModel<PPTimeTopStat>>(context) {
                    override fun onNext(t: ArrayResponseModel<PPTimeTopStat>) {
                        loading.value = false
                        topStats.value = t.data
                    }

                    override fun onError(e: ApiException) {
                        loading.value = false
                        // Every ApiException produces the same fixed message, whatever e contains.
                        toastMessage.value = "未知错误，请稍后重试"
                    }
                })
        }
    }
}
