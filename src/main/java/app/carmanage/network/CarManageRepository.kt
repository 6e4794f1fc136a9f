/*
 * Gives screens one static method per CarManageApi call. Every method builds a CarManageApi
 * service from the given Context through ApiClient.createService, calls one endpoint with its
 * arguments unchanged, and returns whatever BaseApi.addCustomSubscribe makes of that endpoint's
 * Observable. The class keeps no state between calls, so each method makes its own service, and
 * callers depend only on the Observable they get back.
 */
package app.carmanage.network

import android.content.Context
import api.ApiClient
import app.api.BaseApi
import app.carmanage.model.CarScheduleDay
import app.carmanage.model.CarUserTypeInfo
import app.carmanage.model.CoordinationItem
import com.valdavo.iofficemx.module.carManage.model.CarInfoModel
import com.valdavo.iofficemx.module.carManage.model.CarManageTabModel
import com.valdavo.iofficemx.module.carManage.model.CarMyListModel
import com.valdavo.iofficemx.module.carManage.model.CarUpdateFault
import com.valdavo.iofficemx.module.carManage.model.FaultContent
import com.valdavo.iofficemx.network.model.BaseResponseModel
import com.valdavo.iofficemx.network.model.OperationResult
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel
import io.reactivex.Observable

class CarManageRepository {

    /**
     * All methods live in the companion object, so callers reach them through the class name
     * without an instance.
     */
    companion object {

        fun fetchCarTodo(context: Context): Observable<PagedQueryResponseModel<Int>> {
            // A service is made on every call from this Context; nothing is cached in this class.
            val api = ApiClient.createService(context, CarManageApi::class.java)
            return BaseApi.addCustomSubscribe(api.getCarTodo())
        }

        fun fetchCoordinationList(context: Context): Observable<PagedQueryResponseModel<CoordinationItem>> {
            val api = ApiClient.createService(context, CarManageApi::class.java)
            return BaseApi.addCustomSubscribe(api.getCoordinationList())
        }

        /**
         * The parameters pass straight through: page, size and searchText go into the query in
         * that order with no defaults or checks, so an empty searchText is sent as is.
         */
        fun fetchCarInfos(context: Context,page:Int,size:Int,searchText:String): Observable<PagedQueryResponseModel<CarInfoModel>> {
            val api = ApiClient.createService(context, CarManageApi::class.java)
            return BaseApi.addCustomSubscribe(api.getCarInfos(page,size,searchText))
        }


        /**
         * The type-filtered list fetchers here (record, scrap, repair, pay and WaitToMainPage) all
         * take type, page, size and searchText in the same order as the API methods they call.
         */
        fun fetchCarRecordList(
            context: Context,
            type: Int,
            page: Int,
            size: Int,
            searchText: String
        ): Observable<PagedQueryResponseModel<CarMyListModel>> {
            val api = ApiClient.createService(context, CarManageApi::class.java)
            return BaseApi.addCustomSubscribe(api.getCarRecordList(type,page, size, searchText))
        }


        /**
         * The tab list comes in a paged wrapper but takes only a type, with no page or size.
         */
        fun fetchCarManageTabList(context: Context,type:Int) : Observable<PagedQueryResponseModel<CarManageTabModel>> {
            val api = ApiClient.createService(context, CarManageApi::class.java)
            return BaseApi.addCustomSubscribe(api.getCarManageTabList(type))
        }


        /**
         * Forwards the schedule range and flags unchanged; the reply holds a list of
         * CarScheduleDay entries, one per day object the server sends.
         */
        fun fetchCarSchedule(
            context: Context,
            beginTime: String,
            endTime: String,
            userFor: Int,
            isSquadLeader: Boolean
        ): Observable<BaseResponseModel<List<CarScheduleDay>>> {
            val api = ApiClient.createService(context, CarManageApi::class.java)
            return BaseApi.addCustomSubscribe(api.getCarSchedule(beginTime, endTime, userFor, isSquadLeader))
        }

        /**
         * Despite the get prefix, this builds and returns an Observable like the fetch methods do;
         * it does not read a stored value.
         */
        fun getFault(context: Context,id:Int): Observable<BaseResponseModel<FaultContent>>{
            val api = ApiClient.createService(context, CarManageApi::class.java)
            return BaseApi.addCustomSubscribe(api.getFaultContent(id))
        }

        fun fetchFaultPage(context: Context,page: Int, size: Int, searchText: String): Observable<PagedQueryResponseModel<CarUpdateFault>>{
            val api = ApiClient.createService(context, CarManageApi::class.java)
            return BaseApi.addCustomSubscribe(api.getFaultPage(page, size, searchText))
        }

        /**
         * Asks for the template of the given code; the String comes inside a BaseResponseModel
         * rather than bare.
         */
        fun getTemplateId(context: Context, code: String): Observable<BaseResponseModel<String>> {
            val api = ApiClient.createService(context, CarManageApi::class.java)
            return BaseApi.addCustomSubscribe(api.getTemplate(code))
        }

        /**
         * Returns the user's car rights, maintenance count and template id wrapped in a
         * BaseResponseModel.
         */
        fun getCarUserType(context: Context): Observable<BaseResponseModel<CarUserTypeInfo>>{
            val api = ApiClient.createService(context, CarManageApi::class.java)
            return BaseApi.addCustomSubscribe(api.getUserType())
        }

        fun fetchScrapList(
            context: Context,
            type: Int,
            page: Int,
            size: Int,
            searchText: String
        ): Observable<PagedQueryResponseModel<CarMyListModel>>{
            val api = ApiClient.createService(context, CarManageApi::class.java)
            return BaseApi.addCustomSubscribe(api.getScrapList(type, page, size, searchText))
        }

        fun fetchRepairList(
            context: Context,
            type: Int,
            page: Int,
            size: Int,
            searchText: String
        ): Observable<PagedQueryResponseModel<CarMyListModel>>{
            val api = ApiClient.createService(context, CarManageApi::class.java)
            return BaseApi.addCustomSubscribe(api.getRepairList(type, page, size, searchText))
        }

        fun fetchPayList(
            context: Context,
            type: Int,
            page: Int,
            size: Int,
            searchText: String
        ): Observable<PagedQueryResponseModel<CarMyListModel>> {
            val api = ApiClient.createService(context, CarManageApi::class.java)
            return BaseApi.addCustomSubscribe(api.getPayList(type, page, size, searchText))
        }


        /**
         * Calls the CarInfoWaitToMainPage endpoint, so its items are CarMyListModel like the other
         * type-filtered lists.
         */
        fun fetchWaitToMainPage(
            context: Context,
            type: Int,
            page: Int,
            size: Int,
            searchText: String
        ): Observable<PagedQueryResponseModel<CarMyListModel>> {
            val api = ApiClient.createService(context, CarManageApi::class.java)
            return BaseApi.addCustomSubscribe(api.getCarInfoWaitToMainPage(type, page, size, searchText))
        }


        /**
         * Posts the whole fault model as the JSON body; success or failure arrives in the
         * OperationResult.
         */
        fun updateFault(context: Context,model: CarUpdateFault): Observable<OperationResult>{
            val api = ApiClient.createService(context, CarManageApi::class.java)
            return BaseApi.addCustomSubscribe(api.updateFault(model))
        }
    }
}
