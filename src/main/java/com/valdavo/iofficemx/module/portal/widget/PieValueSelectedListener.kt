package com.valdavo.iofficemx.module.portal.widget

import android.widget.Toast

import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieEntry

import v2.d_2

import app.chart.listener.a

import java.util.ArrayList

class PieValueSelectedListener(
    private val chart: PieChart,
    private val list: ArrayList<PieEntry>
) :
    a {

    /**
     * Shows a toast for the first stored entry whose i() equals e?.c(); Kotlin's first throws
     * NoSuchElementException when no entry matches.
     */
    override fun a(e: Entry?, h: d_2?) {
        val obj = chart.context
        val pie = list.first { it.i() == e?.c() }
        Toast.makeText(obj, pie.h(), Toast.LENGTH_SHORT).show()
    }

    override fun b() {
    }
}
