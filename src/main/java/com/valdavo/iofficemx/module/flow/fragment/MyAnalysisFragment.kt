/*
 * Hosts three AnalysisChartFragment children, created with the indices 0, 1 and 2, in the
 * containers fragment1, fragment2 and fragment3 of the analysis layout.
 */
package com.valdavo.iofficemx.module.flow.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valdavo.iofficemx.common.base.BaseFragment
import com.valdavo.iofficemx.module.flow.R

class MyAnalysisFragment : BaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_flow_analysis, null)
        // All three replacements go into one transaction, so they are applied together on commit.
        // Each onCreateView builds new child instances.
        childFragmentManager.beginTransaction().run {
            val dataChartFragment = AnalysisChartFragment.newInstance(0)
            replace(R.id.fragment1, dataChartFragment)
            val summaryChartFragment = AnalysisChartFragment.newInstance(1)
            replace(R.id.fragment2, summaryChartFragment)
            val detailChartFragment = AnalysisChartFragment.newInstance(2)
            replace(R.id.fragment3, detailChartFragment)
            commit()
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
