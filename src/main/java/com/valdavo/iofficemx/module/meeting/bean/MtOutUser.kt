/*
 * Holds one user record that Gson fills from the JSON keys named in the annotations, using @Keep
 * so the fields survive shrinking. The text getters turn a null into an empty string, and clone
 * makes a field-by-field copy.
 */
package com.valdavo.iofficemx.module.meeting.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Keep
class MtOutUser : Serializable, Cloneable {

    @SerializedName("ID")
    var id = 0

    @SerializedName("mtID")
    var mtID = 0

    /**
     * Gson writes fields by reflection and may store null, but this getter still returns "".
     */
    @SerializedName("UserName")
    var userName: String? = ""
        get() = field?:""

    @SerializedName("OrgName")
    var orgName: String? = ""
        get() = field?:""

    @SerializedName("JobTitle")
    var jobTitle: String? = ""
        get() = field?:""

    @SerializedName("Mobile")
    var mobile: String? = ""
        get() = field?:""

    @SerializedName("AvatarUrl")
    var avatarUrl: String? = ""
        get() = field?:""

    /**
     * The copy is shallow, but its fields are Ints and immutable Strings, so changing one copy
     * leaves the other unchanged.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
}
