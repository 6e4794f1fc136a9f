/*
 * Wraps LoginApiService calls for password login and registration, password change, account and
 * SMS login, logout, meeting sign-in, captcha and SMS code requests, and the weak-password rule.
 * Each method obtains the service from ApiClient with the caller's Context. Where needed, it
 * builds a request model from plain arguments. It then returns the service's Observable through
 * addCustomSubscribe. The methods keep no state and do not call each other.
 */
package app.api;

import android.content.Context;

import com.valdavo.iofficemx.network.model.BaseResponseModel;
import com.valdavo.iofficemx.network.model.OperationResult;
import com.valdavo.iofficemx.network.model.login.CodeResp;
import com.valdavo.iofficemx.network.model.login.LoginRequestModel;
import com.valdavo.iofficemx.network.model.login.LoginResponseModel;
import com.valdavo.iofficemx.network.model.login.MtSignModel;
import com.valdavo.iofficemx.network.model.login.PasswordModel;
import com.valdavo.iofficemx.network.model.login.PasswordRegModel;
import com.valdavo.iofficemx.network.model.login.SmsLoginRequestModel;
import com.valdavo.iofficemx.network.model.login.SmsLoginSendModel;
import com.valdavo.iofficemx.network.model.login.WeakPasswordReSetModel;
import com.valdavo.iofficemx.network.model.meeting.MeetingSignResult;

import api.ApiClient;
import app.network.api.LoginApiService;
import io.reactivex.Observable;

public class LoginApi extends BaseApi {
    public static Observable<BaseResponseModel<Integer>>  loginWithPassword(Context context, String mobile, String loginName,
                                                                             double timestampValue,String passwordStrenth ,int id){
        LoginApiService apiService = ApiClient.createService(context, LoginApiService.class);
        // PasswordModel gets mobile first, a fixed 0 second and true in the sixth slot; loginName
        // goes fifth, after timestampValue and passwordStrenth.
        return addCustomSubscribe(apiService.loginWithPassword(
                new PasswordModel(mobile,0,timestampValue,passwordStrenth,loginName, true,id)
        ));
    }

    public static Observable<BaseResponseModel<Integer>>  registerWithPassword(Context context, String number, String newPwd, String reNewPwd,int id){
        LoginApiService apiService = ApiClient.createService(context, LoginApiService.class);
        // newPwd and reNewPwd are sent side by side; this method does not compare them.
        return addCustomSubscribe(apiService.registerWithPassword(
                new PasswordRegModel(number,newPwd,reNewPwd,id)
        ));
    }

    public static Observable<BaseResponseModel<Integer>>  changePassword(Context context, String loginName, int eid, double tomestampValue,int id){
        LoginApiService apiService = ApiClient.createService(context, LoginApiService.class);
        // Uses the same PasswordModel as loginWithPassword but fills it differently: loginName
        // takes the first slot, eid the second, and the two string slots after the timestamp get
        // empty strings.
        return addCustomSubscribe(apiService.changePassword(
                new PasswordModel(loginName,eid,tomestampValue,"","", true,id)
        ));
    }

    public static Observable<LoginResponseModel> login(Context context, LoginRequestModel model) {
        LoginApiService apiService = ApiClient.createService(context, LoginApiService.class);
        // login and loginWithRequest both take a LoginRequestModel and return a
        // LoginResponseModel, but they call different service methods.
        return addCustomSubscribe(apiService.login(model));
    }

    public static Observable<OperationResult> logout(Context context) {
        LoginApiService apiService = ApiClient.createService(context, LoginApiService.class);
        // Takes no request data.
        return addCustomSubscribe(apiService.logout());
    }
    public static Observable<LoginResponseModel>  loginWithRequest(Context context, LoginRequestModel requestModel){
        LoginApiService apiService = ApiClient.createService(context, LoginApiService.class);
        return addCustomSubscribe(apiService.loginWithRequest(requestModel));
    }

    /**
     * Returns a raw Observable, so callers get no compile-time type for the response.
     */
    public static Observable loginBySms(Context context, SmsLoginRequestModel requestModel){
        LoginApiService apiService = ApiClient.createService(context, LoginApiService.class);
        return addCustomSubscribe(apiService.loginBySms(requestModel));
    }

    public static Observable<MeetingSignResult> signMeeting(Context context, int eid, String contentId){
        LoginApiService apiService = ApiClient.createService(context,LoginApiService.class);
        // Meeting sign-in goes through the login service; eid and contentId are packed into
        // MtSignModel.
        MtSignModel signModel = new MtSignModel(eid,contentId);
        return addCustomSubscribe(apiService.signMeeting(signModel));
    }

    public static Observable<BaseResponseModel<CodeResp>> getCaptcha(Context context,String account,String type){
        LoginApiService apiService = ApiClient.createService(context,LoginApiService.class);
        // account and type go to the service as separate arguments, not wrapped in a model.
        return addCustomSubscribe(apiService.getCaptcha(account,type));
    }

    public static Observable<OperationResult> sendSmsCode(Context context,String mobileNo){
        LoginApiService apiService = ApiClient.createService(context,LoginApiService.class);
        // The mobile number is wrapped in SmsLoginSendModel; no format check is done here.
        return addCustomSubscribe(apiService.sendSmsCode(new SmsLoginSendModel(mobileNo)));
    }

    public static Observable<BaseResponseModel<WeakPasswordReSetModel>> getWeakPasswordRule(Context context){
        LoginApiService apiService = ApiClient.createService(context,LoginApiService.class);
        return addCustomSubscribe(apiService.getWeakPasswordRule());
    }
}
