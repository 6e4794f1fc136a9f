/*
 * Preset node model for mobile flow steps, filled by Gson from server JSON and passed between
 * Android components as a Parcelable. writeToParcel and createFromParcel must stay in lockstep,
 * with the same fields in the same order and the same encodings, or every later read shifts. It
 * nests PreSelStepModel and TempElementNode lists, and each PreSelStepModel can hold its own
 * PreSelMobileModel, so parcelling recurses through the tree.
 */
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
    var elementId: String

    /// <summary>
    /// 实例预设的环节名称
    /// </summary>
    @SerializedName("ElementName")
    var elementName: String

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
     * elementId and elementName have no initializer, so this constructor must set them; the
     * creator starts every rebuilt instance from it.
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
                // Read in the order writeToParcel wrote.
                return PreSelMobileModel().apply {
                    // Booleans travel as ints: 1 reads as true, and any other value reads as
                    // false.
                    isMultiStep = parcel.readInt() == 1
                    // A null string becomes "", so the non-null properties stay non-null.
                    elementId = parcel.readString() ?: ""
                    elementName = parcel.readString() ?: ""
                    elementType = parcel.readInt()
                    // A list that was written as null comes back null, not empty.
                    notifiPreItems = parcel.createStringArrayList()
                    // Each element is rebuilt with its own type's CREATOR.
                    preSteps = parcel.createTypedArrayList(PreSelStepModel.CREATOR)
                    preEmpSteps = parcel.createTypedArrayList(TempElementNode.CREATOR)
                    remark = parcel.readString()
                    templateId = parcel.readString() ?: ""
                    taskId = parcel.readString() ?: ""
                    tokenId = parcel.readString() ?: ""
                }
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
        out.run {
            // For example, isMultiStep true writes 1, which createFromParcel turns back into true.
            writeInt(if (isMultiStep) 1 else 0)
            writeString(elementId)
            writeString(elementName)
            writeInt(elementType)
            // Adding a field here needs a matching read at the same position in createFromParcel.
            writeStringList(notifiPreItems)
            writeTypedList(preSteps)
            writeTypedList(preEmpSteps)
            writeString(remark)
            writeString(templateId)
            writeString(taskId)
            writeString(tokenId)
        }
    }
}
