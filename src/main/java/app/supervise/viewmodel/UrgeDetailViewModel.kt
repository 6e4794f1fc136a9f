/*
 * Builds the state of an urge screen from a bean. It turns on the urge button, sets a fixed
 * warning message, copies the title, clears the note and wraps each milepost of the bean as a
 * selectable filter item.
 */
package app.supervise.viewmodel

import androidx.databinding.ObservableField
import filter.FilterItem
import com.valdavo.iofficemx.supervise.network.bean.DetailsUrgeAddJsonBean

/**
 * 催办 ViewModel
 */
class UrgeDetailViewModel(bean: DetailsUrgeAddJsonBean) {

    var showUrgeButton = false

    var urgeEnabled = false

    var title: String = ""

    var currentMilepostId: Int = 0

    var superviseId: Int = 0

    /**
     * Set to an empty string in init rather than left null, so bound views start with blank text.
     */
    val noteObservable = ObservableField<String>()

    var warningMessage = ""

    var remindCount = 0

    val mileposts = ArrayList<UrgeMilepostItem>()

    init {

        showUrgeButton = true

        title = ""

        warningMessage = ""

        warningMessage = "你的里程碑尚未完成，请尽快处理，谢谢。"

        title = bean.title

        noteObservable.set("")

        mileposts.addAll(bean.mileposts.map {
            UrgeMilepostItem().apply {
                id = it.id
                superviseId = it.superviseID
                milepostTitle = it.title
                // currentMilepostId is still 0 while init runs, so only a milepost whose id is 0
                // starts selected.
                selected = currentMilepostId == id
            }
        })
    }

    /**
     * Same shape as the report milepost item, labelled by milepostTitle.
     */
    class UrgeMilepostItem : FilterItem() {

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
