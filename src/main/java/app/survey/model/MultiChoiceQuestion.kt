/*
 * Holds one option of a multiple-choice survey question as bindable state. checkedState, hintText
 * and visibility are ObservableFields, so data-bound views follow their changes. The constructor
 * fills them from the saved answers. updateVisibility must be called again whenever checkedState
 * changes.
 */
package app.survey.model

import android.view.View

import androidx.databinding.ObservableField

class MultiChoiceQuestion(
    var enabled: Boolean,
    var id: Int,
    var hasLimit: Boolean,
    var optionId: Int,
    var answer: String?,
    var subjectId: Int,
    var subjectType: Int,
    var subjectTypeName: String,
    var title: String,
    var remark: String?,
    var minItemCount: Int,
    var maxItemCount: Int,
    var maxItems: String,
    var minItems: String,
    var selectedAnswers: List<String>?,
    var required: Boolean,
    var displayType: Int,
    var requiredFlag: Boolean?,
    var visibleFlag: Boolean?,
    var answerText: String?
) {

    var checkedState: ObservableField<Boolean> = ObservableField<Boolean>()
    var hintText: ObservableField<String> = ObservableField<String>()
    var visibility: ObservableField<Int> = ObservableField<Int>(View.GONE)

    init {
        // Counts null selectedAnswers as zero chosen.
        val selectedAnswerCount = if (selectedAnswers != null) selectedAnswers!!.size else 0
        // Joins maxItems, minItems and the chosen count; for example, "3", "1" and two answers
        // give 3, 1 and 2 in the hint.
        hintText.set("最多选" + maxItems + "项，最少选" + minItems + "项，已选" + selectedAnswerCount + "项")
        checkedState.set(false)
        if (selectedAnswers != null) {
            // Marks the option checked when its id, as a string, appears among the saved answers.
            if (selectedAnswers!!.contains(optionId.toString())) {
                checkedState.set(true)
            } else {
                checkedState.set(false)
            }
        }
        updateVisibility()
    }

    fun updateVisibility() {
        // Shows the option only when it is checked and visibleFlag is true; a null flag hides it.
        if (checkedState.get() == true && visibleFlag == true) {
            visibility.set(View.VISIBLE)
        } else {
            visibility.set(View.GONE)
        }
    }

    /**
     * Disables the option when enabled is false, or when hasLimit is set and displayType is 2.
     */
    val isEnabled: Boolean
        get() = (enabled && (!hasLimit || displayType != 2))
}
