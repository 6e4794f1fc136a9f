/*
 * Lets the user take or pick a photo and uploads image files, either through the app-wide upload
 * manager or by a multipart POST to a given server. uploadImgRCX builds the form fields and hands
 * them to uploadFile, which reads the file into memory and sends the request asynchronously with
 * OkHttp. Its callback reads the response body, and getUploadedUrl turns that body into the final
 * URL. The single shared instance holds the one photo dialog, which showPhotoDialog replaces on
 * each call.
 */
package cn.rongcloud.sealmeeting.upload;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import cn.rongcloud.common.manager.ThreadManager;
import cn.rongcloud.common.util.log.SLog;
import cn.rongcloud.sealmeeting.RCApp;
import cn.rongcloud.sealmeeting.common.listener.OnRcxUploadImgListener;
import cn.rongcloud.sealmeeting.ui.widget.BottomMenuDialog;
import cn.rongcloud.sealmeetinglib.util.PhotoUtil;

import com.qiniu.android.storage.UpCompletionHandler;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Callback;
import okhttp3.MediaType;

import okio.Buffer;
import okio.Okio;
import okio.Source;
import okhttp3.Call;

public class ImgUploadManager {
    public static final String TAG = "ImgUploadManager";
    /**
     * The dialog last shown, kept so that a new call or a tap on either option can dismiss it
     * first.
     */
    private BottomMenuDialog dialog;

    /**
     * Returns the one instance, which is created once, on first use, when ImgUploadManagerHelper
     * is initialized.
     */
    public static ImgUploadManager getInstance() {
        return ImgUploadManagerHelper.IMG_UPLOAD_MANAGER;
    }

    /**
     * 获取已经上传后的url
     *
     * @param domain  上传文件的域名
     * @param key     上传文件的key
     * @param options 上传文件的配置信息
     * @return 上传后的url
     */
    private String getUploadedUrl(String domain, String key, String options) {
        // Makes sure the domain ends with a slash so a key or relative path can be appended
        // directly; for example domain "cdn" with key "a.jpg" and no options yields "cdn/a.jpg".
        if (!"/".equals(domain.substring(domain.length() - 1))) {
            domain = domain + "/";
        }
        String deployUrl;
        if (!TextUtils.isEmpty(options)) {
            try {
                // Expects a body like {"rc_url":{"type":2,"path":"p/a.jpg"}}, which with domain
                // "cdn/" yields "cdn/p/a.jpg"; with type 1 the result is just "p/a.jpg".
                JSONObject obj = new JSONObject(options).getJSONObject("rc_url");
                int type = obj.getInt("type");
                deployUrl = obj.getString("path");
                // type 1: the path is used as is, otherwise it is relative to the domain
                if (type != 1) {
                    deployUrl = domain + deployUrl;
                }
            } catch (Exception e) {
                // Any parse failure, such as a missing rc_url object, is logged and falls back to
                // domain plus key.
                SLog.e(TAG, "not private cloud : " + options);
                deployUrl = null;
            }
        } else {
            deployUrl = null;
        }
        return deployUrl == null ? domain + key : deployUrl;
    }

    /**
     * Posts the map as a multipart form to url and reports the outcome through callback. A File
     * value becomes a file part with the given media type, and any other value must be a String.
     * Failures while building the request go to callback.onFailure with a null call, before
     * anything is queued.
     */
    private void uploadFile(String key, String url, Map<String, Object> map, String mediaType, Callback callback, ProgressCallback progressCallback) {
        // Sixty-second connect, read and write timeouts apply to each upload.
        OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder()
                .connectTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS)
                .writeTimeout(60L, TimeUnit.SECONDS);

