/*
 * Wraps the attachment calls of AttachmentApiService: reading, listing, getting an online URL and
 * four kinds of upload. Each method obtains the service from ApiClient with the caller's Context,
 * builds any body or model it needs, and returns the service's Observable through
 * addCustomSubscribe, so work runs on the io scheduler and results arrive on the main thread. No
 * state is kept between calls.
 */
package app.api;

import android.content.Context;

import com.valdavo.iofficemx.network.model.ArrayResponseModel;
import com.valdavo.iofficemx.network.model.BaseResponseModel;
import com.valdavo.iofficemx.network.model.OperationResult;
import com.valdavo.iofficemx.network.model.attachment.IoFileAtt;
import com.valdavo.iofficemx.network.model.attachment.OnlineAttachmentInfo;
import com.valdavo.iofficemx.network.model.attachment.OnlineAttachmentUrlModel;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.ApiClient;
import service.AttachmentApiService;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.MediaType;
import io.reactivex.Observable;

public class AttachmentApi extends BaseApi {
    public static Observable<BaseResponseModel<IoFileAtt>>  getAttachment(Context context,String sessionKey,int docId){
        AttachmentApiService service = ApiClient.createService(context, AttachmentApiService.class);
        return addCustomSubscribe(service.getAttachment(sessionKey,docId));
    }

    public static Observable<ArrayResponseModel<IoFileAtt>>  getAttachmentList(Context context,String sessionKey,String path){
        AttachmentApiService service = ApiClient.createService(context, AttachmentApiService.class);
        return addCustomSubscribe(service.getAttachmentList(sessionKey,path));
    }

    public static Observable<BaseResponseModel<OnlineAttachmentInfo>> getOnlineAttachmentUrl(Context context, int fileId, String path){
        AttachmentApiService service = ApiClient.createService(context, AttachmentApiService.class);
        // Only this model reaches the service; unlike getAttachment and the uploads, no session
        // key is passed.
        OnlineAttachmentUrlModel model = new OnlineAttachmentUrlModel(fileId,path);
        return addCustomSubscribe(service.getOnlineAttachmentUrl(model));
    }

    /**
     * Both requestBody and filePart go to the service. filePart sends the body under the form field
     * "File" with the file's own name.
     */
    public static Observable<IoFileAtt> uploadAttachment(Context context, File file, String sessionKey, String path){
        // The file is not checked for existence here, unlike in uploadAttachments.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("File", file.getName(), requestBody);
        AttachmentApiService service = ApiClient.createService(context, AttachmentApiService.class);
        return addCustomSubscribe(service.uploadAttachment(requestBody,filePart,sessionKey,path));
    }

    public static Observable<OperationResult> uploadImage(Context context, File file){
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        AttachmentApiService service = ApiClient.createService(context, AttachmentApiService.class);
        return addCustomSubscribe(service.uploadImage(requestBody));
    }


    public static Observable<OperationResult> uploadAttachments(Context context, List<File> files, String sessionKey, String path){
        // Files that do not exist are skipped, so an empty or all-missing list still sends an
        // empty map. Two files with the same name give the same key, and the later one replaces
        // the earlier. HashMap keeps no order, so entries do not follow the list order.
        Map<String, RequestBody> map = new HashMap<>();
        for (File file:files) {
            if (file.exists()){
                try {
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                    // The key carries the field name and an encoded filename, e.g. a file named a
                    // b.txt gives file[]; filename="a+b.txt", since URLEncoder turns spaces into
                    // plus signs. If encoding throws, the file is left out of the map.
                    map.put("file[]; filename=\""+ URLEncoder.encode(file.getName(), "UTF-8") + "\"",requestBody);
                } catch (UnsupportedEncodingException e) {
                    new StringBuilder().append("文件名转码失败：").append(e.getMessage());
                }
            }
        }
        AttachmentApiService service = ApiClient.createService(context, AttachmentApiService.class);
        return addCustomSubscribe(service.uploadAttachments(map,sessionKey,path));
    }

    public static Observable<IoFileAtt> uploadBytes(Context context, byte[] file, String sessionKey, String path, String postfixed) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        // postfixed becomes the part's file name. The call goes to the same
        // service.uploadAttachment as uploadAttachment, so both send the same request shape and
        // differ only in where the bytes and name come from.
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("File", postfixed, requestBody);
        AttachmentApiService service = ApiClient.createService(context, AttachmentApiService.class);
        return addCustomSubscribe(service.uploadAttachment(requestBody,filePart,sessionKey,path));
    }
}
