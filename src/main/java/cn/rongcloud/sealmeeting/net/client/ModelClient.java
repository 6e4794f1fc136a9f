/*
 * Process-wide holder of the four request models for the meeting business server. init builds one
 * RetrofitClient for the base url and hands it to all four models, and each getter returns what
 * the latest init built.
 */
package cn.rongcloud.sealmeeting.net.client;

import android.content.Context;

import cn.rongcloud.common.net.client.RetrofitClient;
import cn.rongcloud.sealmeeting.net.model.ControlModel;
import cn.rongcloud.sealmeeting.net.model.MeetingModel;
import cn.rongcloud.sealmeeting.net.model.UserModel;
import cn.rongcloud.sealmeeting.net.model.VersionModel;

/**
 * Holds the models of the meeting business server; init builds them for the server's url.
 */
public class ModelClient {
    /**
     * Created when the class loads, so getInstance needs no lock.
     */
    private static final ModelClient INSTANCE = new ModelClient();

    private MeetingModel meetingModel;
    private UserModel userModel;
    private ControlModel controlModel;
    private VersionModel versionModel;

    private ModelClient() {
    }

    public static ModelClient getInstance() {
        return INSTANCE;
    }

    /**
     * Each getter returns null until this runs. Calling it again builds a new client and replaces
     * all four models, while models already handed out keep the old client.
     */
    public void init(Context context, String baseUrl) {
        RetrofitClient client = new RetrofitClient(context, baseUrl);
        meetingModel = new MeetingModel(client);
        userModel = new UserModel(client);
        controlModel = new ControlModel(client);
        versionModel = new VersionModel(client);
    }

    public MeetingModel getMeetingModel() {
        return meetingModel;
    }

    public UserModel getUserModel() {
        return userModel;
    }

    public ControlModel getControlModel() {
        return controlModel;
    }

    public VersionModel getVersionModel() {
        return versionModel;
    }
}
