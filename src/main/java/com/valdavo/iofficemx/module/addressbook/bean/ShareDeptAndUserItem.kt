/*
 * Describes, for Gson, a JSON response that holds a list of departments and an optional list of
 * users. Each department carries its own view, edit and manage flags and an optional list of child
 * entries. Child entries have the same flags plus a parent name but no children of their own, so
 * deeper levels in the JSON are not read. All classes are mutable data holders with no logic.
 * @Keep stops shrinking from renaming the fields that Gson maps by reflection.
 */
package com.valdavo.iofficemx.module.addressbook.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection rather than through the constructor. A key absent from the JSON
 * therefore leaves even a non-null-typed field such as deptItems null; only userItems is declared
 * nullable.
 */
@Keep
data class ShareDeptAndUserItem(
    @SerializedName("DeptItems")
    var deptItems: List<DeptItem>,
    @SerializedName("UserItems")
    var userItems: List<UserItem>?
) {
    /**
     * id is an Int while parentId is a String, so comparing a child's parentId with its parent's
     * id needs a conversion.
     */
    @Keep
    data class DeptItem(
        @SerializedName("Children")
        var children: List<Children>?,
        @SerializedName("Expand")
        var expand: Boolean,
        @SerializedName("FullName")
        var fullName: String,
        @SerializedName("ID")
        var id: Int,
        @SerializedName("IsParent")
        var isParent: Boolean,
        @SerializedName("Name")
        var name: String,
        @SerializedName("ParentId")
        var parentId: String,
        @SerializedName("Rights")
        var rights: Rights
    ) {
        /**
         * A separate type from Children.Rights with identical fields, so values of one cannot be
         * assigned to the other without copying.
         */
        @Keep
        data class Rights(
            @SerializedName("Edit")
            var edit: Boolean,
            @SerializedName("Manage")
            var manage: Boolean,
            @SerializedName("View")
            var view: Boolean
        )

        /**
         * Has no children list, so Gson ignores any Children key inside a child entry.
         */
        @Keep
        data class Children(
            @SerializedName("Expand")
            var expand: Boolean,
            @SerializedName("FullName")
            var fullName: String,
            @SerializedName("ID")
            var id: Int,
            @SerializedName("IsParent")
            var isParent: Boolean,
            @SerializedName("Name")
            var name: String,
            @SerializedName("ParentId")
            var parentId: String,
            @SerializedName("ParentName")
            var parentName: String,
            @SerializedName("Rights")
            var rights: Rights
        ) {
            @Keep
            data class Rights(
                @SerializedName("Edit")
                var edit: Boolean,
                @SerializedName("Manage")
                var manage: Boolean,
                @SerializedName("View")
                var view: Boolean
            )
        }
    }

    /**
     * Catalog, ExtUserCatalog and the portal-info field are typed Any, so Gson turns their JSON
     * into generic maps, lists, strings or booleans, with numbers arriving as Double.
     */
    @Keep
    data class UserItem(
        @SerializedName("Catalog")
        var catalog: Any?,
        @SerializedName("Company")
        var company: String?,
        @SerializedName("CompanyAddress")
        var companyAddress: String,
        @SerializedName("CompanyPostcode")
        var companyPostcode: String,
        @SerializedName("Dept")
        var dept: String,
        @SerializedName("Email")
        var email: String,
        @SerializedName("ExtUserCatalog")
        var extUserCatalog: Any,
        @SerializedName("ExtUserUserInfo_PortalExtUserInfo")
        var extUserUserInfoPortalExtUserInfo: Any,
        @SerializedName("Gender")
        var gender: Int,
        @SerializedName("ID")
        var iD: Int,
        @SerializedName("Mobile")
        var mobile: String,
        @SerializedName("Name")
        var name: String,
        @SerializedName("OfficialFax")
        var officialFax: String,
        @SerializedName("OfficialFax2")
        var officialFax2: String,
        @SerializedName("OfficialPhone")
        var officialPhone: String,
        @SerializedName("OfficialPhone2")
        var officialPhone2: String,
        @SerializedName("Position")
        var position: String,
        @SerializedName("Sort")
        var sort: Int,
        @SerializedName("Website")
        var website: String
    )
}
