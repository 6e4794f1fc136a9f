/*
 * Retrofit interface for the v2/Login endpoints. Each POST sends its model as the request body,
 * and the two GETs send query parameters or nothing. Every method except refreshToken returns an
 * RxJava Observable; refreshToken returns a Retrofit Call instead.
 */
package app.network.api

import com.valdavo.iofficemx.network.model.BaseResponseModel
import com.valdavo.iofficemx.network.model.OperationResult
import com.valdavo.iofficemx.network.model.login.CodeResp
import com.valdavo.iofficemx.network.model.login.LoginRequestModel
import com.valdavo.iofficemx.network.model.login.LoginResponseModel
import com.valdavo.iofficemx.network.model.login.MtSignModel
import com.valdavo.iofficemx.network.model.login.PasswordModel
import com.valdavo.iofficemx.network.model.login.PasswordRegModel
import com.valdavo.iofficemx.network.model.login.RefreshTokenRequestModel
import com.valdavo.iofficemx.network.model.login.RefreshTokenResponseModel
import com.valdavo.iofficemx.network.model.login.SmsLoginRequestModel
import com.valdavo.iofficemx.network.model.login.SmsLoginSendModel
import com.valdavo.iofficemx.network.model.login.WeakPasswordReSetModel
import com.valdavo.iofficemx.network.model.meeting.MeetingSignResult

import io.reactivex.Observable
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Sign-in, token and password endpoints behind app.api.LoginApi. refreshToken is a plain Call,
 * because TokenAuthenticator runs it synchronously inside OkHttp.
 */
interface LoginApiService {
    /**
     * login and loginWithRequest take the same LoginRequestModel and return the same response
     * type; only the path differs.
     */
    @POST("v2/Login/Login")
    fun login(@Body model: LoginRequestModel): Observable<LoginResponseModel>

    @POST("v2/Login/LoginWithRequest")
    fun loginWithRequest(@Body model: LoginRequestModel): Observable<LoginResponseModel>

    @POST("v2/Login/LoginBySms")
    fun loginBySms(@Body model: SmsLoginRequestModel): Observable<LoginResponseModel>

    @POST("v2/Login/SendSmsCode")
    fun sendSmsCode(@Body model: SmsLoginSendModel): Observable<OperationResult>

    @POST("v2/Login/Logout")
    fun logout(): Observable<OperationResult>

    /**
     * A Retrofit Call can be executed only once; running it a second time throws. Each refresh
     * therefore needs a new Call from this method.
     */
    @POST("v2/Login/RefreshToken")
    fun refreshToken(@Body model: RefreshTokenRequestModel): Call<RefreshTokenResponseModel>

    /**
     * loginWithPassword, registerWithPassword and changePassword all return an Int wrapped in
     * BaseResponseModel, and loginWithPassword and changePassword share PasswordModel.
     */
    @POST("v2/Login/LoginWithPassword")
    fun loginWithPassword(@Body model: PasswordModel): Observable<BaseResponseModel<Int>>

    @POST("v2/Login/RegisterWithPassword")
    fun registerWithPassword(@Body model: PasswordRegModel): Observable<BaseResponseModel<Int>>

    @POST("v2/Login/ChangePassword")
    fun changePassword(@Body model: PasswordModel): Observable<BaseResponseModel<Int>>

    @GET("v2/Login/GetCaptcha")
    fun getCaptcha(@Query("account") account: String, @Query("type") type: String): Observable<BaseResponseModel<CodeResp>>

    @GET("v2/Login/GetWeakPasswordRule")
    fun getWeakPasswordRule(): Observable<BaseResponseModel<WeakPasswordReSetModel>>

    /**
     * Returns MeetingSignResult directly rather than inside a BaseResponseModel.
     */
    @POST("v2/Login/SignMeeting")
    fun signMeeting(@Body model: MtSignModel): Observable<MeetingSignResult>
}
