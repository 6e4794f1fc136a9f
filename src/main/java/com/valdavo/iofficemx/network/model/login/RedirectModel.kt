/*
 * Gson model pairing an integer Route with a Param map of named values, both required at
 * construction.
 */
package com.valdavo.iofficemx.network.model.login

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class RedirectModel(
        //打开页面Id
        @SerializedName("Route") val route: Int,
        //参数
        @SerializedName("Param") val param: HashMap<String, Any>
)
