package com.valdavo.iofficemx.module.portal.widget

import u2.e_2

class PercentValueFormatter : e_2() {
    /**
     * 饼类图
     */
    override fun f(value: Float): String {
        // Appends " %" to the raw float, e.g. 33.33f gives "33.33 %".
        return "$value %"
    }
}
