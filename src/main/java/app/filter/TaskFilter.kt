/*
 * Decides whether one filter option is shown by comparing its text with the single label that
 * matches the model type and flow type.
 */
package app.filter

import android.view.View

class TaskFilter(
    modelType: Int,
    flowType: Int,
    var text: String
) {
    /**
     * Stays GONE when modelType or flowType has no branch below, or when text differs from the
     * expected label.
     */
    var visibility = View.GONE

    init {
        // Only the option that matches the current flow type is shown
        when (modelType) {
            0 -> {
                when (flowType) {
                    0 -> visibility = if ("全部" == text) View.VISIBLE else View.GONE
                    1 -> visibility = if ("进行中" == text) View.VISIBLE else View.GONE
                    2 -> visibility = if ("完成" == text) View.VISIBLE else View.GONE
                }
            }
            1 -> {
                when (flowType) {
                    -1 -> visibility = if ("全部" == text) View.VISIBLE else View.GONE
                    0 -> visibility = if ("未开始" == text) View.VISIBLE else View.GONE
                    1 -> visibility = if ("进行中" == text) View.VISIBLE else View.GONE
                    2 -> visibility = if ("完成" == text) View.VISIBLE else View.GONE
                }
            }
        }
    }
}
