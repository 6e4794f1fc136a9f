/*
 * Shows the transition nodes as one full list inside a page of an AutoFixHeightViewPager and
 * forwards each row click to itemClickListener with its position. onCreateView hands the inflated
 * view to the pager as the object for position 0. onViewCreated sets up the list, its divider and
 * its adapter, then sets the RecyclerView height from the number of nodes.
 */
package com.valdavo.iofficemx.module.flow.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.UiUtils
import com.valdavo.iofficemx.common.base.BaseFragment
import com.valdavo.iofficemx.common.utils.databinding.SimpleDataBindingAdapter
import com.valdavo.iofficemx.common.widget.ColorDecoration
import com.valdavo.iofficemx.module.flow.R
import com.valdavo.iofficemx.module.flow.bean.TransitionNode
import com.valdavo.iofficemx.module.flow.widget.AutoFixHeightViewPager
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter.OnItemClickListener
import cn.rongcloud.sealmeeting.BR
import kotlinx.android.synthetic.main.fragment_flow_transition.*

class TransitionNodeFragment(
    private val viewPager: AutoFixHeightViewPager,
    private val nodes: ArrayList<TransitionNode>,
    var itemClickListener: OnItemClickListener
) : BaseFragment() {


    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With a null root, the inflated layout's root view has no layout params; the RecyclerView
        // inside it keeps its own.
        val view = inflater.inflate(R.layout.fragment_flow_transition, null)
        // The pager receives this view as the object for position 0 whichever page this fragment
        // occupies.
        viewPager.setObjectForPosition(view, 0)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = view.context

        recyclerView.layoutManager = LinearLayoutManager(activity)

        ColorDecoration(context, R.color.divider)
            .apply {
                setLeftPaddingRes(R.dimen.margin_medium)
            }
            .apply {
                recyclerView.addItemDecoration(this)
            }

        SimpleDataBindingAdapter(nodes, R.layout.adapter_flow_transition_node, BR.transitionNode)
            .apply {
                setOnItemClickListener { v, position ->
                    itemClickListener.onItemClick(v, position)
                }
            }
            .apply {
                recyclerView.adapter = this
            }

        //动态设置RecyclerView高度
        recyclerView.layoutParams = (recyclerView.layoutParams as LinearLayout.LayoutParams).apply {
            // One cell height plus 1dp per node, minus one pixel. For example, with a 144px cell,
            // 3px per dp and 4 nodes, the height is 144*4 + 3*4 - 1 = 587px. With no nodes it is
            // -1, which equals MATCH_PARENT.
            height =
                (context.resources.getDimension(R.dimen.default_cell_height).toInt() * nodes.size) + (UiUtils.dpToPx(
                    1f,
                    context
                ) * nodes.size) - 1
        }
    }

}
