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

import nj.b_2;

import yi.a0_2;
import yi.b0_2;
import yi.d0_2;
import yi.e0_2;
import yi.f0_2;
import yi.g_2;
import yi.z_2;

import zi.f_2;
import zi.o_2;

public class ImgUploadManager {
    public static final String TAG = "ImgUploadManager";
    private BottomMenuDialog dialog;

    /**
     * The instance is created on the first call, when ImgUploadManagerHelper is loaded.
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
        // Domain must be non-empty, since substring throws on an empty string. A slash is added
        // only when missing, e.g. "files" and "a.png" give "files/a.png".
        if (!"/".equals(domain.substring(domain.length() - 1))) {
            domain = domain + "/";
        }
        String deployUrl;
        if (!TextUtils.isEmpty(options)) {
            // Any exception while reading options leaves deployUrl null, so the result falls back
            // to domain plus key.
            try {
                b_2 obj = new b_2(options).i("rc_url");
                int type = obj.g("type");
                deployUrl = obj.l("path");
                // type 1: the path is used as is, otherwise it is relative to the domain
                if (type != 1) {
                    deployUrl = domain + deployUrl;
                }
            } catch (Exception e) {
                SLog.e(TAG, "not private cloud : " + options);
                deployUrl = null;
            }
        } else {
            deployUrl = null;
        }
        return deployUrl == null ? domain + key : deployUrl;
    }

    private void uploadFile(String key, String url, Map<String, Object> map, String mediaType, g_2 callback, ProgressCallback progressCallback) {
        b0_2.a httpBuilder = new b0_2.a()
                .f(60L, TimeUnit.SECONDS)
                .P(60L, TimeUnit.SECONDS)
                .R(60L, TimeUnit.SECONDS);

        try {
            a0_2.a multipartBuilder = new a0_2.a();
            multipartBuilder.f(a0_2.j);
            // File values become file parts named after the file. Every other value is cast to
            // String, so any other type throws.
            for (String p : map.keySet()) {
                if (map.get(p) instanceof File) {
                    File f = (File) map.get(p);
                    f_2 buffer = new f_2();
                    buffer.A(o_2.j(f));
                    multipartBuilder
                            .b(p,
                                    f.getName(),
                                    e0_2.create(z_2.f(mediaType), buffer.H()));
                } else {
                    multipartBuilder
                            .a(p, (String) map.get(p));
                }
            }
            e0_2 requestBody;
            // Progress is counted only when a callback is given; otherwise the body is sent
            // unwrapped.
            if (progressCallback != null) {
                requestBody = new ProgressRequestBody(multipartBuilder.e(), progressCallback);
            } else {
                requestBody = multipartBuilder.e();
            }

            d0_2 request = new d0_2.a()
                    .l(url)
                    .k(key)
                    .h(requestBody)
                    .b();


            b0_2 client = httpBuilder.d();
            yi.f_2 call = client
                    .w()
                    .R(60L, TimeUnit.SECONDS)
                    .d()
                    .a(request);
            call.b(new g_2() {
                @Override
                public void onFailure(@NonNull yi.f_2 call, @NonNull IOException e) {
                    callback.onFailure(call, e);
                }

                @Override
                public void onResponse(@NonNull yi.f_2 call, @NonNull f0_2 response) throws IOException {
                    callback.onResponse(call, response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any dialog still showing is dismissed first, so only one is open. Context is cast to
     * Activity, so it must be one.
     */
    public void showPhotoDialog(Context context, PhotoUtil photoUtil) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        dialog = new BottomMenuDialog(context);


        dialog.setConfirmListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dialog is read when the click happens, so this dismisses the latest dialog this
                // manager showed.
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


    public void uploadImg(String filePath, File f, UpCompletionHandler upCompletionHandler) {
        //上传文件
        RCApp.getUploadManager().put(f, f.getName(), filePath, upCompletionHandler, null);
    }

    public void uploadImgRCX(final String serverUrl, String domain, String token, final File localFile, String uploadUrlKeyPrefix, final OnRcxUploadImgListener onRcxUploadImgListener) {

        // A missing file is only logged; the listener is never called.
        if (localFile == null || !localFile.exists()) {
            SLog.e(TAG, localFile + " file does not exist");
            return;
        }

        // The key sent is the bare file name, which getUploadedUrl also uses as the fallback URL
        // suffix.
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("key", localFile.getName());
        map.put("file", localFile);

        uploadFile(localFile.getAbsolutePath(), serverUrl, map, uploadUrlKeyPrefix,
                new g_2() {
                    @Override
                    public void onFailure(yi.f_2 call, IOException e) {
                        e.printStackTrace();
                        if (onRcxUploadImgListener != null) {
                            onRcxUploadImgListener.onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(yi.f_2 call, f0_2 response) throws IOException {
                        // The whole response body is read as text and passed as options. An empty
                        // body yields the domain plus the file name.
                        String uploadInfo = response.a().string();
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

    public static class ImgUploadManagerHelper {
        private static final ImgUploadManager IMG_UPLOAD_MANAGER = new ImgUploadManager();

        private ImgUploadManagerHelper() {
        }
    }
}
