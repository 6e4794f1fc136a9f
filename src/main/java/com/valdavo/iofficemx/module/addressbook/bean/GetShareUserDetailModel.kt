/*
 * Models a shared contact's detail as read from JSON, with Gson mapping each property through its
 * SerializedName key. The top level pairs a nullable Info block of personal and home details with
 * a User block of work contact fields, plus an optional ShowInfo flag that defaults to null when
 * the constructor gets no value for it. Only User carries behaviour, a helper that turns its
 * numeric gender into a display label.
 */
package com.valdavo.iofficemx.module.addressbook.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 *   获取分享（联系人）详细
 */
@Keep
data class GetShareUserDetailModel(
    @SerializedName("Info")
    var info: Info?,
    @SerializedName("User")
    var user: User,
    @SerializedName("ShowInfo")
    var showInfo: Boolean? = null
) {
    /**
     * Work and contact fields of the shared person; every property is nullable, and the two Ext
     * fields are typed Any so any JSON shape can land in them.
     */
    @Keep
    data class User(
        @SerializedName("Catalog")
        var catalog: Int?,
        @SerializedName("Company")
        var company: String?,
        @SerializedName("CompanyAddress")
        var companyAddress: String?,
        @SerializedName("CompanyPostcode")
        var companyPostcode: String?,
        @SerializedName("Dept")
        var dept: String?,
        @SerializedName("Email")
        var email: String?,
        @SerializedName("ExtUserCatalog")
        var extUserCatalog: Any?,
        @SerializedName("ExtUserUserInfo_PortalExtUserInfo")
        var extUserUserInfoPortalExtUserInfo: Any?,
        @SerializedName("Gender")
        var gender: Int?,
        @SerializedName("ID")
        var iD: Int?,
        @SerializedName("Mobile")
        var mobile: String?,
        @SerializedName("Name")
        var name: String?,
        @SerializedName("OfficialFax")
        var officialFax: String?,
        @SerializedName("OfficialFax2")
        var officialFax2: String?,
        @SerializedName("OfficialPhone")
        var officialPhone: String?,
        @SerializedName("OfficialPhone2")
        var officialPhone2: String?,
        @SerializedName("Position")
        var position: String?,
        @SerializedName("Sort")
        var sort: Int?,
        @SerializedName("Website")
        var website: String?
    ) {
        /**
         * Maps the gender code to a label: 0 gives "女" (female), 1 gives "男" (male), and null or
         * any other code, such as 2, gives an empty string.
         */
        fun getGenderString():String
        {
            // A when with no subject compares the nullable Int by equality, so a null gender falls
            // through to else without throwing.
            return when{
                this.gender == 0 ->{return "女"}
                this.gender == 1 ->{return "男"}
                else ->{return ""}
            }
        }
    }

    /**
     * Personal and home details; unlike every other field here, iD and placeOfOrigin are declared
     * non-null.
     */
    @Keep
    data class Info(
        @SerializedName("Birthday")
        var birthday: String?,
        @SerializedName("CompanyCity")
        var companyCity: String?,
        @SerializedName("CompanyCountry")
        var companyCountry: String?,
        @SerializedName("CompanyProvince")
        var companyProvince: String?,
        @SerializedName("ExtUserUserInfo")
        var extUserUserInfo: Any?,
        @SerializedName("HomeCity")
        var homeCity: String?,
        @SerializedName("HomeCountry")
        var homeCountry: String?,
        @SerializedName("HomeFax")
        var homeFax: String?,
        @SerializedName("HomePhone")
        var homePhone: String?,
        @SerializedName("HomePostcode")
        var homePostcode: String?,
        @SerializedName("HomeProvince")
        var homeProvince: String?,
        @SerializedName("HomeStreet")
        var homeStreet: String?,
        @SerializedName("ID")
        var iD: Int,
        @SerializedName("PlaceOfOrigin")
        var placeOfOrigin: String
    )
}
