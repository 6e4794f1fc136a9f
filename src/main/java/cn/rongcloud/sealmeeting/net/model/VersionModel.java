/*
 * Asks the business server for the newest Android app version. The client's Retrofit builds the
 * nested VersionService once in the constructor, and checkVersion hands back its LiveData as is.
 */
package cn.rongcloud.sealmeeting.net.model;

import cn.rongcloud.common.net.NetStateLiveData;
import cn.rongcloud.common.net.client.RetrofitClient;
import cn.rongcloud.common.net.repo.NetResult;
import cn.rongcloud.sealmeeting.bean.repo.AppVersionRepo;

import retrofit2.http.GET;

/**
 * The newest app version the business server offers.
 */
public class VersionModel {

    interface VersionService {
        /**
         * The platform is fixed in the path, so this only ever asks for the Android version.
         */
        @GET("appversion/android")
        NetStateLiveData<NetResult<AppVersionRepo>> checkVersion();
    }

    private final VersionService service;

    public VersionModel(RetrofitClient client) {
        service = client.createService(VersionService.class);
    }

    public NetStateLiveData<NetResult<AppVersionRepo>> checkVersion() {
        return service.checkVersion();
    }
}
