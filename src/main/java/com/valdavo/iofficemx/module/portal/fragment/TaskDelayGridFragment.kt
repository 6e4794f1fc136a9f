/*
 * Shows per-department counts for one of three delay statistics, chosen by the "type" argument,
 * and opens a detail page when a row is tapped. newInstance stores type and isBlock in the
 * arguments. onViewCreated sets the activity title, prepares the list, attaches the observers and
 * only then asks CViewModel to load. CViewModel reports progress, the list and an error text
 * through LiveData that the fragment observes against the view lifecycle. The first list creates
 * DeptTimeStatAdapter, and later lists replace its items in place.
 */
package com.valdavo.iofficemx.module.portal.fragment

import android.annotation.SuppressLint
import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.content.Context
import app.network.AuthAwareObserver
import app.notification.network.ChannelApi
import app.util.UiUtils
import com.valdavo.iofficemx.common.base.BaseFragment
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.module.portal.activity.TaskDelayPageActivity
import com.valdavo.iofficemx.module.portal.bean.DeptTimeStat
import com.valdavo.iofficemx.module.portal.databinding.PortalFragmentDelayGridBinding
import com.valdavo.iofficemx.module.portal.databinding.PortalItemDeptTimeStatBinding
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.ArrayResponseModel

class TaskDelayGridFragment : BaseFragment() {
    private var mBinding: PortalFragmentDelayGridBinding? = null

    private val binding: PortalFragmentDelayGridBinding
        get() = mBinding!!

    /**
     * Falls back to 0 when there are no arguments; 0 and any value other than 1 or 2 take the else
     * title in onViewCreated.
     */
    private val type: Int by lazy { arguments?.getInt("type", 0) ?: 0 }

    /**
     * When true, the activity title is left alone and the list's nested scrolling is turned off.
     */
    private val isBlock: Boolean by lazy {
        arguments?.getBoolean("isBlock", false) ?: false
    }

    /**
     * Scoped to this fragment, so the view model and its last LiveData values outlive a destroyed
     * and recreated view.
     */
    private val viewModel: CViewModel by lazy {
        ViewModelProvider(this).get(CViewModel::class.java)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding getter throws while mBinding is null, so binding may only be read between
        // onCreateView and onDestroyView.
        mBinding = PortalFragmentDelayGridBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Type 1 and type 2 each get their own title, and every other value gets the third.
        if (!isBlock) {
            requireActivity().title = when (type) {
                1 -> {
                    "在办超48小时未开封启动统计"
                }

                2 -> {
                    "在办单一节点处理超7天统计"
                }

                else -> {
                    "在办全流程总耗时超10天统计"
                }
            }
        }
        binding.recyclerView.isNestedScrollingEnabled = !isBlock
        binding.recyclerView.addItemDecoration(UiUtils.createDivider(requireActivity()))
        observeViewModel()
        // Runs on every view creation, so a recreated view first receives the cached list and then
        // the reloaded one.
        viewModel.loadDeptStats(type)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observeViewModel() {
        // After the view is recreated the new RecyclerView has no adapter, so the first delivery
        // takes the creation branch again.
        viewModel.deptStats.observe(viewLifecycleOwner) { deptStats ->
            val adapter = binding.recyclerView.adapter
            if (adapter !is DeptTimeStatAdapter) {
                // The divider from onViewCreated is already attached here, so this check keeps a
                // second divider from being added.
                if (binding.recyclerView.itemDecorationCount == 0) {
                    binding.recyclerView.addItemDecoration(UiUtils.createDivider(requireContext()))
                }
                binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
                binding.recyclerView.adapter =
                    DeptTimeStatAdapter(deptStats.toMutableList()).apply {
                        setOnItemClickListener { i ->
                            val deptTimeStat = items[i]
                            TaskDelayPageActivity.start(
                                requireActivity(),
                                type,
                                deptTimeStat.depID,
                                deptTimeStat.name
                            )
                        }
                    }
            } else {
                adapter.items.clear()
                // Together with clear(), this replaces the whole list; the full rebind also
                // refreshes the positions that the click listeners capture.
                adapter.items.addAll(0, deptStats)
                adapter.notifyDataSetChanged()
            }
        }
        viewModel.toastMessage.observe(viewLifecycleOwner) { message ->
            if (message.isEmpty()) return@observe
            showShortToast(message)
            // Resetting stops LiveData from replaying the same toast when the observer reattaches,
            // for example after the view is recreated.
            viewModel.toastMessage.value = ""
        }
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            if (loading) {
                binding.loadingView.setStatus(LoadingView.LoadStatus.Loading)
            } else {
                binding.loadingView.setStatus(LoadingView.LoadStatus.Gone)
            }
        }
    }

    class CViewModel(app: Application) : AndroidViewModel(app) {
        val context: Context by lazy { app.applicationContext }

        val deptStats = MutableLiveData<List<DeptTimeStat>>()
        val toastMessage = MutableLiveData<String>()
        val loading = MutableLiveData<Boolean>()

        fun loadDeptStats(type: Int) {
            // Set before the request; both onNext and onError clear it, so the loading view hides
            // on either outcome.
            loading.value = true

            ChannelApi.getDeptTimeStats(context, type)
                .subscribe(object : AuthAwareObserver<ArrayResponseModel<DeptTimeStat>>(context) {
                    override fun onNext(t: ArrayResponseModel<DeptTimeStat>) {
                        loading.value = false
                        deptStats.value = t.data
                    }

                    override fun onError(e: ApiException) {
                        loading.value = false
                        // The content of the ApiException is discarded, and the user always sees
                        // this fixed text.
                        toastMessage.value = "未知错误，请稍后重试"
                    }
                })
        }
    }

    class DeptTimeStatAdapter(val items: MutableList<DeptTimeStat>) :
        RecyclerView.Adapter<DeptTimeStatAdapter.DeptTimeStatViewHolder>() {
        /**
         * Stays null until setOnItemClickListener is called, so clicks before that do nothing.
         */
        private var onItemClickListener: ((Int) -> Unit)? = null

        fun setOnItemClickListener(listener: (Int) -> Unit) {
            this.onItemClickListener = listener
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): DeptTimeStatViewHolder {
            val binding = PortalItemDeptTimeStatBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return DeptTimeStatViewHolder(binding)
        }

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(
            holder: DeptTimeStatViewHolder,
            position: Int
        ) {
            val deptTimeStat = items[position]
            with(holder.binding) {
                department.text = deptTimeStat.name
                count.text = deptTimeStat.cntStr
            }
            holder.itemView.setOnClickListener {
                // Passes the position captured at bind time. For example, after a refresh shrinks
                // the list from 5 rows to 3, every row is rebound, so the stale indexes 3 and 4
                // are never delivered.
                onItemClickListener?.invoke(position)
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

        class DeptTimeStatViewHolder(val binding: PortalItemDeptTimeStatBinding) :
            RecyclerView.ViewHolder(binding.root)
    }

    companion object {

        /**
         * Packs both values into the arguments Bundle, where the lazy properties read them later.
         */
        fun newInstance(type: Int, isBlock: Boolean): TaskDelayGridFragment {
            return TaskDelayGridFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", type)
                    putBoolean("isBlock", isBlock)
                }
            }
        }
    }
}
