/*
 * getModule sends the id to SurveyApi.checkRight and returns that OperationResult Observable
 * through addCustomSubscribe.
 */
package app.api;

import android.content.Context;

import com.valdavo.iofficemx.network.model.OperationResult;

import api.ApiClient;
import app.network.api.SurveyApi;
import io.reactivex.Observable;

public class ModuleApi extends BaseApi {
    public static Observable<OperationResult> getModule(Context context, int id) {
        SurveyApi surveyApi = ApiClient.createService(context, SurveyApi.class);
        return addCustomSubscribe(surveyApi.checkRight(id));
    }
}
