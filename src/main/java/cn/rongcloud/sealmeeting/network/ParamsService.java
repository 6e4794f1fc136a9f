/*
 * Fetches the video meeting's service settings from the OA server as an RxJava Observable. The
 * static helper builds the service through ApiClient for the given context and wraps the call with
 * BaseApi.addCustomSubscribe.
 */
package cn.rongcloud.sealmeeting.network;

import android.content.Context;

import api.ApiClient;
import app.api.BaseApi;
import cn.rongcloud.sealmeeting.network.model.ParamsModel;
import com.valdavo.iofficemx.network.model.BaseResponseModel;
import io.reactivex.Observable;
import retrofit2.http.GET;

/**
 * Fetches the video meeting's service settings from the OA server.
 */
public interface ParamsService {

    @GET("v2/VideoMeeting/GetParams")
    Observable<BaseResponseModel<ParamsModel>> params();

    /**
     * A new service instance is created on every call. The returned Observable is the one
     * addCustomSubscribe gives back.
     */
    static Observable<BaseResponseModel<ParamsModel>> getRongcloudParams(Context context) {
        return BaseApi.addCustomSubscribe(ApiClient.createService(context, ParamsService.class).params());
    }
}