        try {
            MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
            multipartBuilder.setType(MultipartBody.FORM);
            for (String p : map.keySet()) {
                if (map.get(p) instanceof File) {
                    File f = (File) map.get(p);
                    // The whole file is read into memory before the part is built, so a large file
                    // costs its full size in heap.
                    Buffer buffer = new Buffer();
                    try (Source source = Okio.source(f)) {
                        buffer.writeAll(source);
                    }
                    multipartBuilder
                            .addFormDataPart(p,
                                    f.getName(),
                                    RequestBody.create(MediaType.parse(mediaType), buffer.readByteArray()));
                } else {
                    // A value that is not a String raises ClassCastException here, which the outer
                    // catch wraps into an IOException.
                    multipartBuilder
                            .addFormDataPart(p, (String) map.get(p));
                }
            }
            RequestBody requestBody;
            // Wrapping is optional; without a progress callback the form body is sent unchanged.
            if (progressCallback != null) {
                requestBody = new ProgressRequestBody(multipartBuilder.build(), progressCallback);
            } else {
                requestBody = multipartBuilder.build();
            }

            // The request is tagged with key, which uploadImgRCX sets to the file's absolute path.
            Request request = new Request.Builder()
                    .url(url)
                    .tag(key)
                    .post(requestBody)
                    .build();


            OkHttpClient client = httpBuilder.build();
            Call call = client
                    .newBuilder()
                    .writeTimeout(60L, TimeUnit.SECONDS)
                    .build()
                    .newCall(request);
            // enqueue returns at once; both callbacks run on an OkHttp worker thread, not the
            // caller's.
            call.enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    callback.onFailure(call, e);
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    callback.onResponse(call, response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Non-IO exceptions are wrapped so the callback always receives an IOException.
            callback.onFailure(null, e instanceof IOException ? (IOException) e : new IOException(e));
        }
    }

    /**
     * Shows a bottom menu whose confirm option takes a picture and whose middle option picks one;
     * context must be an Activity because both handlers cast it.
     */
    public void showPhotoDialog(Context context, PhotoUtil photoUtil) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        dialog = new BottomMenuDialog(context);


        // Each handler dismisses the dialog before starting the photo action, so the dialog does
        // not stay over the camera or picker.
        dialog.setConfirmListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                photoUtil.takePicture((Activity) context);
            }
        });
        dialog.setMiddleListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                photoUtil.selectPicture((Activity) context);
            }
        });
        dialog.show();
    }


    /**
     * Hands the file to the app-wide upload manager with the file name as key, filePath as the
     * third argument and no extra options; completion goes to upCompletionHandler.
     */
    public void uploadImg(String filePath, File f, UpCompletionHandler upCompletionHandler) {
        //上传文件
        RCApp.getUploadManager().put(f, f.getName(), filePath, upCompletionHandler, null);
    }

    /**
     * Uploads localFile as form fields token, key and file to serverUrl and reports the resulting
     * URL through the listener; uploadUrlKeyPrefix is passed on as the media type of the file
     * part.
     */
    public void uploadImgRCX(final String serverUrl, String domain, String token, final File localFile, String uploadUrlKeyPrefix, final OnRcxUploadImgListener onRcxUploadImgListener) {

        // A missing file is only logged; the listener is not called in that case.
        if (localFile == null || !localFile.exists()) {
            SLog.e(TAG, localFile + " file does not exist");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("key", localFile.getName());
        map.put("file", localFile);

        // No progress callback is passed, so the body is not wrapped in ProgressRequestBody.
        uploadFile(localFile.getAbsolutePath(), serverUrl, map, uploadUrlKeyPrefix,
                new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                        // Errors reach the listener on the OkHttp thread, unlike success, which is
                        // posted to the UI thread.
                        if (onRcxUploadImgListener != null) {
                            onRcxUploadImgListener.onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (!response.isSuccessful()) {
                            int code = response.code();
                            // The response is closed here because its body is never read on this
                            // path.
                            response.close();
                            if (onRcxUploadImgListener != null) {
                                onRcxUploadImgListener.onError("upload failed: " + code);
                            }
                            return;
                        }
                        String uploadInfo = response.body().string();
                        // The URL is built from the raw response body, so a body that is not the
                        // expected JSON yields domain plus file name.
                        String url = getUploadedUrl(domain, localFile.getName(), uploadInfo);
                        if (onRcxUploadImgListener != null) {
                            ThreadManager.getInstance().runOnUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    onRcxUploadImgListener.onSuccess(url);
                                }
                            });
                        }
                        SLog.e(TAG, "uploaded: " + url);
                    }
                }, null);
    }

    /**
     * Holder class whose static field is created only when getInstance first touches it.
     */
    public static class ImgUploadManagerHelper {
        private static final ImgUploadManager IMG_UPLOAD_MANAGER = new ImgUploadManager();

        private ImgUploadManagerHelper() {
        }
    }
}
