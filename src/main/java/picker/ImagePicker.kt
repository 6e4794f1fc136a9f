package picker

import android.app.Activity
import android.content.Intent
import com.valdavo.gallery.library.MultiImageSelectorActivity

/**
 * Opens the gallery picker for one picture; the chosen path comes back in the result extra
 * "select_result".
 */
class ImagePicker private constructor(private val showCamera: Boolean) {

    fun pick(activity: Activity, requestCode: Int) {
        val intent = Intent(activity, MultiImageSelectorActivity::class.java)
            .putExtra("show_camera", showCamera)
            .putExtra("max_select_count", 1)
        activity.startActivityForResult(intent, requestCode)
    }

    class Builder {
        private var showCamera = false

        fun showCamera(show: Boolean) = apply { showCamera = show }

        fun build() = ImagePicker(showCamera)
    }

    companion object {
        @JvmStatic
        fun picker() = Builder()
    }
}
