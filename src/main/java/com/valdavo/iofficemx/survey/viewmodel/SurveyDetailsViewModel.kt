/*
 * Loads a survey's vote details through SurveyHelper and turns each returned question bean into a
 * RecyclerView section. It also checks that every section is answered and sends the sections back
 * for submission. In loadData, the first item sets the static submitMode on SurveyDetailsActivity
 * before any section is built. The title section is then handed to its own callback, and the
 * question sections are returned as one list. checkCanSubmit walks that same list in order and
 * stops at the first unanswered section, while submit passes the list to the helper. Set readOnly
 * before loading, because it is read only while document sections are being built.
 */
package com.valdavo.iofficemx.survey.viewmodel

import android.content.Context
import cn.rongcloud.sealmeeting.BR
import androidx.lifecycle.ViewModel
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.OperationResult
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel
import com.valdavo.iofficemx.survey.R
import com.valdavo.iofficemx.survey.network.model.details.SurveyVoteDetailsBean
import com.valdavo.iofficemx.survey.section.SurveyBookSection
import com.valdavo.iofficemx.survey.ui.SurveyDetailsActivity
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import app.survey.model.MultiChoiceQuestion
import app.survey.model.RadioQuestion
import app.survey.model.ScoreItem
import app.survey.model.SurveyVoteItem
import app.survey.model.TextAnswerQuestion
import app.survey.model.TitleItem
import app.survey.SurveyHelper
import section.ItemSection
import section.TitleSection

/**
 * 问卷详情
 */
class SurveyDetailsViewModel : ViewModel() {

    /**
     * Created on first use and then shared by loadData and submit, so both calls go through the
     * same helper instance.
     */
    val repository: SurveyHelper by lazy { SurveyHelper() }

    /**
     * Only document-type (4) sections receive this value, and they get it when they are built, so
     * changing it after loadData does not affect sections that already exist.
     */
    var readOnly = false

    /**
     * 加载问卷详情
     */
    fun loadData(
        context: Context,
        surveyId: Int,
        type: Int,
        phone: String,
        titleListener: (Section) -> Unit,
        listener: (List<Section>) -> Unit,
        error: (ApiException) -> Unit
    ) {
        // The success lambda updates submitMode before building sections, so the mode is already
        // set when listener receives the list. A failure goes straight to error, and neither step
        // runs.
        repository.loadSurveyVoteDetails(context, surveyId, phone, {
            updateActivityStatus(it)

            val sections = buildSections(type, it, titleListener)
            listener.invoke(sections)

        }, {
            error.invoke(it)
        })
    }

    /**
     * 设置Activity的状态
     */
    fun updateActivityStatus(model: PagedQueryResponseModel<SurveyVoteDetailsBean>) {
        val list = model.items

        // An empty item list leaves submitMode at whatever value it held before.
        if (list.isNotEmpty()) {
            val voteResult = list[0].completed
            val voteStatus = list[0].status

            // Only the first item decides. Completed true with status 2 gives mode 2, while
            // completed true with status 1, or completed false, gives mode 1.
            if (voteResult && voteStatus == 2) {
                SurveyDetailsActivity.submitMode = 2
            } else {
                SurveyDetailsActivity.submitMode = 1
            }
        }
    }

