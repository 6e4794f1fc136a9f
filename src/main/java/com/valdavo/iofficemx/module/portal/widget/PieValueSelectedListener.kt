package com.valdavo.iofficemx.module.portal.widget

import android.widget.Toast

import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieEntry

import com.github.mikephil.charting.highlight.Highlight

import app.chart.listener.OnChartValueSelectedListener

import java.util.ArrayList

class PieValueSelectedListener(
    private val chart: PieChart,
    private val list: ArrayList<PieEntry>
) :
    OnChartValueSelectedListener {

    /**
     * Shows a toast for the selected pie entry, or else for the first stored entry whose getValue() equals
     * e?.getY(); Kotlin's first throws NoSuchElementException when no entry matches.
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        val obj = chart.context
        val pie = e as? PieEntry ?: list.first { it.getValue() == e?.getY() }
        Toast.makeText(obj, pie.getLabel(), Toast.LENGTH_SHORT).show()
    }

    override fun onNothingSelected() {
    }
}
