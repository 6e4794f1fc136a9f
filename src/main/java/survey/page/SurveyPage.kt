/*
 * Pairs one paged survey-list response with the page index it belongs to.
 */
package survey.page

import com.valdavo.iofficemx.network.model.PagedQueryResponseModel
import com.valdavo.iofficemx.survey.network.model.list.SurveyItemBean

class SurveyPage(
    val pageIndex: Int,
    val page: PagedQueryResponseModel<SurveyItemBean>
)
