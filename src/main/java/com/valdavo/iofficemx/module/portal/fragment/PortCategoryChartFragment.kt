/*
 * Hosts one ShowChartView for the chart id given to newInstance. onCreate copies the id from
 * arguments into chartId, then onCreateView inflates the layout and asks the chart view to load
 * its model for that id, redrawing with each non-null result.
 */
package com.valdavo.iofficemx.module.portal.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valdavo.iofficemx.common.base.BaseFragment
import com.valdavo.iofficemx.module.portal.R
import com.valdavo.iofficemx.module.portal.widget.ShowChartView

class PortCategoryChartFragment : BaseFragment() {

    /**
     * Stays 0 until onCreate or setChartId assigns an id.
     */
    private var chartId: Int = 0

    companion object {
        fun newInstance(id: Int) = PortCategoryChartFragment().apply {
            arguments = Bundle().apply {
                putInt("id", id)
            }
        }
    }

    fun setChartId(id: Int) {
        chartId = id
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt returns 0 when the "id" key is absent.
        arguments?.let { bundle ->
            setChartId(bundle.getInt("id"))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.portal_fragment_chart_view,
            container,
            false
        )

        val chartView = view.findViewById<ShowChartView>(R.id.ShowChartView)
        chartView.setChartModel(requireActivity(), chartId) {
            // A null result leaves the chart as it is.
            if (it != null) {
                chartView.updateChart(it)
            }
        }

        return view
    }

}
