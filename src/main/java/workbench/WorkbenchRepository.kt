/*
 * Groups the workbench's network calls as companion functions, so callers use them without
 * creating an instance. Each builds a Retrofit service from the given Context through
 * ApiClient.createService and wraps the endpoint's Observable with BaseApi.addCustomSubscribe.
 * Most calls go to IndexApi. The to-do summary goes to PortalApi and QR submission goes to QrApi.
 * A request runs only when the caller subscribes.
 */
package workbench

import android.content.Context
import api.ApiClient
import api.portal.IndexApi
import api.portal.PortalApi
import api.portal.QrApi
import app.api.BaseApi
import com.valdavo.iofficemx.module.login.network.model.AppItemSettingModel
import com.valdavo.iofficemx.module.login.network.model.TodoSummary
import com.valdavo.iofficemx.module.login.network.model.UpcomingRespModel
import com.valdavo.iofficemx.module.login.network.model.WorkIndex
import com.valdavo.iofficemx.module.login.network.model.WorkModuleModel
import com.valdavo.iofficemx.network.model.ArrayResponseModel
import com.valdavo.iofficemx.network.model.BaseResponseModel
import com.valdavo.iofficemx.network.model.OperationResult
import io.reactivex.Observable

/**
 * The class body is empty apart from the companion, so instances carry nothing that the functions
 * use.
 */
class WorkbenchRepository : BaseApi() {

    companion object {
        /**
         * appIds and appSortIds are packed into AppItemSettingModel in that order and sent as one
         * setting.
         */
        fun saveAppSettings(context: Context, appIds: String, appSortIds: String): Observable<OperationResult> {
            val service = ApiClient.createService(context, IndexApi::class.java)
            return BaseApi.addCustomSubscribe(service.setAppItemSortAndDisplay(AppItemSettingModel(appIds, appSortIds)))
        }

        fun loadWorkModules(context: Context): Observable<ArrayResponseModel<WorkModuleModel>> {
            val indexService = ApiClient.createService(context, IndexApi::class.java)
            return BaseApi.addCustomSubscribe(indexService.getSettingAppList())
        }

        /**
         * Returns UpcomingRespModel as the whole response rather than inside BaseResponseModel.
         */
        fun loadUpcoming(context: Context): Observable<UpcomingRespModel> {
            val indexService = ApiClient.createService(context, IndexApi::class.java)
            return BaseApi.addCustomSubscribe(indexService.getUpcomingIndex())
        }

        /**
         * Despite its name, this requests getWebAppUrl for the given id and yields a String
         * payload.
         */
        fun loadWorkState(context: Context, id: Int): Observable<BaseResponseModel<String>> {
            val indexService = ApiClient.createService(context, IndexApi::class.java)
            return BaseApi.addCustomSubscribe(indexService.getWebAppUrl(id))
        }

        fun loadWorkIndex(context: Context): Observable<BaseResponseModel<WorkIndex>> {
            val indexService = ApiClient.createService(context, IndexApi::class.java)
            return BaseApi.addCustomSubscribe(indexService.getWorkIndex())
        }

        fun loadTodoSummary(context: Context): Observable<TodoSummary> {
            return BaseApi.addCustomSubscribe(ApiClient.createService(context, PortalApi::class.java).getTodoSummary())
        }

        /**
         * Sends the scanned code to submitQrHistory; the response carries an Int payload.
         */
        fun submitQrCode(context: Context, code: String): Observable<BaseResponseModel<Int>> {
            return BaseApi.addCustomSubscribe(ApiClient.createService(context, QrApi::class.java).submitQrHistory(code))
        }

        /**
         * Like saveAppSettings, this yields an OperationResult rather than a typed payload.
         */
        fun checkDeviceStatus(context: Context): Observable<OperationResult> {
            return BaseApi.addCustomSubscribe(ApiClient.createService(context, IndexApi::class.java).checkDeviceStatus())
        }
    }
}
