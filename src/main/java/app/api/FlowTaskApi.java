/*
 * Sends flow-task models built by the caller to FlowTaskApiService: loading pre-users, saving a
 * flow, and submitting or checking a task selection. Each method passes its model through
 * unchanged and returns the service's Observable via addCustomSubscribe.
 */
package app.api;

import android.content.Context;

import com.valdavo.iofficemx.network.model.BaseResponseModel;
import com.valdavo.iofficemx.network.model.OperationResult;
import com.valdavo.iofficemx.network.model.flow.PreUserPage;
import com.valdavo.iofficemx.network.model.flow.SaveCommonTemplateModel;
import com.valdavo.iofficemx.network.model.flow.TaskEmpSelData;
import com.valdavo.iofficemx.network.model.flow.TaskSelSubmit;

import api.ApiClient;
import service.FlowTaskApiService;
import io.reactivex.Observable;

public class FlowTaskApi extends BaseApi {
    public static Observable<PreUserPage> loadPreUsers(Context context, TaskEmpSelData emodel) {
        FlowTaskApiService service = ApiClient.createService(context, FlowTaskApiService.class);
        // The caller builds emodel fully; it is forwarded without change.
        return addCustomSubscribe(service.loadPreUsers(emodel));
    }

    public static Observable<OperationResult> saveFlow(Context context, SaveCommonTemplateModel model) {
        FlowTaskApiService service = ApiClient.createService(context, FlowTaskApiService.class);
        return addCustomSubscribe(service.saveFlow(model));
    }

    public static Observable<BaseResponseModel<String>> submitTaskSelection(Context context,TaskSelSubmit model) {
        FlowTaskApiService service = ApiClient.createService(context, FlowTaskApiService.class);
        // Takes the same TaskSelSubmit type as checkTaskSelection, but the response wraps a String
        // rather than a Boolean.
        return addCustomSubscribe(service.submitTaskSelection(model));
    }

    public static Observable<BaseResponseModel<Boolean>> checkTaskSelection(Context context,TaskSelSubmit model){
        FlowTaskApiService service = ApiClient.createService(context, FlowTaskApiService.class);
        return addCustomSubscribe(service.checkTaskSelection(model));
    }
}
