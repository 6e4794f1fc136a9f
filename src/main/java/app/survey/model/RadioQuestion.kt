/*
 * One option of a single-choice question held as bindable state. checkedState comes from comparing
 * the saved answer with optionValue. visibility follows checkedState together with visibleFlag,
 * and updateVisibility must be called again after checkedState changes.
 */
package app.survey.model

import android.text.TextUtils
import android.view.View

import androidx.databinding.ObservableField

class RadioQuestion(
    var enabled: Boolean,
    var index: Int,
    var required: Boolean,
    var optionValue: Int,
    var remark: String?,
    var radioAnswer: String,
    var subjectId: Int,
    var subjectType: Int,
    var subjectTypeName: String,
    var title: String,
    var hint: String?,
    var minItems: Int,
    var maxItems: Int,
    var answerMode: Int,
    var requiredFlag: Boolean?,
    var visibleFlag: Boolean?,
    var answerText: String?
) {
    var checkedState: ObservableField<Boolean> = ObservableField<Boolean>(false)
    var visibility: ObservableField<Int> = ObservableField<Int>(View.GONE)

    init {
        if (!TextUtils.isEmpty(radioAnswer)) {
            // For required questions, toInt throws on a non-numeric answer. Otherwise a non-number
            // becomes null and leaves the option unchecked. For example, "2" with optionValue 2
            // checks it.
            checkedState.set((if (required) radioAnswer.toInt() else radioAnswer.toIntOrNull()) == this.optionValue)
        } else {
            // Questions with no saved answer start unchecked.
            checkedState.set(false)
        }
        updateVisibility()
    }

    fun updateVisibility() {
        // Hides the option when visibleFlag is null or false, even if it is checked.
        if (checkedState.get() == true && visibleFlag == true) {
            visibility.set(View.VISIBLE)
        } else {
            visibility.set(View.GONE)
        }
    }

    /**
     * Disables the option when enabled is false, or when it is required and answerMode is 2.
     */
    val isEnabled: Boolean
        get() = (this.enabled && (!required || answerMode != 2))
}
