/*
 * Shows one survey question in a sectioned RecyclerView: the head row binds the SurveyVoteItem,
 * and each option row binds its item under variableId. Taps on radio or checkbox rows go through
 * choose, which changes the items' observable checked states so the bound rows update. The
 * isXAnswered methods check completeness for each question kind. Each one casts every item to that
 * kind, so the caller must pick the method that matches the items.
 */
package section

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.survey.model.MultiChoiceQuestion
import app.survey.model.RadioQuestion
import app.survey.model.ScoreItem
import app.survey.model.SurveyVoteItem
import app.survey.model.TextAnswerQuestion
import cn.rongcloud.sealmeeting.BR
import com.valdavo.iofficemx.common.utils.databinding.DataBindingViewHolder
import com.valdavo.iofficemx.survey.R
import com.valdavo.iofficemx.survey.databinding.SurveyItemDetailsMultipleBindingImpl
import com.valdavo.iofficemx.survey.databinding.SurveyItemDetailsRadioBindingImpl
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection

/**
 * One survey question: its head (title and description) and one row per option, each bound to
 * itemLayout under variableId. A question that is not required always counts as answered.
 */
internal class ItemSection(
    itemLayout: Int,
    private val variableId: Int,
    val items: List<Any>,
    private val head: SurveyVoteItem
) : StatelessSection(R.layout.survey_item_details_head, itemLayout) {

    override fun getContentItemsTotal(): Int = items.size

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder = bind(view)

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder = bind(view)

    /**
     * Header and option rows share this holder; the non-null assertion throws if the inflated view
     * has no data binding.
     */
    private fun bind(view: View) =
        DataBindingViewHolder(DataBindingUtil.bind<ViewDataBinding>(view)!!)

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
        val binding = (holder as DataBindingViewHolder).binding
        binding.setVariable(BR.head, head)
        binding.executePendingBindings()
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as DataBindingViewHolder).binding
        // The item is set and bindings run before the listeners are attached, so the row shows the
        // item's current state at once.
        binding.setVariable(variableId, items[position])
        binding.executePendingBindings()
        // Only radio and multiple-choice rows get a tap handler; other row bindings are shown
        // without one.
        when (binding) {
            is SurveyItemDetailsRadioBindingImpl -> binding.radioButton.setOnClickListener { choose(position) }
            is SurveyItemDetailsMultipleBindingImpl -> binding.checkBox.setOnClickListener { choose(position) }
        }
    }

    /** A tapped radio option becomes the only one chosen; a tapped multiple-choice option turns over. */
    private fun choose(position: Int) {
        // Example with three radio items and position 1: items 0 and 2 become unchecked, item 1
        // checked, and all three refresh their visibility.
        items.forEachIndexed { i, item ->
            if (item is RadioQuestion) {
                item.checkedState.set(i == position)
                item.updateVisibility()
            } else if (item is MultiChoiceQuestion && i == position) {
                // A null state counts as unchecked, so the first tap sets it to true and the next
                // one back to false.
                item.checkedState.set(item.checkedState.get() != true)
                item.updateVisibility()
            }
        }
    }

    /**
     * For radio and multiple choice, one chosen option is enough.
     */
    fun isRadioAnswered() = !head.required || items.any { (it as RadioQuestion).checkedState.get() == true }

    fun isMultiAnswered() = !head.required || items.any { (it as MultiChoiceQuestion).checkedState.get() == true }

    /**
     * Unlike the choice checks, every score item must be checked, not just one.
     */
    fun isScoreAnswered() = !head.required || items.all { (it as ScoreItem).checked.get() == true }

    /**
     * Answers that are empty or only whitespace count as unanswered.
     */
    fun isTextAnswered() = !head.required || items.all { (it as TextAnswerQuestion).editAnswer.isNotBlank() }
}
