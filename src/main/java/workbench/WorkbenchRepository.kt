package workbench

import android.content.Context
import api.ApiClient
import api.portal.IndexApi
import app.api.BaseApi
import com.valdavo.iofficemx.module.login.network.model.AppItemSettingModel
import com.valdavo.iofficemx.module.login.network.model.UpcomingRespModel
import com.valdavo.iofficemx.module.login.network.model.WorkIndex
import com.valdavo.iofficemx.module.login.network.model.WorkModuleModel
import com.valdavo.iofficemx.network.model.ArrayResponseModel
import com.valdavo.iofficemx.network.model.BaseResponseModel
import com.valdavo.iofficemx.network.model.OperationResult
import ug.f_2

/**
 * The class body is empty. All calls sit in the companion and are used without an instance.
 */
class WorkbenchRepository : BaseApi() {

    companion object {
        /**
         * appIds and appSortIds are forwarded as given inside AppItemSettingModel. Their format is
         * not checked here.
         */
        fun saveAppSettings(context: Context, appIds: String, appSortIds: String): f_2<OperationResult> {
            val service = ApiClient.createService(context, IndexApi::class.java)
            return BaseApi.addCustomSubscribe(service.setAppItemSortAndDisplay(AppItemSettingModel(appIds, appSortIds)))
        }

        fun loadWorkModules(context: Context): f_2<ArrayResponseModel<WorkModuleModel>> {
            val indexService = ApiClient.createService(context, IndexApi::class.java)
            return BaseApi.addCustomSubscribe(indexService.getSettingAppList())
        }

        fun loadUpcoming(context: Context): f_2<UpcomingRespModel> {
            val indexService = ApiClient.createService(context, IndexApi::class.java)
            return BaseApi.addCustomSubscribe(indexService.getUpcomingIndex())
        }

        fun loadWorkState(context: Context, id: Int): f_2<BaseResponseModel<String>> {
            val indexService = ApiClient.createService(context, IndexApi::class.java)
            // Calls IndexApi.getWebAppUrl with id. The result is a String wrapped in
            // BaseResponseModel.
            return BaseApi.addCustomSubscribe(indexService.getWebAppUrl(id))
        }

        fun loadWorkIndex(context: Context): f_2<BaseResponseModel<WorkIndex>> {
            val indexService = ApiClient.createService(context, IndexApi::class.java)
            // Each loader builds its own IndexApi service, so no service is shared between calls.
            return BaseApi.addCustomSubscribe(indexService.getWorkIndex())
        }
    }
}
