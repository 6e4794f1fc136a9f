/*
 * Holds the form state for a supervise report, built from either an edit response or an add
 * response. The edit constructor copies the report fields and mirrors milepost name and progress
 * into observable fields. It also turns attachments into AttachmentItem objects and marks as
 * selected the milepost whose id matches the report's. The add constructor first runs the edit
 * constructor with null, which leaves every default in place. It then sets the title, "0%"
 * progress text and a list of unselected mileposts.
 */
package app.supervise.viewmodel

import androidx.databinding.ObservableField
import attachment.AttachmentItem
import filter.FilterItem
import com.valdavo.iofficemx.supervise.network.bean.DetailsReportAddJsonBean
import com.valdavo.iofficemx.supervise.network.bean.DetailsReportEditJsonBean
import java.util.Date

/**
 * 汇报编辑列表 ViewModel
 */
class ReportDetailViewModel {

    var creatorId: Int = 0

    var creator: String = ""

    /**
     * Stays 0 until a report is loaded; milepost items compare their own id against it to set
     * selected.
     */
    var currentMilepostId: Int = 0

    var superviseId: Int = 0

    var createDate: Date? = null

    var reportId: Int = 0

    var title: String = ""

    var content: String = ""

    var milepostName = ""

    val milepostNameObservable = ObservableField<String>()

    val progressObservable = ObservableField<Int>()

    val progressTextObservable = ObservableField<String>()

    var attachments = arrayListOf<AttachmentItem>()

    val mileposts: ArrayList<ReportMilepostItem> = ArrayList()

    constructor(bean: DetailsReportEditJsonBean?) {

        // A null bean leaves every field at its default, and the add constructor depends on this.
        if (bean != null) {

            // When report is missing, the field copies are skipped, but attachments and mileposts
            // are still filled from the bean.
            bean.report?.let {

                creator = it.creator

                creatorId = it.creatorID

                reportId = it.id

                createDate = it.createDate

                content = it.context

                title = it.title

                superviseId = it.superviseID

                milepostName = it.milepost

                currentMilepostId = it.milepostID

                milepostNameObservable.set(milepostName)

                progressObservable.set(it.progress)

                progressTextObservable.set("${it.progress}%")
            }

            // This replaces the list rather than adding to it, and fileSize is widened to Long.
            attachments = bean.attachment.map {
                AttachmentItem(it.fileId, it.fileName, it.fileSize.toLong())
            }.toCollection(ArrayList())

            mileposts.addAll(bean.mileposts.map {
                ReportMilepostItem().apply {
                    id = it.id
                    // Inside apply, superviseId means the item's own property, so the view model's
                    // superviseId does not change.
                    superviseId = it.superviseID
                    milepostTitle = it.title
                    // currentMilepostId belongs to the view model because the item has no such
                    // property; with milepostID 7, only the item with id 7 starts selected.
                    selected = currentMilepostId == id
                }
            })
        }
    }

    constructor(bean: DetailsReportAddJsonBean) : this(null) {

        title = bean.title

        progressTextObservable.set("0%")

        // The list is still empty here because the null bean added nothing, and every item keeps
        // selected false.
        mileposts.addAll(bean.mileposts.map {
            ReportMilepostItem().apply {
                id = it.id
                superviseId = it.superviseID
                milepostTitle = it.title
            }
        })
    }

    fun getAttachmentIds(): ArrayList<Int> {
        val ids = arrayListOf<Int>()
        // Ids follow the order of the attachments, and duplicates are kept.
        attachments.forEach { ids.add(it.fileId) }
        return ids
    }

    /**
     * Gives the filter UI a milepost choice through isSelected and getLabel.
     */
    class ReportMilepostItem : FilterItem() {

        var id: Int = 0

        var milepostTitle: String = ""

        var superviseId: Int = 0

        var selected: Boolean = false

        override fun isSelected(): Boolean {
            return selected
        }

        override fun getLabel(): String {
            return milepostTitle
        }
    }
}
