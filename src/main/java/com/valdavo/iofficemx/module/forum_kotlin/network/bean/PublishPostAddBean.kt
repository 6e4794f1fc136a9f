/*
 * Holds the four string fields of a new post, which Gson writes under capitalized keys; plateID is
 * a String here, unlike the Int elsewhere.
 */
package com.valdavo.iofficemx.module.forum_kotlin.network.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PublishPostAddBean (

    //内容
@SerializedName("Body")
var body :String,


@SerializedName("PlateID")
var plateID :String,



@SerializedName("PlateName")
var plateName :String,


@SerializedName("Title")
var title :String
)
