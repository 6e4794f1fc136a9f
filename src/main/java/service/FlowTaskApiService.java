/*
 * Declares the next-step handler selection endpoints as a Retrofit interface in which each call is
 * a POST with its model serialized as the body. checkTaskSelection and submitTaskSelection take
 * the same TaskSelSubmit type, so one built model can be checked and then submitted.
 */
package service;

import com.valdavo.iofficemx.network.model.BaseResponseModel;
import com.valdavo.iofficemx.network.model.OperationResult;
import com.valdavo.iofficemx.network.model.flow.PreUserPage;
import com.valdavo.iofficemx.network.model.flow.SaveCommonTemplateModel;
import com.valdavo.iofficemx.network.model.flow.TaskEmpSelData;
import com.valdavo.iofficemx.network.model.flow.TaskSelSubmit;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Next-step handler pre-selection endpoints behind app.api.FlowTaskApi.
 */
public interface FlowTaskApiService {
    @POST("v2/Flow/GetPreSelUsers")
    Observable<PreUserPage> loadPreUsers(@Body TaskEmpSelData model);

    @POST("v2/Flow/SetCommonTemplate")
    Observable<OperationResult> saveFlow(@Body SaveCommonTemplateModel model);

    @POST("v2/Flow/TaskSelSubmit")
    Observable<BaseResponseModel<String>> submitTaskSelection(@Body TaskSelSubmit model);

    @POST("v2/Flow/TaskSelCheck")
    Observable<BaseResponseModel<Boolean>> checkTaskSelection(@Body TaskSelSubmit model);
}
