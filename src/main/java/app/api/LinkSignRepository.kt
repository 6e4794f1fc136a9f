/*
 * Wraps the LinkSign authorization and signing calls and keeps each user's authorization status in
 * a local cache. Statuses are stored as Gson JSON strings in the linkSignSP preferences file,
 * keyed by a user string. saveOauthStatus and getOauthStatus must therefore be given the same key
 * for a cached status to be found again. The three network methods each build a LinkSignApi
 * service and pass its Observable through BaseApi.addCustomSubscribe.
 */
package app.api

import android.content.Context
import com.google.gson.Gson
import com.valdavo.iofficemx.network.model.BaseResponseModel
import com.valdavo.iofficemx.network.model.linkSign.LinkSignOauth
import com.valdavo.iofficemx.network.model.linkSign.LinkSignOauthStatus
import com.valdavo.iofficemx.network.model.linkSign.LinkSignSignBody
import com.valdavo.iofficemx.network.model.linkSign.LinkSignSignData
import api.ApiClient
import app.network.api.LinkSignApi
import io.reactivex.Observable

object LinkSignRepository{

    /** 清除缓存 */
    fun clearCache(context: Context){
        val spUtil = context.getSharedPreferences("linkSignSP",Context.MODE_PRIVATE)
        // clear() removes the cached status of every user at once, not just one; apply() writes to
        // disk in the background.
        spUtil.edit().clear().apply()
    }

    /** 获取缓存的授权状态 */
    fun getOauthStatus(context: Context,userName:String): LinkSignOauthStatus?{
        val spUtil = context.getSharedPreferences("linkSignSP", Context.MODE_PRIVATE)
        val statusString = spUtil.getString(userName,"")
        // A missing or empty entry returns null, so callers must treat null as having no cached
        // status.
        if(statusString.isNullOrEmpty()){
            return null
        }
        return Gson().fromJson(statusString,LinkSignOauthStatus::class.java)
    }

    /** 保存到本地的状态 */
    fun saveOauthStatus(context: Context,loginId:String,status: LinkSignOauthStatus){
        val gson = Gson()
        val jsonString = gson.toJson(status)
        val spUtil = context.getSharedPreferences("linkSignSP", Context.MODE_PRIVATE)
        // Saving again with the same loginId overwrites the earlier status.
        spUtil.edit().putString(loginId,jsonString).apply()
    }

    /** 申请授权 */
    fun requestOauth(context: Context):Observable<BaseResponseModel<LinkSignOauth>>{
        return BaseApi.addCustomSubscribe(
            ApiClient.createService(context, LinkSignApi::class.java).requestOauth())
    }

    /** 查询授权状态*/
    fun queryOauthStatus(context: Context,transactionId:String):Observable<BaseResponseModel<LinkSignOauthStatus>>{
        return BaseApi.addCustomSubscribe(ApiClient.createService(context,LinkSignApi::class.java)
            .getOauthStatus(transactionId))
    }

    /**请求签名 获取签名数据 */
    fun requestSign(context: Context,body:LinkSignSignBody):Observable<BaseResponseModel<LinkSignSignData>>{
        return BaseApi.addCustomSubscribe(
            ApiClient.createService(context, LinkSignApi::class.java)
                .getSignData(body)
        )
    }

}
