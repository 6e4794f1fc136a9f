package com.valdavo.iofficemx.network.model.flow

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/// <summary>
/// 移动端预选节点
/// </summary>
@Keep
@SuppressLint("ParcelCreator")
class PreSelMobileModel : Parcelable {

    /// <summary>
    /// 模板预设是否多人
    /// </summary>
    @SerializedName("MutilStep")
    var isMultiStep: Boolean = false
        private set

    /// <summary>
    /// 实例预设的环节ID
    /// </summary>
    @SerializedName("ElementId")
    val elementId: String

    /// <summary>
    /// 实例预设的环节名称
    /// </summary>
    @SerializedName("ElementName")
    val elementName: String

    /// <summary>
    /// 环节类型 0、普通环节，1、子表达传 ,2、子流程
    /// </summary>
    @SerializedName("ElementType")
    var elementType: Int = 0
        private set

    @SerializedName("NotifiPreItems")
    var notifiPreItems: ArrayList<String>? = null

    @SerializedName("PreSelStepModels")
    var preSteps: ArrayList<PreSelStepModel>? = null

    @SerializedName("PreEmpSteps")
    var preEmpSteps: ArrayList<TempElementNode>? = null

    @SerializedName("remark")
    var remark: String? = null

    @SerializedName("templateId")
    var templateId: String = ""

    @SerializedName("taskId")
    var taskId: String = ""

    @SerializedName("tokenId")
    var tokenId: String = ""

    /**
     * Only constructor; Gson calls it first, so absent ElementId or ElementName keys leave empty
     * strings.
     */
    constructor() {
        elementId = ""
        elementName = ""
    }

    companion object {

        private const val serialVersionUID = 1L

        @JvmField
        val CREATOR: Parcelable.Creator<PreSelMobileModel> = PreSelMobileModelCreator()

        private class PreSelMobileModelCreator : Parcelable.Creator<PreSelMobileModel> {

            @SuppressLint("ParcelClassLoader")
            override fun createFromParcel(parcel: Parcel): PreSelMobileModel {
                // Consumes the one int written by writeToParcel; no field is restored, so every
                // copy has constructor defaults.
                parcel.readInt()
                return PreSelMobileModel()
            }

            override fun newArray(size: Int): Array<PreSelMobileModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes a single marker int and no fields; createFromParcel must read exactly one int.
        out.writeInt(1)
    }
}
