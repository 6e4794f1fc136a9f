/*
 * Appends " %" to a float's default string, so 12.5 renders as "12.5 %".
 */
package com.valdavo.iofficemx.module.portal.widget

import com.github.mikephil.charting.formatter.ValueFormatter

class PercentValueFormatter : ValueFormatter() {
    /**
     * 饼类图
     */
    override fun getFormattedValue(value: Float): String {
        return "$value %"
    }
}
