package app.survey.model

import androidx.databinding.Observable
import androidx.databinding.ObservableField

/**
 * A score question. The seek bar runs from 0 to maxScore - minScore; moving it sets the score and
 * marks the question answered. A saved scoreAnswer is shown as the starting position.
 */
internal class ScoreItem(
    val enabled: Boolean,
    val answerId: Int,
    val id: Int,
    val questId: Int,
    val subjectType: Int,
    val subjectTypeName: String,
    val title: String,
    val remark: String?,
    val minScore: Int,
    val maxScore: Int,
    val sortId: Int,
    val completed: Boolean,
    scoreAnswer: String,
    val status: Int
) {
    val min: Int get() = minScore
    val max: Int get() = maxScore
    val summary: String get() = remark ?: ""

    val progress = ObservableField((scoreAnswer.toIntOrNull() ?: minScore) - minScore)
    val scoreText = ObservableField(scoreAnswer)
    val checked = ObservableField(scoreAnswer.isNotEmpty())
    val checkEnabled = ObservableField(false)
    val seekEnabled = ObservableField(enabled)

    init {
        progress.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                scoreText.set(((progress.get() ?: 0) + minScore).toString())
                checked.set(true)
            }
        })
    }
}
