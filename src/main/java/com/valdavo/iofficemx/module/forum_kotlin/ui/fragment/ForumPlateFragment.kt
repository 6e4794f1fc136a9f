/*
 * Shows a paged list of plates, each row with an avatar. onPageLoaded asks ViewModelPlate for
 * plates matching the search text, then passes them to update, or calls refresh on failure. The
 * adapter is built once over viewModel.pageItems. Clicking a row posts the current page list on
 * the event bus and then opens the plate detail screen for that row.
 */
package com.valdavo.iofficemx.module.forum_kotlin.ui.fragment

import com.jeremyliao.liveeventbus.LiveEventBus
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import cn.rongcloud.sealmeeting.BR
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.adapter.ListAdapter
import com.valdavo.iofficemx.common.base.PageListFragment
import com.valdavo.iofficemx.module.forum_kotlin.R
import com.valdavo.iofficemx.module.forum_kotlin.event.PlateListBeanEvent
import com.valdavo.iofficemx.module.forum_kotlin.network.bean.PlateListBean
import com.valdavo.iofficemx.module.forum_kotlin.ui.ForumPlateDetailActivity
import com.valdavo.iofficemx.module.forum_kotlin.viewmodel.ViewModelPlate
import com.squareup.picasso.Picasso

@Suppress("DEPRECATION")
class ForumPlateFragment : PageListFragment<PlateListBean, ViewModelPlate>(),
    BaseRecyclerViewAdapter.OnItemClickListener {
    override fun initView() {
        super.initView()
        addDecoration()

        // Reads "type" from the arguments, defaulting to 0.
        val type: Int? = arguments?.getInt("type", 0)
        when (type!!) {
        }
    }

    class PlateAdapter(
        private val context: Activity,
        items: List<PlateListBean>,
        layoutId: Int,
        variableId: Int
    ) : ListAdapter<PlateListBean>(context, items, layoutId, variableId) {
        private val itemList = items

        /**
         * Avatars are loaded only when present. The section image is shown if the load fails.
         */
        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            super.onBindViewHolder(viewHolder, position)
            val avatar = itemList[position].avatar
            if (!avatar.isNullOrEmpty()) {
                val view = viewHolder.itemView.findViewById<ImageView>(R.id.imageView)
                Picasso.with(context)
                    .load(avatar)
                    .error(R.mipmap.forum_kotlin_bbs_section_img)
                    .into(view)
            }
        }
    }

    private var adapter: PlateAdapter? = null
    override fun createAdapter(): BaseRecyclerViewAdapter {
        // The adapter and its click listener are set up only on the first call. Later calls return
        // the same instance.
        if (adapter == null) {
            adapter = PlateAdapter(
                requireActivity(),
                viewModel.pageItems,
                R.layout.forum_kotlin_plate_list_item,
                BR.plate,
            )
            adapter!!.onItemClickListener = this
        }
        return adapter!!
    }

    override fun onPageLoaded(page: Int) {
        // loadPlates is not given a page number. The page is used only by update to place the
        // results.
        viewModel.loadPlates(requireContext(), {
                list, total ->
            update(page, list, total)
        }, {
            refresh()
        }, viewModel.searchText)
    }

    override fun createViewModel(): ViewModelPlate {
        return ViewModelProvider(this)[ViewModelPlate::class.java]
    }

    companion object {
        fun newInstance(intention: Int): ForumPlateFragment {
            val fragment = ForumPlateFragment()
            val bundle = Bundle()
            // The intention is stored under the "INTENTION" key.
            bundle.putInt("INTENTION", intention)
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun onItemClick(v: View?, position: Int) {
        val bean = "PlateListBeanEvent"
        // Gets the typed bus channel named "PlateListBeanEvent". The post sends the whole current
        // page list, not only the clicked plate.
        val plateBean = LiveEventBus.get(bean, PlateListBeanEvent::class.java)
        plateBean.post(PlateListBeanEvent(viewModel.pageItems))//页面来的数据发送 给plate来装

        val items = viewModel.pageItems
        // Opens the detail screen with the clicked plate's iD and name. That screen's fragment
        // gets them through newInstance.
        ForumPlateDetailActivity.start(
            requireActivity(),
            items[position].iD,
            items[position].name
        )
    }
}
