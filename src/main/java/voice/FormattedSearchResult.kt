/*
 * Adds an icon resource and a time-display flag to a search result; getDisplayTime formats the
 * inherited time through DateTimeHelper either directly or after parsing it to a Date.
 */
package voice

import app.util.DateTimeHelper
import com.valdavo.iofficemx.module.voicehelper.R
import com.valdavo.iofficemx.network.model.search.SearchResultItem

class FormattedSearchResult(title: String, time: String, mode: String, modeId: String) :
    SearchResultItem(title, time, mode, modeId) {
    var iconResId: Int = R.drawable.shape_flow_add_up_item_middle
    var relativeTime: Boolean = true

    fun getDisplayTime(): String {
        return if (relativeTime) DateTimeHelper.formatDateTime(time, false) else DateTimeHelper.formatDate(
            DateTimeHelper.convertToDate(time)
        )
    }
}
