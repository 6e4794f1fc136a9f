/*
 * Wraps a SurveyVoteDetailsBean and derives display values from it on each read, so changes to
 * data appear on the next get. The title getter builds a coloured SpannableString. It marks
 * required questions with a red asterisk and, for subject types 1 and 4, appends a grey
 * selection-limit text.
 */
package app.survey.model

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View

import com.valdavo.iofficemx.survey.network.model.details.SurveyVoteDetailsBean

internal class SurveyVoteItem(var data: SurveyVoteDetailsBean) {

    val title: String
        get() = data.title

    val remarkText: String
        get() = data.remark ?: ""

    /**
     * Hides the remark for both null and empty values.
     */
    val remarkVisibility: Int
        get() = if (data.remark.isNullOrEmpty()) View.GONE else View.VISIBLE

    val displayTitle: SpannableString
        get() = titleSpan

    /**
     * Rebuilt on every access; displayTitle simply returns this.
     */
    val titleSpan: SpannableString
        get() {
            var text = title
            // minItems 1 and maxItems 3 put "1-3" inside the limit text.
            val limitTxt = "【请选择" + data.minItems + "-" + data.maxItems + "项】"
            if (required) {
                // Places the asterisk at index 0 of text.
                text = "* $text"
            }
            if (data.subjectType == 1 || data.subjectType == 4) {
                text += limitTxt
            }
            val spannableString = SpannableString(text)
            if (required) {
                // Finds the prefix asterisk, since it is the first character.
                val indexRequire = text.indexOf("*")
                spannableString.setSpan(
                    ForegroundColorSpan(Color.RED),
                    indexRequire,
                    indexRequire + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            if (data.subjectType == 1 || data.subjectType == 4) {
                // Colours the appended limit text grey from its start up to endIndex.
                val index = text.indexOf(limitTxt)
                val endIndex = index + limitTxt.length
                spannableString.setSpan(
                    ForegroundColorSpan(Color.GRAY),
                    index,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            return spannableString
        }
    val required: Boolean
        get() = data.isRequired == true
}
