/*
 * A WorkManager background task that initializes the IM extension manager with the app key from
 * RCInitConfig, registers the default extension module and then reports success.
 */
package cn.rongcloud.sealmeeting.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import cn.rongcloud.common.util.log.SLog;
import cn.rongcloud.sealmeeting.RCInitConfig;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.RongExtensionManager;

/**
 * 后台初始化融云扩展模块
 */
public class RongWorker extends Worker {

    private static final String RONG_WORKER = "RongWorker";

    public RongWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        // The app key is read from RCInitConfig when the work runs, so that config must hold its
        // data before this worker executes.
        String appKey = RCInitConfig.getInstance().getData().appKey;
        RongExtensionManager.init(getApplicationContext(), appKey);
        RongExtensionManager
                .getInstance()
                .registerExtensionModule(new DefaultExtensionModule(getApplicationContext()));
        SLog.d(RONG_WORKER, "init success");
        // Success is returned whenever the calls above complete; an exception thrown by them ends
        // doWork without this result.
        return Result.success();
    }
}