    fun buildSections(type: Int, model: PagedQueryResponseModel<SurveyVoteDetailsBean>, listener: (Section) -> Unit): MutableList<Section> {
        // Type 0 makes isFirst true on every item built below, and any other type makes it false.
        val isFirst = type == 0
        val list = model.items
        val sections = mutableListOf<Section>()

        //0单选题 1多选题 2简答题 3评分题 4文档题
        if (list.isNotEmpty()) {
            // The title's name and remark come from the first bean only. The title section goes to
            // listener rather than into the returned list, so the list holds only question
            // sections. With no items, listener is never called and an empty list is returned.
            val name = list[0].bigName
            val remark = list[0].bigRemark

            val titleSection = TitleItem(name, remark)
            listener.invoke(TitleSection(titleSection))

            for (bean in list) {
                // Each bean adds at most one section, in item order. A subjectType outside 0 to 4
                // matches no branch, so that question gets no section.
                when (bean.subjectType) {
                    0 -> {
                        val spinnerChoiceBean = mutableListOf<RadioQuestion>()
                        // This builds one RadioQuestion per option, each repeating the
                        // question-level fields and radioAnswer. A question with no options yields
                        // a section with empty items, and checkCanSubmit lets such a section pass.
                        bean.questSubSels.forEach { sub ->
                            spinnerChoiceBean.add(RadioQuestion(isFirst,
                                bean.answerID,
                                bean.completed,
                                sub.id,
                                sub.content,
                                bean.radioAnswer,

                                bean.questID,
                                bean.subjectType,
                                bean.subjectTypeName,
                                bean.title,
                                bean.remark,
                                bean.sortID,
                                sub.subID,

                                bean.status,
                                sub.isMustText,
                                sub.isShowText,
                                sub.optionRemark
                            ))
                        }

                        val radio = ItemSection(
                            R.layout.survey_item_details_radio,
                            BR.surveyRadioBean,
                            spinnerChoiceBean,
                            SurveyVoteItem(bean))
                        sections.add(radio)
                    }
                    1 -> {
                        val multiChoiceBean = mutableListOf<MultiChoiceQuestion>()
                        for (index in bean.questSubSels.indices) {
                            val sub = bean.questSubSels[index]

                            // The index comparison marks only the last option. For example, with 3
                            // options only index 2 gets true. A null maxItems or minItems is
                            // passed as an empty string.
                            val multi = MultiChoiceQuestion(isFirst,
                                bean.answerID,
                                bean.completed,
                                sub.id,
                                sub.content,

                                bean.questID,
                                bean.subjectType,
                                bean.subjectTypeName,
                                bean.title,

                                bean.remark,
                                bean.sortID,
                                sub.subID,

                                bean.maxItems?:"",
                                bean.minItems?:"",
                                bean.multipleAnswer,
                                index == bean.questSubSels.size - 1,
                                bean.status,
                                sub.isMustText,
                                sub.isShowText,
                                sub.optionRemark
                            )

                            multiChoiceBean.add(multi)
                        }

                        val multi = ItemSection(
                            R.layout.survey_item_details_multiple,
                            BR.surveyMultipleBean,
                            multiChoiceBean,
                            SurveyVoteItem(bean))
                        sections.add(multi)
                    }
                    2 -> {
                        //问答题
                        val textBean = mutableListOf<TextAnswerQuestion>()
                        // A short-answer question always becomes exactly one item, which carries
                        // editAnswer as its current answer.
                        textBean.add(TextAnswerQuestion(isFirst,
                            bean.answerID,
                            bean.editAnswer,

                            bean.id,
                            bean.questID,
                            bean.subjectType,
                            bean.subjectTypeName,
                            bean.title,
                            bean.remark,
                            bean.sortID,
                            bean.completed,
                            bean.status
                        ))
                        val spinner = ItemSection(
                            R.layout.survey_item_details_question,
                            BR.surveyQuestionBean,
                            textBean,
                            SurveyVoteItem(bean))
                        sections.add(spinner)
                    }
                    3 -> {
                        val scoreBean = mutableListOf<ScoreItem>()
                        // A score question becomes a single item that carries its min and max
                        // score along with scoreAnswer.
                        scoreBean.add(
                            ScoreItem(
                                isFirst,
                                bean.answerID,
                                bean.id,
                                bean.questID,
                                bean.subjectType,
                                bean.subjectTypeName,

                                bean.title,
                                bean.remark,
                                bean.minScore,
                                bean.maxScore,
                                bean.sortID,
                                bean.completed,
                                bean.scoreAnswer,
                                bean.status
                            )
                        )
                        val score = ItemSection(
                            R.layout.survey_item_details_score,
                            BR.surveyScoreBean,
                            scoreBean,
                            SurveyVoteItem(bean))
                        sections.add(score)
                    }
                    // Document questions use SurveyBookSection instead of ItemSection, and it
                    // takes readOnly as it stands at this moment.
                    4 -> {
                        //文档题
                        val book = SurveyBookSection(isFirst, bean, readOnly)
                        sections.add(book)
                    }
                }
            }
        }

        return sections
    }

    /**
     * 判断当前问卷是否全部完成
     */
    fun checkCanSubmit(list: List<Section>, canSubmitListener: () -> Unit, undoneListener:(String) ->Unit) {
        // Sections are checked in list order. The first failing section calls undoneListener once
        // and returns, so canSubmitListener is then never called.
        list.forEach { section ->
            if (section is ItemSection) {
                if (section.items.isNotEmpty()) {
                    // The class of the first item decides which answer check runs. An ItemSection
                    // whose item type matches none of the four checks passes.
                    val type = section.items[0]
                    if (type is RadioQuestion) {
                        if (!section.isRadioAnswered()) {
                            undoneListener.invoke("尚未完成此问卷！")
                            return
                        }
                    }
                    if (type is MultiChoiceQuestion) {
                        if (!section.isMultiAnswered()) {
                            undoneListener.invoke("尚未完成此问卷！")
                            return
                        }
                    }
                    if (type is ScoreItem) {
                        if (!section.isScoreAnswered()) {
                            undoneListener.invoke("尚未完成此问卷！")
                            return
                        }
                    }
                    if (type is TextAnswerQuestion) {
                        if (!section.isTextAnswered()) {
                            undoneListener.invoke("尚未完成此问卷！")
                            return
                        }
                    }
                }
            }
            // A document section counts as unfinished when its own isValidAnswer returns false.
            // Any other section type, such as TitleSection, is never checked.
            if (section is SurveyBookSection) {
                if (!section.isValidAnswer()) {
                    undoneListener.invoke("尚未完成此问卷！")
                    return
                }
            }
        }
        // Reached only when no section failed, which includes an empty list.
        canSubmitListener.invoke()
    }

    /**
     * 提交问卷
     */
    fun submit(context: Context, surveyId: Int, type: Int, list: List<Section>, phone: String, next: (OperationResult) -> Unit) {
        // The helper's result is passed on unchanged to next. This call takes no error callback.
        repository.submitSurvey(
            context,
            surveyId,
            type,
            list,
            phone) {
            next.invoke(it)
        }
    }

}
