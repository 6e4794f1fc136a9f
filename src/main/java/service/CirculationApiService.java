/*
 * Declares the circulation endpoints as a Retrofit interface. Retrofit generates the
 * implementation and resolves each relative path against the client's base URL. It writes @Query
 * arguments into the URL and serializes each @Body model as the request body. Each method returns
 * an RxJava Observable, so no request is made until a caller subscribes, and the reply is
 * converted to the declared type.
 */
package service;

import com.valdavo.iofficemx.network.model.OperationResult;
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel;
import com.valdavo.iofficemx.network.model.circulation.AddDiscussionRequestModel;
import com.valdavo.iofficemx.network.model.circulation.CirculationDetail;
import com.valdavo.iofficemx.network.model.circulation.CirculationFavoriteBean;
import com.valdavo.iofficemx.network.model.circulation.CirculationRequestModel;
import com.valdavo.iofficemx.network.model.circulation.ConfirmRequestModel;
import com.valdavo.iofficemx.network.model.circulation.EmpAddUpRequestModel;
import com.valdavo.iofficemx.network.model.circulation.Label;
import com.valdavo.iofficemx.network.model.circulation.MsgListResponseModel;
import com.valdavo.iofficemx.network.model.circulation.SaveRequestModel;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Circulation (传阅) endpoints behind app.api.CirculationApi. The wrapper's parameter names for
 * getMessages/getMessageList do not say what its callers pass; the query names here do.
 */
public interface CirculationApiService {
    /**
     * clearMsg is a boxed Boolean, so passing null leaves it out of the URL, as Retrofit skips
     * null query values. The primitive id, initiatorId and isSign are always sent, and a null
     * language is dropped too.
     */
    @GET("v2/Circulation/GetDetail")
    Observable<CirculationDetail> getDetail(@Query("id") int id, @Query("language") String language,
                                            @Query("clearMsg") Boolean clearMsg, @Query("initiatorId") int initiatorId,
                                            @Query("isSign") boolean isSign);

    /**
     * Returns the same detail model as getDetail, but takes its criteria from a POST body instead
     * of query parameters.
     */
    @POST("v2/Circulation/GetDetailByModel")
    Observable<CirculationDetail> getDetailByModel(@Body CirculationRequestModel model);

    @POST("v2/Circulation/Delete")
    Observable<OperationResult> submit(@Body CirculationRequestModel model);

    @GET("v2/Circulation/Process")
    Observable<OperationResult> process(@Query("id") int id);

    @GET("v2/Circulation/AddFavorite")
    Observable<OperationResult> remove(@Query("id") int id);

    @GET("v2/Circulation/RemoveFavorite")
    Observable<OperationResult> removeFavorite(@Query("id") int id);

    @POST("v2/Circulation/BatchConfirm")
    Observable<OperationResult> removeAll(@Body List<Integer> ids);

    @POST("v2/Circulation/Confirm")
    Observable<OperationResult> confirm(@Body ConfirmRequestModel model);

    @POST("v2/Circulation/AddDiscussion")
    Observable<OperationResult> addDiscussion(@Body AddDiscussionRequestModel model);

    @POST("v2/Circulation/Save")
    Observable<OperationResult> save(@Body SaveRequestModel model);

    /**
     * pageIndex and pageSize always go out, and a null searchText is dropped from the URL. The
     * reply is a bare list, without the paging wrapper that getFavorites has.
     */
    @GET("v2/Circulation/GetLabels")
    Observable<List<Label>> getLabels(@Query("id") int id, @Query("language") String language,
                                      @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize,
                                      @Query("searchText") String searchText);

    /**
     * type and status are primitive ints and always appear in the query; only searchText can be
     * omitted, by passing null. getMessageList returns the same reply model.
     */
    @GET("v2/Circulation/GetMessages")
    Observable<MsgListResponseModel> getMessages(@Query("type") int type, @Query("status") int status,
                                                 @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize,
                                                 @Query("searchText") String searchText);

    /** The unconfirmed inbox, for batch "set as read". */
    @GET("v2/Circulation/GetMessageList")
    Observable<MsgListResponseModel> getMessageList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @GET("v2/Circulation/GetFavorites")
    Observable<PagedQueryResponseModel<CirculationFavoriteBean>> getFavorites(@Query("pageIndex") int pageIndex,
                                                                              @Query("pageSize") int pageSize,
                                                                              @Query("searchText") String searchText);

    /**
     * sendBack, recall, submit and getDetailByModel all post the same CirculationRequestModel
     * type, each sending the whole model as the body.
     */
    @POST("v2/Circulation/SendBack")
    Observable<OperationResult> sendBack(@Body CirculationRequestModel model);

    @POST("v2/Circulation/Recycle")
    Observable<OperationResult> recall(@Body CirculationRequestModel model);

    @POST("v2/Circulation/AddEmployees")
    Observable<OperationResult> addEmployees(@Body EmpAddUpRequestModel model);
}
