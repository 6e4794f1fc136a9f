/*
 * Retrofit endpoint declarations for portal data, each returning an RxJava Observable that emits
 * the parsed response. The two POST calls take the same request body type and return the same
 * array-wrapped response, differing only in path.
 */
package api.portal;

import com.valdavo.iofficemx.module.login.network.model.PortalUnReadPost;
import com.valdavo.iofficemx.module.login.network.model.PortalUnReadResp;
import com.valdavo.iofficemx.module.login.network.model.TodoSummary;
import com.valdavo.iofficemx.network.model.ArrayResponseModel;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import io.reactivex.Observable;

public interface PortalApi {
    @GET("v3/Portal/GetTodoSummary")
    Observable<TodoSummary> getTodoSummary();

    @POST("v2/Portal/GetUnReadColumnsCount")
    Observable<ArrayResponseModel<PortalUnReadResp>> getUnReadColumnsCount(@Body PortalUnReadPost portalUnReadPost);

    @POST("v2/Portal/GetUnReadChannelsCount")
    Observable<ArrayResponseModel<PortalUnReadResp>> getUnReadChannelsCount(@Body PortalUnReadPost portalUnReadPost);
}
