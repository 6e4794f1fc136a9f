/*
 * Models a channel menu tree for the portal. Gson fills it from JSON, and it is passed between
 * Android components as a Parcelable. A ChannelMenuBean can hold nested ChannelMenuBean
 * sub-channels and Children entries, and each Children holds ChildrenData items and pictures. At
 * every level, writeToParcel writes fields in declaration order and the Parcel constructor reads
 * them back in that same order. The collapsed and checked flags carry no SerializedName, yet they
 * are parceled. enableSemanticTimeFormat is never parceled, so it is true again after a round
 * trip.
 */
package com.valdavo.iofficemx.module.portal.network.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.annotation.Keep
import app.util.DateTimeHelper
import com.google.gson.annotations.SerializedName

@Keep
data class ChannelMenuBean(
    @SerializedName("ChannelColumnList")
    var channelColumnList: String? = null,
    @SerializedName("Children")
    var children: List<Children>? = null,
    @SerializedName("ChildrenChannel")
    var childrenChannel: List<ChannelMenuBean>?,
    @SerializedName("Contents")
    var contents: String? = null,
    @SerializedName("Id")
    var id: Int,
    @SerializedName("Name")
    var name: String,
    @SerializedName("Path")
    var path: String? = null,
    @SerializedName("Type")
    var type: Int,
    @SerializedName("TypeId")
    var typeId: Int,
    @SerializedName("UnReadCount")
    var unReadCount: Int,
    var collapsed: Boolean = false,
    var checked: Boolean = false // 是否选中
) : Parcelable {
    /**
     * A null datas or pictures list stays distinct from an empty one after parceling, because a
     * presence flag is written before the size.
     */
    @Keep
    data class Children(
        @SerializedName("ChartData")
        var chartData: String? = null,
        @SerializedName("Data")
        var datas: ArrayList<ChildrenData>?,
        @SerializedName("Id")
        var id: Int,
        @SerializedName("Name")
        var name: String,
        @SerializedName("Pictures")
        var pictures: ArrayList<Picture>?,
        @SerializedName("TypeId")
        var typeId: Int,
        @SerializedName("UnReadCount")
        var unReadCount: Int,
        var checked: Boolean = false // 是否选中
    ) : Parcelable {
        /**
         * The Parcel constructor applies !! to cDate, empName, modCode and title, so a null
         * parceled into any of them throws when it is read back.
         */
        @Keep
        data class ChildrenData(
            @SerializedName("CDate")
            var cDate: String,
            @SerializedName("Conid")
            var conid: Int,
            @SerializedName("DepName")
            var depName: String? = null,
            @SerializedName("EmpName")
            var empName: String,
            @SerializedName("FileAttCount")
            var fileAttCount: Int,
            @SerializedName("FileID")
            var fileID: Int,
            @SerializedName("IsNew")
            var isNew: Boolean,
            @SerializedName("ModCode")
            var modCode: String,
            @SerializedName("Path")
            var path: String? = null,
            @SerializedName("PcolumnID")
            var pcolumnID: String? = null,
            @SerializedName("PortletsName")
            var portletsName: String? = null,
            @SerializedName("Title")
            var title: String
        ) : Parcelable {
            /**
             * 是否启用语义化时间
             */
            var enableSemanticTimeFormat = true
            /**
             * Chooses the formatter from enableSemanticTimeFormat; a freshly unparceled instance
             * always takes the semantic branch.
             */
            fun getCreateDateText(): String {
                return if (enableSemanticTimeFormat) {
                    DateTimeHelper.formatSemanticTime(cDate, false)
                } else {
                    DateTimeHelper.formatDate(DateTimeHelper.parseDate(cDate))
                }
            }

            /**
             * Returns the text after the last slash: "Sales/East/Team A" gives "Team A", a name
             * with no slash is returned whole, and "A/" gives "". A null or empty depName gives
             * "", which keeps the !! below from running on null.
             */
            fun getDepartment(): String {
                return if (TextUtils.isEmpty(depName)) {
                    ""
                } else {
                    depName!!.split("/").last()
                }
            }

            /**
             * Arguments follow the primary constructor's order, and each read mirrors the matching
             * write in writeToParcel. isNew comes back true for any non-zero int.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!
            ) {
            }

            /**
             * Adding, removing or reordering a write here breaks the Parcel constructor unless it
             * is changed the same way.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(cDate)
                parcel.writeInt(conid)
                parcel.writeString(depName)
                parcel.writeString(empName)
                parcel.writeInt(fileAttCount)
                parcel.writeInt(fileID)
                parcel.writeInt(if (isNew) 1 else 0)
                parcel.writeString(modCode)
                parcel.writeString(path)
                parcel.writeString(pcolumnID)
                parcel.writeString(portletsName)
                parcel.writeString(title)
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Naming the companion CREATOR gives ChildrenData the static CREATOR field that the
             * Parcelable contract requires.
             */
            companion object CREATOR : Parcelable.Creator<ChildrenData> {
                override fun createFromParcel(parcel: Parcel): ChildrenData {
                    return ChildrenData(parcel)
                }

                override fun newArray(size: Int): Array<ChildrenData?> {
                    return arrayOfNulls(size)
                }
            }
        }

        // Lists are written as a presence flag, then the size and the elements
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else ArrayList<ChildrenData>().apply {
                // Items are read with ChildrenData.createFromParcel directly, with no class name.
                // This matches writeToParcel, which calls data.writeToParcel directly.
                repeat(parcel.readInt()) { add(ChildrenData.createFromParcel(parcel)) }
            },
            parcel.readInt(),
            parcel.readString()!!,
            (if (parcel.readInt() == 0) null else ArrayList<Picture?>().apply {
                // Pictures go through readParcelable, which reads the class name that
                // writeParcelable wrote before each element. Its nullable result is why the list
                // is built as ArrayList<Picture?> and then cast; the cast is unchecked because
                // generics are erased.
                repeat(parcel.readInt()) { add(parcel.readParcelable(Children::class.java.classLoader)) }
            }) as ArrayList<Picture>?,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt() != 0
        ) {
        }

        /**
         * Write order: chartData, datas, id, name, pictures, typeId, unReadCount, checked. A datas
         * list of two items becomes 1, 2 and then two ChildrenData blocks, an empty list becomes
         * 1, 0, and null becomes a single 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(chartData)
            val datas = this.datas
            if (datas == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(datas.size)
                for (data in datas) {
                    data.writeToParcel(parcel, flags)
                }
            }
            parcel.writeInt(id)
            parcel.writeString(name)
            val pictures = this.pictures
            if (pictures == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(pictures.size)
                for (picture in pictures) {
                    parcel.writeParcelable(picture, flags)
                }
            }
            parcel.writeInt(typeId)
            parcel.writeInt(unReadCount)
            // Booleans are stored as ints (1 or 0), because the constructor reads them back with
            // readInt.
            parcel.writeInt(if (checked) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The CREATOR companion also lets ChannelMenuBean read each child inline through
         * Children.createFromParcel.
         */
        companion object CREATOR : Parcelable.Creator<Children> {
            override fun createFromParcel(parcel: Parcel): Children {
                return Children(parcel)
            }

            override fun newArray(size: Int): Array<Children?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Lists are written as a presence flag, then the size and the elements
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else ArrayList<Children>().apply {
            // Children elements are unparceled inline in the same order that writeToParcel wrote
            // them.
            repeat(parcel.readInt()) { add(Children.createFromParcel(parcel)) }
        },
        if (parcel.readInt() == 0) null else ArrayList<ChannelMenuBean>().apply {
            // Sub-channels are read recursively through this class's own CREATOR, so the tree's
            // depth follows the data that was written.
            repeat(parcel.readInt()) { add(ChannelMenuBean.createFromParcel(parcel)) }
        },
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0
    ) {
    }

    /**
     * Write order: channelColumnList, children, childrenChannel, contents, id, name, path, type,
     * typeId, unReadCount, collapsed, checked. Each list is a flag, then a size, then elements
     * written with their own writeToParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(channelColumnList)
        val children = this.children
        if (children == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(children.size)
            for (child in children) {
                child.writeToParcel(parcel, flags)
            }
        }
        val childrenChannel = this.childrenChannel
        if (childrenChannel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(childrenChannel.size)
            for (bean in childrenChannel) {
                // Each nested bean writes its whole subtree here before the parent's remaining
                // scalar fields, so readers must consume the full subtree first.
                bean.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(contents)
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(path)
        parcel.writeInt(type)
        parcel.writeInt(typeId)
        parcel.writeInt(unReadCount)
        // collapsed and checked go last and are read last, each true when the stored int is
        // non-zero.
        parcel.writeInt(if (collapsed) 1 else 0)
        parcel.writeInt(if (checked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Gives ChannelMenuBean the static CREATOR field that Android uses to rebuild instances, and
     * is called directly for nested sub-channels.
     */
    companion object CREATOR : Parcelable.Creator<ChannelMenuBean> {
        override fun createFromParcel(parcel: Parcel): ChannelMenuBean {
            return ChannelMenuBean(parcel)
        }

        /**
         * newArray returns an array of nulls for Android to fill, as the Parcelable.Creator
         * contract expects.
         */
        override fun newArray(size: Int): Array<ChannelMenuBean?> {
            return arrayOfNulls(size)
        }
    }
}
