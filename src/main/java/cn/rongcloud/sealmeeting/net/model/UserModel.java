/*
 * Wraps the user endpoints: sending an SMS code, logging in with it, refreshing the IM token,
 * changing name and avatar, and fetching an image upload token. The nested UserService is
 * implemented by the client's Retrofit in the constructor. The public methods shape the bodies,
 * using plain maps for sendCode and modify and a LoginReq bean for login.
 */
package cn.rongcloud.sealmeeting.net.model;

import cn.rongcloud.common.net.NetStateLiveData;
import cn.rongcloud.common.net.client.RetrofitClient;
import cn.rongcloud.common.net.repo.NetResult;
import cn.rongcloud.sealmeeting.bean.repo.LoginRepo;
import cn.rongcloud.sealmeeting.bean.repo.RefreshIMTokenRepo;
import cn.rongcloud.sealmeeting.bean.repo.UploadImgTokenRepo;
import cn.rongcloud.sealmeeting.bean.req.LoginReq;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;

/**
 * Sign-in with mobile and SMS code, the IM token, and the user's name and avatar.
 */
public class UserModel {

    /**
     * Package-private and nested, so it is reached from this package only. Its paths are resolved
     * by the RetrofitClient passed in.
     */
    interface UserService {
        @POST("user/sendCode")
        NetStateLiveData<NetResult<Void>> sendCode(@Body Map<String, String> body);

        @POST("user/login")
        NetStateLiveData<NetResult<LoginRepo>> login(@Body LoginReq req);

        /**
         * Sends neither a body nor parameters. The call carries nothing that names the user.
         */
        @POST("user/refreshToken")
        NetStateLiveData<NetResult<RefreshIMTokenRepo>> refreshIMToken();

        @PUT("user/info")
        NetStateLiveData<NetResult<Void>> modify(@Body Map<String, String> body);

        @GET("user/uploadToken")
        NetStateLiveData<NetResult<UploadImgTokenRepo>> uploadImgToken();
    }

    private final UserService service;

    public UserModel(RetrofitClient client) {
        service = client.createService(UserService.class);
    }

    /**
     * The body is a one-entry map, with the number under the key mobile.
     */
    public NetStateLiveData<NetResult<Void>> sendCode(String mobile) {
        Map<String, String> body = new HashMap<>();
        body.put("mobile", mobile);
        return service.sendCode(body);
    }

    public NetStateLiveData<NetResult<LoginRepo>> login(String mobile, String verifyCode) {
        // Every login declares the agent as "Android" next to the mobile number and the code.
        return service.login(new LoginReq(mobile, verifyCode, new LoginReq.Agent("Android")));
    }

    public NetStateLiveData<NetResult<RefreshIMTokenRepo>> refreshIMToken() {
        return service.refreshIMToken();
    }

    /**
     * Renames only. Passing a null portrait leaves the portrait key out of the body.
     */
    public NetStateLiveData<NetResult<Void>> modify(String name) {
        return modify(name, null);
    }

    public NetStateLiveData<NetResult<Void>> modify(String name, String portrait) {
        // The name is always put, even when null, since HashMap accepts null values. The portrait
        // is added only when given, so name-only updates send a single key.
        Map<String, String> body = new HashMap<>();
        body.put("name", name);
        if (portrait != null) {
            body.put("portrait", portrait);
        }
        return service.modify(body);
    }

    public NetStateLiveData<NetResult<UploadImgTokenRepo>> uploadImgToken() {
        return service.uploadImgToken();
    }
}
