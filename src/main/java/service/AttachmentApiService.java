/*
 * Retrofit declarations of the attachment endpoints; each call returns an RxJava Observable that
 * sends the HTTP request when subscribed. Reads take sessionKey plus a docId or a path as query
 * parameters. Uploads send multipart parts or a raw body and get back the stored file info or an
 * OperationResult.
 */
package service;

import com.valdavo.iofficemx.network.model.ArrayResponseModel;
import com.valdavo.iofficemx.network.model.BaseResponseModel;
import com.valdavo.iofficemx.network.model.OperationResult;
import com.valdavo.iofficemx.network.model.attachment.IoFileAtt;
import com.valdavo.iofficemx.network.model.attachment.OnlineAttachmentInfo;
import com.valdavo.iofficemx.network.model.attachment.OnlineAttachmentUrlModel;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Tag;

/**
 * Attachment endpoints behind app.api.AttachmentApi. sessionKey and path name the owner of the
 * files (e.g. a circulation or a flow form).
 */
public interface AttachmentApiService {
    /**
     * Fetches one attachment's record by docId for the owner named by sessionKey.
     */
    @GET("v2/Attachment/GetAttachment")
    Observable<BaseResponseModel<IoFileAtt>> getAttachment(@Query("sessionKey") String sessionKey, @Query("docId") int docId);

    /**
     * Lists the attachments stored under path for the owner named by sessionKey.
     */
    @GET("v2/Attachment/GetAttachmentList")
    Observable<ArrayResponseModel<IoFileAtt>> getAttachmentList(@Query("sessionKey") String sessionKey, @Query("path") String path);

    /**
     * Sends the model as the request body and gets back the info for viewing the file online.
     */
    @POST("v2/Attachment/GetOnlineUrl")
    Observable<BaseResponseModel<OnlineAttachmentInfo>> getOnlineAttachmentUrl(@Body OnlineAttachmentUrlModel model);

    /** The body travels in the "File" part; the bare body is only kept as the request's tag. */
    @Multipart
    @POST("v2/Attachment/Upload")
    Observable<IoFileAtt> uploadAttachment(@Tag RequestBody body, @Part MultipartBody.Part file,
                                           @Query("sessionKey") String sessionKey, @Query("path") String path);

    /**
     * Sends the image as the whole raw request body, not as a multipart part.
     */
    @POST("v2/Attachment/UploadImage")
    Observable<OperationResult> uploadImage(@Body RequestBody image);

    /**
     * Each map entry becomes one multipart part named by its key, so several files go in one
     * request.
     */
    @Multipart
    @POST("v2/Attachment/UploadFiles")
    Observable<OperationResult> uploadAttachments(@PartMap Map<String, RequestBody> files,
                                                  @Query("sessionKey") String sessionKey, @Query("path") String path);
}
