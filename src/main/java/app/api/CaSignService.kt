/*
 * Submits a task request for CA signing and reports the outcome to the user. signAndNotify puts
 * the stored user token onto the request body and sends it through requestSignCertificate. It then
 * subscribes with a progress observer that runs the caller's callback on a 2000 status, and shows
 * a failure toast on any other status or on an error. The token is read from a JSON string kept in
 * private shared preferences.
 */
package app.api

import android.content.Context
import android.widget.Toast
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.BaseResponseModel
import api.ApiClient
import app.network.ProgressObserver
import app.network.api.AutoSignApi
import org.json.JSONObject
import io.reactivex.Observable
import workflow.submit.TaskSubmitRequest

object CaSignService : BaseApi() {

    /**
     * 请求签章
     */
    fun requestSignCertificate(context: Context,params: TaskSubmitRequest): Observable<BaseResponseModel<Int>> {
        return addCustomSubscribe(ApiClient.createService(context,AutoSignApi::class.java)
            .autoSignAndSaveData(params))
    }


    /**
     * 请求签章，显示Toast提示
     */
    fun signAndNotify(context: Context,body: TaskSubmitRequest,onDone:()->Unit){
        // The token has to be set before the request is built, because requestSignCertificate
        // sends the body exactly as given.
        body.setUserToken(getUserToken(context))
        requestSignCertificate(context,body)
            .subscribe(object : ProgressObserver<BaseResponseModel<Int>>(context){
                override fun onError(ex: ApiException) {
                    // The base observer's own error handling still runs before the failure toast
                    // is shown.
                    super.onError(ex)
                    Toast.makeText(context,"CA签名失败，请稍后重试", Toast.LENGTH_SHORT).show()
                }
                override fun onNext(t: BaseResponseModel<Int>) {
                    // Only exactly 2000 counts as success; for example, a status of 2001 goes to
                    // the else branch, so onDone never runs and the toast appears.
                    if(t.status == 2000){
                        onDone.invoke()
                    }else{
                        Toast.makeText(context,"CA签名失败，请稍后重试", Toast.LENGTH_SHORT).show()
                    }
                }
            })
    }

    /**
     * 获取SP中的UserToken
     */
    private fun getUserToken(context: Context):String{
        val userInfoString = context
            .getSharedPreferences("579625", Context.MODE_PRIVATE)
            .getString("541259", "")
        // When no user info is stored, an empty token is returned instead of letting JSONObject
        // fail to parse an empty string.
        if(userInfoString.isNullOrEmpty()) return ""
        val json = JSONObject(userInfoString)
        // getString throws JSONException if the stored JSON has no userToken key, and that
        // exception is not caught here.
        return json.getString("userToken")
    }
}
