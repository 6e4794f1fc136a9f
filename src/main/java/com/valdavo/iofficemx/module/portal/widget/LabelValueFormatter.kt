package com.valdavo.iofficemx.module.portal.widget

import java.util.ArrayList

import com.github.mikephil.charting.formatter.ValueFormatter

class LabelValueFormatter(private val labels: ArrayList<String>) :
    ValueFormatter() {
    override fun getFormattedValue(value: Float): String? {
        // Fractional positions are truncated, e.g. 2.7 reads labels[2]; positions outside the
        // labels give "". Labels of 10 or more characters are cut to 10.
        return if (value.toInt() !in labels.indices) {
            ""
        } else
            labels[value.toInt()].run { length.takeIf { it>=10 }?.run { take( 10)  }?:this }
    }

}
