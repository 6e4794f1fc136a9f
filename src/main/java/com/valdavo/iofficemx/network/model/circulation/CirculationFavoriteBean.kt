package com.valdavo.iofficemx.network.model.circulation

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Every field is nullable with a null default, so Gson's no-arg construction leaves absent keys
 * null. How cDate parses depends on the date format of the Gson instance in use.
 */
@Keep
class CirculationFavoriteBean {
    /// <summary>
    /// 主键
    /// </summary>
    @SerializedName("ID")
    var id: Int? = null

    /// <summary>
    /// 收搜夹ID
    /// </summary>
    @SerializedName("CatalogID")
    var catalogId: Int? = null

    /// <summary>
    /// 附加的业务ID
    /// </summary>
    @SerializedName("ObjectID")
    var objectId: String? = null

    /// <summary>
    /// 收藏内容标题
    /// </summary>
    @SerializedName("Name")
    var name: String? = null

    /// <summary>
    /// 访问地址
    /// </summary>
    @SerializedName("Url")
    var url: String? = null

    /// <summary>
    /// 用户编号
    /// </summary>
    @SerializedName("UserID")
    var userID: Int? = null

    /// <summary>
    /// 创建时间
    /// </summary>
    @SerializedName("CDate")
    var cDate: Date? = null
}
