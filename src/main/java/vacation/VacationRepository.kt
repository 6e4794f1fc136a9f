/*
 * Exposes each VacationApi endpoint as a function and holds no state. Every call builds a service
 * from the given Context through ApiClient.createService. It wraps the endpoint's Observable with
 * BaseApi.addCustomSubscribe and returns it, so the request runs when the caller subscribes.
 */
package vacation

import android.content.Context
import api.ApiClient
import app.api.BaseApi
import com.valdavo.iofficemx.module.flow.vacation.bean.VacationDetailBean
import com.valdavo.iofficemx.module.flow.vacation.bean.VacationInfoBean
import com.valdavo.iofficemx.network.model.ArrayResponseModel
import com.valdavo.iofficemx.network.model.BaseResponseModel
import io.reactivex.Observable

object VacationRepository : BaseApi() {

    /**
     * Returns the user's vacation records as VacationDetailBean, the same type that saveVacation
     * sends.
     */
    fun loadUserVacationContentList(context: Context): Observable<ArrayResponseModel<VacationDetailBean>> {
        val vacationService = ApiClient.createService(context, VacationApi::class.java)
        return BaseApi.addCustomSubscribe(vacationService.fetchUserVacationContentList())
    }

    // 获取当前用户假期列表
    fun loadVacationListByUserId(context: Context): Observable<ArrayResponseModel<VacationInfoBean>> {
        val vacationService = ApiClient.createService(context, VacationApi::class.java)
        // Unlike the content list, this returns VacationInfoBean entries.
        return BaseApi.addCustomSubscribe(vacationService.fetchVacationListByUserId())
    }

    // 写请假单
    fun saveVacation(context: Context, body: VacationDetailBean): Observable<BaseResponseModel<VacationDetailBean>> {
        val vacationService = ApiClient.createService(context, VacationApi::class.java)
        // The body is forwarded unchanged, so any validation of its fields must happen before this
        // call.
        return BaseApi.addCustomSubscribe(vacationService.saveVacation(body))
    }

}
