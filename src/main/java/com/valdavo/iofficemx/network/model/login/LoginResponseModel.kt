/*
 * Login reply that Gson fills from JSON and that Android can pass between components as a
 * Parcelable. Gson sets every annotated field, including the nested setting, double-verify, Hebca,
 * link-sign, redirect and test models. The parcel, however, carries only the access token,
 * employee ID, setting and refresh token.
 */
package com.valdavo.iofficemx.network.model.login

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.valdavo.iofficemx.network.model.linkSign.LinkSignOauthStatus
import com.valdavo.iofficemx.network.model.privilege.Employee
import com.valdavo.iofficemx.network.model.setting.Setting
import com.valdavo.iofficemx.network.model.setting.TestModel

@Keep
class LoginResponseModel(
    accessToken: String,
    empId: Int,
    setting: Setting,
    refreshToken: String
) : Parcelable {
    @SerializedName("Setting")
    var setting = Setting()

    @SerializedName("DoubleVerifyLoginModel")
    var doubleVerifyLoginModel: DoubleVerifyLoginModel? = null

    @SerializedName("HebcaModel")
    var hebcaModel: HebcaModel? = null

    /**
     * 关联签名
     */
    @SerializedName("LinkSignModel")
    var linkSignModel: LinkSignOauthStatus? = null

    @SerializedName("Token")
    var accessToken: String? = null

    @SerializedName("Tag")
    var tag: String? = null

    @SerializedName("UserInfo")
    var userInfo: Employee? = null

    @SerializedName("EmpId")
    var empId = 0

    @SerializedName("RefreshToken")
    var refreshToken: String? = null

    /**
     * 重定向具体信息
     */
    @SerializedName("RedirectModel")
    var redirectModel: RedirectModel? = null

    @SerializedName("TestModel")
    var testModel: TestModel? = null


    /**
     * After a parcel round-trip, a null token or refresh token becomes an empty string, because
     * createFromParcel replaces null with "".
     */
    init {
        this.accessToken = accessToken
        this.empId = empId
        this.setting = setting
        this.refreshToken = refreshToken
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in the order token, empId, setting, refresh token, and createFromParcel
     * reads them in that order, so changing one side alone misreads them. Fields that are not
     * written come back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessToken)
        parcel.writeInt(empId)
        parcel.writeParcelable(setting, flags)
        parcel.writeString(refreshToken)
    }


    companion object LoginResponseCompanion {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LoginResponseModel> {
            // A missing setting falls back to a new Setting().
            override fun createFromParcel(source: Parcel) =
                LoginResponseModel(
                    source.readString() ?: "",
                    source.readInt(),
                    source.readParcelable(Setting::class.java.classLoader) ?: Setting(),
                    source.readString() ?: ""
                )

            override fun newArray(size: Int): Array<LoginResponseModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
