/*
 * Loads one page of surveys through SurveyHelper, using loadSurveyList when type is 1 and
 * loadSurveyPage for any other type. Each result is wrapped with the requested page number in a
 * SurveyPage.
 */
package com.valdavo.iofficemx.survey.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.valdavo.iofficemx.network.exception.ApiException
import survey.page.SurveyPage
import app.survey.SurveyHelper

class SurveyListViewModel: ViewModel() {

    val repository: SurveyHelper by lazy { SurveyHelper() }

    /**
     * 加载问卷列表
     */
    fun loadData(context: Context, type: Int, surveyId: Int, page: Int, pageSize: Int, phone: String?, next: (model: SurveyPage) -> Unit, error: (exception: ApiException) -> Unit) {
        // For example, type 0 and type 2 both go to loadSurveyPage. In both branches the page
        // argument is echoed back in SurveyPage, and errors are forwarded unchanged.
        if (type == 1) {
            repository.loadSurveyList(context, surveyId, page, pageSize, phone, {
                next.invoke(SurveyPage(page, it))
            }, {
                error.invoke(it)
            })
        } else {
            repository.loadSurveyPage(context, surveyId, page, pageSize, phone, {
                next.invoke(SurveyPage(page, it))
            }, {
                error.invoke(it)
            })
        }
    }

}
