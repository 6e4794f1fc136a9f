/*
 * Loads survey lists, pages and vote details and submits answered surveys, bridging SurveyApi
 * Observables to plain Kotlin lambdas. Each load method subscribes one of the nested observer
 * classes, which pass results and errors to the caller's next and error lambdas. Submission walks
 * the given sections in order and turns each into a submit bean, using the helper functions to
 * read which options are checked. It sends all the beans in a single SubmitBody. The class holds
 * no fields.
 */
package app.survey

import android.content.Context
import org.json.JSONArray
import org.json.JSONObject
import app.network.AuthAwareObserver
import app.network.ProgressObserver
import app.network.api.SurveyApi
import app.survey.model.MultiChoiceQuestion
import app.survey.model.RadioQuestion
import app.survey.model.ScoreItem
import app.survey.model.TextAnswerQuestion
import section.ItemSection
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.OperationResult
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel
import com.valdavo.iofficemx.survey.bean.submit.MultipleSubmitBean
import com.valdavo.iofficemx.survey.bean.submit.QuestAnsItems
import com.valdavo.iofficemx.survey.bean.submit.QuestionSubmitBean
import com.valdavo.iofficemx.survey.bean.submit.RadioSubmitBean
import com.valdavo.iofficemx.survey.bean.submit.ScoreSubmitBean
import com.valdavo.iofficemx.survey.bean.submit.SubmitBody
import com.valdavo.iofficemx.survey.network.model.details.SurveyVoteDetailsBean
import com.valdavo.iofficemx.survey.network.model.list.SurveyItemBean
import com.valdavo.iofficemx.survey.section.SurveyBookSection
import io.github.luizgrp.sectionedrecyclerviewadapter.Section

class SurveyHelper {

    fun loadSurveyVoteDetails(
        context: Context,
        surveyId: Int,
        phone: String,
        next: ((t: PagedQueryResponseModel<SurveyVoteDetailsBean>) -> Unit),
        error: ((e: ApiException) -> Unit)
    ) {
        // Because of the safe call, if SurveyApi returns null nothing is subscribed and neither
        // next nor error is ever invoked.
        SurveyApi.getSurveyVoteDetails(context, surveyId, phone)?.subscribe(
            SurveyVoteDetailsCallback(
                context,
                next,
                error
            )
        )
    }

    fun loadSurveyPage(
        context: Context,
        type: Int,
        page: Int,
        categoryId: Int,
        search: String?,
        next: ((t: PagedQueryResponseModel<SurveyItemBean>) -> Unit),
        error: ((e: ApiException) -> Unit)
    ) {
        // The same null rule applies here; search may be null and is passed through as is.
        SurveyApi.getSurveyPage(
            context,
            type,
            page,
            categoryId,
            search
        )?.subscribe(SurveyPageCallback(context, next, error))
    }

    fun loadSurveyList(
        context: Context,
        type: Int,
        page: Int,
        categoryId: Int,
        search: String?,
        next: ((t: PagedQueryResponseModel<SurveyItemBean>) -> Unit),
        error: ((e: ApiException) -> Unit)
    ) {
        SurveyApi.getSurveyList(
            context,
            type,
            page,
            categoryId,
            search
        )?.subscribe(SurveyListCallback(context, next, error))
    }

    /**
     * Serialises the checked options as a JSON array of objects, with SelID from optionId and
     * Remark from answerText; it returns an empty string when none is checked. With three options
     * where only the second is checked, the result is a one-element array holding that option's
     * SelID and Remark.
     */
    fun buildSelectedJson(list: List<MultiChoiceQuestion>): String {
        // Only options whose checkedState holds exactly true count; false and null are both
        // treated as unchecked.
        val checked = list.filter { it.checkedState.get() == true }
        if (checked.isNotEmpty()) {
            val answerArray = JSONArray()
            checked.forEach { q ->
                JSONObject().apply {
                    put("SelID", q.optionId)
                    put("Remark", q.answerText)
                    answerArray.put(this)
                }
            }
            return answerArray.toString()
        }
        return ""
    }

    /**
     * Uses the same checked filter as buildSelectedJson and wraps each checked optionId in a
     * QuestAnsItems, in list order; the result is empty when nothing is checked.
     */
    fun buildQuestAnsItems(list: List<MultiChoiceQuestion>): List<QuestAnsItems> {
        return list.filter { it.checkedState.get() == true }
            .map { QuestAnsItems(it.optionId) }
    }

    fun getRadioSelectedId(list: List<RadioQuestion>): String {
        // Only the first checked option is read, so any further checked options are ignored. The
        // result is an empty string when none is checked or its optionValue is null.
        val question = list.firstOrNull { it.checkedState.get() == true }
        return question?.optionValue?.toString() ?: ""
    }

    /**
     * Works like buildSelectedJson but for radio options: only the first checked option is
     * written, with SelID taken from optionValue.
     */
    fun buildRadioRemarkJson(list: List<RadioQuestion>): String {
        list.firstOrNull { it.checkedState.get() == true }?.let { q ->
            val array = JSONArray().apply {
                JSONObject().apply {
                    put("SelID", q.optionValue)
                    put("Remark", q.answerText)
                    // JSONObject has no one-argument put, so this call resolves to the enclosing
                    // JSONArray and appends this object to it; the array therefore holds exactly
                    // one element.
                    put(this)
                }
            }
            return array.toString()
        }
        return ""
    }

