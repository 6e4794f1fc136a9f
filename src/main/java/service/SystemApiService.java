/*
 * Declares system endpoints as a Retrofit interface: the profile list and profile update, the
 * update check, licence status and a connection test. Each returns an RxJava Observable that sends
 * its request on subscription.
 */
package service;

import com.valdavo.iofficemx.network.model.BaseResponseModel;
import com.valdavo.iofficemx.network.model.OperationResult;
import com.valdavo.iofficemx.network.model.setting.LicenseInfo;
import com.valdavo.iofficemx.network.model.setting.SysProfile;
import com.valdavo.iofficemx.network.model.setting.TestModel;
import com.valdavo.iofficemx.network.model.setting.UpdateInfo;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Server, profile, update and licence endpoints behind app.api.SystemApi.
 */
public interface SystemApiService {
    @GET("v2/System/GetSysProfiles")
    Observable<List<SysProfile>> getSysProfiles();

    /**
     * type is always sent; a null version is left out of the query.
     */
    @GET("v2/System/GetUpdateInfo")
    Observable<UpdateInfo> getUpdateInfo(@Query("type") int type, @Query("version") String version);

    /**
     * Unlike the other paths here, this one has no v2/System prefix, so it resolves elsewhere
     * under the same base URL.
     */
    @GET("setting/licenseInfo")
    Observable<LicenseInfo> getLicenseInfo();

    @GET("v2/System/CheckLicenseValid")
    Observable<BaseResponseModel<Boolean>> checkLicenseValid();

    @GET("v2/System/TestConnection")
    Observable<TestModel> testConnection();

    @POST("v2/System/UpdateProfile")
    Observable<OperationResult> updateProfile(@Body SysProfile model);
}
