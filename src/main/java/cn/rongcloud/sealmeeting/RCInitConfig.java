/*
 * Fetches server parameters through ParamsService once and uses them to configure the meeting
 * library, the IM and RTC clients, the model client, WorkManager and the upload manager, then
 * reports the outcome to a Listener. The singleton keeps the fetched ParamsModel and the isInit
 * flag, so getData returns null until the first successful response and later init calls stop
 * early. Chat messages received by the IM client are forwarded onto EventBus by type. Callers
 * should wait for onDone(true) before reading getData or using the configured clients.
 */
package cn.rongcloud.sealmeeting;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Configuration;
import androidx.work.Constraints;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import cn.rongcloud.sealmeeting.base.Event;
import cn.rongcloud.sealmeeting.bean.message.MeetingMemberMessage;
import cn.rongcloud.sealmeeting.net.client.ModelClient;
import cn.rongcloud.sealmeeting.network.ParamsService;
import cn.rongcloud.sealmeeting.network.model.ParamsModel;
import cn.rongcloud.sealmeeting.worker.RongWorker;
import cn.rongcloud.sealmeetinglib.client.IMClient;
import cn.rongcloud.sealmeetinglib.client.RTCClient;
import cn.rongcloud.sealmeetinglib.lib.MeetingLibManager;

import com.valdavo.iofficemx.network.exception.ApiException;
import com.valdavo.iofficemx.network.model.BaseResponseModel;
import com.qiniu.android.storage.UploadManager;

import app.network.AuthAwareObserver;
import io.rong.message.TextMessage;

import org.greenrobot.eventbus.EventBus;

public class RCInitConfig {

    private static RCInitConfig instance;

    private RCInitConfig() {

    }

    /**
     * Creates the instance lazily, taking the class lock only while the field is still null.
     */
    public static RCInitConfig getInstance() {
        if (instance == null) {
            synchronized (RCInitConfig.class) {
                if (instance == null) {
                    instance = new RCInitConfig();
                }
            }
        }
        return instance;
    }


    private ParamsModel data;

    public ParamsModel getData() {
        return data;
    }

    /**
     * Set to true only inside onNext, after a successful response, so a failed request leaves it
     * false and a later init call tries again.
     */
    private boolean isInit = false;

    public void init(Context context,Listener listener) {
        // Once initialised, this returns without calling the listener at all, so a caller waiting
        // on onDone gets no callback.
        if (isInit) return;
        ParamsService.getRongcloudParams(context).subscribe(new AuthAwareObserver<BaseResponseModel<ParamsModel>>(context) {
            @Override
            public void onError(ApiException e) {
                // Reports false and leaves isInit and data untouched.
                listener.onDone(false);
            }

            @Override
            public void onNext(@NonNull BaseResponseModel<ParamsModel> model) {
                // Handles two init calls made before the first response arrived: each starts a
                // request, and the later response only reports success without configuring
                // anything a second time.
                if (isInit) {
                    listener.onDone(true);
                    return;
                }
                isInit = true;
                // Stored before the setup steps below, because each of them reads its fields.
                data = model.getData();
                MeetingLibManager.getInstance().setServerInfo(data.libUrl);
                IMClient.getInstance().init(context,data.appKey,data.naviUrl,data.fileUrl);
                // The chat room's chat and member notices go to the call screen and its member lists.
                IMClient.getInstance().addMessageReceiveListener((message, left) -> {
                    if (message.getContent() instanceof MeetingMemberMessage) {
                        EventBus.getDefault().post(new Event.OnReceiveMeetingMemberEvent((MeetingMemberMessage) message.getContent()));
                    } else if (message.getContent() instanceof TextMessage) {
                        EventBus.getDefault().post(new Event.OnReceiverMessageEvent(message));
                    } else {
                        // Content of any other type posts nothing and returns false.
                        return false;
                    }
                    return true;
                });
                RTCClient.getInstance().initMediaServer("");
                ModelClient.getInstance().init(context, data.apiUrl);

                Configuration configuration = new Configuration.Builder()
                        .setMinimumLoggingLevel(Log.VERBOSE)
                        .build();
                // Guarded by isInit, so this custom initialisation runs at most once per
                // RCInitConfig instance.
                WorkManager.initialize(context, configuration);
                WorkManager mWorkManager = WorkManager.getInstance(context);
                // The queued worker runs only while device storage is not low.
                Constraints constraints = new Constraints.Builder()
                        .setRequiresStorageNotLow(true)
                        .build();

                OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(RongWorker.class)
                        .setConstraints(constraints)
                        .build();
                mWorkManager.enqueue(request);

                com.qiniu.android.storage.Configuration uploadConfiguration = new com.qiniu.android.storage.Configuration.Builder()
                        .connectTimeout(90)           // 链接超时
                        .useHttps(true)               // 是否使用https上传域名
                        .useConcurrentResumeUpload(true) // 大文件是否使用并发上传
                        .concurrentTaskCount(3)       // 并发上传的块数量
                        .responseTimeout(90)          // 服务器响应超时
                        .build();
                // Built last, so RCApp holds its upload manager before the listener hears of
                // success.
                RCApp.setUploadManager(new UploadManager(uploadConfiguration));
                // Success is reported only after every setup step above has run without throwing.
                listener.onDone(true);
            }
        });
    }

    public boolean isInit() {
        return isInit;
    }

    /**
     * onDone(false) comes only from onError; onDone(true) comes from each successful response,
     * including the duplicate case.
     */
    public interface Listener {
        void onDone(boolean isSuccess);
    }
}
