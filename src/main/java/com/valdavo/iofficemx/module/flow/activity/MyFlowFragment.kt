/*
 * Shows a list of flows inside a child FlowListFragment together with a status filter offering
 * three labels, the first of which is selected on view creation. A label chosen in the filter
 * dialog updates the shown text and selectedFilter, posts a SequenceNumber event carrying the
 * mapped FlowType value, and calls filterChangeListener with the position. refreshList and
 * setCatalogId act directly on the child list, which is created with the fragment and attached in
 * onViewCreated.
 */
package com.valdavo.iofficemx.module.flow.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.download.SequenceNumber
import filter.TextFilterItem
import org.greenrobot.eventbus.EventBus
import com.valdavo.iofficemx.common.widget.FilterDialogFragment
import com.valdavo.iofficemx.module.flow.R
import com.valdavo.iofficemx.module.flow.bean.FlowType
import com.valdavo.iofficemx.module.flow.fragment.FlowListFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MyFlowFragment : Hilt_MyFlowFragment() {
    private lateinit var text: TextView
    private var types = arrayListOf("待办", "在办", "已办")
    private var selectedFilter = ""
    /**
     * Created with the fragment, so the host can call setCatalogId even before the view exists;
     * the catalog is then read by the list's refresh.
     */
    private val flowListFragment = FlowListFragment.newInstance(FlowType.Todo, "", showBottomBatchToDo = true)


    var filterChangeListener: ((position: Int) -> Unit)? = null

    fun getSelectedFlowType(): FlowType {
        return when (types.indexOf(selectedFilter)) {
            0 -> FlowType.Todo
            1 -> FlowType.Underway
            2 -> FlowType.Finished
            else -> FlowType.Todo
        }
    }

    /**
     * 设置默认筛选条件
     */
    private fun setDefaultFilter() {
        // Runs after onCreateView, because setFilterText writes to the lateinit text view.
        if (types.isNotEmpty()) {
            setFilterText(types.first())
        }
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.flow_todo_fragment, null)
        text = view.findViewById(R.id.filterTextView)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setDefaultFilter()

        val ft = childFragmentManager.beginTransaction()
        ft.replace(R.id.frameLayout, flowListFragment)
        ft.commit()

        view.findViewById<View>(R.id.filterView)?.setOnClickListener {
            showFilterDialog(it)
        }
    }

    private fun showFilterDialog(anchor: View) {
        // Marks as checked the one label equal to selectedFilter.
        val items = types.map { text ->
            TextFilterItem(text, selectedFilter == text)
        }.toList()

        // 创建弹窗
        FilterDialogFragment(items, "流程状态").apply {
            setOnItemClickListener { _, position ->
                setFilterText(types[position])
                val type = getSelectedFlowType()

                EventBus.getDefault().post(SequenceNumber(type.value))
                filterChangeListener?.invoke(position)
            }
        }.also {
            it.show(parentFragmentManager, "filter")
        }
    }

    fun refreshList() {
        flowListFragment.refresh()
    }

    fun setCatalogId(catalogId: String) {
        flowListFragment.catalogId = catalogId
    }

    private fun setFilterText(text: String) {
        selectedFilter = text
        this.text.text = text
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
