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
import yi.a0_2;
import yi.e0_2;
import yi.z_2;

/**
 * Each call builds a fresh service from the given context and goes through addCustomSubscribe, so
 * all uploads and lookups share the same error mapping.
 */
public class AttachmentApi extends BaseApi {
    public static ug.f_2<BaseResponseModel<IoFileAtt>>  getAttachment(Context context,String sessionKey,int docId){
        AttachmentApiService service = ApiClient.createService(context, AttachmentApiService.class);
        return addCustomSubscribe(service.getAttachment(sessionKey,docId));
    }

    public static ug.f_2<ArrayResponseModel<IoFileAtt>>  getAttachmentList(Context context,String sessionKey,String path){
        AttachmentApiService service = ApiClient.createService(context, AttachmentApiService.class);
        return addCustomSubscribe(service.getAttachmentList(sessionKey,path));
    }

    public static ug.f_2<BaseResponseModel<OnlineAttachmentInfo>> getOnlineAttachmentUrl(Context context, int fileId, String path){
        AttachmentApiService service = ApiClient.createService(context, AttachmentApiService.class);
        OnlineAttachmentUrlModel model = new OnlineAttachmentUrlModel(fileId,path);
        return addCustomSubscribe(service.getOnlineAttachmentUrl(model));
    }

    /**
     * Both requestBody and part1 go to the service. part1 sends the body under the form field
     * "File" with the file's own name.
     */
    public static ug.f_2<IoFileAtt> uploadAttachment(Context context, File file, String sessionKey, String path){
        e0_2 requestBody = e0_2.create(z_2.f("application/otcet-stream"), file);
        a0_2.c_2 part1 = a0_2.c_2.b("File", file.getName(), requestBody);
        AttachmentApiService service = ApiClient.createService(context, AttachmentApiService.class);
        return addCustomSubscribe(service.uploadAttachment(requestBody,part1,sessionKey,path));
    }

    /**
     * Only the body is sent here, with no form field name and no file name.
     */
    public static ug.f_2<OperationResult> uploadImage(Context context, File file){
        e0_2 requestBody = e0_2.create(z_2.f("image/*"), file);
        AttachmentApiService service = ApiClient.createService(context, AttachmentApiService.class);
        return addCustomSubscribe(service.uploadImage(requestBody));
    }


    /**
     * Files that do not exist are skipped, and so is any file whose name fails to encode. An empty
     * list, or one where every file is missing, still sends the request with an empty map.
     */
    public static ug.f_2<OperationResult> uploadAttachments(Context context, List<File> files, String sessionKey, String path){
        Map<String, e0_2> map = new HashMap<>();
        for (File file:files) {
            if (file.exists()){
                try {
                    e0_2 requestBody = e0_2.create(z_2.f("application/otcet-stream"), file);
                    // The key holds the "file[]" field and the URL-encoded name. Two files with
                    // the same name give the same key, so the later one replaces the earlier.
                    map.put("file[]; filename=\""+ URLEncoder.encode(file.getName(), "UTF-8") + "\"",requestBody);
                } catch (UnsupportedEncodingException e) {
                    new StringBuilder().append("文件名转码失败：").append(e.getMessage());
                }
            }
        }
        AttachmentApiService service = ApiClient.createService(context, AttachmentApiService.class);
        return addCustomSubscribe(service.uploadAttachments(map,sessionKey,path));
    }

    /**
     * Works like uploadAttachment but takes bytes from memory. postfixed becomes the file name of
     * the "File" part.
     */
    public static ug.f_2<IoFileAtt> uploadBytes(Context context, byte[] file, String sessionKey, String path, String postfixed) {
        e0_2 requestBody = e0_2.create(z_2.f("application/otcet-stream"), file);
        a0_2.c_2 part1 = a0_2.c_2.b("File", postfixed, requestBody);
        AttachmentApiService service = ApiClient.createService(context, AttachmentApiService.class);
        return addCustomSubscribe(service.uploadAttachment(requestBody,part1,sessionKey,path));
    }
}
