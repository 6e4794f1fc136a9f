/*
 * Shows the circulation favorites as a paged list and keeps it in step with removals. Pages are
 * loaded through the view model, and the adapter is built on the view model's pageItems list, so
 * both work on one shared list. Tapping a row's icon opens a yes/no dialog whose confirm hands the
 * position to the view model, and positions emitted on positionLiveData are then dropped from the
 * list and the adapter. EventBus messages carrying a numeric id remove matching rows the same way,
 * and the view model is asked for the empty state once nothing is left.
 */
package com.valdavo.iofficemx.module.circulation.fragment

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

import app.model.primitive.Flagged
import app.model.primitive.PageSize

import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.base.PageListFragment
import com.valdavo.iofficemx.common.dialog.ConfirmDialogBuilder
import com.valdavo.iofficemx.module.circulation.R
import com.valdavo.iofficemx.module.circulation.activity.CirculationInfoActivity
import com.valdavo.iofficemx.module.circulation.databinding.CirculationAdapterFavoriteItemBinding
import com.valdavo.iofficemx.module.circulation.viewmodel.CirculationFavoriteViewModel
import com.valdavo.iofficemx.network.model.circulation.CirculationFavoriteBean

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 传阅收藏
 */
class CirculationFavoriteFragment : PageListFragment<CirculationFavoriteBean, CirculationFavoriteViewModel>() {

    /**
     * This is lazy and calls requireContext, so it must first be used after the fragment is
     * attached.
     */
    private val adapter by lazy { MyAdapter(requireContext(), viewModel.pageItems) }

    private val progressDialog by lazy { ProgressDialog(requireContext()) }

    private fun onItemRemoved(position: Int) {
        viewModel.pageItems.removeAt(position)
        adapter.notifyItemRemoved(position)
        // Rows bind their click position when bound, so the rows below the removed one are rebound
        // to get their new positions. For example, after removing row 2, the old row 3 now reports
        // 2.
        adapter.notifyItemRangeChanged(position, adapter.itemCount)
        if (viewModel.pageItems.isEmpty()) {
            viewModel.showEmptyState()
        }
    }

    private fun onLoadingChanged(loading: Boolean) {
        if (loading) {
            // Both branches check isShowing, so repeated true or false emissions neither stack the
            // dialog nor dismiss one that isn't shown.
            if (!progressDialog.isShowing) {
                progressDialog.show()
            }
        } else {
            if (progressDialog.isShowing) {
                progressDialog.dismiss()
            }
        }
    }

    override fun createAdapter(): BaseRecyclerViewAdapter {
        return adapter
    }

    override fun onPageLoaded(page: Int) {
        viewModel.loadFavorites(page)
    }

    override fun createViewModel(): CirculationFavoriteViewModel {
        return ViewModelProvider(this)[CirculationFavoriteViewModel::class.java]
    }

    override fun initView() {
        super.initView()
        // Paired with unregister in onDestroyView, so the subscribers below only run while the
        // view exists.
        EventBus.getDefault().register(this)
        addDecoration()
        with(recyclerView) {
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        }
        adapter.setCancelListener { position ->
            context?.let {
                ConfirmDialogBuilder(it)
                    .setMessage("是否取消收藏？")
                    .setConfirmText("是")
                    .setCancelText("否")
                    .setConfirmListener(CancelConfirmListener(this, position))
                    .show()
            }

        }
        adapter.setItemClickListener {
            // A null objectId falls back to "0", so "57" opens the detail with id 57 and null
            // opens it with 0.
            val id = (viewModel.pageItems[it].objectId ?: "0").toInt()
            val intent = Intent(requireContext(), CirculationInfoActivity::class.java)
            intent.putExtra("id", id)
            startActivity(intent)
        }
        // Observing with viewLifecycleOwner stops these callbacks when the view is destroyed, even
        // if the fragment lives on.
        viewModel.positionLiveData.observe(viewLifecycleOwner) {
            onItemRemoved(it)
        }
        viewModel.loadingLiveData.observe(viewLifecycleOwner) {
            onLoadingChanged(it)
        }
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: PageSize) {
        // The row whose numeric objectId equals the event's size is removed. For example, size 12
        // removes the row with objectId "12", and no match leaves the list unchanged.
        val index = adapter.items.indexOfFirst { (it.objectId ?: "0").toInt() == event.size }
        if (index != -1) {
            adapter.items.removeAt(index)
            adapter.notifyItemRemoved(index)
            adapter.notifyItemRangeChanged(index, adapter.itemCount)
            if (adapter.items.isEmpty()) {
                viewModel.showEmptyState()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: Flagged) {
        // Only events whose enabled is false remove a row, matched by objectId against count.
        // Enabled events are ignored.
        if (!event.enabled) {
            val index = adapter.items.indexOfFirst { (it.objectId ?: "0").toInt() == event.count }
            if (index != -1) {
                adapter.items.removeAt(index)
                adapter.notifyItemRemoved(index)
                adapter.notifyItemRangeChanged(index, adapter.itemCount)
                if (adapter.items.isEmpty()) {
                    viewModel.showEmptyState()
                }
            }
        }
    }

    companion object {
        fun newInstance(): CirculationFavoriteFragment {
            val fragment = CirculationFavoriteFragment()
            return fragment
        }
    }

    /**
     * Binds favorite rows for view type 0 and forwards icon and row taps as list positions to the
     * listeners the fragment sets.
     */
    private class MyAdapter(private val context: Context, val items: MutableList<CirculationFavoriteBean>) :
        BaseRecyclerViewAdapter(context, items) {
        private var cancelListener: ((Int) -> Unit)? = null
        private var itemClickListener: ((Int) -> Unit)? = null

        private fun onCancelClick(position: Int, view: View) {
            cancelListener?.invoke(position)
        }

        private fun onItemClick(position: Int, view: View) {
            itemClickListener?.invoke(position)
        }

        fun setCancelListener(listener: (position: Int) -> Unit) {
            cancelListener = listener
        }

        fun setItemClickListener(listener: (position: Int) -> Unit) {
            itemClickListener = listener
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Any other view type is left to the base adapter to create.
            if(viewType==0){
                val binding = DataBindingUtil.inflate<CirculationAdapterFavoriteItemBinding>(
                    LayoutInflater.from(context), R.layout.circulation_adapter_favorite_item, parent, false
                )
                return MyHolder(binding)
            }
            return super.onCreateViewHolder(parent, viewType)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is MyHolder) {
                holder.binding.setFavorite(items[position])
                // The lambdas capture the position at bind time, which is why removals must rebind
                // the rows after them.
                holder.binding.iconView.setOnClickListener {
                    onCancelClick(position, it)
                }
                holder.binding.root.setOnClickListener {
                    onItemClick(position, it)
                }
                holder.binding.executePendingBindings()
            }
            // The base bind runs for every holder, favorite rows included, after the favorite
            // binding is done.
            super.onBindViewHolder(holder, position)
        }

        private class MyHolder(val binding: CirculationAdapterFavoriteItemBinding) :
            RecyclerView.ViewHolder(binding.root)
    }

}
