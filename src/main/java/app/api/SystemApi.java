/*
 * Wraps SystemApiService calls for system profiles, update info, license info and validity, server
 * connection tests and profile updates, and also reads the app's own version name. Most calls use
 * ApiClient's default service. getSysProfiles and testConnection pass an explicit base URL, so
 * they target the address the caller gives. Each request returns through addCustomSubscribe.
 */
package app.api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.valdavo.iofficemx.network.model.BaseResponseModel;
import com.valdavo.iofficemx.network.model.OperationResult;
import com.valdavo.iofficemx.network.model.setting.LicenseInfo;
import com.valdavo.iofficemx.network.model.setting.SysProfile;
import com.valdavo.iofficemx.network.model.setting.TestModel;
import com.valdavo.iofficemx.network.model.setting.UpdateInfo;

import java.util.List;

import api.ApiClient;
import retrofit2.http.GET;
import service.SystemApiService;
import io.reactivex.Observable;

public class SystemApi extends BaseApi {

    public static Observable<List<SysProfile>> getSysProfiles(Context context, String baseUrl) {
        SystemApiService apiService = ApiClient.createService(context, SystemApiService.class,baseUrl);
        return addCustomSubscribe(apiService.getSysProfiles());
    }

    public static Observable<UpdateInfo> getUpdateInfo(Context context,int type){
        SystemApiService apiService = ApiClient.createService(context, SystemApiService.class);
        // The version name is read from the package manager on every call and sent with type; if
        // the lookup fails, "1.0" is sent.
        String versionName = getVersionName(context);
        return addCustomSubscribe(apiService.getUpdateInfo(type,versionName));
    }

    @GET("setting/licenseInfo")
    public static Observable<LicenseInfo> getLicenseInfo(Context context){
        SystemApiService apiService = ApiClient.createService(context, SystemApiService.class);
        return addCustomSubscribe(apiService.getLicenseInfo());
    }

    /**
     * 获取版本名
     */
    public static String getVersionName(Context mContext) {
        PackageManager pm = mContext.getPackageManager();
        PackageInfo packageInfo;
        String versionName = "1.0";
        try {
            // Flags 0 asks for no optional package data; only versionName is read.
            packageInfo = pm.getPackageInfo(mContext.getPackageName(), 0);
            versionName = packageInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            // keeps the default version name
        }
        return versionName;
    }

    public static Observable<BaseResponseModel<Boolean>> checkLicenseValid(Context context) {
        SystemApiService apiService = ApiClient.createService(context, SystemApiService.class);
        return addCustomSubscribe(apiService.checkLicenseValid());
    }

    /**
     * 验证服务器地址
     */
    public static Observable<TestModel> testConnection(Context context,String address) {
        // address is passed to ApiClient as the base URL, so the test goes to that server rather
        // than the default.
        SystemApiService apiService = ApiClient.createService(context, SystemApiService.class,address);
        return addCustomSubscribe(apiService.testConnection());
    }


    public static Observable<OperationResult> updateProfile(Context context, SysProfile model) {
        SystemApiService apiService = ApiClient.createService(context, SystemApiService.class);
        // Sends one SysProfile, the same type that getSysProfiles returns in a list.
        return addCustomSubscribe(apiService.updateProfile(model));
    }
}