    /**
     * The suppression covers the casts of each ItemSection's items to the list type of its first
     * element.
     */
    @Suppress("UNCHECKED_CAST")
    fun submitSurvey(
        context: Context,
        voteId: Int,
        userInfoId: Int,
        list: List<Section>,
        phone: String,
        next: ((t: OperationResult) -> Unit),
    ) {
        // Holds mixed bean types, one entry for each section that produced a bean, in section
        // order.
        val submitItems: MutableList<Any> = mutableListOf()

        list.forEach {
            // Sections of any other type are skipped and add nothing to the submission.
            when (it) {
                is ItemSection -> {
                    // This shadows the list parameter; from here on, list means the section's own
                    // items.
                    val list = it.items
                    // An empty section aborts the whole submission
                    if (list.isEmpty()) return

                    // The first item's type decides how the whole section is read, and the casts
                    // below assume every item has that same type. An ItemSection whose first item
                    // matches none of these four types adds no bean.
                    when (val question = list.first()) {
                        is RadioQuestion -> {
                            submitItems.add(
                                RadioSubmitBean(
                                    question.index,
                                    question.subjectId,
                                    question.subjectType,
                                    question.subjectTypeName,
                                    question.title,
                                    question.hint,
                                    question.minItems,
                                    question.maxItems,
                                    getRadioSelectedId(list as List<RadioQuestion>),
                                    buildRadioRemarkJson(list as List<RadioQuestion>),
                                )
                            )
                        }

                        is MultiChoiceQuestion -> {
                            submitItems.add(
                                MultipleSubmitBean(
                                    question.id,
                                    question.subjectId,
                                    question.subjectType,
                                    question.subjectTypeName,
                                    question.title,
                                    question.remark,
                                    question.minItemCount,
                                    question.maxItemCount,
                                    buildQuestAnsItems(list as List<MultiChoiceQuestion>).toMutableList(),
                                    buildSelectedJson(list as List<MultiChoiceQuestion>),
                                )
                            )
                        }

                        is TextAnswerQuestion -> {
                            // Only the first item is read for a text question, and its editAnswer
                            // is taken as the answer.
                            submitItems.add(
                                QuestionSubmitBean(
                                    question.index,
                                    question.maxItems,
                                    question.displayType,
                                    question.subjectTypeName,
                                    question.title,
                                    question.remark,
                                    question.subjectId,
                                    question.minItems,
                                    question.editAnswer,
                                )
                            )
                        }

                        is ScoreItem -> {
                            // A score section also uses only its first item. The eighth argument
                            // is fixed at 0 and the last at false, and a null scoreText is sent as
                            // an empty string.
                            submitItems.add(
                                ScoreSubmitBean(
                                    question.id,
                                    question.questId,
                                    question.subjectType,
                                    question.subjectTypeName,
                                    question.title,
                                    question.remark,
                                    question.sortId,
                                    0,
                                    question.maxScore,
                                    question.minScore,
                                    question.scoreText.get() ?: "",
                                    false,
                                )
                            )
                        }
                    }
                }
                is SurveyBookSection -> {
                    // Book sections build their own bean, so no per-item handling happens here.
                    submitItems.add(it.buildSubmitBean())
                }
            }
        }

        // Reached only if no ItemSection was empty. The early return skips the request, and next
        // is never called.
        SurveyApi.submitSurvey(
            context,
            SubmitBody(
                userInfoId,
                voteId,
                submitItems,
                phone
            )
        )?.subscribe(SurveySubmitCallback(context, next))
    }

    /**
     * 分页获取调研列表 回调
     */
    internal class SurveyPageCallback(
        val context: Context,
        val next: ((t: PagedQueryResponseModel<SurveyItemBean>) -> Unit),
        val error: ((e: ApiException) -> Unit)
    ) : AuthAwareObserver<PagedQueryResponseModel<SurveyItemBean>>(context) {
        override fun onNext(t: PagedQueryResponseModel<SurveyItemBean>) {
            next.invoke(t)
        }

        /**
         * Only the caller's error lambda runs here; AuthAwareObserver's own onError is not called,
         * unlike in SurveyVoteDetailsCallback.
         */
        override fun onError(ex: ApiException) {
            error(ex)
        }
    }

    /**
     * 获取调研列表 回调
     */
    internal class SurveyListCallback(
        val context: Context,
        val next: ((t: PagedQueryResponseModel<SurveyItemBean>) -> Unit),
        val error: ((e: ApiException) -> Unit)
    ) : AuthAwareObserver<PagedQueryResponseModel<SurveyItemBean>>(context) {
        override fun onNext(t: PagedQueryResponseModel<SurveyItemBean>) {
            next.invoke(t)
        }

        /**
         * As in SurveyPageCallback, the superclass onError is bypassed and only the caller's
         * lambda sees the error.
         */
        override fun onError(ex: ApiException) {
            error(ex)
        }
    }

    /**
     * 投票结果详情 回调
     */
    internal class SurveyVoteDetailsCallback(
        val context: Context,
        val next: ((t: PagedQueryResponseModel<SurveyVoteDetailsBean>) -> Unit),
        val error: ((e: ApiException) -> Unit)
    ) : AuthAwareObserver<PagedQueryResponseModel<SurveyVoteDetailsBean>>(context) {
        override fun onNext(t: PagedQueryResponseModel<SurveyVoteDetailsBean>) {
            next.invoke(t)
        }

        override fun onError(ex: ApiException) {
            // Runs AuthAwareObserver's error handling first, then passes the same exception on to
            // the caller.
            super.onError(ex)
            error(ex)
        }
    }

    /**
     * 调研提交 回调
     */
    internal class SurveySubmitCallback(
        val context: Context,
        val next: ((t: OperationResult) -> Unit)
    ) : ProgressObserver<OperationResult>(context) {
        /**
         * Only onNext is overridden, so errors go only to ProgressObserver's own handling and the
         * caller gets no error callback.
         */
        override fun onNext(t: OperationResult) {
            next.invoke(t)
        }
    }
}
