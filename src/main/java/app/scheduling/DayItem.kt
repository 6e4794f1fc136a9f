/*
 * Pairs a day name with a weekday index and turns that index into a Chinese numeral.
 */
package app.scheduling

class DayItem(val name: String, private val index: Int) {

    /**
     * 星期序号（0 为周一）对应的中文字符
     */
    fun getChineseNumeral(): String {
        // Any index outside 0..6, including negatives, falls to the empty result.
        return when (index) {
            0 -> "一"
            1 -> "二"
            2 -> "三"
            3 -> "四"
            4 -> "五"
            5 -> "六"
            6 -> "日"
            else -> ""
        }
    }
}
