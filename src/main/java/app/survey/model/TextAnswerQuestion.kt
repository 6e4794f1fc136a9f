/*
 * A free-text survey question whose placeholder is set once at construction from required,
 * editAnswer and enabled.
 */
package app.survey.model

import android.text.TextUtils

internal class TextAnswerQuestion(
    var enabled: Boolean,
    var index: Int,
    var editAnswer: String,
    var minItems: Int,
    var maxItems: Int,
    var displayType: Int,
    var subjectTypeName: String,
    var title: String,
    var remark: String?,
    var subjectId: Int,
    var required: Boolean,
    var answerMode: Int
) {

    var placeholder: String

    init {
        this.placeholder = "请输入内容"
        // Required questions without an answer, and disabled questions, get an empty placeholder;
        // all others keep the default prompt.
        if (required && TextUtils.isEmpty(editAnswer)) {
            placeholder = ""
        }
        if (!enabled) placeholder = ""
    }

    /**
     * Disables input when enabled is false, or when the question is required and answerMode is 2.
     */
    val isEnabled: Boolean
        get() = (enabled && (!required || answerMode != 2))
}
