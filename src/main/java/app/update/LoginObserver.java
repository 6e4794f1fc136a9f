/*
 * On a login response, stores tokens and user data in ApiClient, the given FlowPageCallback and
 * NetworkCache, unless the response asks for a second verification step, in which case nothing is
 * saved.
 */
package app.update;

import android.content.Context;

import app.flow.ui.FlowPageCallback;
import app.network.ProgressObserver;

import com.valdavo.iofficemx.network.cache.NetworkCache;
import com.valdavo.iofficemx.network.model.login.LoginResponseModel;
import com.valdavo.iofficemx.network.model.privilege.Employee;

import api.ApiClient;

/**
 * 登录观察者
 * 用于登录成功之后保持一些token以及用户信息
 */
public class LoginObserver extends ProgressObserver<LoginResponseModel> {

    private FlowPageCallback userInfoStore;

    public LoginObserver(Context context, FlowPageCallback store) {
        super(context);
        this.userInfoStore = store;
    }

    //请求服务器成功并返回登录信息
    @Override
    public void onNext(LoginResponseModel data) {
        if (data.getDoubleVerifyLoginModel() != null) {//需要二次验证
            return;
        }
        ApiClient.saveTokens(context, data.getAccessToken(), data.getRefreshToken());
        // The server URL comes from the store and becomes ApiClient's base URL below.
        String serverUrl = userInfoStore.getUrl();

        Employee userInfo = data.getUserInfo();
        // A null user or test model leaves the store's values unchanged, though saveUserInfo below
        // still receives the null user.
        if(userInfo!=null){
            userInfoStore.setApprover(userInfo);
        }
        if(data.getTestModel()!=null){
            userInfoStore.setModel(data.getTestModel());
        }

        ApiClient.setBaseUrl(context, serverUrl);
        NetworkCache.Companion.getInstance().setToken(data.getAccessToken());
        NetworkCache.Companion.getInstance().setSecondaryToken(data.getRefreshToken());
        NetworkCache.Companion.getInstance().saveUserInfo(context, data.getUserInfo());
    }
}
