package com.valdavo.iofficemx.module.portal.widget

import java.util.ArrayList

import u2.e_2

class LabelValueFormatter(private val labels: ArrayList<String>) :
    e_2() {
    override fun f(value: Float): String? {
        // Fractional positions are truncated, e.g. 2.7 reads labels[2]; positions at or past the
        // end give "". Labels of 10 or more characters are cut to 10.
        return if (labels.size <= value.toInt()) {
            ""
        } else
            labels[value.toInt()].run { length.takeIf { it>=10 }?.run { take( 10)  }?:this }
    }

}
